// Stand-in for the wallpaper's GLES 2.0 renderer, which is not rebuilt: holds the art mode that
// WallpaperSettings hands it.
package com.jaltevo.atomus;

public class GLES20Renderer {
	public static int colors;
}
