/*
 * Prompts the player, only on some calls, to like a Facebook page. A call counter and an accepted
 * flag live in the activity's own preferences, and all the work runs on the UI thread.
 */
package com.raldario.jungleadventure;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class FacebookLikeByQ {

	
	public static void showDialog(final Activity activity)
	{
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
					final SharedPreferences prefs = activity.getPreferences(Activity.MODE_PRIVATE);
					final AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
					dialog.setCancelable(false)
					.setTitle("Facebook Like")
					.setMessage("If you like my apps and games please like my Facebook page to be informed about new updates and games.")
					.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// OK and Never set the same flag, which ends all later prompts. Only
							// OK opens the page, first through the Facebook app link and, if
							// starting that throws, through the web page.
							prefs.edit().putBoolean("Fb_like_byq_accepted", true).commit();
							try {
				                Intent intent = new Intent(Intent.ACTION_VIEW,
				                        Uri.parse("fb://page/YOUR_FACEBOOK_PAGE_ID"));
				                activity.startActivity(intent);
				            } catch (Exception e) {
				            	activity.startActivity(new Intent(Intent.ACTION_VIEW,
				                        Uri.parse("http://www.facebook.com/examplestudio")));
				            }
							
						}
					})
					.setNegativeButton("Never", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							prefs.edit().putBoolean("Fb_like_byq_accepted", true).commit();
						}
					})
					.setNeutralButton("Later", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					});
					// The count defaults to 2 and rises on every call, shown or not: call 1 sees 2
					// (no dialog), call 2 sees 3 (3 % 3 = 0, shown), then calls 5, 8 and so on.
					// Later sets nothing, so the prompt returns three calls on.
					if(prefs.getBoolean("Fb_like_byq_accepted", false) == false)
						if(prefs.getInt("Fb_like_byq_showCount", 2) % 3 == 0)
							dialog.show();
					prefs.edit().putInt("Fb_like_byq_showCount", prefs.getInt("Fb_like_byq_showCount", 2) + 1).commit();
			
			}
		});
		
	}
	
}
