/*
 * Plays the host's part under Robolectric. It builds an Activity, runs the analytics initializer
 * and shows the rate dialog with the comma-split "args" property. If the "press" property is set,
 * it clicks that child of the dialog layout. show copies the runtime by creating a context,
 * setting its Activity and calling showRateDialog.
 */
package com.elsarix.extension.applicationrater;

import android.app.Activity;
import android.view.ViewGroup;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.evmevel.Bi.startup.AnalyticsInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

// Does the hosts' part, as README tells.
@RunWith(RobolectricTestRunner.class)
public class ApplicationRaterExample
{
	@Test
	public void run()
	{
		ShadowLog.stream = System.out;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AnalyticsInitializer.init(activity);
		// The order is app id, title, message, then the rate, decline and later labels.
		ViewGroup layout = show(activity, System.getProperty("args", "com.example.app,Rate us,Enjoying it?,Rate,No thanks,Later").split(","));
		Integer press = Integer.getInteger("press");
		if (press != null)
		{
			// As the tests show, child 1 rates, 2 is Later and 3 declines. Child 0 is the message.
			layout.getChildAt(press).performClick();
		}
	}

	// Calls showRateDialog as the AIR runtime does; returns the dialog's layout or null.
	static ViewGroup show(Activity activity, String... args)
	{
		FREContext context = new ApplicationRaterExtension().createContext(null);
		// This must be set before the call, because the preference writes read the Activity
		// through the context.
		context.activity = activity;
		context.getFunctions().get("showRateDialog").call(context, Arrays.stream(args).map(FREObject::new).toArray(FREObject[]::new));
		// This is null when no dialog was stored. With five arguments, the tests get null.
		return ApplicationRaterExtension.rateDialog == null ? null
				: (ViewGroup) ((ViewGroup) ApplicationRaterExtension.rateDialog.findViewById(android.R.id.content)).getChildAt(0);
	}
}
