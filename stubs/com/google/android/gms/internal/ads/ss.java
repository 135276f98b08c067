package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.DisplayMetrics;

// Ads SDK stand-in: screen height in dp, or -1.
public final class ss {
    public static int d(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels > 0 ? (int) (metrics.heightPixels / metrics.density) : -1;
    }
}
