/*
 * Robolectric tests of the sleep screen: picking slots in both grids, the file chooser, play and
 * pause through the real MusicSevice, the sleep countdown, time-label conversion and back
 * handling. MuiscActivity keeps static state in isPause and num, and MusicSevice keeps a static
 * player, so setUp resets them and creates the service from App's queued start intent. Each
 * bundled sound is registered with ShadowMediaPlayer, and tearDown ends the countdown of every
 * opened screen.
 */
package com.calnevel.dreamlizhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.calnevel.sea.R;
import com.yyes.MyBackDialog;
import com.yyes.ParamManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MuiscActivityTest {

	Application app = RuntimeEnvironment.getApplication();
	MuiscActivity activity;
	List<MuiscActivity> opened = new ArrayList<MuiscActivity>();
	ActivityController<MuiscActivity> controller;
	static final String PICKED = "content://media/external/audio/media/42";

	@Before
	public void setUp() {
		// Static fields outlive a test within one JVM, so each one is reset here, along with any
		// ad mode a test forced.
		MuiscActivity.isPause = true;
		MuiscActivity.num = 0;
		MusicSevice.mPlayer = null;
		ParamManager.getInstance().channelIsOpen = null;
		// The service as the host creates it from App's start.
		Robolectric.buildService(MusicSevice.class, shadowOf(app).getNextStartedService()).create();
		for (int slot = 0; slot < MusicSevice.sounds.length; slot++) {
			// Registered media info, 60000 ms long with no delay, lets the shadow player prepare
			// and start each bundled source.
			ShadowMediaPlayer.addMediaInfo(sound(slot), new ShadowMediaPlayer.MediaInfo(60000, 0));
		}
	}

	@After
	public void tearDown() throws InterruptedException {
		// A countdown that is still timing outlives its screen; end it so that it touches no later test.
		MuiscActivity.isPause = true;
		for (MuiscActivity each : opened) {
			each.flag = false;
		}
		// Waits a little longer than one second so each countdown loop can see flag and exit
		// before the next test.
		Thread.sleep(1100);
	}

	/** A slot's bundled sound, described to the host's player as a device would hold it. */
	DataSource sound(int slot) {
		return DataSource.toDataSource(app, Uri.parse(
				"android.resource://" + app.getPackageName() + "/" + MusicSevice.sounds[slot]));
	}

	/**
	 * Each call builds and resumes a fresh screen and replaces activity and controller; earlier
	 * screens are kept only so tearDown can stop them.
	 */
	MuiscActivity open() {
		controller = Robolectric.buildActivity(MuiscActivity.class).setup();
		activity = controller.get();
		opened.add(activity);
		return activity;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void clickCell(GridView grid, int position) {
		// Passes the child view, position and id as a tap would, then idles so posted work such as
		// broadcasts and redraws runs.
		grid.performItemClick(grid.getChildAt(position), position, position);
		idle();
	}

	static boolean checked(GridView grid, int position) {
		return grid.getChildAt(position).findViewById(R.id.checked).getVisibility() == View.VISIBLE;
	}

	String text(int id) {
		return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Reads the latest broadcast and fails unless its action is playOrpause; a missing isPlay
	 * reads as false.
	 */
	Boolean lastIsPlay() {
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		Intent last = sent.get(sent.size() - 1);
		assertEquals("playOrpause", last.getAction());
		return last.getBooleanExtra("isPlay", false);
	}

	/**
	 * True only when the service's current player is running with that slot's bundled sound as its
	 * source.
	 */
	boolean playing(int slot) {
		return MusicSevice.mPlayer.isPlaying()
				&& sound(slot).equals(shadowOf(MusicSevice.mPlayer).getDataSource());
	}

	@Test
	public void pickingASleepSoundMovesTheCheckSavesTheSlotAndShowsItsTitle() {
		open();
		// Sleep slots start at 0, so cell 2 of the first grid is slot 2; a new screen shows the
		// saved title again.
		clickCell(activity.mGridView, 2);
		assertTrue(checked(activity.mGridView, 2));
		assertFalse(checked(activity.mGridView, 0));
		assertEquals(2, SPUtils.getMuiscNum(app));
		assertEquals(App.titles[2], text(R.id.tvMuiscTitle));

		open();
		assertEquals(App.titles[2], text(R.id.tvMuiscTitle));
	}

	@Test
	public void pickingAMusicSavesItsSlotAndTheLastCellSavesAPickedFile() {
		open();
		// Cell 1 of the second grid is slot 1 + 6 = 7.
		clickCell(activity.mGridView2, 1);
		assertEquals(7, SPUtils.getMuiscNum(app));
		assertEquals(App.musicStrs[1], text(R.id.tvMuiscTitle));
		assertTrue(checked(activity.mGridView2, 1));

		// The last cell starts a chooser with request code 0 that wraps ACTION_GET_CONTENT. An OK
		// result with a Uri saves slot 11 and that Uri, and slot 11's title is the last musicStrs
		// entry.
		clickCell(activity.mGridView2, 5);
		ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(0, chooser.requestCode);
		Intent content = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_GET_CONTENT, content.getAction());

		shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse(PICKED)));
		assertEquals(11, SPUtils.getMuiscNum(app));
		assertEquals(PICKED, SPUtils.getMusicPath(app));

		open();
		assertEquals(App.musicStrs[5], text(R.id.tvMuiscTitle));
	}

	@Test
	public void aCancelledFileChooserLeavesTheSelection() {
		open();
		clickCell(activity.mGridView, 4);
		clickCell(activity.mGridView2, 5);
		ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
		// A cancelled result with no data leaves slot 4 saved and no path.
		shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
		assertEquals(4, SPUtils.getMuiscNum(app));
		assertEquals(null, SPUtils.getMusicPath(app));
	}

	@Test
	public void playButtonPlaysAndPausesTheSlotAndANewPickReplacesIt() {
		open();
		// Play sends isPlay true and the service starts slot 0, the default; the tip and the
		// button animation switch to the playing state.
		activity.mImgPlay.performClick();
		idle();
		assertTrue(lastIsPlay());
		assertTrue(playing(0));
		assertEquals("点击暂停", text(R.id.tvPlayTip));
		assertNotNull(activity.mImgPlay.getAnimation());

		// A pick made while playing sends another play broadcast, so the service replaces its
		// player with slot 3.
		clickCell(activity.mGridView, 3);
		assertTrue(playing(3));

		// A new screen reads the static isPause and shows the playing tip; its click then pauses.
		open();
		assertEquals("点击暂停", text(R.id.tvPlayTip));
		activity.mImgPlay.performClick();
		idle();
		assertFalse(lastIsPlay());
		assertFalse(MusicSevice.mPlayer.isPlaying());
		assertEquals("点击播放", text(R.id.tvPlayTip));
		assertEquals(null, activity.mImgPlay.getAnimation());
	}

	@Test
	public void aPickedFilePlaysFromItsSavedPath() {
		// The picked Uri needs media info too; slot 11 then plays the saved path instead of a
		// bundled sound.
		DataSource picked = DataSource.toDataSource(app, Uri.parse(PICKED));
		ShadowMediaPlayer.addMediaInfo(picked, new ShadowMediaPlayer.MediaInfo(60000, 0));
		SPUtils.setMusicPath(app, PICKED);
		SPUtils.setMuiscNum(app, 11);
		open();
		activity.mImgPlay.performClick();
		idle();
		assertTrue(MusicSevice.mPlayer.isPlaying());
		assertEquals(picked, shadowOf(MusicSevice.mPlayer).getDataSource());
	}

	@Test
	public void sleepTimerCountsDownOnceASecondAndStopsAtZero() throws InterruptedException {
		open();
		// The seek bar's progress is shown in minutes: 25 becomes 25:00.
		activity.discreteSeekBar.setProgress(25);
		assertEquals("25:00", text(R.id.tvTime));

		// A timer down to its last two seconds, as the label shows them.
		MuiscActivity.num = 2;
		activity.mTvTime.setText("0:2");
		// With num at 2 the label should pass 0:1 and stop at 0:0; the loop polls up to 60 times
		// at 100 ms, idling so the posted label updates run.
		activity.mImgPlay.performClick();
		idle();
		assertTrue(MusicSevice.mPlayer.isPlaying());
		boolean sawOne = false;
		for (int i = 0; i < 60 && !"0:0".equals(text(R.id.tvTime)); i++) {
			Thread.sleep(100);
			idle();
			sawOne |= "0:1".equals(text(R.id.tvTime));
		}
		assertTrue(sawOne);
		// At zero the screen sets isPause, sends isPlay false and shows the play tip.
		assertEquals("0:0", text(R.id.tvTime));
		assertTrue(MuiscActivity.isPause);
		assertFalse(lastIsPlay());
		assertFalse(MusicSevice.mPlayer.isPlaying());
		assertEquals("点击播放", text(R.id.tvPlayTip));
	}

	@Test
	public void aLeftScreenStillStopsTheMusicAtZeroAndThenItsCountdownEnds() throws InterruptedException {
		open();
		MuiscActivity.num = 2;
		activity.mTvTime.setText("0:2");
		activity.mImgPlay.performClick();
		idle();
		// The screen is destroyed while it counts, yet its thread still pauses the music at zero
		// and then clears flag itself.
		controller.pause().stop().destroy();
		for (int i = 0; i < 60 && MusicSevice.mPlayer.isPlaying(); i++) {
			Thread.sleep(100);
			idle();
		}
		assertFalse(MusicSevice.mPlayer.isPlaying());
		Thread.sleep(1100);
		assertFalse(activity.flag);
	}

	@Test
	public void timeLabelConvertsBothWays() {
		open();
		// formatTurnSecond splits on the colon, so 10:00 is 10 * 60 + 0 = 600 and 1:5 is 65;
		// changeToTime writes seconds without padding, so 65 is 1:5 and 0 is 0:0.
		assertEquals(600, activity.formatTurnSecond("10:00"));
		assertEquals(65, activity.formatTurnSecond("1:5"));
		assertEquals("1:5", activity.changeToTime(65));
		assertEquals("0:0", activity.changeToTime(0));
		// Text without a colon fails on the missing second field, and non-digits fail to parse.
		try {
			activity.formatTurnSecond("600");
			throw new AssertionError("no colon");
		} catch (ArrayIndexOutOfBoundsException expected) {
		}
		try {
			activity.formatTurnSecond("a:b");
			throw new AssertionError("not digits");
		} catch (NumberFormatException expected) {
		}
	}

	@Test
	public void backWithAdsAsksFirstAndOkFinishes() {
		open();
		// With ads on, back opens MyBackDialog and only its OK finishes the screen.
		activity.onBackPressed();
		MyBackDialog dialog = (MyBackDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertFalse(activity.isFinishing());
		dialog.mTvOK.performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backWithAdsHiddenFinishesAtOnceAndTheHeaderLeavesOrOpensTheGifScreen() {
		// With ads hidden, back finishes at once.
		ParamManager.getInstance().channelIsOpen = SevenUtils.hindAd;
		open();
		activity.onBackPressed();
		assertTrue(activity.isFinishing());

		open();
		// The right header opens the gif library screen with isLib set to true.
		activity.findViewById(R.id.tv_header_right).performClick();
		Intent gif = shadowOf(activity).getNextStartedActivity();
		assertEquals(com.cunoraz.gifview.library.MainActivity.class.getName(), gif.getComponent().getClassName());
		assertTrue(gif.getBooleanExtra("isLib", false));

		// While paused, the left header finishes without sending any broadcast.
		int sent = shadowOf(app).getBroadcastIntents().size();
		activity.findViewById(R.id.tv_header_left).performClick();
		idle();
		assertTrue(activity.isFinishing());
		assertEquals(sent, shadowOf(app).getBroadcastIntents().size());
		assertTrue(MuiscActivity.isPause);

		// While playing, the left header sends isPlay false and the player stops.
		open().mImgPlay.performClick();
		activity.findViewById(R.id.tv_header_left).performClick();
		idle();
		assertFalse(lastIsPlay());
		assertFalse(MusicSevice.mPlayer.isPlaying());
	}
}
