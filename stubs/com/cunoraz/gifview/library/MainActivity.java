// Stand-in for the GIF view library's demo screen, which no registry serves: a plain activity.
package com.cunoraz.gifview.library;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText("GIF");
		setContentView(text);
	}
}
