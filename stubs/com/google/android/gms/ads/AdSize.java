// Stand-in for the Google Mobile Ads SDK, which no registry here serves: a banner size in dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {

    final int width, height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    // The given width, at a standard banner's height.
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }
}
