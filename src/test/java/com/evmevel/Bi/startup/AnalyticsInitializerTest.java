/*
 * Checks that each AnalyticsInitializer.init call counts one session: two calls on a fresh
 * application leave 2 under "YOUR_APP_ID" in the "sessions" preferences.
 */
package com.evmevel.Bi.startup;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsInitializerTest {

    @Test
    public void eachStartCountsOneSession() {
        Context context = RuntimeEnvironment.getApplication();
        AnalyticsInitializer.init(context);
        AnalyticsInitializer.init(context);
        assertEquals(2, context.getSharedPreferences("sessions", Context.MODE_PRIVATE).getInt("YOUR_APP_ID", 0));
    }
}
