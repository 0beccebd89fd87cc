// Stand-in for the Google Mobile Ads SDK, which the registry serves without this API and whose ad
// service cannot be reached here: the reward a rewarded ad hands on.
package com.google.android.gms.ads.rewarded;

public class RewardItem {
}
