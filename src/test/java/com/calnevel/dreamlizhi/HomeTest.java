/*
 * Robolectric tests of the home screen: App's start, the settings list and ad slot of
 * MainMenuFragment, the header's visibility across resumes and logout, and fragment switching.
 * Each test builds MainActivity and idles the main looper before it reads the fragment, because
 * the replace transaction commits asynchronously.
 */
package com.calnevel.dreamlizhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnevel.sea.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	Application app = RuntimeEnvironment.getApplication();

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Idles first so that the committed transaction has run and the fragment sits in
	 * content_frame.
	 */
	static MainMenuFragment menu(MainActivity activity) {
		idle();
		return (MainMenuFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
	}

	@Test
	public void startRunsInitStartsTheServiceAndShowsTheMenu() {
		// App.onCreate has already run when the test application is created, so its startService
		// call is queued and the init values are set.
		assertEquals(MusicSevice.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertEquals("YOUR_GDT_SPLASH_POS_ID", com.yyes.gdt.YYUtils.SplashPosID);

		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(menu(activity).isResumed());
	}

	@Test
	public void settingsMenuListsItsRowsAndFillsTheAdSlotOnceTheCounterPassesOne() {
		// The loader is destroyed first, so isInited below shows that the menu initialised it.
		ImageLoader.getInstance().destroy();
		// A counter of 2 with the current time in seconds counts as past the first day, which lets
		// the ad slot fill.
		SPUtils.setHuaweiNum(app, 2);
		SPUtils.setHuaweiTime(app, String.valueOf(System.currentTimeMillis() / 1000));
		MainMenuFragment menu = menu(Robolectric.buildActivity(MainActivity.class).setup().get());
		assertEquals(SettingAdapter.labels.length, menu.mListView.getCount());
		assertEquals(SettingAdapter.labels[0], menu.mListView.getItemAtPosition(0));
		ViewGroup ad = (ViewGroup) menu.getView().findViewById(R.id.viewAd);
		// The slot's first child is a text view naming the CSJ pic-or-word ad and its id.
		assertEquals("CSJ pic or word YOUR_CSJ_PIC_OR_WORLD_ID", ((TextView) ad.getChildAt(0)).getText());
		assertTrue(ImageLoader.getInstance().isInited());
	}

	@Test
	public void adSlotStaysEmptyOnTheFirstDay() {
		// With the counter at its default, the slot gets no child.
		MainMenuFragment menu = menu(Robolectric.buildActivity(MainActivity.class).setup().get());
		assertEquals(0, ((ViewGroup) menu.getView().findViewById(R.id.viewAd)).getChildCount());
	}

	@Test
	public void headerClickReloadsTheHeaderOnTheNextResumeOnlyAndLogoutResetsIt() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainMenuFragment menu = menu(controller.get());
		// Before login only mImgTv is shown; the image, the name and logout stay invisible.
		assertEquals(View.VISIBLE, menu.mImgTv.getVisibility());
		assertEquals(View.INVISIBLE, menu.mImg.getVisibility());
		assertEquals(View.INVISIBLE, menu.mTv.getVisibility());
		assertEquals(View.INVISIBLE, menu.mTvLonout.getVisibility());

		// The header as a login would show it.
		menu.mImg.setVisibility(View.VISIBLE);
		// After a header click the next resume hides mImg, but a later resume with no click leaves
		// it visible, so a click affects one resume only.
		menu.mImg.performClick();
		controller.pause().resume();
		idle();
		assertEquals(View.INVISIBLE, menu.mImg.getVisibility());
		menu.mImg.setVisibility(View.VISIBLE);
		controller.pause().resume();
		idle();
		assertEquals(View.VISIBLE, menu.mImg.getVisibility());

		menu.mTvLonout.setVisibility(View.VISIBLE);
		menu.mImgTv.setVisibility(View.INVISIBLE);
		// Logout hides itself and mImg and shows mImgTv again.
		menu.mTvLonout.performClick();
		assertEquals(View.INVISIBLE, menu.mTvLonout.getVisibility());
		assertEquals(View.VISIBLE, menu.mImgTv.getVisibility());
		assertEquals(View.INVISIBLE, menu.mImg.getVisibility());
	}

	@Test
	public void switchFragmentReplacesTheHomeContent() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		MainMenuFragment menu = menu(activity);
		Fragment next = new Fragment();
		// switchFragment is private, so it is called by reflection; afterwards the menu is no
		// longer added to the activity.
		Method switchFragment = MainMenuFragment.class.getDeclaredMethod("switchFragment", Fragment.class);
		switchFragment.setAccessible(true);
		switchFragment.invoke(menu, next);
		idle();
		assertSame(next, activity.getSupportFragmentManager().findFragmentById(R.id.content_frame));
		assertFalse(menu.isAdded());
	}
}
