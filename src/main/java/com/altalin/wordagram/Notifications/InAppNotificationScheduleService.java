package com.altalin.wordagram.Notifications;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class InAppNotificationScheduleService extends Service {
	
	/**
	 * 3,600,000 ms, well within int range.
	 */
	public static final int ONE_HOUR_TIME_IN_MILLISECONDS = 1000 * 60 * 60;
	public static final int TEST_TIME_IN_MILLISECONDS = 10000;
	
	@Override
    public IBinder onBind(Intent intent) {
		//We don't need binding so we can simply return null here
		return null;
    }
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		//Call the InAppNotificationsGenerator
		InAppNotificationsGenerator inAppNotifications = InAppNotificationsGenerator.getInstance();
		inAppNotifications.generateNotificationIfNeeded();
		//Stop the service
		this.stopSelf();
		// stopSelf() leads to onDestroy, which sets the next alarm one hour out. Not sticky, so
		// the system does not recreate the service after a kill; only the alarm keeps the hourly
		// chain going.
		return START_NOT_STICKY;
	}
	
	//Here we use the onDestroy() to schedule the next run of this service once it is destroyed
	@Override
	public void onDestroy() {
		//Start new service after 1 hour
		AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		//Create pending intent that points to this service
		PendingIntent inAppNotificationScheduleService = PendingIntent.getService(this, 0, new Intent(this, InAppNotificationScheduleService.class), 0);
		//Set next alarm to an hour later (TEST_TIME_IN_MILLISECONDS for 10 second time)
		alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + ONE_HOUR_TIME_IN_MILLISECONDS, inAppNotificationScheduleService);
	}
}
