// Stand-in for the Google Mobile Ads SDK, which the registry serves without this API and whose ad
// service cannot be reached here: a banner's size in dp; SMART_BANNER spans the full width, with a height that
// depends on the screen.
package com.google.android.gms.ads;

public class AdSize {

    static final int FULL_WIDTH = -1;
    static final int AUTO_HEIGHT = -2;

    public static final AdSize SMART_BANNER = new AdSize(FULL_WIDTH, AUTO_HEIGHT);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
