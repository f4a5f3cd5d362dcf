// Stand-in for the ad and agreement library com.yyes, which no registry serves: the body that its
// back and agreement dialogs share (a message, an ad container, OK and close).
package com.yyes;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

class AdDialog extends Dialog {

	public TextView mTvOK;
	public TextView mBtnClose;
	private final LinearLayout mViewAd;
	private final LinearLayout mBody;

	AdDialog(Activity activity, String message, String ok, boolean showAd) {
		super(activity);
		mBody = new LinearLayout(activity);
		mBody.setOrientation(LinearLayout.VERTICAL);
		mBody.setPadding(32, 32, 32, 32);
		TextView text = new TextView(activity);
		text.setText(message);
		mViewAd = new LinearLayout(activity);
		mViewAd.setOrientation(LinearLayout.VERTICAL);
		mViewAd.setVisibility(showAd ? View.VISIBLE : View.GONE);
		mTvOK = new TextView(activity);
		mTvOK.setText(ok);
		mBtnClose = new TextView(activity);
		mBtnClose.setText("关闭");
		mBtnClose.setVisibility(View.GONE);
		mBtnClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		mBody.addView(text);
		mBody.addView(mViewAd);
		mBody.addView(mTvOK);
		mBody.addView(mBtnClose);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(mBody);
	}

	public LinearLayout getViewAd() {
		return mViewAd;
	}
}
