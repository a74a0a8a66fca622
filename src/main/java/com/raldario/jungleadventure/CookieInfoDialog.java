/*
 * Shows a non-cancelable notice about cookies and ad identifiers, with a tappable link, until its
 * button is pressed. The constructor builds the dialog and posts showing it to the UI thread. A
 * flag in a private preferences file stops the notice for good once its only button is pressed.
 */
package com.raldario.jungleadventure;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class CookieInfoDialog {

	private AlertDialog.Builder builder;
	public CookieInfoDialog(final Activity activity) {
		
		final SharedPreferences prefs= activity.getSharedPreferences("cookie_google_play_policy", Activity.MODE_PRIVATE);
		
		// Defaults to true, and the flag becomes false only in the button handler, so leaving the
		// app without pressing the button shows the notice again.
		if (prefs.getBoolean("isFirstRun", true)) {
			
			String message = "We use device IDs to personalize content and ads to offer functionality and analyze social media movement. Such identifiers and other information from your device we provide to social, advertising and analytical partners. "
					+ " <a href=\"http://www.google.com/intl/pl/policies/privacy/partners/\">See more</a>";
			Spanned myMessage = Html.fromHtml(message);

			builder = new AlertDialog.Builder(activity);
			builder.setTitle("Cookies");
			builder.setMessage(myMessage);
			builder.setCancelable(false);
			
			builder.setNeutralButton("Close message", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
           			prefs.edit().putBoolean("isFirstRun", false).commit();
				}
			});

			activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					AlertDialog alertDialog = builder.create();
					alertDialog.show();
					
					// The message view exists only after show(), so its colour and
					// LinkMovementMethod, which makes the anchor tappable, are set here.
					TextView msgTxt=alertDialog.findViewById(android.R.id.message);
                    msgTxt.setTextColor(activity.getResources().getColor(android.R.color.primary_text_dark_nodisable));
                    msgTxt.setMovementMethod(LinkMovementMethod.getInstance());
				}
			});
		}
	}
	
}
