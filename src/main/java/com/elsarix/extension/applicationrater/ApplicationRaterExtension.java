/*
 * Creates the extension's context, which offers the single function showRateDialog, and stores in
 * the Activity's private preferences whether the app was rated. context and rateDialog are static
 * and shared. createContext must run, and the host must set an Activity on the context, before
 * setRated or setNotRated, since both reach the preferences through it.
 */
package com.elsarix.extension.applicationrater;

import android.app.Activity;
import android.app.Dialog;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.elsarix.extension.applicationrater.functions.ApplicationRaterShowRateDialogFunction;

import java.util.Collections;
import java.util.Map;

public class ApplicationRaterExtension implements FREExtension
{
	public static FREContext context;
	public static Dialog rateDialog;

	@Override
	public FREContext createContext(String type)
	{
		context = new FREContext()
		{
			@Override
			public Map<String, FREFunction> getFunctions()
			{
				return Collections.singletonMap("showRateDialog", new ApplicationRaterShowRateDialogFunction());
			}
		};
		return context;
	}

	public static void setRated()
	{
		context.getActivity().getPreferences(Activity.MODE_PRIVATE).edit().putBoolean("rated", true).apply();
	}

	public static void setNotRated(boolean remindLater)
	{
		// Both keys go in one edit. After Later, the tests read {rated=false, remindLater=true}.
		context.getActivity().getPreferences(Activity.MODE_PRIVATE).edit().putBoolean("rated", false).putBoolean("remindLater", remindLater).apply();
	}
}
