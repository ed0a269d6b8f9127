/*
 * Stand-in for the Facebook SDK's login: it ends at once as FacebookSdk's account allows.
 */
package com.facebook.login;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager instance = new LoginManager();
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    /**
     * Unlike the Facebook SDK, which opens a login screen and routes the result through the
     * CallbackManager's onActivityResult, this stub reports to the registered callback at once and
     * ignores the CallbackManager.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        FacebookSdk.report(callback, new LoginResult());
    }
}
