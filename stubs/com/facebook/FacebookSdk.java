/*
 * Stand-in for the Facebook SDK (sign-in and sharing can't be had here). With no signed-in
 * account every dialog reports onCancel; a test's own call to setSignedIn(true) makes them report
 * onSuccess instead.
 */
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    private static boolean signedIn;

    public static void sdkInitialize(Context context) {
    }

    /** Test hook: whether an account is signed in on this phone. */
    public static void setSignedIn(boolean value) {
        signedIn = value;
    }

    /** Ends a dialog as the phone's account allows. */
    public static <R> void report(FacebookCallback<R> callback, R result) {
        if (callback == null) {
            return;
        }
        if (signedIn) {
            callback.onSuccess(result);
        } else {
            callback.onCancel();
        }
    }
}
