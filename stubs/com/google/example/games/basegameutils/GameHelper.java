/*
 * Stand-in for the Play Games sample sign-in helper: with no Play Games account on this phone,
 * every sign-in fails and the listener hears onSignInFailed.
 */
package com.google.example.games.basegameutils;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {
    private final GameHelperListener listener;
    private final GoogleApiClient apiClient = new GoogleApiClient();

    public GameHelper(GameHelperListener listener) {
        this.listener = listener;
    }

    public void setMaxAutoSignInAttempts(int max) {
    }

    public void beginUserInitiatedSignIn() {
        listener.onSignInFailed();
    }

    public GoogleApiClient getApiClient() {
        return apiClient;
    }

    public interface GameHelperListener {
        void onSignInFailed();

        void onSignInSucceeded();
    }
}
