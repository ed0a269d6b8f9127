/*
 * Handles incoming Parse pushes by reading their JSON payload. A "coins" value credits the player,
 * and an "open" key launches LevelActivity. The superclass handler runs afterwards for default
 * push handling.
 */
package com.altalin.wordagram.Notifications;

import android.content.Context;
import android.content.Intent;

import com.altalin.wordagram.Constants;
import com.altalin.wordagram.WordagramApplication;
import com.altalin.wordagram.activities.LevelActivity;
import com.parse.ParsePushBroadcastReceiver;

import org.json.JSONException;
import org.json.JSONObject;

public class ParseNotifications extends ParsePushBroadcastReceiver {

	private static String TAG = ParseNotifications.class.getSimpleName();
	
	@Override
    protected void onPushReceive(Context context, Intent intent) {
		// The payload JSON comes from the extra stored under the Parse push data key.
		String jsonStr = intent.getStringExtra(ParsePushBroadcastReceiver.KEY_PUSH_DATA);
		try {
			JSONObject jsonData = new JSONObject(jsonStr);
			//Check for the "coins" parameter
			if(jsonData.has(Constants.PARSE_PUSH_COINS)){
				// getInt throws if the value isn't numeric, and the handler below then skips the
				// "open" check as well.
				int coins = jsonData.getInt(Constants.PARSE_PUSH_COINS);
				//Increase user coins
				WordagramApplication.getInstance().handleCoins(coins, "", false);
			}
			//Check for the "open" parameter
			if(jsonData.has(Constants.PARSE_PUSH_OPEN)){
				//Open the level screen
				Intent i = new Intent(context, LevelActivity.class);
				// A receiver has no activity task, so a new task is needed to start an activity
				// from it.
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(i);
			}
		}
		catch(JSONException e){}
		// This sits outside the try, so the default handling still runs when parsing fails.
		super.onPushReceive(context, intent);
	}
}
