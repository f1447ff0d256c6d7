/*
 * Drives showRateDialog through show and checks events, preferences and dialog state together.
 * After a new dialog is shown, Rate stores rated=true and opens the store page, Later stores
 * rated=false with remindLater, and both Decline and cancelling store rated=true.
 */
package com.elsarix.extension.applicationrater;

import static com.elsarix.extension.applicationrater.ApplicationRaterExample.show;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ApplicationRaterTest
{
	/**
	 * These are in call order. The layout shows them as Message, Rate, Later, Decline.
	 */
	private static final String[] ARGS = { "app.id", "Title", "Message", "Rate", "Decline", "Later" };
	private Activity activity;

	@Before
	public void setUp()
	{
		// rateDialog is static, so it is cleared to keep an earlier test's dialog out of show's
		// result.
		ApplicationRaterExtension.rateDialog = null;
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	// Events sent, what is stored, whether a dialog is open.
	private String state()
	{
		// This gives one string such as "DIALOG_DISPLAYED ACTION_RATE {rated=true} closed": the
		// logged events, then the preference map, then whether a dialog is open.
		return ShadowLog.getLogsForTag("FREContext").stream().map(item -> item.msg).collect(Collectors.joining())
				+ activity.getPreferences(Activity.MODE_PRIVATE).getAll() + (ApplicationRaterExtension.rateDialog == null ? " closed" : " open");
	}

	@Test
	public void showNeedsSixArgumentsAndClosesEarlierDialog()
	{
		// With five arguments no dialog is stored, so show returns null.
		assertNull(show(activity, Arrays.copyOf(ARGS, 5)));
		show(activity, ARGS);
		Dialog first = ApplicationRaterExtension.rateDialog;
		ViewGroup layout = show(activity, ARGS);
		// Showing a second dialog closes the first.
		assertFalse(first.isShowing());
		assertEquals("Title", shadowOf(ApplicationRaterExtension.rateDialog).getTitle());
		assertEquals("Message Rate Later Decline", shadowOf(layout).innerText());
		// Showing alone writes no preferences.
		assertEquals("DIALOG_DISPLAYED DIALOG_DISPLAYED {} open", state());
	}

	@Test
	public void rateOpensStoreAndStoresRated()
	{
		show(activity, ARGS).getChildAt(1).performClick();
		// The store link is built from the first argument.
		assertEquals("market://details?id=app.id", shadowOf(activity).getNextStartedActivity().getDataString());
		assertEquals("DIALOG_DISPLAYED ACTION_RATE {rated=true} closed", state());
	}

	@Test
	public void laterStoresNotRatedAndRemindLater()
	{
		show(activity, ARGS).getChildAt(2).performClick();
		assertEquals("DIALOG_DISPLAYED ACTION_LATER {rated=false, remindLater=true} closed", state());
	}

	@Test
	public void declineByButtonOrCancelStoresRated()
	{
		show(activity, ARGS).getChildAt(3).performClick();
		assertEquals("DIALOG_DISPLAYED ACTION_DECLINE {rated=true} closed", state());
		// The preferences are cleared so that the rated=true seen below comes from cancelling.
		activity.getPreferences(Activity.MODE_PRIVATE).edit().clear().commit();
		show(activity, ARGS);
		ApplicationRaterExtension.rateDialog.cancel();
		// Dialog.cancel posts its cancel message, so the main looper must run before
		// ACTION_DECLINE is logged.
		ShadowLooper.idleMainLooper();
		assertEquals("DIALOG_DISPLAYED ACTION_DECLINE DIALOG_DISPLAYED ACTION_DECLINE {rated=true} closed", state());
	}
}
