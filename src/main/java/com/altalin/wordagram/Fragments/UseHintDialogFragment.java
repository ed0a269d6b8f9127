/*
 * Shows a fixed-size, untitled dialog from the dialog_use_hint layout offering hint options, each
 * with its coin total shown beside it. onCreateView inflates and configures the dialog, injects
 * the views, styles them and fills the totals from Constants in renderUI, then stores the
 * application instance. Each hint button dismisses the dialog and reports its code to the host
 * GameActivity through onHintUsed. The free-coins button instead opens another dialog, and the
 * cross simply closes this one.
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
import com.altalin.wordagram.WordagramApplication;
import com.altalin.wordagram.activities.GameActivity;
import com.altalin.wordagram.utils.FontCache;
import com.altalin.wordagram.utils.utilities;

public class UseHintDialogFragment extends BaseDialogFragment
{
    @InjectView(R.id.expose_a_letter)
    Button          expose_a_letter;
    @InjectView(R.id.expose_2_letters)
    Button          expose_2_letter;
    @InjectView(R.id.remove_letters)
    Button          remove_letters;
    @InjectView(R.id.solve_the_puzzle)
    Button          solve_the_puzzle;
    @InjectView(R.id.free_coins)
    Button          free_coins;
    @InjectView(R.id.cross)
    ImageView       cross;
    @InjectView(R.id.total1)
    TextView        total1;
    @InjectView(R.id.total2)
    TextView        total2;
    @InjectView(R.id.total3)
    TextView        total3;
    @InjectView(R.id.total4)
    TextView        total4;
    @InjectView(R.id.hint_text)
    TextView        hint_text;

    /**
     * Codes passed to GameActivity.onHintUsed; the handlers below send 0 through 3, one per hint
     * button.
     */
    public final static int EXPOSE_A_LETTER     = 0;
    public final static int EXPOSE_2_LETTERS    = 1;
    public final static int REMOVE_LETTERS      = 2;
    public final static int SOLVE_THE_PUZZLE    = 3;
    public final static int FREE_COINS          = 4;

    WordagramApplication app;
    public static UseHintDialogFragment newInstance()
    {
        UseHintDialogFragment fragment = new UseHintDialogFragment();
        return fragment;
    }

    @Override
    protected int getWidthToBeSet() {
        // Example: a 720-pixel-wide screen gives (int)(0.85 * 720) = 612.
        return (int) (0.85 * utilities.getScreenWidthUsingDisplayMetrics(activityContext));
    }

    @Override
    protected int getHeightToBeSet() {
        // Example: a 1280-pixel-tall screen gives (int)(0.75 * 1280) = 960.
        return (int) (0.75 * utilities.getScreenHeightUsingDisplayMetrics(activityContext));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.dialog_use_hint,container,false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog closes only through a button or the cross, not by tapping outside it.
        getDialog().setCanceledOnTouchOutside(false);
        ButterKnife.inject(this, rootView);
        // renderUI gets its fonts from the activity's application context rather than app, so it
        // can run before app is assigned on the next line.
        renderUI();
        app = WordagramApplication.getInstance();
        return rootView;
    }

    private void renderUI()
    {
        Typeface bold     = FontCache.get(FontCache.GOTHAM_ROUND_BOLD,  getActivityContext().getApplicationContext());
        Typeface medium     = FontCache.get(FontCache.GOTHAM_ROUND_MEDIUM,  getActivityContext().getApplicationContext());

        total1.setTypeface(bold);
        total2.setTypeface(bold);
        total3.setTypeface(bold);
        total4.setTypeface(bold);
        // Appending an empty string turns each constant into its text form; total1 to total4 line
        // up with the expose-one, expose-two, remove and solve buttons in that order.
        total1.setText(Constants.HINT_A_LETTER+"");
        total2.setText(Constants.HINT_TWO_LETTER+"");
        total3.setText(Constants.HINT_REMOVE_LETTER+"");
        total4.setText(Constants.HINT_SHOW_ANSWER+"");

        expose_a_letter.setTypeface(medium);
        expose_2_letter.setTypeface(medium);
        remove_letters.setTypeface(medium);
        solve_the_puzzle.setTypeface(medium);
        free_coins.setTypeface(medium);
        // The hint heading uses the bold face like the totals, while the buttons use medium.
        hint_text.setTypeface(bold);
    }

    @OnClick(R.id.expose_a_letter)
    public void onClickExposeALetter()
    {
        app.playClickButtonSound();
        // The three string arguments label this hint event; the other handlers pass the same first
        // and last values and vary only the middle one.
        app.parseEvents("Type","ExposeALetter","Hint");
        // The dialog is dismissed before the activity is told which hint was chosen. The cast
        // requires the host activity to be a GameActivity, otherwise it throws ClassCastException.
        dismissDialog(getDialog());
        ((GameActivity) activityContext).onHintUsed(EXPOSE_A_LETTER);
    }

    @OnClick(R.id.expose_2_letters)
    public void onClickExpose2Letter()
    {
        app.playClickButtonSound();
        app.parseEvents("Type","Expose2Letters","Hint");
        dismissDialog(getDialog());
        ((GameActivity) activityContext).onHintUsed(EXPOSE_2_LETTERS);
    }

    @OnClick(R.id.remove_letters)
    public void onClickRemoveLetters()
    {
        app.playClickButtonSound();
        app.parseEvents("Type","RemoveLetters","Hint");
        dismissDialog(getDialog());
        ((GameActivity) activityContext).onHintUsed(REMOVE_LETTERS);
    }

    @OnClick(R.id.solve_the_puzzle)
    public void onClickSolveThePuzzle()
    {
        // No click sound is played in this handler, unlike the other three hint handlers.
        app.parseEvents("Type","SolvePuzzle","Hint");
        dismissDialog(getDialog());
        ((GameActivity) activityContext).onHintUsed(SOLVE_THE_PUZZLE);
    }

    @OnClick(R.id.cross)
    public void onClickCross()
    {
        // Closing with the cross sends no hint code and logs no event.
        dismissDialog(getDialog());
    }

    @OnClick(R.id.free_coins)
    public void onClickFreeCoins()
    {
        // The hint dialog is dismissed first and then showFreeDialog is called. No hint code
        // reaches the activity for this button.
        dismissDialog(getDialog());
        showFreeDialog();
    }
}
