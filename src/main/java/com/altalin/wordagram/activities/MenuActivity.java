/*
 * Runs the main menu. onCreate sets the layout, binds the views, runs init and renderUI, and on a
 * first launch checks whether it was opened from a notification. init sets up the purchase helper
 * and starts a Google Play Games sign-in with one automatic attempt. A successful sign-in hands
 * the API client to the application, which the trophy button then uses to open achievements. Batch
 * offers redeemed while the menu is started can add coins or turn ads off. Results from started
 * activities go to the callback manager and the purchase helper.
 */
package com.altalin.wordagram.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.batch.android.Batch;
import com.batch.android.BatchUnlockListener;
import com.batch.android.Offer;
import com.altalin.wordagram.Constants;
import com.altalin.wordagram.InAppBilling.IabHelper;
import com.altalin.wordagram.R;
import com.altalin.wordagram.WordagramApplication;
import com.altalin.wordagram.utils.ActivityAnimator;
import com.altalin.wordagram.utils.FontCache;
import com.google.android.gms.games.Games;

import java.util.Map;

public class MenuActivity extends MenuBaseActivity implements BatchUnlockListener {
    @InjectView(R.id.play_as_guest)
    LinearLayout play_as_guest;
    @InjectView(R.id.settings)
    ImageView settings;
    @InjectView(R.id.share)
    ImageView share;
    @InjectView(R.id.trophy)
    ImageView trophy;
    @InjectView(R.id.meaning)
    TextView meaning;
    @InjectView(R.id.get_started)
    TextView get_started;
    private IabHelper iabHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        ButterKnife.inject(this);
        // init sets app, which renderUI passes to FontCache, so init must run first.
        init();
        renderUI();
        // A recreated menu has already handled its intent, so the gift is given once.
        if (savedInstanceState == null) {
            handleIntent();
        }
    }

    @Override
    protected void init() {
        super.init();

        meaning.setTypeface(lightFont);
        iabHelper = appPurchaseUtils.setupInAppPurchase();
        appPurchaseUtils.setIabHelper(iabHelper);
        // The limit is set before the sign-in begins, so it applies to this attempt.
        getGameHelper().setMaxAutoSignInAttempts(1);
        getGameHelper().beginUserInitiatedSignIn();
    }

    @Override
    protected void renderUI() {
        super.renderUI();

        Typeface typeface = FontCache.get(FontCache.GOTHAM_ROUND_BOOK, app);
        get_started.setTypeface(typeface);
    }

    private void handleIntent() {
        Intent intent = getIntent();
        // Only launches whose intent carries the notification key show the today dialog and pay
        // the gift.
        if (intent.hasExtra(Constants.KEY_FROM_NOTIFICATION)) {
            showTodayDialog();
            handleGiftCoins();
        }
    }

    private void handleGiftCoins() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(app);
        // The stored count is read, defaulting to 0, and written back plus one. For example, 0
        // becomes 1 on the first gift. apply writes it asynchronously.
        int times_coins_given = sharedPreferences.getInt(Constants.KEY_GIFT_COINS, 0);
        sharedPreferences.edit().putInt(Constants.KEY_GIFT_COINS, ++times_coins_given).apply();
        // The gift amount is the fixed Constants.GIFT_COINS, however many times it has been given.
        app.handleCoins(Constants.GIFT_COINS, "", false);
        sendEvent(Constants.KEY_GIFT_COINS, "" + Constants.GIFT_COINS, "GIFT");
    }

    @OnClick(R.id.play_as_guest)
    public void onClickPlayAsGuest() {
        app.playClickButtonSound();
        Intent i = new Intent(this, LevelActivity.class);
        startActivity(i);
        new ActivityAnimator().fadeAnimation(this);
        sendEvent("Login Type", "Guest", "Login");
    }

    @OnClick(R.id.settings)
    public void onClickSettings() {
        setSettingsDialog();
    }

    @OnClick(R.id.share)
    public void onClickShare() {
        shareApplication();
        sendEvent("Share Type", "Generic Share", "Share");
    }

    @OnClick(R.id.trophy)
    public void onClickTrophy() {
        try {
            // Request code 1 is not matched in onActivityResult here. Any exception while building
            // or starting the intent shows the failure toast instead.
            startActivityForResult(Games.Achievements.getAchievementsIntent(app.returnGoogleApiClient()), 1);
        } catch (Exception ex) {
            Toast.makeText(this, getResources().getString(R.string.google_play_failure_message), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onSignInFailed() {
    }

    @Override
    public void onSignInSucceeded() {
        // Stores the connected client on the application, where onClickTrophy reads it back
        // through returnGoogleApiClient.
        app.createGoogleApiClient(getApiClient());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposal errors are ignored, and the field is cleared regardless.
        if (iabHelper != null) try {
            iabHelper.dispose();
        } catch (Exception ex) {
        }
        iabHelper = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (app.getCallbackManager() != null) {
            app.getCallbackManager().onActivityResult(requestCode, resultCode, data);
        }

        // Purchase results are routed through the helper held by the shared utilities, which init
        // set to this activity's helper.
        if (!appPurchaseUtils.getIabHelper().handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRedeemAutomaticOffer(Offer offer) {
        WordagramApplication app = WordagramApplication.getInstance();
        // An offer may carry a coins key, an ads key, both or neither. Each key present is acted
        // on independently.
        Map<String, String> additionalparameters = offer.getOfferAdditionalParameters();

        if (additionalparameters.containsKey("coins")) {
            // The coins value is parsed as a decimal integer and added to the balance.
            int coins = Integer.parseInt(additionalparameters.get("coins"));
            app.handleCoins(coins, "", false);
            Toast.makeText(this, "Congratulations !! You just earned " + coins + " free coins.", Toast.LENGTH_LONG).show();
        }
        if (additionalparameters.containsKey("ads")) {
            app.updateAdsSetting(app.OFF);
            Toast.makeText(this, "Enjoy the ADS FREE experience !", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The listener is registered before Batch.onStart, so offers redeemed during start reach
        // this activity.
        Batch.Unlock.setUnlockListener(this);
        Batch.onStart(this);
    }

    @Override
    protected void onStop() {
        // Batch is notified before the activity itself stops.
        Batch.onStop(this);
        super.onStop();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Batch.onNewIntent(this, intent);
        super.onNewIntent(intent);
    }
}
