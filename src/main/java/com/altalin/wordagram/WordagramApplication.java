/*
 * Holds app-wide state for the game's screens in one instance that onCreate registers for
 * getInstance. Coins, settings, timestamps, redeemed-code markers and the player's own code live
 * in the default SharedPreferences, each write applied asynchronously. handleCoins is the only
 * place that writes the coin total, and it then asks whichever GameActivity or LevelActivity is
 * held in the public fields to redraw. onCreate has to run first: it sets up Parse, Facebook and
 * Batch, loads levels.csv into the databases through ReadCSV, and on first start makes and uploads
 * a 5-character code. Facebook dialogs, Parse code redemption and Batch offers pay out through
 * handleCoins.
 */
package com.altalin.wordagram;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.altalin.wordagram.activities.GameActivity;
import com.altalin.wordagram.activities.LevelActivity;
import com.altalin.wordagram.facebook.Facebook;
import com.altalin.wordagram.utils.DBTrackProgress;
import com.altalin.wordagram.utils.FacebookUtils;
import com.altalin.wordagram.utils.ReadCSV;
import com.batch.android.Batch;
import com.batch.android.BatchCodeListener;
import com.batch.android.Config;
import com.batch.android.Offer;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.widget.GameRequestDialog;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.common.api.GoogleApiClient;
import com.parse.FindCallback;
import com.parse.Parse;
import com.parse.ParseAnalytics;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Application state shared by the screens: coins, settings and keys in SharedPreferences, the
 * level data, sounds, sharing, and the Parse, Facebook, Batch and Play Games services.
 */
public class WordagramApplication extends Application {
    /**
     * Stored values of the sound, notification and ads settings; each getter falls back to ON
     * while its key is absent, so a fresh install has all three ON.
     */
    public static final String ON = "ON";
    public static final String OFF = "OFF";
    /** Key of the player's own 5-character code, which other players redeem. */
    public static final String COUPON_CODE = "COUPON_CODE";

    private static final String COINS = "COINS";
    private static final String SOUND = "SOUND";
    private static final String NOTIFICATION = "NOTIFICATION";
    private static final String ADS = "ADS";
    private static final String LAST_OPEN_TIME = "LAST_OPEN_TIME";
    private static final String LAST_NOTIFICATION_TIME = "LAST_NOTIFICATION_TIME";
    private static final String LAST_NOTIFICATION_TYPE = "LAST_NOTIFICATION_TYPE";
    /**
     * Prefix for the redeemed-code marker: redeeming FRND5 stores REDEEMED_FRND5, and checkKey
     * only tests that the key is present.
     */
    private static final String REDEEMED = "REDEEMED_";
    private static final String LEVELS_FILE = "levels.csv";
    /**
     * 36 characters; five draws of randInt(0, 35) give 36^5 = 60,466,176 possible codes.
     */
    private static final String CODE_CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    /**
     * Null until onCreate runs, so getInstance is only usable after the Application has been
     * created.
     */
    private static WordagramApplication mInstance;

    /**
     * handleCoins asks these screens to redraw their coins and skips any that is null.
     */
    public GameActivity gameActivity;
    public LevelActivity levelActivity;
    public int world;
    public int level;
    public int maxLevel;

    private SharedPreferences preferences;
    private ReadCSV readCSV;
    private final FacebookUtils facebookUtils = new FacebookUtils();
    private GoogleApiClient googleApiClient;
    /**
     * Counts the shouldShowAd calls made since the last ad while ads are ON; adInterval is the
     * count that has to be reached.
     */
    private int levelsSinceAd;
    private int adInterval;

    public static WordagramApplication getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance already returns this object while the rest of onCreate runs.
        mInstance = this;
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        Parse.initialize(this);
        new Facebook().InitializeFacebook(this);
        Batch.setConfig(new Config(Constants.BATCH_LIVE_API_KEY));

        readCSV = new ReadCSV(this);
        // Every level comes from this file, so a read failure stops start-up with
        // IllegalStateException and keeps the IOException as its cause.
        try {
            readCSV.readLevels(LEVELS_FILE);
        } catch (IOException e) {
            throw new IllegalStateException("Level data " + LEVELS_FILE + " can't be read", e);
        }

        // getKeyValue returns the empty string for a missing key, so a code is only made while
        // none is stored.
        if (getKeyValue(COUPON_CODE).isEmpty()) {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 5; i++) {
                // randInt includes both ends, so each index from 0 to 35 can be drawn.
                code.append(CODE_CHARACTERS.charAt(randInt(0, CODE_CHARACTERS.length() - 1)));
            }
            // The code is stored locally first, then saved as a Coupon object so that
            // parseRedeemCoins on another device can find it by its code field.
            putKey(COUPON_CODE, code.toString());
            ParseObject coupon = new ParseObject("Coupon");
            coupon.put("code", code.toString());
            coupon.saveInBackground();
        }
        // The first interval is drawn at start; shouldShowAd draws the next one after each ad.
        adInterval = randInt(Constants.AD_INTERVAL_MIN, Constants.AD_INTERVAL_MAX);
    }

    /** Both ends included. */
    public static int randInt(int min, int max) {
        // nextInt(max - min + 1) returns 0 to max - min, and adding min shifts that to min to max;
        // for example randInt(0, 35) is nextInt(36) + 0. max must be at least min, or nextInt gets
        // a bound of zero or less and throws IllegalArgumentException.
        return new Random().nextInt(max - min + 1) + min;
    }

    public ReadCSV getReadCSV() {
        return readCSV;
    }

    // Coins and keys

    public int getCoins() {
        return preferences.getInt(COINS, 0);
    }

    /**
     * Adds amount (negative to spend), stores key when saveKey so that checkKey(key) turns true,
     * and refreshes the coin views of the open screens.
     */
    public void handleCoins(int amount, String key, boolean saveKey) {
        // Reads the current total and writes the sum; SharedPreferences updates its in-memory copy
        // at once, so getCoins already sees the new total while apply writes to disk later.
        preferences.edit().putInt(COINS, getCoins() + amount).apply();
        if (saveKey) {
            // Only the key's presence matters to checkKey, so the stored value DONE is not read
            // back here.
            putKey(key, "DONE");
        }
        if (gameActivity != null) {
            gameActivity.setupCoins();
        }
        if (levelActivity != null) {
            levelActivity.setupCoins();
        }
    }

    public boolean checkKey(String key) {
        return preferences.contains(key);
    }

    public void putKey(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getKeyValue(String key) {
        return preferences.getString(key, "");
    }

    // Settings

    public String getSoundSetting() {
        return preferences.getString(SOUND, ON);
    }

    public void toggleSound() {
        // A missing key counts as ON, so the first toggle writes OFF.
        preferences.edit().putString(SOUND, getSoundSetting().equals(ON) ? OFF : ON).apply();
    }

    public String getNotificationSetting() {
        return preferences.getString(NOTIFICATION, ON);
    }

    public void toggleNotification() {
        preferences.edit().putString(NOTIFICATION, getNotificationSetting().equals(ON) ? OFF : ON).apply();
    }

    public String getAdsSetting() {
        return preferences.getString(ADS, ON);
    }

    public void updateAdsSetting(String value) {
        preferences.edit().putString(ADS, value).apply();
    }

    /** False while ads are OFF; else true once every randInt(AD_INTERVAL_MIN, AD_INTERVAL_MAX) levels. */
    public boolean shouldShowAd() {
        // The || stops at the first test, so the counter only advances while ads are ON. With
        // adInterval 3, calls one and two leave the counter at 1 and 2 and return false; call
        // three reaches 3, fails the less-than test and shows an ad.
        if (getAdsSetting().equals(OFF) || ++levelsSinceAd < adInterval) {
            return false;
        }
        // Resets the counter and draws a fresh interval, so the gap between ads changes each time.
        levelsSinceAd = 0;
        adInterval = randInt(Constants.AD_INTERVAL_MIN, Constants.AD_INTERVAL_MAX);
        return true;
    }

    // Times, in ms

    public void updateLastOpenTime() {
        // Wall-clock milliseconds since the epoch; the getters return 0 while nothing has been
        // stored.
        preferences.edit().putLong(LAST_OPEN_TIME, System.currentTimeMillis()).apply();
    }

    public long getLastOpenTime() {
        return preferences.getLong(LAST_OPEN_TIME, 0);
    }

    public void updateLastNotificationTime() {
        preferences.edit().putLong(LAST_NOTIFICATION_TIME, System.currentTimeMillis()).apply();
    }

    public long getLastNotificationTime() {
        return preferences.getLong(LAST_NOTIFICATION_TIME, 0);
    }

    public void updateLastNotificationType(int type) {
        preferences.edit().putInt(LAST_NOTIFICATION_TYPE, type).apply();
    }

    public int getLastNotificationType() {
        return preferences.getInt(LAST_NOTIFICATION_TYPE, 0);
    }

    // Sounds: the system's sound effects, while sound is ON

    private void playSound(int effect) {
        // The setting is read on every play, so toggleSound takes effect at once.
        if (getSoundSetting().equals(ON)) {
            ((AudioManager) getSystemService(AUDIO_SERVICE)).playSoundEffect(effect);
        }
    }

    public void playClickButtonSound() {
        playSound(AudioManager.FX_KEY_CLICK);
    }

    public void playClickLetterSound() {
        playSound(AudioManager.FX_KEYPRESS_STANDARD);
    }

    public void playUndoLetterSound() {
        playSound(AudioManager.FX_KEYPRESS_DELETE);
    }

    public void playCorrectAnswerSound() {
        playSound(AudioManager.FX_KEYPRESS_RETURN);
    }

    public void playWrongFillSound() {
        playSound(AudioManager.FX_KEYPRESS_SPACEBAR);
    }

    // Sharing

    /** Sends text through a chooser, so that requestCode comes back to the activity's onActivityResult. */
    public void intentCommunicate(Activity activity, String subject, String text, String chooserTitle, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser lets the user pick an app each time, and startActivityForResult returns
        // requestCode to the activity's onActivityResult.
        activity.startActivityForResult(Intent.createChooser(intent, chooserTitle), requestCode);
    }

    /** As intentCommunicate, with the launcher icon attached as an image. */
    public void intentCommunicateImage(Activity activity, String subject, String text, String chooserTitle, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("android.resource://" + getPackageName() + "/" + R.mipmap.ic_launcher));
        activity.startActivityForResult(Intent.createChooser(intent, chooserTitle), requestCode);
    }

    // Facebook

    public void initializeFacebook() {
        new Facebook().InitializeFacebook(this);
        // A new CallbackManager replaces the one held in facebookUtils; the dialogs below register
        // their Reward callbacks on whichever manager getCallbackManager returns.
        facebookUtils.callbackManager = CallbackManager.Factory.create();
    }

    public CallbackManager getCallbackManager() {
        return facebookUtils.callbackManager;
    }

    public void facebookShare(Activity activity, String title, String text, final boolean giveCoins) {
        // Creates the manager when it is still null, so the share dialog has one to register on.
        if (getCallbackManager() == null) {
            initializeFacebook();
        }
        ShareDialog shareDialog = new ShareDialog(activity);
        // With giveCoins false the Reward holds 0 coins, and its onSuccess then neither adds coins
        // nor saves FREE_SHARE_ON_FB_KEY.
        shareDialog.registerCallback(getCallbackManager(), new Reward<Sharer.Result>(giveCoins ? Constants.FREE_SHARE_ON_FB : 0, Constants.FREE_SHARE_ON_FB_KEY));
        new Facebook().shareDialog(shareDialog, title, text);
    }

    public void facebookGameRequest(Activity activity) {
        GameRequestDialog requestDialog = new GameRequestDialog(activity);
        requestDialog.registerCallback(getCallbackManager(), new Reward<GameRequestDialog.Result>(Constants.FREE_INVITE, Constants.FREE_INVITE_KEY));
        // A successful request pays FREE_INVITE and saves FREE_INVITE_KEY; the message is the
        // share_text string.
        requestDialog.show(new GameRequestContent.Builder().setMessage(getString(R.string.share_text)).build());
    }

    public void Facebooklogin(Activity activity) {
        // LoginManager is a singleton, so this callback is registered on it each time the method
        // runs; a successful login pays FREE_LOGIN under FREE_LOGIN_KEY.
        LoginManager.getInstance().registerCallback(getCallbackManager(), new Reward<LoginResult>(Constants.FREE_LOGIN, Constants.FREE_LOGIN_KEY));
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile"));
    }

    /** Gives coins under key when a Facebook dialog succeeds; none when coins is 0. */
    private class Reward<R> implements FacebookCallback<R> {
        private final int coins;
        private final String key;

        Reward(int coins, String key) {
            this.coins = coins;
            this.key = key;
        }

        @Override
        public void onSuccess(R result) {
            // A zero amount skips handleCoins entirely, so neither coins nor the key are written.
            if (coins != 0) {
                handleCoins(coins, key, true);
            }
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onError(FacebookException error) {
        }
    }

    // Parse

    public void parseAnalytics(Intent intent) {
        ParseAnalytics.trackAppOpenedInBackground(intent);
    }

    public void parseEvents(String name, String value, String event) {
        Map<String, String> dimensions = new HashMap<String, String>();
        dimensions.put(name, value);
        ParseAnalytics.trackEventInBackground(event, dimensions);
    }

    public void parseNewPurchaseObject(String item) {
        ParseObject purchase = new ParseObject("Purchase");
        // Purchase and Progress rows carry the player's own code, which ties them to that player's
        // Coupon object.
        purchase.put("code", getKeyValue(COUPON_CODE));
        purchase.put("item", item);
        purchase.saveInBackground();
    }

    public void parseUpdateUserProgress(int world, int level) {
        ParseObject progress = new ParseObject("Progress");
        progress.put("code", getKeyValue(COUPON_CODE));
        progress.put("world", world);
        progress.put("level", level);
        progress.saveInBackground();
    }

    /**
     * Gives REDEEM_COINS_NUMBER for another player's code, once per code on this device.
     */
    public void parseRedeemCoins(final String code) {
        // Asks Parse for Coupon objects whose code field exactly matches the entered text.
        ParseQuery<ParseObject> query = ParseQuery.getQuery("Coupon");
        query.whereEqualTo("code", code);
        query.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(List<ParseObject> coupons, ParseException e) {
                // All four checks must pass: no error, at least one match, not the player's own
                // code, and not already redeemed on this device. e == null is tested first so the
                // list is read only when the query succeeded.
                if (e == null && !coupons.isEmpty() && !code.equals(getKeyValue(COUPON_CODE)) && !checkKey(REDEEMED + code)) {
                    // Saving REDEEMED_ plus the code makes the same code fail checkKey on the next
                    // attempt, for example REDEEMED_FRND5.
                    handleCoins(Constants.REDEEM_COINS_NUMBER, REDEEMED + code, true);
                    toast(getString(R.string.free_coins_toast, Constants.REDEEM_COINS_NUMBER));
                } else {
                    // Every failure reason shows the same toast.
                    toast(getString(R.string.invalid_code_toast));
                }
            }
        });
    }

    // Batch

    public void batchRedeemCoins(String code) {
        Batch.Unlock.redeemCode(code, new BatchCodeListener() {
            @Override
            public void onRedeemCodeSuccess(String code, Offer offer) {
                // The amount comes from the offer's coins parameter; an offer without it pays
                // nothing and shows no toast.
                String coins = offer.getOfferAdditionalParameters().get("coins");
                if (coins != null) {
                    // An empty key with saveKey false stores nothing, so Batch codes are not
                    // marked locally. Integer.parseInt throws NumberFormatException for a value
                    // that is not a whole number.
                    handleCoins(Integer.parseInt(coins), "", false);
                    toast(getString(R.string.free_coins_toast, Integer.parseInt(coins)));
                }
            }

            @Override
            public void onRedeemCodeFailed(String code) {
                toast(getString(R.string.invalid_code_toast));
            }
        });
    }

    private void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    // Score and Play Games

    public int scoreCalculator() {
        // The score is the number of finished levels that DBTrackProgress counts, read afresh on
        // each call.
        return new DBTrackProgress(this).returnAllLevelsFinishedCount();
    }

    public void createGoogleApiClient(GoogleApiClient client) {
        googleApiClient = client;
    }

    public GoogleApiClient returnGoogleApiClient() {
        return googleApiClient;
    }

    /** Achievement of reaching the unlock level of world 1 to 5. */
    public String worldOpenTrophyMapping(int world) {
        // world - 1 turns world 1 into index 0; a world outside the array's range throws
        // ArrayIndexOutOfBoundsException.
        return getResources().getStringArray(R.array.world_open_achievements)[world - 1];
    }

    /** Achievement of finishing world 1 to 6. */
    public String worldCompleteTrophyMapping(int world) {
        // Same index rule as worldOpenTrophyMapping, on the array of world-complete achievements.
        return getResources().getStringArray(R.array.world_complete_achievements)[world - 1];
    }
}
