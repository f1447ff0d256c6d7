/*
 * Counts sessions per app id in the "sessions" preferences. getInstance builds one shared instance
 * on its first call, and the Context and appId of later calls are ignored.
 */
package com.evmevel.Bi.analytics;

import android.content.Context;
import android.content.SharedPreferences;

public class AnalyticsClient {

    private static AnalyticsClient instance;

    private final SharedPreferences sessions;
    private final String appId;

    private AnalyticsClient(Context context, String appId) {
        sessions = context.getSharedPreferences("sessions", Context.MODE_PRIVATE);
        this.appId = appId;
    }

    public static AnalyticsClient getInstance(Context context, String appId) {
        if (instance == null) {
            instance = new AnalyticsClient(context, appId);
        }
        return instance;
    }

    public void start() {
        // Read, add one, write back. A missing key counts from 0, so the first start stores 1.
        sessions.edit().putInt(appId, sessions.getInt(appId, 0) + 1).apply();
    }
}
