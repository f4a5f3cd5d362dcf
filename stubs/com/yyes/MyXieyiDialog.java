// Stand-in for the ad and agreement library com.yyes, which no registry serves: the user agreement
// dialog. Agreeing stores the agreement; close dismisses.
package com.yyes;

import android.app.Activity;
import android.view.View;

import com.yyes.utils.SPUtils;

public class MyXieyiDialog extends AdDialog {

	public MyXieyiDialog(final Activity activity, boolean showAd) {
		super(activity, "请阅读并同意用户协议和隐私政策", "同意", showAd);
		mTvOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SPUtils.setXieyi(activity, true);
				dismiss();
			}
		});
	}
}
