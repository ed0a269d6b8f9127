/*
 * Shared base for the app's activities. Subclasses call init to get the application, purchase
 * utilities and fonts, which stay null until then. Each show helper opens one dialog fragment
 * through the support fragment manager, tagged with the fragment's class name. The lifecycle
 * methods forward onStart, onStop, onNewIntent and onDestroy to the Batch SDK and log the activity
 * name. Two helpers manage one interstitial ad that is loaded ahead of time and shown later.
 */
package com.altalin.wordagram.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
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

public class BaseActivity extends FragmentActivity implements BatchUnlockListener{
	
	/**
	 * This stays null until createInterstitialAd runs, and displayInterstitial dereferences it, so
	 * that call must come first.
	 */
	protected InterstitialAd interstitial;
	protected WordagramApplication app;
	protected InAppPurchaseUtils appPurchaseUtils;
	protected Typeface lightFont;
	protected Typeface mediumFont;
	protected Typeface boldFont;
	protected Typeface bookFont;
	
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
	}
	
	/* Initialize application state, analytics, open/notification times and custom fonts */
	protected void init() {
		// Every field set here is used by the helpers below, so init must run before any of them.
		app = WordagramApplication.getInstance();
		appPurchaseUtils = InAppPurchaseUtils.getInstance();
		//Parse Analytics
		app.parseAnalytics(getIntent());
		//Update notification and open times
		app.updateLastNotificationTime();
		app.updateLastOpenTime();
		
		//Initialize custom font
		lightFont = FontCache.get(FontCache.GOTHAM_ROUND_LIGHT, app);
		mediumFont = FontCache.get(FontCache.GOTHAM_ROUND_MEDIUM, app);
		boldFont = FontCache.get(FontCache.GOTHAM_ROUND_BOLD, app);
		bookFont = FontCache.get(FontCache.GOTHAM_ROUND_BOOK, app);
	}
	
	/* Override this method to render views and apply custom typefaces */
	protected void renderUI() {
	}
	
	/**
	 * Each dialog helper shows a fresh fragment tagged with its getClassName value, so the
	 * fragment manager can find it by that tag.
	 */
	protected void setSettingsDialog() {
		FragmentManager fm = getSupportFragmentManager();
		SettingsDialogFragment settings = SettingsDialogFragment.newInstance();
		settings.show(fm, settings.getClassName());
	}
	
	protected void showBuyDialog() {
		FragmentManager fm = getSupportFragmentManager();
		BuyCoinsDialogFragment buy_coins = BuyCoinsDialogFragment.newInstance();
		buy_coins.show(fm, buy_coins.getClassName());
	}
	
	protected void showFreeDialog() {
		FragmentManager fm = getSupportFragmentManager();
		FreeCoinsDialogFragment freeCoins = FreeCoinsDialogFragment.newInstance();
		freeCoins.show(fm, freeCoins.getClassName());
	}
	
	protected void showHintDialog() {
		FragmentManager fm = getSupportFragmentManager();
		UseHintDialogFragment hint = UseHintDialogFragment.newInstance();
		hint.show(fm, hint.getClassName());
	}
	
	protected void showRateDialog() {
		FragmentManager fm = getSupportFragmentManager();
		RateUsDialogFragment rate = RateUsDialogFragment.newInstance();
		rate.show(fm, rate.getClassName());
	}
	
	protected void showShareDialog() {
		FragmentManager fm = getSupportFragmentManager();
		ShareDialogFragment share = ShareDialogFragment.newInstance();
		share.show(fm, share.getClassName());
	}
	
	protected void showTodayDialog() {
		FragmentManager fm = getSupportFragmentManager();
		TodayDialogFragment today = TodayDialogFragment.newInstance();
		today.show(fm, today.getClassName());
	}
	
	protected void showRedeemDialog() {
		FragmentManager fm = getSupportFragmentManager();
		RedeemCoinsDialogFragment redeem = RedeemCoinsDialogFragment.newInstance();
		redeem.show(fm, redeem.getClassName());
	}

	/* Record current activity name to Logcat */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.out.println("onCreate : " + getClass().getName());
	}
	
	/* Record current activity name to Logcat */
	@Override
	protected void onResume() {
		super.onResume();
		System.out.println("onResume : " + getClass().getName());
	}
	
	/* Record current activity name to Logcat */
	@Override
	protected void onPause() {
		super.onPause();
		System.out.println("onPause : " + getClass().getName());
	}
	
	@Override
	protected void onDestroy() {
		// Batch is told before the activity's own teardown.
		Batch.onDestroy(this);
		super.onDestroy();
		System.out.println("onDestroy : " + getClass().getName());
	}
	
	/* Send events to Parse analytics */
	protected void sendEvent(String level, String activity, String event) {
		app.parseEvents(level, activity, event);
	}
	
	/* Facebook login */
	protected void setupFacebookLogin(Activity activity) {
		// Facebook must be initialized before the login call runs.
		app.initializeFacebook();
		app.Facebooklogin(activity);
	}
	
	protected void shareApplication() {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.share_subject));
		// The link constant is appended straight after the share text, with no separator added
		// here.
		shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_text) + Constants.BITLY);
		startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.share_title)));
	}
	
	/* Batch SDK - onStart, onStop and onNewIntent */
	@Override
	protected void onStart() {
		super.onStart();
		//Batch SDK
		Batch.Unlock.setUnlockListener(this);
		Batch.onStart(this);
	}

	@Override
	protected void onStop() {
		// This mirrors onStart: Batch stops before the superclass does.
		Batch.onStop(this);
		super.onStop();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		// The new intent goes to Batch before the superclass handles it.
		Batch.onNewIntent(this, intent);
		super.onNewIntent(intent);
	}
	
	/* Batch SDK - automatic offers are not handled */
	@Override
	public void onRedeemAutomaticOffer(Offer offer) {
	}
	
	/**
	 * Each call shows the previous ad if it has finished loading, then replaces it with a fresh
	 * one and starts loading that. On the first call the field is null, so the method only loads;
	 * the second call can show the first ad.
	 */
	protected void createInterstitialAd() {
    	//Display old interstitial without waiting time
		if (interstitial != null) {
			if (interstitial.isLoaded()) interstitial.show();
		}
		//Create a new interstitial and prepare it
    	interstitial = new InterstitialAd(this);
        // The ad unit id comes from string resources.
        interstitial.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
        //Set test devices
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("ED07765A681BD4AD95C1E5BD94385933")
                .build();
        //Load the interstitial
        interstitial.loadAd(adRequest);
    }
    
    protected void displayInterstitial() {
    	// If the ad hasn't finished loading, nothing is shown and there is no retry.
    	if (interstitial.isLoaded()) {
    		interstitial.show();
    	}
    }
}
