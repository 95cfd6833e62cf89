/*
 * Sums foreground time in static fields: onResume stamps elapsedRealtime, onPause adds the span
 * since then, and onCreate zeroes the total only when there is no saved state.
 */
package com.valdano.analyticsplugin;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

public class UnityAnalyticsHelper {
	private static long playTime;
	private static long resumedAt;

	public static void onCreate(Bundle bundle) {
		if (bundle == null) {
			playTime = 0;
		}
		Log.i("UnityAnalytics", "onCreate: play time " + playTime + " ms");
	}

	public static void onResume() {
		resumedAt = SystemClock.elapsedRealtime();
		Log.i("UnityAnalytics", "onResume: play time " + playTime + " ms");
	}

	public static void onPause() {
		// Resume at 2000 ms and pause at 7000 ms adds 5000.
		playTime += SystemClock.elapsedRealtime() - resumedAt;
		Log.i("UnityAnalytics", "onPause: play time " + playTime + " ms");
	}
}
