// Stand-in for the Google Mobile Ads SDK, which the registry serves without this API and whose ad
// service cannot be reached here: an error that says nothing more.
package com.google.android.gms.ads;

public class AdError {
}
