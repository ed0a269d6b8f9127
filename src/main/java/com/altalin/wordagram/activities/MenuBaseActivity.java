/*
 * Base for the menu-style activities, built on a Google Play Games activity. init gathers the
 * application and purchase singletons, records launch analytics and open times, and loads four
 * fonts. Subclasses call init before renderUI and before any helper that uses app. Helper methods
 * show dialog fragments, send analytics events, share the app, start Facebook login and load and
 * show interstitial ads. Batch is told about start, stop, new intents and destroy. Offers and
 * sign-in results are ignored here unless a subclass overrides the callbacks.
 */
package com.altalin.wordagram.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.batch.android.Batch;
import com.batch.android.BatchUnlockListener;
import com.batch.android.Offer;
import com.altalin.wordagram.Constants;
import com.altalin.wordagram.Fragments.BuyCoinsDialogFragment;
import com.altalin.wordagram.Fragments.FreeCoinsDialogFragment;
import com.altalin.wordagram.Fragments.RateUsDialogFragment;
import com.altalin.wordagram.Fragments.RedeemCoinsDialogFragment;
import com.altalin.wordagram.Fragments.SettingsDialogFragment;
import com.altalin.wordagram.Fragments.ShareDialogFragment;
import com.altalin.wordagram.Fragments.TodayDialogFragment;
import com.altalin.wordagram.Fragments.UseHintDialogFragment;
import com.altalin.wordagram.R;
import com.altalin.wordagram.WordagramApplication;
import com.altalin.wordagram.utils.FontCache;
import com.altalin.wordagram.utils.InAppPurchaseUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.example.games.basegameutils.BaseGameActivity;

public class MenuBaseActivity extends BaseGameActivity implements BatchUnlockListener {
    /**
     * Null until init runs. sendEvent, setupFacebookLogin and the callers of getCoins all depend
     * on it.
     */
    protected WordagramApplication app;

    protected InAppPurchaseUtils appPurchaseUtils;

    protected InterstitialAd interstitial;

    protected Typeface lightFont;
    protected Typeface mediumFont;
    protected Typeface boldFont;
    protected Typeface bookFont;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    protected void init() {
        app = WordagramApplication.getInstance();
        appPurchaseUtils = InAppPurchaseUtils.getInstance();
        // Analytics are parsed from the intent that launched the activity. In onNewIntent it is
        // not parsed again here.
        app.parseAnalytics(getIntent());
        app.updateLastNotificationTime();
        app.updateLastOpenTime();


        // Typefaces come from FontCache, keyed by font name, with the application as context.
        lightFont = FontCache.get(FontCache.GOTHAM_ROUND_LIGHT, app);
        mediumFont = FontCache.get(FontCache.GOTHAM_ROUND_MEDIUM, app);
        boldFont = FontCache.get(FontCache.GOTHAM_ROUND_BOLD, app);
        bookFont = FontCache.get(FontCache.GOTHAM_ROUND_BOOK, app);
    }

    /**
     * Empty hook. Subclasses build their screens here, after init.
     */
    protected void renderUI() {
    }

    protected void setSettingsDialog() {
        FragmentManager fm = getSupportFragmentManager();
        SettingsDialogFragment settingsDialogFragment = SettingsDialogFragment.newInstance();
        // Each dialog is tagged with its own class name, so the fragment manager can find it by
        // that tag later.
        settingsDialogFragment.show(fm, settingsDialogFragment.getClassName());
    }

    protected void showBuyDialog() {
        FragmentManager fm = getSupportFragmentManager();
        BuyCoinsDialogFragment buyCoinsDialogFragment = BuyCoinsDialogFragment.newInstance();
        buyCoinsDialogFragment.show(fm, buyCoinsDialogFragment.getClassName());
    }

    protected void showFreeDialog() {
        FragmentManager fm = getSupportFragmentManager();
        FreeCoinsDialogFragment freeCoinsDialogFragment = FreeCoinsDialogFragment.newInstance();
        freeCoinsDialogFragment.show(fm, freeCoinsDialogFragment.getClassName());
    }

    protected void showHintDialog() {
        FragmentManager fm = getSupportFragmentManager();
        UseHintDialogFragment useHintDialogFragment = UseHintDialogFragment.newInstance();
        useHintDialogFragment.show(fm, useHintDialogFragment.getClassName());
    }

    protected void showRateDialog() {
        FragmentManager fm = getSupportFragmentManager();
        RateUsDialogFragment rateUsDialogFragment = RateUsDialogFragment.newInstance();
        rateUsDialogFragment.show(fm, rateUsDialogFragment.getClassName());
    }

    protected void showShareDialog() {
        FragmentManager fm = getSupportFragmentManager();
        ShareDialogFragment shareDialogFragment = ShareDialogFragment.newInstance();
        shareDialogFragment.show(fm, shareDialogFragment.getClassName());
    }

    protected void showTodayDialog() {
        FragmentManager fm = getSupportFragmentManager();
        TodayDialogFragment todayDialogFragment = TodayDialogFragment.newInstance();
        todayDialogFragment.show(fm, todayDialogFragment.getClassName());
    }

    protected void showRedeemDialog() {
        FragmentManager fm = getSupportFragmentManager();
        RedeemCoinsDialogFragment redeemCoinsDialogFragment = RedeemCoinsDialogFragment.newInstance();
        redeemCoinsDialogFragment.show(fm, redeemCoinsDialogFragment.getClassName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Batch is told before the activity itself is destroyed.
        Batch.onDestroy(this);
        super.onDestroy();
    }

    /**
     * Thin wrapper: the name, extras and type are passed unchanged to the application's event
     * logging.
     */
    protected void sendEvent(String name, String extras, String type) {
        app.parseEvents(name, extras, type);
    }

    protected void setupFacebookLogin(final Activity activity) {
        // Facebook is initialized before the login call uses it.
        app.initializeFacebook();
        app.Facebooklogin(activity);
    }

    protected void shareApplication() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.share_subject));
        // The link constant is appended straight after the share text, with no separator added
        // here.
        sharingIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_text) + Constants.BITLY);
        // The chooser lets the user pick any app that accepts plain text.
        startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.share_title)));
    }

    @Override
    public void onSignInFailed() {
    }

    @Override
    public void onSignInSucceeded() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering the listener before Batch.onStart means offers redeemed at start are
        // delivered to this activity.
        Batch.Unlock.setUnlockListener(this);
        Batch.onStart(this);
    }

    @Override
    protected void onStop() {
        Batch.onStop(this);
        super.onStop();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Batch.onNewIntent(this, intent);
        super.onNewIntent(intent);
    }

    @Override
    public void onRedeemAutomaticOffer(Offer offer) {
    }

    protected void createInterstitialAd() {
        // A call first shows the ad loaded by the previous call, if it is ready. It then replaces
        // it with a new ad and starts loading that one. So the first call shows nothing, and each
        // later call shows the ad the earlier call loaded.
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
        }

        // Create the interstitial.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));

        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Begin loading your interstitial.
        interstitial.loadAd(adRequest);
    }

    protected void displayInterstitial() {
        // If Ads are loaded, show Interstitial else show nothing.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}
