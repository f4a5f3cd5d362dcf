/*
 * Lets the user pick a sleep sound and a countdown length, and toggles playback. Two grids share
 * one slot index, curCheckPosition. Slots below 6 index App.titles, and slots 6 to 11 index
 * App.musicStrs at slot minus 6. The activity never plays audio itself. It broadcasts
 * "playOrpause" with an isPlay extra. The remaining seconds (num) and the paused state (isPause)
 * are static, so a later instance and a still-running timer thread see the same values. A
 * background thread started by load counts the time label down once per second.
 */
package com.calnevel.dreamlizhi;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calnevel.sea.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class MuiscActivity extends Activity {

	TextView mTvTime,mTvRight,mTvPlayTip,mTvMuiscTitle;
	ImageView mImgPlay;
	GridView mGridView,mGridView2;
	MainAdapter mMainAdapter,mMainAdapter2;
	/**
	 * True means nothing is playing. Because it is static, it outlives this activity and is shared
	 * with any timer thread left running.
	 */
	static boolean isPause = true;
	/**
	 * Remaining countdown seconds. Zero makes the play button rebuild the value from the seek bar
	 * before starting.
	 */
	static int num ;
	RadarView mRadarView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_music);
		
		// Restores the saved slot so the check mark and title match the last choice.
		curCheckPosition = SPUtils.getMuiscNum(this);
		
		mGridView = (GridView) findViewById(com.tuoniu.R.id.gridView);
		mGridView2 = (GridView) findViewById(R.id.gridView2);
		mTvTime = (TextView) findViewById(R.id.tvTime);
		mImgPlay = (ImageView) findViewById(R.id.imgPlay);
		mRadarView = (RadarView) findViewById(R.id.radarView);
		mTvPlayTip = (TextView) findViewById(R.id.tvPlayTip);
		mTvMuiscTitle = (TextView) findViewById(R.id.tvMuiscTitle);
		
		mMainAdapter = new MainAdapter();
		mGridView.setAdapter(mMainAdapter);
		mMainAdapter2 = new MainAdapter();
		mGridView2.setAdapter(mMainAdapter2);
		// One adapter class serves both grids. The flag chooses the data set and how
		// curCheckPosition maps to grid positions.
		mMainAdapter.setSleepOrMuics(true);
		mMainAdapter.notifyDataSetChanged();
		mMainAdapter2.setSleepOrMuics(false);
		mMainAdapter2.notifyDataSetChanged();
		
		/**
         * Implementing a NumericTransformer to update TextView
         */
        discreteSeekBar = (DiscreteSeekBar) findViewById(R.id.discreteSeekBar);
        // A progress of 10 shows "10:00", which is 600 seconds.
        discreteSeekBar.setProgress(10);

        // Besides returning the value unchanged, the transformer writes the time label. Dragging
        // to 15 shows "15:00".
        discreteSeekBar.setNumericTransformer(new DiscreteSeekBar.NumericTransformer() {
            @Override
            public int transform(int value) {
                mTvTime.setText(value+":00");
            	return value;
            }
        });
		
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Both adapters are refreshed so the check mark can move out of the other grid.
				curCheckPosition = position;
				mMainAdapter.notifyDataSetChanged();
				mMainAdapter2.notifyDataSetChanged();
				
				SPUtils.setMuiscNum(MuiscActivity.this, curCheckPosition);
				
				mTvTime.setText(discreteSeekBar.getProgress()+":00");
				// Resets the countdown from the bar. For example, progress 15 gives "15:00", and
				// 15*60 + 0 = 900 seconds.
				num =  (int) formatTurnSecond(mTvTime.getText().toString());
				
				// While playing, play is broadcast again after the slot changes. While paused,
				// nothing is sent.
				if(!isPause){
					play();
				}
				
				mTvMuiscTitle.setText(App.titles[position]);
			}
		});
		
		mGridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Positions 0 to 4 map to slots 6 to 10; for example, position 2 gives slot 8. Any
				// other position opens the file chooser, whose result always takes slot 11.
				if(position<5){
					curCheckPosition = position+6;
					mMainAdapter.notifyDataSetChanged();
					mMainAdapter2.notifyDataSetChanged();
					
					SPUtils.setMuiscNum(MuiscActivity.this, curCheckPosition);
					
					mTvTime.setText(discreteSeekBar.getProgress()+":00");
					num =  (int) formatTurnSecond(mTvTime.getText().toString());
					
					if(!isPause){
						play();
					}
					
					mTvMuiscTitle.setText(App.musicStrs[position]);
				}
				else {
					showFileChooser(MuiscActivity.this);
				}
			}
		});
		
		mImgPlay.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// A finished or never-started countdown restarts from the seek bar. A paused one
				// keeps its remaining time.
				if(num==0){
					mTvTime.setText(discreteSeekBar.getProgress()+":00");
					num =  (int) formatTurnSecond(mTvTime.getText().toString());
				}
				
				initPlay();
				mTvPlayTip.setVisibility(View.GONE);
			}
		});
		findViewById(R.id.tv_header_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				
				// Leaving stops playback; a paused sound stays paused.
				if(!isPause){
					// Runs after finish() because finish only schedules the close, so the views
					// and broadcasts still work here.
					initPlay();
				}
			}
		});
		mTvRight = (TextView) findViewById(R.id.tv_header_right);
		mTvRight.setText("");
		mTvRight.setVisibility(View.VISIBLE);
		mTvRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MuiscActivity.this, com.cunoraz.gifview.library.MainActivity.class);
				intent.putExtra("isLib", true);
				startActivity(intent);
			}
		});
		
		// The timer thread starts before isPause is synced with the player below. While isPause
		// stays true it only sleeps.
		load();
		
		// If the service's player is already running, the screen takes the playing state. It shows
		// the pause controls and the shared num, for example 599 as "9:59".
		if(MusicSevice.mPlayer != null && MusicSevice.mPlayer.isPlaying()){
			isPause = false;
		}
		
		if (!isPause) {
			mRadarView.startRippleAnimation();
			Animation shake = AnimationUtils.loadAnimation(this, R.anim.img_scale);
			if (shake != null) {
				mImgPlay.startAnimation(shake);
			} else {
				mImgPlay.setAnimation(shake);
				mImgPlay.startAnimation(shake);
			}
			mTvPlayTip.setText("点击暂停");
			mTvPlayTip.setTextColor(getResources().getColor(R.color.sleep_font_red));
			mTvTime.setText(changeToTime(num));
		}
		
		SevenUtils.showBannerByHome(this, (ViewGroup) findViewById(R.id.adView));
		
		// Picks the title list by slot range. Slot 12 or higher leaves the title unchanged.
		if(curCheckPosition<6){
			mTvMuiscTitle.setText(App.titles[curCheckPosition]);
		}
		else if(curCheckPosition>=6 && curCheckPosition<12){
			mTvMuiscTitle.setText(App.musicStrs[curCheckPosition-6]);
		}
	}

	@Override
	public void onBackPressed() {
		// Only when SevenUtils.isload returns "2" (ignoring case) does back close normally.
		// Otherwise SevenUtils.showMusicBack handles the key instead.
		if(SevenUtils.isload(this).equalsIgnoreCase("2")){
			super.onBackPressed();
		}
		else {
			SevenUtils.showMusicBack(this);
		}
	}
	
	/**
	 * Toggles on isPause. Playing sets isPause to false before broadcasting, so the timer thread
	 * counts from its next tick. Pausing sets it back to true, which freezes num. Each branch also
	 * saves the open state through SPUtils.
	 */
	private void initPlay(){
		if(isPause){
			isPause = false;
			mRadarView.startRippleAnimation();
			SPUtils.setMusicIsOpen(this, true);
			
			play();
			
			Animation shake = AnimationUtils.loadAnimation(this, R.anim.img_scale);
			if (shake != null) {
				mImgPlay.startAnimation(shake);
			} else {
				mImgPlay.setAnimation(shake);
				mImgPlay.startAnimation(shake);
			}
			mTvPlayTip.setText("点击暂停");
			mTvPlayTip.setTextColor(getResources().getColor(R.color.sleep_font_red));
			
		}
		else {
			isPause = true;
			mRadarView.stopRippleAnimation();
			SPUtils.setMusicIsOpen(this, false);
			
			stop();
			
			mImgPlay.clearAnimation();
			mTvPlayTip.setText("点击播放");
			mTvPlayTip.setTextColor(getResources().getColor(R.color.main_title));
		}
	}
	
	/**
	 * Sends the "playOrpause" broadcast with isPlay set to true. stop sends the same action with
	 * false.
	 */
	private void play(){
		Intent intent = new Intent();  
	    intent.setAction("playOrpause");  
	    intent.putExtra("isPlay", true); 
	    sendBroadcast(intent); 
	}
	private void stop(){
		Intent intent = new Intent();  
	    intent.setAction("playOrpause");  
	    intent.putExtra("isPlay", false); 
	    sendBroadcast(intent); 
	}
	
	/**
	 * Guard for the timer loop. The thread clears it only when it sees the activity destroyed
	 * while paused.
	 */
	boolean flag = true;
	/**
	 * Created while the activity is constructed on the main thread, so posted runnables touch
	 * views on the UI thread.
	 */
	Handler mHandler = new Handler();
	/**
	 * Once per second while flag is true, and only when not paused: parse the label, subtract one
	 * second, post the new label. For example, "10:00" becomes 600, then 599, then "9:59". At 0 it
	 * stops playback and resets the play controls. A left screen keeps timing what plays and ends
	 * its thread once nothing does; a screen opened later runs its own.
	 */
	private void load(){
		new Thread (new Runnable() {
			
			@Override
			public void run() {
				while(flag){
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					
					if(isPause){
						if(isDestroyed()){
							flag = false;
						}
						continue;
					}
					
					// The label, not num, is the source of truth, so each tick parses the label
					// again. changeToTime writes "1:5" for 65 seconds, and formatTurnSecond parses
					// it back as 1*60 + 5 = 65, so the round trip keeps the count.
					num =  (int)formatTurnSecond(mTvTime.getText().toString());
					num = num-1;
					
					// The posted runnable reads num when it runs, not when it is posted. At zero
					// it shows "0:0" and applies the same stopped state as initPlay's pause
					// branch.
					if(num==0){
						mHandler.post(new Runnable() {
							
							@Override
							public void run() {
								mTvTime.setText(changeToTime(num));
								isPause = true;
								mRadarView.stopRippleAnimation();
								stop();
								mImgPlay.clearAnimation();			
								mTvPlayTip.setText("点击播放");
								mTvPlayTip.setTextColor(getResources().getColor(R.color.main_title));
							}
						});
					}
					else {
						mHandler.post(new Runnable() {
							
							@Override
							public void run() {
								if(num >= 0)
									mTvTime.setText(changeToTime(num));
							}
						});
					}
				}
			}
		}).start();
	}
	
    /**
     * Splits "m:s" at the colon and returns m*60 + s; "10:00" gives 600. Text without a colon, or
     * with non-numeric parts, throws.
     */
    public long formatTurnSecond(String time){
        String s[] = time.split(":");
        return Integer.valueOf(s[0])*60 + Integer.valueOf(s[1]);
    }
    /**
     * No zero padding: 125 gives "2:5". formatTurnSecond still reads that back as 125.
     */
    public String changeToTime(int t){
		int minute = t / 60;
		int second = t % 60;

		return minute + ":" + second;
	}
	
	
	/**
	 * The selected slot, shared by both adapters and the click handlers. It is persisted through
	 * SPUtils on every change.
	 */
	private int curCheckPosition = 0;
	class MainAdapter extends BaseAdapter {
		
		boolean isSleepOrMuics = true;
		
		public void  setSleepOrMuics(boolean isSleepOrMuics){
			this.isSleepOrMuics = isSleepOrMuics;
		}

		@Override
		public int getCount() {
			if(isSleepOrMuics){
				return App.titles.length;
			}
			else {
				return App.musicStrs.length;
			}
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View view, ViewGroup arg2) {
			HolderView mHolderView = null;
			// Recycled rows keep their HolderView in the view tag, so findViewById runs once per
			// new row.
			if (null == view) {
				view = LayoutInflater.from(MuiscActivity.this).inflate(
						R.layout.item_sleep, null);
				mHolderView = new HolderView(view);
				view.setTag(mHolderView);
			} else {
				mHolderView = (HolderView) view.getTag();
			}
			mHolderView.setData(position);

			return view;
		}

		public class HolderView {
			ImageView img,checked;
			TextView tv;
			public HolderView(View v) {
				img = (ImageView) v.findViewById(R.id.img);
				tv = (TextView) v.findViewById(com.tuoniu.R.id.tv);
				checked = (ImageView) v.findViewById(R.id.checked);
			}

			public void setData(int position) {
				if(isSleepOrMuics){
					tv.setText(App.titles[position]);
					img.setImageResource(App.imgs[position]);
					
					if(curCheckPosition==position){
						checked.setVisibility(View.VISIBLE);
					}
					else {
						checked.setVisibility(View.GONE);
					}
				}
				else {
					tv.setText(App.musicStrs[position]);
					img.setImageResource(App.iconInts[position]);
					
					// The second grid shifts the slot back by 6; slot 8 marks position 2.
					if((curCheckPosition-6)==position){
						checked.setVisibility(View.VISIBLE);
					}
					else {
						checked.setVisibility(View.GONE);
					}
				}
			}
		}
	}
	
	DiscreteSeekBar discreteSeekBar;
	
	Uri uri;
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == android.app.Activity.RESULT_OK) {
			if (requestCode == 0) {
				uri = data.getData();
				Log.i("m", "------->" + uri.getPath());
				
				SPUtils.setMusicPath(this, uri.toString());
				
				// A picked file always takes slot 11. Its whole reference is saved, as a content
				// reference has no file path, so it can be played from there.
				curCheckPosition = 11;
				mMainAdapter.notifyDataSetChanged();
				mMainAdapter2.notifyDataSetChanged();
				
				SPUtils.setMuiscNum(MuiscActivity.this, curCheckPosition);
				
				// Resets the countdown from the seek bar in the same way as a grid click.
				mTvTime.setText(discreteSeekBar.getProgress()+":00");
				num =  (int) formatTurnSecond(mTvTime.getText().toString());
				
				if(!isPause){
					play();
				}
			}

			super.onActivityResult(requestCode, resultCode, data);
		}else {
			super.onActivityResult(requestCode, resultCode, data);
		}
		
	}

	
	/**
	 * Asks for any openable content of any type. Request code 0 matches the check in
	 * onActivityResult. If no app can handle the request, a toast is shown instead.
	 */
	private void showFileChooser(Activity a) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);  
        intent.setType("*/*");   
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {        
        	a.startActivityForResult( Intent.createChooser(intent, "请选择音乐文件"), 0);       
        }        
        catch (ActivityNotFoundException ex) {        
             Toast.makeText(a, "请安装文件管理器", Toast.LENGTH_SHORT).show(); 
             return;
        }               
    }  
	
}
