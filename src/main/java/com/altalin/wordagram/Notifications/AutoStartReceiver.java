/*
 * Starts InAppNotificationScheduleService on any broadcast it receives, which begins that
 * service's self-rescheduling hourly reminder checks.
 */
package com.altalin.wordagram.Notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AutoStartReceiver extends BroadcastReceiver {
	public AutoStartReceiver() {
        
	}

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent intentForStartService = new Intent(context, InAppNotificationScheduleService.class);
        context.startService(intentForStartService);
    }
}
