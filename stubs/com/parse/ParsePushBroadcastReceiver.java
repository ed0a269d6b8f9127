/*
 * Stand-in for Parse's push receiver: a push arrives as a broadcast with its JSON under
 * KEY_PUSH_DATA, and onReceive hands it to onPushReceive. With no push service, the base shows
 * nothing.
 */
package com.parse;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ParsePushBroadcastReceiver extends BroadcastReceiver {
    public static final String KEY_PUSH_DATA = "com.parse.Data";

    @Override
    public void onReceive(Context context, Intent intent) {
        onPushReceive(context, intent);
    }

    protected void onPushReceive(Context context, Intent intent) {
    }
}
