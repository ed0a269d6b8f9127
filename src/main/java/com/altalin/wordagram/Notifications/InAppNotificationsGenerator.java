/*
 * Decides whether the player should get a reminder notification and posts it. The schedule service
 * calls generateNotificationIfNeeded on each run. That method reads the last open time and last
 * notification time from WordagramApplication, turns both gaps into whole days, and picks a use
 * case. If a case matches, it builds a random message and a fixed title and posts a notification
 * that opens MenuActivity. Posting stores the new notification time and type, so the next check
 * measures from this notification. One instance, bound to the application, is shared.
 */
package com.altalin.wordagram.Notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

import com.altalin.wordagram.Constants;
import com.altalin.wordagram.R;
import com.altalin.wordagram.WordagramApplication;
import com.altalin.wordagram.activities.MenuActivity;

public class InAppNotificationsGenerator {
	/**
	 * The day thresholds also serve as the use-case type codes stored as the last notification
	 * type, and 0 means none is due.
	 */
	public static final int NO_NOTIFICATION = 0;
	private static final int ONE_DAY = 1;
	public static final int ONE_DAY_TIME_IN_SECONDS = 86400;
	private static final int ONE_WEEK = 7;
	private static final int TEST = 9;
	public static final int TEST_TIME_IN_SECONDS = 30;
	private static final int THREE_DAY = 3;
	private static final int TWO_WEEK_OR_MORE = 14;
	
	private static InAppNotificationsGenerator mInstance = null;
	private Context mContext;

	private WordagramApplication app;
	
	private InAppNotificationsGenerator(WordagramApplication app){
		mContext = app;
		this.app = app;
	}
	
	/**
	 * Creates the instance on the first call, using the application object as its context, and
	 * returns the same instance afterwards.
	 */
	public static InAppNotificationsGenerator getInstance(){
		if(null == mInstance){
			mInstance = new InAppNotificationsGenerator(WordagramApplication.getInstance());
		}
		return mInstance;
	}
	
	// check and generate only if needed in app notification
	public void generateNotificationIfNeeded(){
		// equals is called on the stored setting, so it must not be null, and only the exact text
		// "OFF" turns reminders off.
		if (app.getNotificationSetting().equals("OFF"))
			return;
		
		// get dates for last open and last notification
		Long openTimeDifferenceInSeconds  = (System.currentTimeMillis() - app.getLastOpenTime()) / 1000;
		// The millisecond gaps are divided by 1000 to get seconds for getDays.
		Long notificationTimeDifferenceInSeconds = (System.currentTimeMillis() - app.getLastNotificationTime()) / 1000;

		int daysSinceLastOpen = getDays(openTimeDifferenceInSeconds);
		int daysSinceLastNotificationGenerated = getDays(notificationTimeDifferenceInSeconds);
		int lastType = app.getLastNotificationType();
		
		// get what type of notification to send (use case)
		int type = getUseCaseType(daysSinceLastOpen, daysSinceLastNotificationGenerated, lastType);
		if(type != NO_NOTIFICATION){
			String message = generateMessages();
			String title = generateTitle();
			generateNotification(message, title, type);
		}
	}
	
	// generate notification given notification message, title and use case.
	public void generateNotification(String message, String title, int useCase){
		Intent openApplicationIntent = new Intent(mContext, MenuActivity.class);
		openApplicationIntent.putExtra(Constants.KEY_FROM_NOTIFICATION, true);
		
		int pendingIntentId = 0;
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
		// extras on each post.
		PendingIntent contentIntent = PendingIntent.getActivity(mContext, pendingIntentId, openApplicationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		
		Notification notification = new Notification.Builder(mContext)
				.setContentIntent(contentIntent)
				.setContentTitle(title)
				.setContentText(message)
				.setSmallIcon(R.drawable.notification_icon)
				.setLargeIcon(BitmapFactory.decodeResource(app.getResources(), R.mipmap.ic_launcher))
				.setWhen(System.currentTimeMillis())
				.setDefaults(Notification.DEFAULT_SOUND|Notification.DEFAULT_VIBRATE)
				.build();
		
		// The notification is dismissed when the user taps it.
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
		// Every post uses id 0, so a new reminder replaces any that is still showing.
		notificationManager.notify(0, notification);
		// Recording the time and type here resets the notification day counter that the next
		// hourly check reads.
		app.updateLastNotificationTime();
		app.updateLastNotificationType(useCase);
	}
	
	//------------------------------------------------------------
	
	// convert time difference in seconds to days
	private int getDays(long seconds){
		// Integer division truncates, so 172799 seconds gives 1 day and 172800 gives 2.
		return (int) (seconds / ONE_DAY_TIME_IN_SECONDS);
	} 
	
	// given last open/last notification time (in days) and last notification use case type, return new notification use case type
	private int getUseCaseType(int daysSinceLastOpen, int daysSinceLastNotificationGenerated, int lastNotificationType){
		int type = NO_NOTIFICATION;
		
		// Each branch needs exact day counts. BaseActivity.init resets both times on open, so if
		// hourly checks land in each window the sequence runs: day 1 since open with 1 since
		// notification gives ONE_DAY; day 3 with 2 gives THREE_DAY; day 7 with 4 gives ONE_WEEK;
		// day 14 with 7 gives TWO_WEEK_OR_MORE.
		if (daysSinceLastOpen == TWO_WEEK_OR_MORE && daysSinceLastNotificationGenerated == ONE_WEEK) {
			type = TWO_WEEK_OR_MORE;
		} else if (daysSinceLastOpen == ONE_WEEK && daysSinceLastNotificationGenerated == 4) {
			type = ONE_WEEK;
		} else if (daysSinceLastOpen == THREE_DAY && daysSinceLastNotificationGenerated == 2) {
			type = THREE_DAY;
		} else if (daysSinceLastOpen == ONE_DAY && daysSinceLastNotificationGenerated == ONE_DAY) {
			type = ONE_DAY;
		}
		return type;
	}
	
	// generate random messages for notifications
	private String generateMessages(){
		String message = null;
		int RANDOM_RANGE = 2;
		// RANDOM_RANGE is the upper bound passed to randInt, and the switch maps 0, 1 and 2 to the
		// three message strings.
		int random = WordagramApplication.randInt(0, RANDOM_RANGE);
	
		switch(random){
			case 0:
				message = WordagramApplication.getInstance().getResources().getString(R.string.notification_message1);
				break;
			case 1:
				message = WordagramApplication.getInstance().getResources().getString(R.string.notification_message2);
				break;
			case 2: 
				message = WordagramApplication.getInstance().getResources().getString(R.string.notification_message3);
				break;
		}
		return message;
	}
	
	// generate notification title
	private String generateTitle(){
		String title = WordagramApplication.getInstance().getResources().getString(R.string.notification_title);
		return title;
	}
}
