/*
 * Shows a centered dialog containing a grid backed by DialogMuiscAdapter. Each grid click
 * refreshes the adapter and is then passed to the listener given to the constructor. The OK and
 * cancel buttons both simply dismiss the dialog. Its width is set to four fifths of the display;
 * for example, 1080 pixels gives 864.
 */
package com.calnevel.dreamlizhi;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuoniu.R;
import com.yyes.data.bean.MyAd;

import java.util.ArrayList;
import java.util.List;

public class MuiscDialog extends Dialog implements View.OnClickListener {


	GridView mGridView;
	private Activity context;
	List<MyAd> mMyAppList = new ArrayList<MyAd>();
	TextView mTvCancel, mTvOK, mTvTitle;
	LinearLayout mViewAd;

	Handler mHandler = new Handler();

	
	public DialogMuiscAdapter mDialogMuiscAdapter;
	AdapterView.OnItemClickListener mOnItemClickListener;

	/**
	 * Refreshes the grid before forwarding the click with the same arguments. A null constructor
	 * listener would throw here.
	 */
	public AdapterView.OnItemClickListener myItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			mDialogMuiscAdapter.notifyDataSetChanged();
			mOnItemClickListener.onItemClick(parent, view, position, id);
		}
	};

	/**
	 * The context must be an Activity because onCreate reads its WindowManager to size the dialog.
	 */
	public MuiscDialog(Activity context, AdapterView.OnItemClickListener mOnItemClickListener) {
		super(context, R.style.dialog_custom);
		this.context = context;
		this.mOnItemClickListener = mOnItemClickListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Window mWindow = getWindow();
		mWindow.setGravity(Gravity.CENTER);
		mWindow.setWindowAnimations(R.style.bottom_menu_animation);
		setContentView(com.calnevel.sea.R.layout.dialog_muic);

		Display display = context.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Integer arithmetic multiplies first: 1080 * 4 = 4320, and 4320 / 5 = 864.
		lp.width = display.getWidth() * 4 / 5; //设置宽度
		getWindow().setAttributes(lp);

		this.setCanceledOnTouchOutside(true);
		mDialogMuiscAdapter = new DialogMuiscAdapter(context);
		
		mGridView = (GridView) findViewById(R.id.gridView);
		mGridView.setOnItemClickListener(myItemClickListener);

		mTvOK = (TextView) findViewById(R.id.dialog_sure);
		mTvCancel = (TextView) findViewById(R.id.dialog_cancel);
		mTvTitle = (TextView)findViewById(R.id.dialog_text);
		mViewAd= (LinearLayout)findViewById(R.id.viewAd);

		mGridView.setAdapter(mDialogMuiscAdapter);

		mTvCancel.setOnClickListener(this);
		mTvOK.setOnClickListener(this);
		
		// Back-key cancel is blocked, so the buttons are the dialog's own way to close it.
		this.setCancelable(false);
		
		mTvTitle.setText("请选音乐");
	}

	/**
	 * mViewAd is assigned in onCreate, so this returns null until the dialog has been created.
	 */
	public LinearLayout getViewAd() {
		return mViewAd;
	}

	@Override
	public void onClick(View v) {
		// Both cases are empty. Every click reaching this listener ends in dismiss below.
		switch (v.getId()) {
		case R.id.dialog_sure:

			
			break;
		case R.id.dialog_cancel:
		
			
			break;
		}

		dismiss();
	}
	
	
}
