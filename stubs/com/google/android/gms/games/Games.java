/*
 * Stand-in for Play Games achievements: like a client that is not connected, every call throws
 * IllegalStateException.
 */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class Games {
    public static final Achievements Achievements = new Achievements();

    public static class Achievements {
        public void unlock(GoogleApiClient client, String id) {
            checkConnected(client);
        }

        public Intent getAchievementsIntent(GoogleApiClient client) {
            checkConnected(client);
            return null;
        }

        private void checkConnected(GoogleApiClient client) {
            if (client == null || !client.isConnected()) {
                throw new IllegalStateException("GoogleApiClient is not connected yet.");
            }
        }
    }
}
