/*
 * Plays the saved slot through one static MediaPlayer, driven by a receiver registered from
 * onCreate to onDestroy. Every play request reads the slot from SPUtils again and replaces the old
 * player, so a new pick is only heard after the next play broadcast. The static player field is
 * readable outside the service, and onDestroy releases and clears it.
 */
package com.calnevel.dreamlizhi;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;

import com.calnevel.sea.R;

import java.io.IOException;

/**
 * Plays the saved slot while it runs. MuiscActivity's "playOrpause" broadcast drives it: isPlay true
 * plays the slot (0-10 a bundled sound, 11 the picked file) in a loop, replacing what played;
 * false pauses.
 */
public class MusicSevice extends Service {

	public static MediaPlayer mPlayer;

	static final int[] sounds = { R.raw.sleep_0, R.raw.sleep_1, R.raw.sleep_2, R.raw.sleep_3,
			R.raw.sleep_4, R.raw.sleep_5, R.raw.music_0, R.raw.music_1, R.raw.music_2,
			R.raw.music_3, R.raw.music_4 };

	private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A broadcast without the extra reads as false and can only pause.
			if (intent.getBooleanExtra("isPlay", false)) {
				play();
			} else if (mPlayer != null && mPlayer.isPlaying()) {
				mPlayer.pause();
			}
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		// RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
		registerReceiver(mReceiver, new IntentFilter("playOrpause"), RECEIVER_NOT_EXPORTED);
	}

	private void play() {
		int slot = SPUtils.getMuiscNum(this);
		if (mPlayer != null) {
			// The earlier player is released before the field is overwritten, so its resources are
			// freed.
			mPlayer.release();
		}
		mPlayer = new MediaPlayer();
		try {
			if (slot == 11) {
				mPlayer.setDataSource(this, Uri.parse(SPUtils.getMusicPath(this)));
			} else {
				// Slots 0-10 index sounds directly: the six sleep sounds, then the five music
				// tracks.
				mPlayer.setDataSource(this,
						Uri.parse("android.resource://" + getPackageName() + "/" + sounds[slot]));
			}
			mPlayer.setLooping(true);
			// prepare blocks until the source is ready; if it throws, the new player stays in
			// mPlayer unstarted.
			mPlayer.prepare();
			mPlayer.start();
		} catch (IOException e) {
			Log.e("MusicSevice", "cannot play slot " + slot, e);
		}
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(mReceiver);
		if (mPlayer != null) {
			mPlayer.release();
			mPlayer = null;
		}
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
