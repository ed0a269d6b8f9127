/*
 * Shows a fixed-size prompt asking the player to rate now or later. onCreateView inflates the
 * layout, hides the title, blocks dismissal by outside touches, has ButterKnife fill the fields
 * and then sets typefaces in renderUI. Pressing now credits the rate-us reward through
 * app.handleCoins, closes the dialog and calls rateUs. Later closes it after a sound and a logged
 * event, and cross just closes it.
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

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.altalin.wordagram.Constants;
import com.altalin.wordagram.R;
import com.altalin.wordagram.utils.FontCache;
import com.altalin.wordagram.utils.utilities;

public class RateUsDialogFragment extends BaseDialogFragment {

    @InjectView(R.id.message)
    TextView message;
    @InjectView(R.id.rate_us)
    TextView rate_us;
    @InjectView(R.id.now_button)
    Button now_button;
    @InjectView(R.id.reward_text)
    TextView reward_text;
    @InjectView(R.id.later_button)
    Button later_button;
    @InjectView(R.id.total)
    TextView total;
    @InjectView(R.id.cross)
    ImageView cross;


    public static RateUsDialogFragment newInstance() {
        RateUsDialogFragment f = new RateUsDialogFragment();
        return f;
    }

    /**
     * 85% of the screen width, truncated by the int cast: 720 pixels gives 612.
     */
    @Override
    protected int getWidthToBeSet() {
        return (int) (0.85 * (utilities.getScreenWidthUsingDisplayMetrics(activityContext)));
    }


    /**
     * 75% of the screen height, truncated: 1280 pixels gives 960.
     */
    @Override
    protected int getHeightToBeSet() {
        return (int) (0.75 * (utilities.getScreenHeightUsingDisplayMetrics(activityContext)));
    }


    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_rate_us, container, false);
        // The title feature must be requested before the dialog's content is set, and the dialog
        // fragment sets that content only after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);

        // The fields are filled here, before renderUI reads them.
        ButterKnife.inject(this, rootView);
        renderUI();
        return rootView;
    }

    /**
     * Only typefaces change here; the texts shown come from the layout.
     */
    private void renderUI() {
        Typeface bold = FontCache.get(FontCache.GOTHAM_ROUND_BOLD, app);
        Typeface medium = FontCache.get(FontCache.GOTHAM_ROUND_MEDIUM, app);
        Typeface book = FontCache.get(FontCache.GOTHAM_ROUND_BOOK, app);
        rate_us.setTypeface(bold);
        message.setTypeface(book);
        now_button.setTypeface(medium);
        later_button.setTypeface(medium);
        reward_text.setTypeface(medium);
        total.setTypeface(medium);
    }

    /**
     * The reward is credited through handleCoins before the dialog closes and before rateUs runs.
     * The credit has therefore already happened, whatever rateUs then does. The true flag is
     * passed straight through to handleCoins.
     */
    @OnClick(R.id.now_button)
    public void onClickNow() {
        app.playClickButtonSound();
        app.parseEvents("Type", "Now", "Rate");
        app.handleCoins(Constants.FREE_RATE_US, Constants.FREE_RATE_US_KEY, true);
        dismissDialog(getDialog());
        rateUs();
    }

    @OnClick(R.id.later_button)
    public void onClickLater() {
        app.playClickButtonSound();
        app.parseEvents("Type", "Later", "Rate");
        dismissDialog(getDialog());
    }

    /**
     * Closes with no sound and no logged event, which is what sets it apart from later.
     */
    @OnClick(R.id.cross)
    public void onClickCross() {
        dismissDialog(getDialog());
    }
}
