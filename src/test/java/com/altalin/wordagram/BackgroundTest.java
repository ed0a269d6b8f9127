/*
 * Robolectric tests of the work done away from the screens: filling the level and progress
 * databases at first start, the notification schedule that a boot broadcast starts, the day rules
 * that choose a notification type, and Parse pushes that give coins or open the world list. Times
 * are set straight in the preferences through daysSince, so each check sees the last open and the
 * last notification a chosen number of days back. Tests that use the generator take the singleton
 * that AppTest cleared before the test.
 */
package com.altalin.wordagram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.altalin.wordagram.Models.DBLevelModel;
import com.altalin.wordagram.Notifications.InAppNotificationScheduleService;
import com.altalin.wordagram.Notifications.InAppNotificationsGenerator;
import com.altalin.wordagram.activities.LevelActivity;
import com.altalin.wordagram.activities.MenuActivity;
import com.altalin.wordagram.utils.DBHelper;
import com.altalin.wordagram.utils.DBTrackProgress;
import com.altalin.wordagram.utils.ReadCSV;
import com.parse.ParsePushBroadcastReceiver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.util.List;

public class BackgroundTest extends AppTest {
    @Test
    public void firstStartFillsLevelsAndProgress() throws Exception {
        // 61 level rows and three worlds are what the bundled levels.csv holds.
        assertEquals(61, new DBHelper(app).numberOfRows());
        List<DBLevelModel> worlds = new DBTrackProgress(app).getAllData();
        assertEquals(3, worlds.size());
        DBLevelModel first = worlds.get(0);
        assertEquals(1, first.world);
        // World 1's progress starts at its lowest level, 0, ends at its highest, 20, and unlocks
        // at ReadCSV.LEVEL_REQUIRED_TO_UNLOCK, 15.
        assertEquals(0, first.currentLevel);
        assertEquals(20, first.totalLevel);
        assertEquals(15, first.levelRequiredToUnlock);
        assertEquals("Starter", first.worldName);
        // World 2 starts at level 1, so starting levels are taken per world from the file rather
        // than fixed.
        assertEquals(1, worlds.get(1).currentLevel);
        assertEquals("ICE", app.getReadCSV().getLevelDataSQLite(1, 1).answer);
        assertEquals("Starter", new DBTrackProgress(app).getLevelData(0).get(0).worldName);

        // A second read adds nothing and keeps the progress.
        new DBTrackProgress(app).updateLevelStatus(1, 7);
        new ReadCSV(app).readLevels("levels.csv");
        assertEquals(61, new DBHelper(app).numberOfRows());
        assertEquals(7, new DBTrackProgress(app).returnProgressState(1));
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** Sets the last open and the last notification that many days and a minute ago. */
    private void daysSince(int open, int notification) {
        long now = System.currentTimeMillis();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putLong("LAST_OPEN_TIME", now - Duration.ofDays(open).plusMinutes(1).toMillis())
                .putLong("LAST_NOTIFICATION_TIME", now - Duration.ofDays(notification).plusMinutes(1).toMillis()).apply();
    }

    @Test
    public void bootStartsTheScheduleWhichChecksHourly() {
        // idle runs the main looper, so the boot receiver gets the broadcast and starts the
        // schedule service before the check.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(InAppNotificationScheduleService.class.getName(), service.getComponent().getClassName());

        daysSince(1, 1);
        // One start of the service with a day gone by posts one notification and sets the next
        // alarm an hour ahead; the 1000 ms tolerance covers clock time spent during the test.
        Robolectric.buildService(InAppNotificationScheduleService.class).create().startCommand(0, 1).destroy();
        assertEquals(1, notifications().size());
        ShadowAlarmManager.ScheduledAlarm next = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(System.currentTimeMillis() + InAppNotificationScheduleService.ONE_HOUR_TIME_IN_MILLISECONDS, next.triggerAtTime, 1000);
    }

    @Test
    public void notificationFollowsTheDayRulesAndOpensTheMenuWithAGift() {
        // Just opened and just notified, so no notification is due.
        app.updateLastOpenTime();
        app.updateLastNotificationTime();
        InAppNotificationsGenerator generator = InAppNotificationsGenerator.getInstance();
        generator.generateNotificationIfNeeded();
        assertTrue(notifications().isEmpty());

        daysSince(1, 1);
        generator.generateNotificationIfNeeded();
        assertEquals(1, notifications().size());
        // The notification's PendingIntent keeps the Intent it was made from, which shows that it
        // opens MenuActivity with the notification extra.
        Intent open = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
        assertEquals(MenuActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.hasExtra(Constants.KEY_FROM_NOTIFICATION));
        assertEquals(1, app.getLastNotificationType());

        // Days since the open and since the last notification, and the type that follows.
        int[][] rules = {{2, 1, 1}, {3, 2, 3}, {7, 4, 7}, {14, 7, 14}, {15, 1, 14}};
        for (int[] rule : rules) {
            daysSince(rule[0], rule[1]);
            generator.generateNotificationIfNeeded();
            assertEquals(rule[2], app.getLastNotificationType());
        }
    }

    @Test
    public void notificationsOffPostNothing() {
        // The setting starts ON, so one toggle turns notifications OFF.
        app.toggleNotification();
        daysSince(1, 1);
        InAppNotificationsGenerator.getInstance().generateNotificationIfNeeded();
        assertTrue(notifications().isEmpty());
    }

    private void push(String json) {
        // Sends the Parse push action to this package only, with the JSON in the extra that
        // ParsePushBroadcastReceiver reads.
        app.sendBroadcast(new Intent("com.parse.push.intent.RECEIVE").setPackage(app.getPackageName())
                .putExtra(ParsePushBroadcastReceiver.KEY_PUSH_DATA, json));
        idle();
    }

    @Test
    public void parsePushGivesCoinsAndOpensTheWorldList() {
        // A coins payload adds coins and starts no activity; only the open payload starts
        // LevelActivity.
        push("{\"coins\": 25}");
        assertEquals(25, app.getCoins());
        assertNull(shadowOf(app).getNextStartedActivity());
        push("{\"open\": true}");
        Intent open = shadowOf(app).getNextStartedActivity();
        assertNotNull(open);
        assertEquals(LevelActivity.class.getName(), open.getComponent().getClassName());
    }
}
