package com.calnevel.dreamlizhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MuiscActivityTest {

	Application app = RuntimeEnvironment.getApplication();
	MuiscActivity activity;

	@Before
	public void setUp() {
		MuiscActivity.isPause = true;
		MuiscActivity.num = 0;
		MusicSevice.mPlayer = null;
	}

	@After
	public void tearDown() throws InterruptedException {
		// The countdown thread outlives the screen by design; end it so that it touches no later test.
		MuiscActivity.isPause = true;
		if (activity != null) {
			activity.flag = false;
		}
		Thread.sleep(1100);
	}

	/** The file a device would hold for a slot's bundled sound, described to the host's player. */
	void describeSound(int slot) {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(
				"android.resource://" + app.getPackageName() + "/" + MusicSevice.sounds[slot])),
				new ShadowMediaPlayer.MediaInfo(60000, 0));
	}

	@Test
	public void screenStartsAndTheServicePlaysOnItsBroadcast() {
		activity = Robolectric.buildActivity(MuiscActivity.class).setup().get();
		assertEquals("10:00", activity.mTvTime.getText().toString());
		assertEquals(App.titles[0], activity.mTvMuiscTitle.getText().toString());

		Intent started = shadowOf(app).getNextStartedService();
		Robolectric.buildService(MusicSevice.class, started).create();
		describeSound(0);
		app.sendBroadcast(new Intent("playOrpause").putExtra("isPlay", true));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(MusicSevice.mPlayer.isPlaying());
	}
}
