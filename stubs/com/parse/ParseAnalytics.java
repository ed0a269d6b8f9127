/*
 * Stand-in for Parse analytics: with no server to send to, it takes the calls and tracks nothing.
 */
package com.parse;

import android.content.Intent;

import java.util.Map;

public class ParseAnalytics {
    public static void trackAppOpenedInBackground(Intent intent) {
    }

    public static void trackEventInBackground(String name, Map<String, String> dimensions) {
    }
}
