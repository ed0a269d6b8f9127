/*
 * Shows a fixed-size dialog that offers four one-time coin rewards, a close button and a way on to
 * a redeem dialog. onCreateView inflates the layout and has ButterKnife fill the view fields.
 * renderUI then styles the text, writes each reward amount and swaps a coin icon for a tick
 * wherever app.checkKey reports that reward's key. Each reward button logs an event through
 * app.parseEvents and passes one of the int codes to onFreeCoins. onFreeCoins plays a click sound,
 * then either shows a toast when the key is already set or starts that reward's action. The app
 * and activityContext fields used throughout are inherited from BaseDialogFragment.
 */
package com.altalin.wordagram.Fragments;

import android.graphics.Typeface;
import android.os.Bundle;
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

import com.altalin.wordagram.Constants;
import com.altalin.wordagram.R;
import com.altalin.wordagram.utils.FontCache;
import com.altalin.wordagram.utils.utilities;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class FreeCoinsDialogFragment extends BaseDialogFragment {

    @InjectView(R.id.rate_us)
    Button rate_us;
    @InjectView(R.id.share_on_fb)
    Button share_on_fb;
    @InjectView(R.id.login)
    Button login;
    @InjectView(R.id.share)
    Button share;
    @InjectView(R.id.more_free_coins)
    Button more_free_coins;
    @InjectView(R.id.cross)
    ImageView cross;
    @InjectView(R.id.free_coins)
    TextView free_coins;
    @InjectView(R.id.coin1)
    ImageView coin1;
    @InjectView(R.id.coin2)
    ImageView coin2;
    @InjectView(R.id.coin3)
    ImageView coin3;
    @InjectView(R.id.coin4)
    ImageView coin4;

    @InjectView(R.id.total1)
    TextView total1;
    @InjectView(R.id.total2)
    TextView total2;
    @InjectView(R.id.total3)
    TextView total3;
    @InjectView(R.id.total4)
    TextView total4;


    /**
     * Codes passed to onFreeCoins. They are compile-time constants so they can serve as switch
     * case labels, and the four values differ so each one maps to a single case.
     */
    public final static int RATE_US = 2000, SHARE_ON_FB = 2001, INVITE = 2002, SHARE = 2003;

    public static FreeCoinsDialogFragment newInstance() {
        FreeCoinsDialogFragment f = new FreeCoinsDialogFragment();
        return f;
    }

    /**
     * Width in pixels is 85% of the screen width, truncated by the int cast: a 1080-pixel-wide
     * screen gives 918.
     */
    @Override
    protected int getWidthToBeSet() {
        return (int) (0.85 * (utilities.getScreenWidthUsingDisplayMetrics(activityContext)));
    }


    /**
     * Height is 75% of the screen height, truncated the same way: 1920 pixels gives 1440.
     */
    @Override
    protected int getHeightToBeSet() {
        return (int) (0.75 * (utilities.getScreenHeightUsingDisplayMetrics(activityContext)));
    }


    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_free_coins, container, false);
        // The dialog fragment sets the dialog's content only after onCreateView returns. A window
        // feature must be requested before content is set, so this is the point to ask for no
        // title.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touches outside the window no longer close it; this call does not change what the back
        // key does.
        getDialog().setCanceledOnTouchOutside(false);

        // Must come before renderUI, which dereferences the injected fields and would throw a
        // NullPointerException while they are still null.
        ButterKnife.inject(this, rootView);
        renderUI();
        return rootView;
    }

    private void renderUI() {
        Typeface bold = FontCache.get(FontCache.GOTHAM_ROUND_BOLD, app);
        Typeface medium = FontCache.get(FontCache.GOTHAM_ROUND_MEDIUM, app);
        free_coins.setTypeface(bold);
        total1.setTypeface(bold);
        total2.setTypeface(bold);
        total3.setTypeface(bold);
        total4.setTypeface(bold);

        // Concatenating with "" produces a String, so setText(CharSequence) is chosen. An int
        // passed alone would go to setText(int) and be read as a string resource id.
        total1.setText("" + Constants.FREE_RATE_US);
        total2.setText("" + Constants.FREE_SHARE_ON_FB);
        total3.setText("" + Constants.FREE_INVITE);
        total4.setText("" + Constants.FREE_SHARE);

        rate_us.setTypeface(medium);
        share_on_fb.setTypeface(medium);
        login.setTypeface(medium);
        share.setTypeface(medium);
        more_free_coins.setTypeface(medium);
        // Starts a shake on more_free_coins 2000 ms after this call, and the shake lasts 2000 ms.
        YoYo.with(Techniques.Shake)
                .delay(2000)
                .duration(2000)
                .playOn(more_free_coins);

        // The ticks reflect the keys only when the view is built. Nothing in this class redraws
        // them if a key changes while the dialog stays open.
        if (app.checkKey(Constants.FREE_RATE_US_KEY)) {
            coin1.setBackground(activityContext.getResources().getDrawable(R.drawable.tick));
        }
        if (app.checkKey(Constants.FREE_SHARE_ON_FB_KEY)) {
            coin2.setBackground(activityContext.getResources().getDrawable(R.drawable.tick));
        }
        if (app.checkKey(Constants.FREE_INVITE_KEY)) {
            coin3.setBackground(activityContext.getResources().getDrawable(R.drawable.tick));
        }
        if (app.checkKey(Constants.FREE_SHARE_KEY)) {
            coin4.setBackground(activityContext.getResources().getDrawable(R.drawable.tick));
        }
    }

    /**
     * Each reward handler logs its own event label before dispatching. The event is therefore
     * recorded even when onFreeCoins only shows the already-done toast.
     */
    @OnClick(R.id.rate_us)
    public void onRateUs() {
        app.parseEvents("Type", "RateUs", "FreeCoins");
        onFreeCoins(RATE_US);
    }

    @OnClick(R.id.share_on_fb)
    public void onShareOnFb() {
        app.parseEvents("Type", "ShareOnFb", "FreeCoins");
        onFreeCoins(SHARE_ON_FB);
    }

    /**
     * The login button logs "Invite" and dispatches INVITE.
     */
    @OnClick(R.id.login)
    public void onLogin() {
        app.parseEvents("Type", "Invite", "FreeCoins");
        onFreeCoins(INVITE);
    }

    @OnClick(R.id.share)
    public void onShare() {
        app.parseEvents("Type","GenericShare", "FreeCoins");
        onFreeCoins(SHARE);
    }

    /**
     * Closes the dialog with no click sound or logged event, unlike the reward buttons.
     */
    @OnClick(R.id.cross)
    public void onClickCross() {
        dismissDialog(getDialog());
    }

    @OnClick(R.id.more_free_coins)
    public void onClickMoreFreeCoins() {
        dismissDialog(getDialog());
        showRedeemDialog();
    }

    /**
     * Each known type plays the click sound first and then checks its own key. If app.checkKey is
     * true, the matching already-done string is shown as a long toast and nothing else happens;
     * otherwise the reward action runs. For example, SHARE with FREE_SHARE_KEY set shows
     * already_shared_toast and skips share(). A type other than the four codes matches no case and
     * does nothing, not even the sound.
     */
    public void onFreeCoins(int type) {
        // Holds the toast text only; it stays empty on the paths that run an action.
        String message="";
        switch (type) {
            case RATE_US:
                app.playClickButtonSound();
                if (app.checkKey(Constants.FREE_RATE_US_KEY)) {
                    message = getResources().getString(R.string.already_rated_toast);
                    Toast.makeText(activityContext, message,
                            Toast.LENGTH_LONG).show();
                } else {
                    rateUs();
                }
                break;

            case SHARE_ON_FB:
                app.playClickButtonSound();
                if (app.checkKey(Constants.FREE_SHARE_ON_FB_KEY)) {
                    message = getResources().getString(R.string.already_shared_facebook_toast);
                    Toast.makeText(activityContext, message,
                            Toast.LENGTH_LONG).show();
                } else {
                    facebookShare();
                }
                break;

            case INVITE:
                app.playClickButtonSound();
                if (app.checkKey(Constants.FREE_INVITE_KEY)) {
                    message = getResources().getString(R.string.already_invite_message);
                    Toast.makeText(activityContext, message,
                            Toast.LENGTH_LONG).show();
                } else {
                    facebookInvite();
                }
                break;


            case SHARE:
                app.playClickButtonSound();
                if (app.checkKey(Constants.FREE_SHARE_KEY)) {
                    message = getResources().getString(R.string.already_shared_toast);
                    Toast.makeText(activityContext, message,
                            Toast.LENGTH_LONG).show();
                } else {
                    share();
                }
                break;
        }
    }
}
