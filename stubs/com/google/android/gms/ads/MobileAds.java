// Stand-in for Google Mobile Ads, which no registry here serves: it initializes nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Empty here; the library's initialize starts the ads SDK.
     */
    public static void initialize(Context context) {
    }
}
