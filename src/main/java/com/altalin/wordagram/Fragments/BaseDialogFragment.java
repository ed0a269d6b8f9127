/*
 * Base class for the app's dialog fragments. On attach it stores the host activity, the
 * application singleton and the purchase helper, and on start it sizes the dialog window to
 * whatever width and height the subclass returns. Subclasses then use the shared helpers to
 * dismiss dialogs, open the coin dialogs through the activity's support fragment manager, open the
 * store page, or share. onAttach must run before any helper that reads activityContext or app.
 */
package com.altalin.wordagram.Fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.altalin.wordagram.Constants;
import com.altalin.wordagram.R;
import com.altalin.wordagram.WordagramApplication;
import com.altalin.wordagram.utils.InAppPurchaseUtils;

public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * Set in onAttach and null before it, so the show and share helpers only work once the
     * fragment is attached.
     */
    protected FragmentActivity activityContext;
    protected WordagramApplication app;
    protected InAppPurchaseUtils appPurchaseUtils;

    private int CONTACT_US_REQUEST_CODE = 1000;
    private int RATE_US_REQUEST_CODE = 2000;

    /**
     * Pixel sizes passed to Window.setLayout in onStart; subclasses derive them from the screen
     * size.
     */
    protected abstract int getWidthToBeSet();
    protected abstract int getHeightToBeSet();

    @Override
    public void onStart() {
        super.onStart();
        int width = getWidthToBeSet(), height = getHeightToBeSet();
        // getDialog() is null when the fragment is not shown as a dialog, so the layout is only
        // applied when a dialog exists.
        if (getDialog() != null) {
            getDialog().getWindow().setLayout(width, height);
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host is not a FragmentActivity; the show helpers need
        // its getSupportFragmentManager.
        activityContext = (FragmentActivity) activity;
        app = WordagramApplication.getInstance();
        appPurchaseUtils = InAppPurchaseUtils.getInstance();
    }

    protected void dismissDialog(Dialog dialog){
        // Dismisses only a dialog that is showing, so a null dialog or a second call does nothing.
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    protected Context getActivityContext(){
        return activityContext;
    }

    /**
     * Serves as the fragment manager tag in the show helpers, so each dialog type is tagged with
     * its class's simple name.
     */
    public String getClassName(){
        return getClass().getSimpleName();
    }

    protected void showFreeDialog(){
        // Create and show the dialog.
        FreeCoinsDialogFragment fragment = FreeCoinsDialogFragment.newInstance();
        FragmentManager fragmentManager = activityContext.getSupportFragmentManager();
        // show commits a transaction that adds the new dialog under that tag on the host activity.
        fragment.show(fragmentManager, fragment.getClassName());
    }

    protected void showRedeemDialog(){
        // Create and show the dialog.
        RedeemCoinsDialogFragment fragment = RedeemCoinsDialogFragment.newInstance();
        FragmentManager fragmentManager = activityContext.getSupportFragmentManager();
        fragment.show(fragmentManager, fragment.getClassName());
    }

    protected void showBuyDialog(){
        // Create and show the dialog.
        BuyCoinsDialogFragment fragment = BuyCoinsDialogFragment.newInstance();
        FragmentManager fragmentManager = activityContext.getSupportFragmentManager();
        fragment.show(fragmentManager, fragment.getClassName());
    }

    protected void contactUs(){
        // Builds a market: view intent for the running app's package; startActivity throws
        // ActivityNotFoundException if no app handles that scheme.
        final String APP_MARKET_URL = "market://details?id=" + app.getPackageName();
        final Intent contactIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(APP_MARKET_URL));
        startActivity(contactIntent);
    }

    protected void rateUs(){
        final String APP_MARKET_URL = "market://details?id=" + app.getPackageName();
        final Intent rateUsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(APP_MARKET_URL));
        // The global flag is raised before the store opens and stays true until other code clears
        // it.
        Constants.REQUEST_RATE_US_FLAG = true;
        startActivity(rateUsIntent);
    }

    protected void facebookShare(){
        // The share text is the localized message with Constants.BITLY appended.
        app.facebookShare(activityContext, "Wordify", getResources().getString(R.string.facebook_share_message) + Constants.BITLY, true);
    }

    /*
    * Function for Game's Request aka facebookInvite
    * */
    protected void facebookInvite(){
        // Facebook is initialized on every invite, before the game request is sent.
        app.initializeFacebook();
        app.facebookGameRequest(activityContext);
    }

    protected void share(){
        // Uses the same text as facebookShare, the chooser title "Share via" and
        // Constants.REQUEST_SHARE.
        app.intentCommunicate(activityContext, "Wordify", getResources().getString(R.string.facebook_share_message) + Constants.BITLY, "Share via", Constants.REQUEST_SHARE);
    }
}
