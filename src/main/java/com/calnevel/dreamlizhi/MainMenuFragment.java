/*
 * Builds a menu fragment with a list backed by SettingAdapter, an optional ad area, and a header
 * made of mImg, mImgTv, mTv and mTvLonout. Clicking mImgTv, mImg or mTv only sets isLoginFlag. The
 * next onResume sees that flag, calls loadImage once and clears it. loadImage and the mTvLonout
 * click both leave mImgTv as the only visible header view. onCreateView also builds display
 * options and configures the shared ImageLoader before that first loadImage call.
 */
package com.calnevel.dreamlizhi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.calnevel.sea.R;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.yyes.CircleImageView;

public class MainMenuFragment extends Fragment {

	ListView mListView;
	CircleImageView mImg;
	ImageView mImgTv;
	TextView mTv,mTvLonout;

	SettingAdapter mSettingAdapter;
	Handler mHandler = new Handler();

	DisplayImageOptions options;
	/**
	 * Holds the process-wide ImageLoader singleton. It is configured only when initImageLoader
	 * runs inside onCreateView.
	 */
	ImageLoader mImageLoader = ImageLoader.getInstance();

	public MainMenuFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflating with a null parent means layout parameters from container are not applied to
		// root.
		View root = inflater.inflate(R.layout.fraggment_setting, null);

		mListView = (ListView) root.findViewById(R.id.listView);
		mListView.setHeaderDividersEnabled(false);

		mSettingAdapter = new SettingAdapter(getActivity());
		mListView.setAdapter(mSettingAdapter);
		mListView.setOnItemClickListener(mOnItemClickListener);
		// The ad area is filled only when the SevenUtils check returns true for the host activity.
		if (SevenUtils.isBaiduAdShow(getActivity())) {
			SevenUtils.showPicOrWorld(getActivity(),
					(ViewGroup) root.findViewById(com.tuoniu.R.id.viewAd));
		}

		mImg = (CircleImageView) root.findViewById(R.id.img);
		mImgTv = (ImageView) root.findViewById(R.id.imgTv);
		mTv = (TextView) root.findViewById(com.tuoniu.R.id.tv);
		mTvLonout = (TextView) root.findViewById(R.id.tvLonout);
  
		// The three header views share one effect: they mark isLoginFlag, and the header is
		// refreshed later in onResume rather than here.
		mImgTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				isLoginFlag = true;
			}
		});
		mImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				isLoginFlag = true;
			}
		});
		mTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				isLoginFlag = true;
			}
		});
		mTvLonout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Same visibility change as loadImage: mTvLonout, mImg and mTv are hidden and
				// mImgTv is shown.
				mTvLonout.setVisibility(View.INVISIBLE);
				
				mImgTv.setVisibility(View.VISIBLE);
				mImg.setVisibility(View.INVISIBLE);
				mTv.setVisibility(View.INVISIBLE);
			}
		});

		// No memory or disc caching. RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4,
		// which halves decoded bitmap memory. EXIF data lets the loader rotate images to match how
		// they were taken.
		options = new DisplayImageOptions.Builder().cacheInMemory(false)
				.cacheOnDisc(false).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();

		// Configures the singleton each time the view is created, so the loader is set up before
		// any display call.
		initImageLoader(getActivity());

		loadImage();
		return root;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The flag is consumed once, so returning to this fragment without another header click
		// does not reset the header again.
		if (isLoginFlag) {
			loadImage();
			isLoginFlag = false;
		}
	}

	AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {

		}
	};

	/**
	 * Set by the header click listeners, then read and cleared in onResume.
	 */
	boolean isLoginFlag = false;

	private View.OnClickListener mOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			default:
				break;
			}
		}
	};

	/**
	 * Does nothing when the fragment is detached (getActivity is null) or when the host is not a
	 * MainActivity.
	 */
	private void switchFragment(Fragment f) {
		if (getActivity() == null)
			return;

		if (getActivity() instanceof MainActivity) {
			MainActivity mMainActivity = (MainActivity) getActivity();
			mMainActivity.switchContent(f);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// For request code 0 with RESULT_OK, the path of the returned data URI is logged. Every
		// result is then passed to super.
		if (resultCode == android.app.Activity.RESULT_OK) {
			if (requestCode == 0) {
				Log.i("m", "------->" + data.getData().getPath());
			}

			super.onActivityResult(requestCode, resultCode, data);
		}else {
			super.onActivityResult(requestCode, resultCode, data);
		}
		
	}

	
	int loadNum = 1;
	
	
	/**
	 * Resets the header so only mImgTv is visible. No image request is made here.
	 */
	public void loadImage() {
		mTvLonout.setVisibility(View.INVISIBLE);
		
		mImgTv.setVisibility(View.VISIBLE);
		mImg.setVisibility(View.INVISIBLE);
		mTv.setVisibility(View.INVISIBLE);
	}

	/**
	 * Worker threads run at NORM_PRIORITY - 2, that is 5 - 2 = 3, below normal UI work. LIFO order
	 * serves the newest request first. Disc-cache files are named by MD5 hash. Only one size of
	 * each image is kept in memory.
	 */
	public static void initImageLoader(Context context) {

		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs()
				.build();
		ImageLoader.getInstance().init(config);
	}

}
