// Stand-in for the Google Mobile Ads SDK, which the registry serves without this API and whose ad
// service cannot be reached here: a load that failed.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
