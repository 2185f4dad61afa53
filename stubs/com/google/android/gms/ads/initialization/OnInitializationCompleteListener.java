/*
 * Stand-in for Google Mobile Ads' OnInitializationCompleteListener: told when the service is ready.
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
