/*
 * Robolectric test of MuiscDialog covering its title and grid size, an item click reaching the
 * caller's listener and moving the check mark, and both buttons closing the dialog.
 */
package com.calnevel.dreamlizhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import com.calnevel.sea.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MuiscDialogTest {

	@Test
	public void itemClickRefreshesTheGridAndReachesTheCallerAndTheButtonsClose() {
		final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final int[] clicked = { -1 };
		MuiscDialog dialog = new MuiscDialog(activity, new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				clicked[0] = position;
				// Saving position + 6 matches the adapter's offset, so after the redraw only cell
				// 2 shows the check.
				SPUtils.setMuiscNum(activity, position + 6);
			}
		});
		dialog.show();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("请选音乐", dialog.mTvTitle.getText().toString());
		assertEquals(App.musicStrs.length, dialog.mGridView.getAdapter().getCount());

		// Idling after the click lets the grid lay out again from the refreshed adapter before the
		// marks are read.
		dialog.mGridView.performItemClick(dialog.mGridView.getChildAt(2), 2, 2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, clicked[0]);
		assertEquals(View.VISIBLE, dialog.mGridView.getChildAt(2).findViewById(R.id.checked).getVisibility());
		assertEquals(View.GONE, dialog.mGridView.getChildAt(0).findViewById(R.id.checked).getVisibility());

		// Sure and cancel both dismiss the dialog, and it can be shown again after sure.
		dialog.findViewById(R.id.dialog_sure).performClick();
		assertFalse(dialog.isShowing());
		dialog.show();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.dialog_cancel).performClick();
		assertFalse(dialog.isShowing());
	}
}
