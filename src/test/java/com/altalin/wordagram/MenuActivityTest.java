/*
 * Starts MenuActivity under Robolectric and checks what the home screen shows and where each
 * button leads: the world list, settings, the store page, the share chooser and a trophy attempt
 * without sign-in. Two tests enter by other paths. One uses a notification extra that pays gift
 * coins once, even across recreation. The other registers an automatic offer before start, which
 * pays coins and turns ads off. Results are read back from the shared app object, started intents
 * and toasts.
 */
package com.altalin.wordagram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.WindowManager;
import android.widget.TextView;

import com.altalin.wordagram.Fragments.BuyCoinsDialogFragment;
import com.altalin.wordagram.Fragments.SettingsDialogFragment;
import com.altalin.wordagram.Fragments.TodayDialogFragment;
import com.altalin.wordagram.activities.LevelActivity;
import com.altalin.wordagram.activities.MenuActivity;
import com.altalin.wordagram.utils.FontCache;
import com.altalin.wordagram.utils.InAppPurchaseUtils;
import com.altalin.wordagram.utils.utilities;
import com.batch.android.Batch;
import com.batch.android.Offer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

public class MenuActivityTest extends AppTest {
    private MenuActivity start() {
        // Keeps no controller, since only the notification test needs lifecycle steps and it
        // builds its own.
        return Robolectric.buildActivity(MenuActivity.class).setup().get();
    }

    /** Also the README's start: prints what the menu shows. */
    @Test
    public void startOpensTheMenu() {
        MenuActivity menu = start();
        // Gathers the text of the whole decor view, so the checks below hold wherever the labels
        // sit.
        String screen = textOf(menu.getWindow().getDecorView());
        System.out.print(screen);
        assertTrue(screen.contains(menu.getString(R.string.meaning)));
        assertTrue(screen.contains(menu.getString(R.string.play_as_guest)));
        TextView meaning = menu.findViewById(R.id.meaning);
        // assertSame requires the exact instance FontCache hands out, so the typeface comes from
        // the cache.
        assertSame(FontCache.get(FontCache.GOTHAM_ROUND_LIGHT, app), meaning.getTypeface());
        // Starting the menu sets up the billing helper.
        assertNotNull(InAppPurchaseUtils.getInstance().getIabHelper());
        // Sign-in fails quietly: no client, no toast.
        assertNull(app.returnGoogleApiClient());
        assertNull(toast());
    }

    @Test
    public void playAsGuestOpensTheWorldList() {
        MenuActivity menu = start();
        click(menu.findViewById(R.id.play_as_guest));
        assertEquals(LevelActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsToggleAndLeadOn() {
        MenuActivity menu = start();
        click(menu.findViewById(R.id.settings));
        SettingsDialogFragment settings = dialog(menu, SettingsDialogFragment.class);
        WindowManager.LayoutParams size = settings.getDialog().getWindow().getAttributes();
        // The settings dialog is sized to 85% of screen width and 75% of height, truncated to int.
        assertEquals((int) (0.85 * utilities.getScreenWidthUsingDisplayMetrics(menu)), size.width);
        assertEquals((int) (0.75 * utilities.getScreenHeightUsingDisplayMetrics(menu)), size.height);

        TextView sound = (TextView) view(settings, R.id.sound);
        TextView notifications = (TextView) view(settings, R.id.notifications);
        assertEquals("Sound ON", sound.getText().toString());
        // Each toggle flips its label and stores OFF in the app settings.
        click(sound);
        assertEquals("Sound OFF", sound.getText().toString());
        assertEquals("OFF", app.getSoundSetting());
        click(notifications);
        assertEquals("Notifications OFF", notifications.getText().toString());
        assertEquals("OFF", app.getNotificationSetting());

        // Contact opens the store page for the app's package as an ACTION_VIEW intent.
        click(view(settings, R.id.contact));
        Intent store = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.altalin.wordagram"), store.getData());

        // The ads option closes settings and opens the buy dialog.
        click(view(settings, R.id.ads));
        assertNull(dialog(menu, SettingsDialogFragment.class));
        assertNotNull(dialog(menu, BuyCoinsDialogFragment.class));
    }

    @Test
    public void shareSendsTheTextAndLink() {
        MenuActivity menu = start();
        click(menu.findViewById(R.id.share));
        Intent share = offered(shadowOf(menu).getNextStartedActivity());
        // The shared text is the share_text string with the BITLY link appended directly.
        assertEquals(menu.getString(R.string.share_text) + Constants.BITLY, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void trophyWithoutSignInToasts() {
        MenuActivity menu = start();
        click(menu.findViewById(R.id.trophy));
        // With no sign-in the trophy only toasts and starts no activity.
        assertEquals(menu.getString(R.string.google_play_failure_message), toast());
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void openedFromNotificationGivesGiftCoins() {
        Intent intent = new Intent(app, MenuActivity.class).putExtra(Constants.KEY_FROM_NOTIFICATION, true);
        ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class, intent).setup();
        // The notification extra opens the daily dialog and pays GIFT_COINS.
        assertNotNull(dialog(controller.get(), TodayDialogFragment.class));
        assertEquals(Constants.GIFT_COINS, app.getCoins());
        // Turning the screen recreates the menu with the same intent; the gift is not given again.
        controller.recreate();
        // Recreating with the same intent must not pay the gift again.
        assertEquals(Constants.GIFT_COINS, app.getCoins());
    }

    @Test
    public void automaticOfferGivesCoinsAndTurnsAdsOff() {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("coins", "30");
        // Here the ads key with an empty value is enough to set ads OFF, and the coins value "30"
        // is credited as 30.
        parameters.put("ads", "");
        Batch.Unlock.registerAutomaticOffer(new Offer(parameters));
        start();
        assertEquals(30, app.getCoins());
        assertEquals(WordagramApplication.OFF, app.getAdsSetting());
    }
}
