/*
 * Runs the in-app billing purchase flow from a lazily created singleton bound to the application
 * object. setupInAppPurchase creates and starts an IabHelper but does not keep it. The no-argument
 * buyCoins and the inventory listener use the helper stored by setIabHelper, which stays null
 * until that call. A finished purchase records its SKU in ItemPurchased and starts an inventory
 * query, the matching purchase is then consumed, and after a successful consume the application is
 * credited with coins and logs purchase objects and events. The three listeners share
 * ItemPurchased, which carries the SKU from the purchase callback to the consume callback.
 */
package com.altalin.wordagram.utils;

import android.content.Context;
import android.util.Log;

import com.altalin.wordagram.Constants;
import com.altalin.wordagram.InAppBilling.IabHelper;
import com.altalin.wordagram.InAppBilling.IabResult;
import com.altalin.wordagram.InAppBilling.Inventory;
import com.altalin.wordagram.InAppBilling.Purchase;
import com.altalin.wordagram.WordagramApplication;

public class InAppPurchaseUtils {
    private static final String TAG = "Game.inappbilling";

    /**
     * Created by the first getInstance call and, being static, kept for the rest of the process.
     */
    private static InAppPurchaseUtils mInstance = null;
    /**
     * Null until setIabHelper is called; buyCoins() and mReceivedInventoryListener dereference it.
     */
    private IabHelper mHelper;
    private Context applicationContext;

    /**
     * These are compared with the purchase's SKU and also used as switch labels in the consume
     * callback, so they must stay compile-time constants.
     */
    public static final String ITEM_SKU_BUY1 = "<BUY 1>";
    public static final String ITEM_SKU_BUY2 = "<BUY 2>";
    public static final String ITEM_SKU_BUY3 = "<BUY 3>";
    public static final String ITEM_SKU_BUY4 = "<BUY 4>";
    public static final String ITEM_SKU_BUY5 = "<BUY 5>";

    /**
     * Set by the purchase callback and read by the inventory and consume callbacks; it is the only
     * link between a purchase and its reward.
     */
    private String ItemPurchased;

    private InAppPurchaseUtils(Context context) {
        this.applicationContext = context;
    }

    public static InAppPurchaseUtils getInstance() {
        if (null == mInstance) {
            // WordagramApplication.getInstance() supplies the context, so every helper created
            // here uses the application object.
            mInstance = new InAppPurchaseUtils(WordagramApplication.getInstance());
        }
        return mInstance;
    }

    public IabHelper getIabHelper() {
        return mHelper;
    }

    public void setIabHelper(IabHelper mHelperT)
    {
        this.mHelper = mHelperT;
    }

    public IabHelper setupInAppPurchase()
    {
        // Create the helper, passing it our context and the public key to verify signatures with
        IabHelper mHelperMain = new IabHelper(applicationContext, Constants.base64EncodedPublicKey);
        // Setup finishes asynchronously, so the helper is returned before onIabSetupFinished runs.
        // A failure is only logged, and the caller gets a helper whether or not billing is
        // available.
        mHelperMain.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult result) {
                if (!result.isSuccess()) {
                    Log.d(TAG, "In-app Billing setup failed: " + result);
                } else {
                    Log.d(TAG, "In-app Billing is set up OK");
                }
            }
        });

        return mHelperMain;
    }


    public IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            // Cleared first, so after a failed purchase or an unknown SKU it is empty, and the
            // consume switch then grants nothing.
            ItemPurchased = "";
            // On failure the purchase is not inspected and no inventory query starts.
            if (result.isFailure()) {
                // Handle error
                Log.i("Finished", result.getMessage().toString());
                return;
            } else if (purchase.getSku().equals(ITEM_SKU_BUY1)) {
                ItemPurchased = ITEM_SKU_BUY1;
                buyCoins();
            } else if (purchase.getSku().equals(ITEM_SKU_BUY2)) {
                ItemPurchased = ITEM_SKU_BUY2;
                buyCoins();
            } else if (purchase.getSku().equals(ITEM_SKU_BUY3)) {
                ItemPurchased = ITEM_SKU_BUY3;
                buyCoins();
            } else if (purchase.getSku().equals(ITEM_SKU_BUY4)) {
                ItemPurchased = ITEM_SKU_BUY4;
                buyCoins();
            } else if (purchase.getSku().equals(ITEM_SKU_BUY5)) {
                ItemPurchased = ITEM_SKU_BUY5;
                buyCoins();
            }
        }
    };

    IabHelper.QueryInventoryFinishedListener mReceivedInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inv) {

            if (result.isFailure()) {
                // handle error
                Log.i("InventoryListener", result.getMessage().toString());
                return;
            } else {
                // Looks up the purchase for the remembered SKU and asks the stored helper to
                // consume it; the reward is granted only in the consume callback.
                mHelper.consumeAsync(inv.getPurchase(ItemPurchased), mConsumeFinishedListener);
            }
        }
    };

    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener =
            new IabHelper.OnConsumeFinishedListener() {
                @Override
                public void onConsumeFinished(Purchase purchase, IabResult result) {

                    // Rewards come only after the consume succeeds; a failed consume is logged and
                    // grants nothing.
                    if (result.isSuccess()) {
                        WordagramApplication wordagramApplication = WordagramApplication.getInstance();
                        // SKUs one to five grant 200, 500, 2000, 10000 and 1000 coins in turn; all
                        // but the first also call updateAdsSetting with OFF.
                        switch (ItemPurchased) {
                            case ITEM_SKU_BUY1:
                                wordagramApplication.handleCoins(200, "", false);
                                wordagramApplication.parseNewPurchaseObject("Buy1");
                                wordagramApplication.parseEvents("Type", "Buy1Done", "Buy");
                                break;
                            case ITEM_SKU_BUY2:
                                wordagramApplication.updateAdsSetting(wordagramApplication.OFF);
                                wordagramApplication.handleCoins(500, "", false);
                                wordagramApplication.parseNewPurchaseObject("Buy2");
                                wordagramApplication.parseEvents("Type", "Buy2Done", "Buy");
                                break;
                            case ITEM_SKU_BUY3:
                                wordagramApplication.updateAdsSetting(wordagramApplication.OFF);
                                wordagramApplication.handleCoins(2000, "", false);
                                wordagramApplication.parseNewPurchaseObject("Buy3");
                                wordagramApplication.parseEvents("Type", "Buy3Done", "Buy");
                                break;
                            case ITEM_SKU_BUY4:
                                wordagramApplication.updateAdsSetting(wordagramApplication.OFF);
                                wordagramApplication.handleCoins(10000, "", false);
                                wordagramApplication.parseNewPurchaseObject("Buy4");
                                wordagramApplication.parseEvents("Type", "Buy4Done", "Buy");
                                break;
                            case ITEM_SKU_BUY5:
                                wordagramApplication.updateAdsSetting(wordagramApplication.OFF);
                                wordagramApplication.handleCoins(1000, "", false);
                                wordagramApplication.parseNewPurchaseObject("Buy5");
                                wordagramApplication.parseEvents("Type", "Buy5Done", "Buy");
                                break;
                            default:
                                break;
                        }
                    } else {
                        Log.i("Consume", result.getMessage().toString());
                    }
                }
            };

    /**
     * Uses the stored helper, so it must be called only after setIabHelper.
     */
    public void buyCoins(){
        mHelper.queryInventoryAsync(mReceivedInventoryListener);
    }


    /**
     * Runs the same query on a helper the caller passes in. The result still goes to
     * mReceivedInventoryListener, which consumes through the stored mHelper.
     */
    public void buyCoins(IabHelper mHelperTemp){
        mHelperTemp.queryInventoryAsync(mReceivedInventoryListener);
    }
}
