/*
 * Stand-in for Play Core's AppUpdateType: the kinds of in-app update.
 */
package com.google.android.play.core.install.model;

public class AppUpdateType {
    public static final int FLEXIBLE = 0;
}
