/*
 * Stand-in for Google Mobile Ads' InitializationStatus: the test ad service is always ready.
 */
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
