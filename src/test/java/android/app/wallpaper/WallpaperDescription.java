package android.app.wallpaper;

// API 36 class named by Robolectric 4.18.1's ShadowWallpaperManager; absent from android-all 35.
public class WallpaperDescription {}
