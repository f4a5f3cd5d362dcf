// Stand-in for the ad and agreement library com.yyes, which no registry serves: its round image
// view, drawn here as a plain ImageView.
package com.yyes;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleImageView extends ImageView {

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
