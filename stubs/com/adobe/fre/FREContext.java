// Stand-in for the AIR runtime: the host sets the Activity; events are logged.
package com.adobe.fre;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

public abstract class FREContext
{
	public Activity activity;

	public abstract Map<String, FREFunction> getFunctions();

	public Activity getActivity()
	{
		return activity;
	}

	public void dispatchStatusEventAsync(String code, String level)
	{
		Log.i("FREContext", code + " " + level);
	}
}
