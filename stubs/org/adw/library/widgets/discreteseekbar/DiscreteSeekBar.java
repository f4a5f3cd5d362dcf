// Stand-in for the DiscreteSeekBar widget, which no registry serves: a plain SeekBar whose
// NumericTransformer is called with the current value when it is set and on every change.
package org.adw.library.widgets.discreteseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class DiscreteSeekBar extends SeekBar {

	public static abstract class NumericTransformer {
		public abstract int transform(int value);
	}

	private NumericTransformer mTransformer;

	public DiscreteSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (mTransformer != null) {
					mTransformer.transform(progress);
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
	}

	public void setNumericTransformer(NumericTransformer transformer) {
		mTransformer = transformer;
		transformer.transform(getProgress());
	}
}
