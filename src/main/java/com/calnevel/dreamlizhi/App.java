package com.calnevel.dreamlizhi;

import android.app.Application;
import android.content.Intent;

import com.calnevel.sea.R;

/**
 * The application. Slots 0-5 of MuiscActivity are titles with imgs; slots 6-10 are the first five
 * musicStrs with iconInts. The last musicStrs cell opens the file chooser, and its entry is the
 * title of slot 11, the picked file.
 */
public class App extends Application {

	public static String[] titles = { "雨声", "海浪", "森林", "篝火", "微风", "溪流" };
	public static int[] imgs = { R.drawable.ic_sleep_0, R.drawable.ic_sleep_1, R.drawable.ic_sleep_2,
			R.drawable.ic_sleep_3, R.drawable.ic_sleep_4, R.drawable.ic_sleep_5 };

	public static String[] musicStrs = { "摇篮曲", "钢琴", "八音盒", "冥想", "星空", "本地音乐" };
	public static int[] iconInts = { R.drawable.ic_music_0, R.drawable.ic_music_1, R.drawable.ic_music_2,
			R.drawable.ic_music_3, R.drawable.ic_music_4, R.drawable.ic_music_5 };

	@Override
	public void onCreate() {
		super.onCreate();
		// Before any isload call: the date checks read what init sets.
		SevenUtils.init(this);
		startService(new Intent(this, MusicSevice.class));
	}
}
