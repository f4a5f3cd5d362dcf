package com.calnevel.dreamlizhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.calnevel.sea.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Test
	public void startRunsInitStartsTheServiceAndShowsTheMenu() {
		Application app = RuntimeEnvironment.getApplication();
		assertEquals(MusicSevice.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertEquals(40, SevenUtils.endDay);

		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.getSupportFragmentManager()
				.findFragmentById(R.id.content_frame) instanceof MainMenuFragment);
	}
}
