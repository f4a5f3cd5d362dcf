// Stand-in for the ad and agreement library com.yyes, which no registry serves: the dialog shown on
// back. OK finishes the activity unless the caller sets its own listener; close dismisses.
package com.yyes;

import android.app.Activity;
import android.view.View;

public class MyBackDialog extends AdDialog {

	public MyBackDialog(final Activity activity, boolean showAd) {
		super(activity, "确定要退出吗？", "退出", showAd);
		mTvOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				activity.finish();
			}
		});
	}
}
