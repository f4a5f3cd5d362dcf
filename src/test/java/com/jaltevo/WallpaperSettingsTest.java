package com.jaltevo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperSettingsTest {

	PreferenceActivity start(Class<? extends PreferenceActivity> screen) {
		PreferenceActivity activity = Robolectric.buildActivity(screen).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void theThreeScreensOpenWithTheirPreferences() {
		assertEquals(12, start(com.jaltevo.neoart.WallpaperSettings.class).getListView().getCount());
		assertEquals(11, start(com.jaltevo.atomus.WallpaperSettings.class).getListView().getCount());
		assertEquals(11, start(com.jaltevo.fluidartfree.WallpaperSettings.class).getListView().getCount());
	}
}
