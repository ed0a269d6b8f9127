/*
 * Shows a dialog after a level is solved, with the answer and level progress. It reports the
 * user's choice back to its host through DialogListener. The constructor reads the answer and
 * level numbers from a Bundle and loads fonts. onCreate builds the views and fills them in. The
 * continue and cross handlers dismiss the dialog and ask the host for the next level, while share
 * logs an event and hands sharing to the host.
 */
package com.altalin.wordagram.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.altalin.wordagram.R;
import com.altalin.wordagram.WordagramApplication;
import com.altalin.wordagram.listeners.DialogListener;
import com.facebook.CallbackManager;
import com.facebook.share.widget.ShareDialog;

public class LevelCompleteDialog extends Dialog {
    Context context;
    CallbackManager callbackManager;
    ShareDialog shareDialog;
    Bundle extras;
    WordagramApplication app;
    @InjectView(R.id.share_button)
    Button share_button;
    @InjectView(R.id.continue_button)
    Button continue_button;
    @InjectView(R.id.answer)
    TextView answer;
    @InjectView(R.id.level)
    TextView level;
    String levelAnswer;
    int currentLevel;
    int maxLevel;
    @InjectView(R.id.cross)
    ImageView cross;

    @InjectView(R.id.total)
    TextView total;
    @InjectView(R.id.you_got_it)
    TextView you_got_it;
    @InjectView(R.id.reward_text)
    TextView reward_text;
    private DialogListener listener;
    private Typeface boldFont;
    private final Typeface mediumFont;
    private final Typeface bookFont;


    /**
     * The context must implement DialogListener or the cast throws. The extras must not be null. A
     * missing "Level" or "MaxLevel" reads as 0 and a missing "Answer" as null.
     */
    public LevelCompleteDialog(Context context, Bundle extras) {
        super(context);
        this.context = context;
        this.listener = (DialogListener) context;
        this.levelAnswer = extras.getString("Answer");
        this.currentLevel = extras.getInt("Level");
        this.maxLevel = extras.getInt("MaxLevel");
        // The bold font is used only for the heading and the medium font for all other text.
        boldFont = Typeface.createFromAsset(context.getAssets(), "fonts/GothamRound-Bold.otf");
        mediumFont = Typeface.createFromAsset(context.getAssets(), "fonts/GothamRound-Medium.otf");
        bookFont = Typeface.createFromAsset(context.getAssets(), "fonts/GothamRound-Book.otf");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar must be removed before setContentView, because Android rejects window
        // features requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_level_complete);
        // Injection needs the layout to be inflated first, and initViews needs the fields
        // injected, so these three calls must stay in this order.
        ButterKnife.inject(this);
        initViews();

        answer.setText(levelAnswer);
        // Level progress reads as current over max, e.g. Level 5 and MaxLevel 12 give "5/12".
        level.setText(currentLevel + "/" + maxLevel);
        // app is set only here, so the click handlers that use it depend on onCreate having run,
        // which happens before the dialog is shown.
        app = WordagramApplication.getInstance();
    }

    private void initViews() {
        you_got_it.setTypeface(boldFont);
        answer.setTypeface(mediumFont);
        level.setTypeface(mediumFont);
        reward_text.setTypeface(mediumFont);
        total.setTypeface(mediumFont);
        share_button.setTypeface(mediumFont);
        continue_button.setTypeface(mediumFont);
    }

    @OnClick(R.id.share_button)
    public void onClickShareButton() {
        app.playClickButtonSound();
        app.parseEvents("Type", "Share", "LevelComplete");
        listener.facebookShare();
    }

    @OnClick(R.id.continue_button)
    public void onClickContinueButton() {
        app.playClickButtonSound();
        // Dismissing before the callback means the host moves on with this dialog already closed.
        dismiss();
        listener.onNextLevel();
    }

    @OnClick(R.id.cross)
    public void onClickCross() {
        dismiss();
        listener.onNextLevel();
    }


}
