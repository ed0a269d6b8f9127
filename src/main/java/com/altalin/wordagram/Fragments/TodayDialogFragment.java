/*
 * Shows a fixed-size, untitled dialog from the dialog_today layout with a message, a
 * congratulation line, a total and two controls that close it. onCreateView inflates the layout,
 * configures the dialog, injects the views, stores the application instance and only then styles
 * the views in renderUI. renderUI depends on both the injected fields and app being set first. The
 * OK button plays a click sound before dismissing, while the cross dismisses without one.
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

import com.altalin.wordagram.R;
import com.altalin.wordagram.WordagramApplication;
import com.altalin.wordagram.utils.FontCache;
import com.altalin.wordagram.utils.utilities;

public class TodayDialogFragment extends BaseDialogFragment
{
    @InjectView(R.id.ok_button)
    Button                    ok;
    @InjectView(R.id.cross)
    ImageView                 cross;

    @InjectView(R.id.message) TextView message;
    @InjectView(R.id.congrats) TextView congrats;
    @InjectView(R.id.total) TextView total;

    WordagramApplication app;
    public static TodayDialogFragment newInstance()
    {
        TodayDialogFragment fragment = new TodayDialogFragment();
        return fragment;
    }

    @Override
    protected int getWidthToBeSet() {
        // Example: on a 1080-pixel-wide screen this gives (int)(0.85 * 1080) = 918; the cast drops
        // any fraction.
        return (int) (0.85 * utilities.getScreenWidthUsingDisplayMetrics(activityContext));
    }

    @Override
    protected int getHeightToBeSet() {
        // Example: on a 1920-pixel-tall screen this gives (int)(0.75 * 1920) = 1440.
        return (int) (0.75 * utilities.getScreenHeightUsingDisplayMetrics(activityContext));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.dialog_today,container,false);
        // A window feature has to be requested before the dialog's content is set, so it is done
        // while the view is still being built.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Taps outside do not close the dialog; only the OK button or the cross does.
        getDialog().setCanceledOnTouchOutside(false);
        ButterKnife.inject(this, rootView);
        // Must stay before renderUI, which passes app to FontCache.
        app = WordagramApplication.getInstance();
        renderUI();
        return rootView;
    }

    @OnClick(R.id.ok_button)
    public void onClickOk()
    {
        // app is set in onCreateView, which runs before any click can arrive.
        app.playClickButtonSound();
        dismissDialog(getDialog());
    }

    @OnClick(R.id.cross)
    public void onClickCross()
    {
        dismissDialog(getDialog());
    }

    private void renderUI()
    {
        Typeface bold     = FontCache.get(FontCache.GOTHAM_ROUND_BOLD,  app);
        Typeface medium     = FontCache.get(FontCache.GOTHAM_ROUND_MEDIUM,  app);
        Typeface book     = FontCache.get(FontCache.GOTHAM_ROUND_BOOK,  app);
        congrats.setTypeface(bold);
        message.setTypeface(book);
        total.setTypeface(medium);
        ok.setTypeface(medium);
    }
}
