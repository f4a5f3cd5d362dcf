// Stand-in for the wallpaper's native GL renderer, which is not rebuilt: holds the art mode and the
// touch lock that WallpaperSettings hands it.
package com.jaltevo.fluidartfree;

public class GL2JNIView {

	public static class Renderer {
		public static int colors;
		public static boolean lock;
	}
}
