/*
 * Android entry activity, with all behaviour inherited from BaseAndroidLauncher.
 */
package com.raltebex.baucua;

import sdk.platform.android.BaseAndroidLauncher;

public class AndroidLauncher extends BaseAndroidLauncher {}
