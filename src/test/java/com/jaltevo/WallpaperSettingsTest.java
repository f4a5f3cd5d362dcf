/*
 * Robolectric tests that drive the neoart, atomus and fluidartfree settings screens as a user
 * would. Each test launches a screen, taps preference rows, presses dialog buttons and then checks
 * three things: the VIEW link that was started, the COLORS value saved in preferences, and the
 * static fields on the stub renderers. The store field is static. A test that switches it to
 * Samsung sets it back to Google as its last step.
 */
package com.jaltevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WallpaperSettingsTest {

	PreferenceActivity start(Class<? extends PreferenceActivity> screen) {
		// setup() takes the activity through create, start and resume. Idling afterwards runs any
		// work still queued on the main looper, so the preference list is built before the first
		// tap.
		PreferenceActivity activity = Robolectric.buildActivity(screen).setup().get();
		idle();
		return activity;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the preference's row, as a user does, and gives back the dialog it opened. */
	static AlertDialog tap(PreferenceActivity activity, String key) {
		// This assumes a preference's order equals its row position in the list view.
		int row = activity.findPreference(key).getOrder();
		activity.getListView().performItemClick(null, row, row);
		idle();
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	/** Taps the dialog's button and gives back the link it opened. */
	static String press(PreferenceActivity activity, AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		idle();
		// This takes the started intent off the queue. Later checks therefore see only newer
		// starts. If nothing was started, intent is null and the next line throws.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	/** Taps the preference and its dialog's positive button, and tells whether nothing was opened. */
	static boolean opensNothing(PreferenceActivity activity, String key) {
		tap(activity, key).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// Earlier presses have already taken their intents off the queue, so null here means this
		// click started nothing.
		return shadowOf(activity).getNextStartedActivity() == null;
	}

	static int colors(PreferenceActivity activity) {
		// A result of -1 means COLORS was never saved.
		return activity.getSharedPreferences("wallpaperSet", 0).getInt("COLORS", -1);
	}

	/** Picks a mode in the COLORS dialog and reopens it. */
	static AlertDialog pickMode(PreferenceActivity activity, int mode) {
		// Clicking item 2 of the single-choice list saves that mode. The dialog is then tapped
		// open again, so its checked position shows what the screen reads back.
		tap(activity, "COLORS").getListView().performItemClick(null, mode, mode);
		return tap(activity, "COLORS");
	}

	@Test
	public void neoartSavesTheArtModeAndOpensItsLinks() {
		PreferenceActivity activity = start(com.jaltevo.neoart.WallpaperSettings.class);
		AlertDialog reopened = pickMode(activity, 2);
		assertEquals(2, colors(activity));
		// The settings screen copies the mode into the renderer's static field as well as saving
		// it in preferences.
		assertEquals(2, com.jaltevo.neoart.GL2JNIView.Renderer.colors);
		assertEquals(2, reopened.getListView().getCheckedItemPosition());

		assertEquals("http://market.android.com/details?id=com.jaltevo.particleart",
				press(activity, tap(activity, "LINEARHD"), DialogInterface.BUTTON_POSITIVE));
		assertEquals("http://www.twitter.com/nimbusworks/",
				press(activity, tap(activity, "JALTEVO"), DialogInterface.BUTTON_NEGATIVE));
		assertEquals("http://www.jordanvale.example/",
				press(activity, tap(activity, "JORDAN"), DialogInterface.BUTTON_NEGATIVE));

		// A store without its own link in a dialog opens nothing, not the last link.
		com.jaltevo.neoart.WallpaperSettings.store = com.jaltevo.neoart.WallpaperSettings.Samsung;
		assertEquals("samsungapps://ProductDetail/com.jaltevo.bigbanghd",
				press(activity, tap(activity, "LINEARHD"), DialogInterface.BUTTON_POSITIVE));
		assertTrue(opensNothing(activity, "ATOMUS"));
		assertTrue(opensNothing(activity, "REVIEW"));
		assertTrue(opensNothing(activity, "APPS"));
		// This puts the default store back for any test that runs later.
		com.jaltevo.neoart.WallpaperSettings.store = com.jaltevo.neoart.WallpaperSettings.Google;
	}

	@Test
	public void atomusHandsTheModeToBothRenderersAndIgnoresRemoveAd() {
		PreferenceActivity activity = start(com.jaltevo.atomus.WallpaperSettings.class);
		AlertDialog reopened = pickMode(activity, 1);
		assertEquals(1, colors(activity));
		assertEquals(1, com.jaltevo.atomus.GL2JNIView.Renderer.colors);
		// The atomus screen gives the mode to both renderers.
		assertEquals(1, com.jaltevo.atomus.GLES20Renderer.colors);

		assertSame(reopened, tap(activity, "REMOVEAD"));
		assertEquals("http://market.android.com/details?id=com.jaltevo.bigbanghd",
				press(activity, tap(activity, "ATOMUSHD"), DialogInterface.BUTTON_POSITIVE));
		assertEquals("http://www.facebook.com/samleepage/",
				press(activity, tap(activity, "SAM"), DialogInterface.BUTTON_POSITIVE));

		com.jaltevo.atomus.WallpaperSettings.store = com.jaltevo.atomus.WallpaperSettings.Samsung;
		assertEquals("samsungapps://ProductDetail/com.jaltevo.atomus",
				press(activity, tap(activity, "ATOMUSHD"), DialogInterface.BUTTON_POSITIVE));
		assertTrue(opensNothing(activity, "APPS"));
		com.jaltevo.atomus.WallpaperSettings.store = com.jaltevo.atomus.WallpaperSettings.Google;
	}

	@Test
	public void fluidartfreeForceLocksTheRendererAndReviewLinksItsOwnPage() {
		PreferenceActivity activity = start(com.jaltevo.fluidartfree.WallpaperSettings.class);
		CheckBoxPreference force = (CheckBoxPreference) activity.findPreference("FORCE");
		// Each tap flips the checkbox, and lock is set to the opposite of checked. The first tap
		// gives checked true and lock false. The second gives checked false and lock true.
		tap(activity, "FORCE");
		assertTrue(force.isChecked());
		assertFalse(com.jaltevo.fluidartfree.GL2JNIView.Renderer.lock);
		tap(activity, "FORCE");
		assertFalse(force.isChecked());
		assertTrue(com.jaltevo.fluidartfree.GL2JNIView.Renderer.lock);

		// The reopened dialog is not needed here; only the saved mode is checked.
		pickMode(activity, 1);
		assertEquals(1, colors(activity));
		assertEquals(1, com.jaltevo.fluidartfree.GL2JNIView.Renderer.colors);
		assertEquals("http://market.android.com/details?id=com.jaltevo.fluidartfree",
				press(activity, tap(activity, "REVIEW"), DialogInterface.BUTTON_POSITIVE));

		com.jaltevo.fluidartfree.WallpaperSettings.store = com.jaltevo.fluidartfree.WallpaperSettings.Samsung;
		assertEquals("samsungapps://ProductDetail/com.jaltevo.bigbanghd",
				press(activity, tap(activity, "FLASIAHD"), DialogInterface.BUTTON_POSITIVE));
		assertTrue(opensNothing(activity, "ATOMUS"));
		assertTrue(opensNothing(activity, "REVIEW"));
		assertTrue(opensNothing(activity, "APPS"));
		com.jaltevo.fluidartfree.WallpaperSettings.store = com.jaltevo.fluidartfree.WallpaperSettings.Google;
	}
}
