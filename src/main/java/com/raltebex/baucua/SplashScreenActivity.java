/*
 * Android splash activity whose whole behaviour comes from BaseSplashScreenActivity.
 */
package com.raltebex.baucua;

import sdk.platform.android.BaseSplashScreenActivity;

public class SplashScreenActivity extends BaseSplashScreenActivity {}
