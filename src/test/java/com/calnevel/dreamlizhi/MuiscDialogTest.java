package com.calnevel.dreamlizhi;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.AdapterView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MuiscDialogTest {

	@Test
	public void dialogShowsItsTitleAndGrid() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		MuiscDialog dialog = new MuiscDialog(activity, (AdapterView.OnItemClickListener) null);
		dialog.show();
		assertEquals("请选音乐", dialog.mTvTitle.getText().toString());
		assertEquals(App.musicStrs.length, dialog.mGridView.getAdapter().getCount());
	}
}
