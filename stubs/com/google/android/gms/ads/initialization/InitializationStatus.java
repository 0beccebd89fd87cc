// Stand-in for the Google Mobile Ads SDK, which the registry serves without this API and whose ad
// service cannot be reached here: the status that initialization reports.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
