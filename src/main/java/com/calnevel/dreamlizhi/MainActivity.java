package com.calnevel.dreamlizhi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.calnevel.sea.R;

/**
 * The home screen: MainMenuFragment in its content, and the place where SevenUtils' home hooks run
 * (the agreement dialog and the SDK start on create, analytics on resume and pause, the back
 * dialog on back).
 */
public class MainActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		if (savedInstanceState == null) {
			switchContent(new MainMenuFragment());
		}
		SevenUtils.showXieyi(this);
		if (!SevenUtils.isInit2) {
			SevenUtils.init2(this);
		}
	}

	public void switchContent(Fragment fragment) {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, fragment).commit();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SevenUtils.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		SevenUtils.onPause(this);
	}

	@Override
	public void onBackPressed() {
		SevenUtils.showBack(this);
	}
}
