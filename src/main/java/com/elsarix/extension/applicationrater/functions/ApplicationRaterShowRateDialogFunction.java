/*
 * Builds a native Android rating dialog from six string arguments passed by the AIR runtime, shows
 * it, and reports the user's choice back as status events. The dialog lives in the shared static
 * ApplicationRaterExtension.rateDialog, so a new call first dismisses any open one, and every
 * handler clears the field. Rate and decline both call setRated, later calls setNotRated(true),
 * and a cancel counts as a decline. Errors are only logged, and the function always returns null.
 */
package com.elsarix.extension.applicationrater.functions;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.applicationrater.ApplicationRaterExtension;
import com.elsarix.extension.applicationrater.events.ApplicationRaterEvents;

public class ApplicationRaterShowRateDialogFunction implements FREFunction
{
	public static String TAG = "com.elsarix.ApplicationRater.ApplicationRaterShowRateDialogFunction";

	@Override
	public FREObject call(FREContext context,
			FREObject[] args)
	{
		// Closes a dialog left open by an earlier call, so the shared field never holds more than
		// one.
		if (ApplicationRaterExtension.rateDialog != null)
		{
			ApplicationRaterExtension.rateDialog.dismiss();
			ApplicationRaterExtension.rateDialog = null;
		}

		try
		{
			// The arguments must come in this order: app id, title, message, then the rate,
			// decline and later labels. With fewer than six, the indexing throws, the catch logs
			// it and no dialog is shown. appId is final so the listener can capture it.
			final String appId = args[0].getAsString();
			String title = args[1].getAsString();
			String message = args[2].getAsString();
			String rateLabel = args[3].getAsString();
			String declineLabel = args[4].getAsString();
			String laterLabel = args[5].getAsString();

			Dialog dialog = new Dialog(context.getActivity());
			dialog.setTitle(title);

			LinearLayout layout = new LinearLayout(context.getActivity());
			layout.setOrientation(LinearLayout.VERTICAL);

			TextView messageView = new TextView( context.getActivity() );
			messageView.setText(message);
			messageView.setPadding(4, 10, 4, 20);
			layout.addView(messageView);

			Button rateButton = new Button(context.getActivity());
			rateButton.setText(rateLabel);
			rateButton.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View view)
				{
					Log.d(TAG, "Rate clicked");
					// Tries the store app's market: scheme first. If no activity handles it, the
					// listener falls back to the web store page for the same id.
					try
					{
						ApplicationRaterExtension.context.getActivity().startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appId)) );
					} catch (android.content.ActivityNotFoundException anfe)
					{
						ApplicationRaterExtension.context.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appId)));
					}

					// The rating is recorded before the dialog is dismissed and the field cleared,
					// so the stored state is set before the event reaches the runtime.
					ApplicationRaterExtension.setRated();
					ApplicationRaterExtension.rateDialog.dismiss();
					ApplicationRaterExtension.rateDialog = null;
					ApplicationRaterExtension.context.dispatchStatusEventAsync( ApplicationRaterEvents.ACTION_RATE, "" );
				}
			});
			layout.addView(rateButton);

			Button laterButton = new Button(context.getActivity());
			laterButton.setText(laterLabel);
			laterButton.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View view)
				{
					Log.d(TAG, "Later clicked");
					ApplicationRaterExtension.setNotRated(true);
					ApplicationRaterExtension.rateDialog.dismiss();
					ApplicationRaterExtension.rateDialog = null;
					ApplicationRaterExtension.context.dispatchStatusEventAsync( ApplicationRaterEvents.ACTION_LATER, "" );
				}
			});
			layout.addView(laterButton);

			Button declineButton = new Button(context.getActivity());
			declineButton.setText(declineLabel);
			declineButton.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View view)
				{
					Log.d(TAG, "Decline clicked");
					// Declining is stored with the same setRated call as rating; only the
					// dispatched event differs.
					ApplicationRaterExtension.setRated();
					ApplicationRaterExtension.rateDialog.dismiss();
					ApplicationRaterExtension.rateDialog = null;
					ApplicationRaterExtension.context.dispatchStatusEventAsync( ApplicationRaterEvents.ACTION_DECLINE, "" );
				}
			});
			layout.addView(declineButton);

			dialog.setContentView(layout);
			// Runs on back press or an outside touch, when the dialog is already closing, so it
			// only clears the field. The button handlers call dismiss(), which does not fire this
			// listener, so no duplicate decline is sent.
			dialog.setOnCancelListener( new DialogInterface.OnCancelListener()
			{
				@Override
				public void onCancel(DialogInterface dialogInterface)
				{
					Log.d(TAG, "Decline clicked");
					ApplicationRaterExtension.setRated();
					ApplicationRaterExtension.rateDialog = null;
					ApplicationRaterExtension.context.dispatchStatusEventAsync( ApplicationRaterEvents.ACTION_DECLINE, "" );
				}
			} );

			// The dialog is stored before show() because the button handlers reach it through this
			// static field.
			ApplicationRaterExtension.rateDialog = dialog;

			ApplicationRaterExtension.rateDialog.show();
			ApplicationRaterExtension.context.dispatchStatusEventAsync( ApplicationRaterEvents.DIALOG_DISPLAYED, "" );

		} catch (Exception e)
		{
			Log.e(TAG, e.getMessage());
		}

		return null;
	}

}
