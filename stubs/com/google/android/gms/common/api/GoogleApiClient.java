/*
 * Stand-in for the Google Play services client (Play Games sign-in can't be had here): it never
 * connects.
 */
package com.google.android.gms.common.api;

public class GoogleApiClient {
    public boolean isConnected() {
        return false;
    }
}
