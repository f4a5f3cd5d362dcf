// Stand-in for the wallpaper's native GL renderer, which is not rebuilt: holds the art mode that
// WallpaperSettings hands it.
package com.jaltevo.atomus;

public class GL2JNIView {

	public static class Renderer {
		public static int colors;
	}
}
