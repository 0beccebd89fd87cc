// Stand-in for the Google Mobile Ads SDK, which the registry serves without this API and whose ad
// service cannot be reached here: a request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
