/*
 * Gets an analytics client for the application context with a fixed app ID and starts it.
 */
package com.evmevel.Bi.startup;

import android.content.Context;

import com.evmevel.Bi.analytics.AnalyticsClient;

public class AnalyticsInitializer {

    public static void init(Context context) {
        // The application context outlives any Activity, so callers may pass any context here.
        AnalyticsClient client = AnalyticsClient.getInstance(context.getApplicationContext(), "YOUR_APP_ID");
        client.start();
    }
}
