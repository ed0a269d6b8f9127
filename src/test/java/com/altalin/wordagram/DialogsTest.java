/*
 * Robolectric tests that drive the coin dialogs as a player does: open a screen, tap views, then
 * check coins, stored keys, toasts and the intents started. Each case is set up before its dialog
 * is used: payments marked through IabHelper.markPaid, a code registered with Batch, or a Coupon
 * saved to Parse. The redeem and enter helpers reach RedeemCoinsDialogFragment through the
 * free-coins dialog and submit a code.
 */
package com.altalin.wordagram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.altalin.wordagram.Fragments.BuyCoinsDialogFragment;
import com.altalin.wordagram.Fragments.FreeCoinsDialogFragment;
import com.altalin.wordagram.Fragments.RateUsDialogFragment;
import com.altalin.wordagram.Fragments.RedeemCoinsDialogFragment;
import com.altalin.wordagram.Fragments.ShareDialogFragment;
import com.altalin.wordagram.Fragments.TodayDialogFragment;
import com.altalin.wordagram.InAppBilling.IabHelper;
import com.altalin.wordagram.activities.GameActivity;
import com.altalin.wordagram.activities.LevelActivity;
import com.altalin.wordagram.activities.MenuActivity;
import com.altalin.wordagram.utils.InAppPurchaseUtils;
import com.batch.android.Batch;
import com.batch.android.Offer;
import com.facebook.FacebookSdk;
import com.parse.ParseObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

public class DialogsTest extends AppTest {
    /**
     * setup runs the full start lifecycle; the extra idle lets work posted during start run before
     * any tap.
     */
    private LevelActivity worlds() {
        LevelActivity activity = Robolectric.buildActivity(LevelActivity.class).setup().get();
        idle();
        return activity;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void buyCoinsGrantsOnlyPaidPacks() {
        LevelActivity activity = worlds();
        click(activity.findViewById(R.id.level_list_and_coins));
        BuyCoinsDialogFragment buy = dialog(activity, BuyCoinsDialogFragment.class);
        int[] totals = {R.id.total1, R.id.total2, R.id.total3, R.id.total4, R.id.total5};
        // Pack sizes in the order of views total1 to total5; the fifth pack, 1000, is smaller than
        // the fourth.
        String[] coins = {"200", "500", "2000", "10000", "1000"};
        for (int i = 0; i < totals.length; i++) {
            assertEquals(coins[i], text((TextView) view(buy, totals[i])));
        }

        // Without a recorded payment the purchase message shows and no coins are added.
        click(view(buy, R.id.buy1));
        assertEquals(activity.getString(R.string.purchase_message), toast());
        assertEquals(0, app.getCoins());

        IabHelper.markPaid(InAppPurchaseUtils.ITEM_SKU_BUY1);
        click(view(buy, R.id.buy1));
        // buy1 pays 200 and leaves ads ON; buy4 then adds 10000, giving 10200, and turns ads OFF.
        assertEquals(200, app.getCoins());
        assertEquals("ON", app.getAdsSetting());

        IabHelper.markPaid(InAppPurchaseUtils.ITEM_SKU_BUY4);
        click(view(buy, R.id.buy4));
        assertEquals(10200, app.getCoins());
        assertEquals("OFF", app.getAdsSetting());
        // The payment was used up by the consume.
        click(view(buy, R.id.buy4));
        assertEquals(10200, app.getCoins());
    }

    @Test
    public void freeCoinsRewardsAreTakenOnce() {
        // Signed in, so the Facebook share and the login button's reward both succeed.
        FacebookSdk.setSignedIn(true);
        LevelActivity activity = worlds();
        click(activity.findViewById(R.id.free_coins));
        FreeCoinsDialogFragment free = dialog(activity, FreeCoinsDialogFragment.class);
        click(view(free, R.id.share_on_fb));
        click(view(free, R.id.login));
        // After the share and the login button the total is FREE_SHARE_ON_FB plus FREE_INVITE.
        assertEquals(Constants.FREE_SHARE_ON_FB + Constants.FREE_INVITE, app.getCoins());

        click(view(free, R.id.rate_us));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=com.altalin.wordagram"), store.getData());
        // Rate us opens the store page and sets REQUEST_RATE_US_FLAG; no coins are checked at this
        // point.
        assertTrue(Constants.REQUEST_RATE_US_FLAG);

        click(view(free, R.id.cross));
        click(activity.findViewById(R.id.free_coins));
        free = dialog(activity, FreeCoinsDialogFragment.class);
        // Reopened, the dialog marks the taken rewards, coin2 and coin3, with a tick and leaves
        // coin4 unmarked.
        assertEquals(R.drawable.tick, shadowOf(view(free, R.id.coin2).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.tick, shadowOf(view(free, R.id.coin3).getBackground()).getCreatedFromResId());
        assertNotEquals(R.drawable.tick, shadowOf(view(free, R.id.coin4).getBackground()).getCreatedFromResId());
        // A second share is refused with a toast, and the total stays the same.
        click(view(free, R.id.share_on_fb));
        assertEquals(activity.getString(R.string.already_shared_facebook_toast), toast());
        assertEquals(Constants.FREE_SHARE_ON_FB + Constants.FREE_INVITE, app.getCoins());

        click(view(free, R.id.more_free_coins));
        assertNotNull(dialog(activity, RedeemCoinsDialogFragment.class));
    }

    @Test
    public void facebookRewardsNeedAnAccount() {
        LevelActivity activity = worlds();
        click(activity.findViewById(R.id.free_coins));
        FreeCoinsDialogFragment free = dialog(activity, FreeCoinsDialogFragment.class);
        click(view(free, R.id.share_on_fb));
        click(view(free, R.id.login));
        // AppTest signs out before each test, so both buttons pay nothing and store no keys, which
        // leaves the rewards available.
        assertEquals(0, app.getCoins());
        assertFalse(app.checkKey(Constants.FREE_SHARE_ON_FB_KEY));
        assertFalse(app.checkKey(Constants.FREE_INVITE_KEY));
    }

    /**
     * Opens the redeem dialog the way a player reaches it: the free coins button, then
     * more_free_coins.
     */
    private RedeemCoinsDialogFragment redeem(LevelActivity activity) {
        click(activity.findViewById(R.id.free_coins));
        click(view(dialog(activity, FreeCoinsDialogFragment.class), R.id.more_free_coins));
        return dialog(activity, RedeemCoinsDialogFragment.class);
    }

    private static void enter(RedeemCoinsDialogFragment redeem, String code) {
        ((TextView) view(redeem, R.id.enter_code)).setText(code);
        click(view(redeem, R.id.redeem_button));
    }

    @Test
    public void redeemShowsAndSharesTheOwnCode() {
        LevelActivity activity = worlds();
        RedeemCoinsDialogFragment redeem = redeem(activity);
        String own = app.getKeyValue(WordagramApplication.COUPON_CODE);
        // The own code is five capitals or digits, and the dialog shows it in lower case.
        assertTrue(own.matches("[A-Z0-9]{5}"));
        assertEquals(own.toLowerCase(), text((TextView) view(redeem, R.id.code)));

        // The plain share text holds the code as stored; the image share holds it in lower case
        // and attaches an image stream.
        click(view(redeem, R.id.share_button));
        Intent share = offered(shadowOf(activity).getNextStartedActivityForResult().intent);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(own));
        click(view(redeem, R.id.whatsapp_button));
        Intent image = offered(shadowOf(activity).getNextStartedActivityForResult().intent);
        assertTrue(image.getStringExtra(Intent.EXTRA_TEXT).contains(own.toLowerCase()));
        assertNotNull(image.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void redeemAnotherPlayersCodeOnce() {
        // Saved before the screen opens, so the dialog's lookup finds the coupon.
        ParseObject coupon = new ParseObject("Coupon");
        coupon.put("code", "FRND5");
        coupon.saveInBackground();
        LevelActivity activity = worlds();
        RedeemCoinsDialogFragment redeem = redeem(activity);
        // Entered in lower case, the code still pays REDEEM_COINS_NUMBER once; entering it again
        // shows the invalid-code toast.
        enter(redeem, "frnd5");
        assertEquals(Constants.REDEEM_COINS_NUMBER, app.getCoins());
        assertEquals(activity.getString(R.string.free_coins_toast, Constants.REDEEM_COINS_NUMBER), toast());
        enter(redeem, "FRND5");
        assertEquals(activity.getString(R.string.invalid_code_toast), toast());
        // The player's own code and an unknown code both add nothing, so the total stays at one
        // redemption.
        enter(redeem, app.getKeyValue(WordagramApplication.COUPON_CODE));
        enter(redeem, "NONE0");
        assertEquals(Constants.REDEEM_COINS_NUMBER, app.getCoins());
        assertEquals(activity.getString(R.string.invalid_code_toast), toast());
    }

    @Test
    public void otherCodesGoToBatch() {
        // WELCOME is registered with a coins parameter of 25; entering it in lower case still pays
        // 25, and an unknown code pays nothing and shows the invalid-code toast.
        Batch.Unlock.registerCode("WELCOME", new Offer(Collections.singletonMap("coins", "25")));
        LevelActivity activity = worlds();
        RedeemCoinsDialogFragment redeem = redeem(activity);
        enter(redeem, "welcome");
        assertEquals(25, app.getCoins());
        enter(redeem, "UNKNOWN");
        assertEquals(activity.getString(R.string.invalid_code_toast), toast());
        assertEquals(25, app.getCoins());
    }

    @Test
    public void rateUsNowOrLater() {
        // Starting GameActivity at world 3, level 1 shows RateUsDialogFragment at once; later
        // closes it and pays nothing.
        Intent intent = new Intent(app, GameActivity.class).putExtra("World", 3).putExtra("Level", 1).putExtra("MaxLevel", 20);
        GameActivity game = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        RateUsDialogFragment rate = dialog(game, RateUsDialogFragment.class);
        click(view(rate, R.id.later_button));
        assertNull(dialog(game, RateUsDialogFragment.class));
        assertEquals(0, app.getCoins());

        // Shown again by hand, now pays FREE_RATE_US and starts a view intent.
        rate = RateUsDialogFragment.newInstance();
        rate.show(game.getSupportFragmentManager(), rate.getClassName());
        click(view(dialog(game, RateUsDialogFragment.class), R.id.now_button));
        assertEquals(Constants.FREE_RATE_US, app.getCoins());
        assertEquals(Intent.ACTION_VIEW, shadowOf(game).getNextStartedActivity().getAction());
    }

    @Test
    public void shareDialogSharesForCoins() {
        LevelActivity activity = worlds();
        ShareDialogFragment share = ShareDialogFragment.newInstance();
        share.show(activity.getSupportFragmentManager(), share.getClassName());
        // The share button closes the dialog and opens a chooser; the coins come only when the
        // result returns with RESULT_OK.
        click(view(dialog(activity, ShareDialogFragment.class), R.id.share_button));
        assertNull(dialog(activity, ShareDialogFragment.class));
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, null);
        assertEquals(Constants.FREE_SHARE, app.getCoins());
    }

    @Test
    public void todayDialogCloses() {
        // The notification extra makes MenuActivity show TodayDialogFragment at start; both the ok
        // button and the cross close it.
        Intent intent = new Intent(app, MenuActivity.class).putExtra(Constants.KEY_FROM_NOTIFICATION, true);
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, intent).setup().get();
        click(view(dialog(menu, TodayDialogFragment.class), R.id.ok_button));
        assertNull(dialog(menu, TodayDialogFragment.class));

        menu = Robolectric.buildActivity(MenuActivity.class, intent).setup().get();
        click(view(dialog(menu, TodayDialogFragment.class), R.id.cross));
        assertNull(dialog(menu, TodayDialogFragment.class));
    }
}
