/*
 * Stand-in for Google Mobile Ads' RewardItem: the reward a rewarded ad earned.
 */
package com.google.android.gms.ads.rewarded;

public class RewardItem {
}
