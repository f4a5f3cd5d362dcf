/*
 * Backs a grid with one cell per App.musicStrs entry, each paired with the App.iconInts image at
 * the same index. The adapter keeps no check state: every getView call reads the saved slot from
 * SPUtils, so redrawing the grid after a save moves the mark.
 */
package com.calnevel.dreamlizhi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnevel.sea.R;

/**
 * MuiscDialog's grid: App.musicStrs with App.iconInts, the check mark on the saved slot (the cells
 * are slots 6 and up, as in MuiscActivity's second grid).
 */
public class DialogMuiscAdapter extends BaseAdapter {

	private final Context mContext;

	public DialogMuiscAdapter(Context context) {
		mContext = context;
	}

	@Override
	public int getCount() {
		return App.musicStrs.length;
	}

	@Override
	public Object getItem(int position) {
		return App.musicStrs[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			// A recycled view skips inflation, so the text, image and check visibility below are
			// all set again for the new position.
			view = LayoutInflater.from(mContext).inflate(R.layout.item_sleep, parent, false);
		}
		((TextView) view.findViewById(R.id.tv)).setText(App.musicStrs[position]);
		((ImageView) view.findViewById(R.id.img)).setImageResource(App.iconInts[position]);
		// Cell positions are slots minus 6: saved slot 7 gives 7 - 6 = 1 and checks cell 1, slot
		// 11 checks the last cell, and slots 0-5 give a negative value, so no cell is checked.
		boolean checked = SPUtils.getMuiscNum(mContext) - 6 == position;
		view.findViewById(R.id.checked).setVisibility(checked ? View.VISIBLE : View.GONE);
		return view;
	}
}
