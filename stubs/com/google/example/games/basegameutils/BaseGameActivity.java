/*
 * Stand-in for the Play Games sample base activity: a support FragmentActivity that owns a
 * GameHelper and hears its sign-in outcome.
 */
package com.google.example.games.basegameutils;

import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.api.GoogleApiClient;

public abstract class BaseGameActivity extends FragmentActivity implements GameHelper.GameHelperListener {
    private GameHelper gameHelper;

    public GameHelper getGameHelper() {
        if (gameHelper == null) {
            gameHelper = new GameHelper(this);
        }
        return gameHelper;
    }

    protected GoogleApiClient getApiClient() {
        return getGameHelper().getApiClient();
    }
}
