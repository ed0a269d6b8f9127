/*
 * Shows the coin store dialog: five purchase buttons with coin totals, a free coins button and a
 * close cross. onCreateView removes the title, turns off cancelling on outside touch, inflates the
 * layout, binds views with ButterKnife, then fills texts and fonts. The base class's onStart then
 * sizes the window to 90% of the screen width and 75% of its height. Each buy click plays a sound,
 * logs an event and calls onBuyCoins with one of the BUY constants, which starts a purchase
 * through the shared IabHelper and the finished listener from InAppPurchaseUtils.
 */
package com.altalin.wordagram.Fragments;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.vending.billing.IInAppBillingService;
import com.altalin.wordagram.Constants;
import com.altalin.wordagram.InAppBilling.IabHelper;
import com.altalin.wordagram.R;
import com.altalin.wordagram.utils.FontCache;
import com.altalin.wordagram.utils.utilities;

public class BuyCoinsDialogFragment extends BaseDialogFragment {

    /**
     * Values 0 to 4 are matched by the switch in onBuyCoins; any other value only shows the toast.
     */
    public static final int BUY1 = 0;
    public static final int BUY2 = 1;
    public static final int BUY3 = 2;
    public static final int BUY4 = 3;
    public static final int BUY5 = 4;

    /**
     * Set and cleared by the mServiceConn callbacks, and null until a connection arrives.
     */
    IInAppBillingService mService;

    /**
     * Filled by the generated injector during onCreateView and null before that.
     */
    @InjectView(R.id.buy1) Button buy1;
    @InjectView(R.id.buy2) Button buy2;
    @InjectView(R.id.buy3) Button buy3;
    @InjectView(R.id.buy4) Button buy4;
    @InjectView(R.id.buy5) Button buy5;
    @InjectView(R.id.free_coins) Button free_coins;
    @InjectView(R.id.cross) ImageView cross;
    @InjectView(R.id.out_of_coins) TextView out_of_coins;
    @InjectView(R.id.total1) TextView total1;
    @InjectView(R.id.total2) TextView total2;
    @InjectView(R.id.total3) TextView total3;
    @InjectView(R.id.total4) TextView total4;
    @InjectView(R.id.total5) TextView total5;


    /**
     * On connect the raw binder is wrapped as the billing interface; on disconnect the reference
     * is dropped so a dead binder is not reused.
     */
    ServiceConnection mServiceConn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name,
                                       IBinder service) {
            mService = IInAppBillingService.Stub.asInterface(service);
        }
    };

    /**
     * Sets no arguments bundle, because the dialog reads nothing from its arguments.
     */
    public static BuyCoinsDialogFragment newInstance(){
        BuyCoinsDialogFragment fragment = new BuyCoinsDialogFragment();
        return fragment;
    }

    @Override protected int getWidthToBeSet() {
        // For a 1080 px wide screen, 0.90 * 1080 gives 972 px; the cast truncates any fraction.
        float screen_width =  utilities.getScreenWidthUsingDisplayMetrics(activityContext);
        int dialog_width = (int)(0.90*screen_width);
        return dialog_width;
    }

    @Override protected int getHeightToBeSet() {
        float screen_height =  utilities.getScreenHeightUsingDisplayMetrics(activityContext);
        // For a 1920 px tall screen, 0.75 * 1920 gives 1440 px.
        int dialog_height = (int)(0.75*screen_height);
        return dialog_height;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // The title feature has to be requested before the dialog's content is set, so this comes
        // first.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Outside touches no longer close the dialog; the cross, the free coins button and the
        // back key still can.
        getDialog().setCanceledOnTouchOutside(false);

        View rootView = inflater.inflate(R.layout.dialog_buy_coins, container, false);



        // Must run before renderUI, which reads the bound fields.
        ButterKnife.inject(this, rootView);

        renderUI();


        Intent serviceIntent =
                new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");

        return rootView;
    }



    /*
    * Render the Ui on the dialog
    * */
    private void renderUI() {
        // Both typefaces come from FontCache with the application context, not the activity.
        Typeface bold_font = FontCache.get(FontCache.GOTHAM_ROUND_BOLD, app);
        Typeface medium_font = FontCache.get(FontCache.GOTHAM_ROUND_MEDIUM, app);


        total1.setTypeface(bold_font); total2.setTypeface(bold_font);
        total3.setTypeface(bold_font); total4.setTypeface(bold_font);
        total5.setTypeface(bold_font);

        // Coin totals come from Constants, while the button labels below come from string
        // resources.
        total1.setText(Constants.BUY_BUY1_COINS);
        total2.setText(Constants.BUY_BUY2_COINS);
        total3.setText(Constants.BUY_BUY3_COINS);
        total4.setText(Constants.BUY_BUY4_COINS);
        total5.setText(Constants.BUY_BUY5_COINS);

        buy1.setTypeface(medium_font); buy2.setTypeface(medium_font);
        buy3.setTypeface(medium_font); buy4.setTypeface(medium_font);
        buy5.setTypeface(medium_font);

        buy1.setText(getResources().getString(R.string.buy1_text));
        buy2.setText(getResources().getString(R.string.buy2_text));
        buy3.setText(getResources().getString(R.string.buy3_text));
        buy4.setText(getResources().getString(R.string.buy4_text));
        buy5.setText(getResources().getString(R.string.buy5_text));

        // The free coins button gets the medium weight and the heading gets the bold weight.
        free_coins.setTypeface(medium_font); out_of_coins.setTypeface(bold_font);
    }


    /*
    * Onclick functionality for Buy 1 Item
    * */
    @OnClick(R.id.buy1)
    public void onClickBuy1(){
        // The sound and the analytics event come before the purchase flow is started.
        app.playClickButtonSound();
        app.parseEvents("Type", "Buy1", "Buy");
        onBuyCoins(BUY1);
    }

    /*
   * Onclick functionality for Buy 2 Item
   * */
    @OnClick(R.id.buy2)
    public void onClickBuy2(){
        app.playClickButtonSound();
        app.parseEvents("Type", "Buy2", "Buy");
        onBuyCoins(BUY2);
    }

    /*
   * Onclick functionality for Buy 3 Item
   * */
    @OnClick(R.id.buy3)
    public void onClickBuy3(){
        app.playClickButtonSound();
        app.parseEvents("Type", "Buy3", "Buy");
        onBuyCoins(BUY3);
    }

    /*
    * Onclick functionality for Buy 4 Item
    * */
    @OnClick(R.id.buy4)
    public void onClickBuy4(){
        app.playClickButtonSound();
        app.parseEvents("Type", "Buy4", "Buy");
        onBuyCoins(BUY4);
    }

    /*
   * Onclick functionality for Buy 5 Item
   * */
    @OnClick(R.id.buy5)
    public void onClickBuy5(){
        app.playClickButtonSound();
        app.parseEvents("Type", "Buy5", "Buy");
        onBuyCoins(BUY5);
    }

    /*
    * On Click the close button on the dialog
    * */
    @OnClick(R.id.cross)
    public void onClickCross(){
        // Closes the dialog without the click sound the other buttons play.
        dismissDialog(getDialog());
    }

    /*
    * On Click the free coins redirect to the free dialog
    * */
    @OnClick(R.id.free_coins)
    public void onClickFreeCoins(){
        app.playClickButtonSound();
        // Dismisses first, then shows the free coins dialog through the activity's fragment
        // manager.
        dismissDialog(getDialog());
        showFreeDialog();
    }


    /*
    * Processing In App Purchases
    * */
    public void onBuyCoins(int type){
        // The toast appears for every type, even when no purchase flow is started afterwards.
        Toast.makeText(activityContext, getResources().getString(R.string.purchase_message), Toast.LENGTH_LONG).show();

        // Get the current Iab helper object
        IabHelper iabHelper = appPurchaseUtils.getIabHelper();

        // The cases differ only in the item string and the payload string; all pass request code
        // 10001 and the same finished listener.
        switch (type){
            case BUY1:
                // When the helper is null, no flow starts and nothing beyond the toast tells the
                // user.
                if(iabHelper != null){
                    try{
                        iabHelper.launchPurchaseFlow(activityContext, "<BUY 1>", 10001,
                                appPurchaseUtils.mPurchaseFinishedListener, "mypurchasetokenBuy1");
                    }
                    catch (IllegalStateException e){
                        // Purchase flow could not be started; ignored
                    }
                }
                break;
            // This case and the ones below repeat the BUY1 pattern with their own item and
            // payload.
            case BUY2:
                if(iabHelper != null){
                    try{
                        iabHelper = appPurchaseUtils.getIabHelper();
                        iabHelper.launchPurchaseFlow(activityContext, "<BUY 2>", 10001,
                                appPurchaseUtils.mPurchaseFinishedListener, "mypurchasetokenBuy2");
                    }
                    catch (IllegalStateException e){
                        // Purchase flow could not be started; ignored
                    }
                }
                break;
            case BUY3:
                if(iabHelper != null){
                    try{
                        iabHelper = appPurchaseUtils.getIabHelper();
                        iabHelper.launchPurchaseFlow(activityContext, "<BUY 3>", 10001,
                                appPurchaseUtils.mPurchaseFinishedListener, "mypurchasetokenBuy3");
                    }
                    catch (IllegalStateException e){
                        // Purchase flow could not be started; ignored
                    }
                }
                break;
            case BUY4:
                if(iabHelper != null){
                    try{
                        iabHelper = appPurchaseUtils.getIabHelper();
                        iabHelper.launchPurchaseFlow(activityContext, "<BUY 4>", 10001,
                                appPurchaseUtils.mPurchaseFinishedListener, "mypurchasetokenBuy4");
                    }
                    catch (IllegalStateException e){
                        // Purchase flow could not be started; ignored
                    }
                }
                break;
            case BUY5:
                if(iabHelper != null){
                    try{
                        iabHelper = appPurchaseUtils.getIabHelper();
                        iabHelper.launchPurchaseFlow(activityContext, "<BUY 5>", 10001,
                                appPurchaseUtils.mPurchaseFinishedListener, "mypurchasetokenBuy5");
                    }
                    catch (IllegalStateException e){
                        // Purchase flow could not be started; ignored
                    }
                }
                // A type not in the switch falls through without starting a purchase.
                break;
        }
    }
}
