/*
 * Shows the four fixed labels as plain one-line rows in the platform's simple_list_item_1 layout.
 */
package com.calnevel.dreamlizhi;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The rows of MainMenuFragment's settings list.
 */
public class SettingAdapter extends ArrayAdapter<String> {

	static final String[] labels = { "助眠设置", "用户协议", "隐私政策", "关于我们" };

	public SettingAdapter(Context context) {
		super(context, android.R.layout.simple_list_item_1, labels);
	}
}
