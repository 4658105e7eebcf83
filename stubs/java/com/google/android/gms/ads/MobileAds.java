// Stand-in for Google Mobile Ads (no ad server can be reached here): the calls the app makes,
// and no ad is ever served.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
    }
}
