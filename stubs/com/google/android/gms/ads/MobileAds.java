/*
 * Stand-in for Google Mobile Ads' MobileAds: starts the test ad service at once and keeps its
 * request configuration (the highest ad content rating).
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static RequestConfiguration configuration = new RequestConfiguration(null);

    /**
     * The listener is called at once on the caller's thread, whereas the real MobileAds calls it
     * when initialization finishes.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus());
    }

    public static RequestConfiguration getRequestConfiguration() {
        return configuration;
    }

    public static void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        configuration = requestConfiguration;
    }

    public static class RequestConfiguration {
        public final String maxAdContentRating;

        RequestConfiguration(String maxAdContentRating) {
            this.maxAdContentRating = maxAdContentRating;
        }

        public Builder toBuilder() {
            return new Builder(maxAdContentRating);
        }

        public static class Builder {
            private String maxAdContentRating;

            Builder(String maxAdContentRating) {
                this.maxAdContentRating = maxAdContentRating;
            }

            public Builder setMaxAdContentRating(String rating) {
                maxAdContentRating = rating;
                return this;
            }

            public RequestConfiguration build() {
                return new RequestConfiguration(maxAdContentRating);
            }
        }
    }
}
