/*
 * Shows a dialog when every level of a world is complete and reports the user's choice to the host
 * through DialogListener. It needs only a context, which must implement that listener. onCreate
 * sets the layout, injects the views and applies fonts. The back and cross handlers close the
 * dialog and ask the host for the next level. Share asks the host to share and then for the next
 * level, without closing the dialog.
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

public class WorldCompleteDialog extends Dialog {
    Context context;
    CallbackManager callbackManager;
    ShareDialog shareDialog;
    Bundle extras;
    WordagramApplication app;
    @InjectView(R.id.share_button)
    Button share_button;
    @InjectView(R.id.back_button)
    Button back_button;
    String levelAnswer;
    int currentLevel;
    int maxLevel;
    @InjectView(R.id.cross)
    ImageView cross;

    @InjectView(R.id.total)
    TextView total;
    @InjectView(R.id.congrats)
    TextView congrats;
    @InjectView(R.id.all_levels_complete)
    TextView all_levels_complete;
    @InjectView(R.id.reward_text)
    TextView reward_text;
    private DialogListener listener;
    private Typeface boldFont;
    private final Typeface mediumFont;
    private final Typeface bookFont;


    /**
     * The cast fails at construction time if the context does not implement DialogListener.
     */
    public WorldCompleteDialog(Context context) {
        super(context);
        this.context = context;
        this.listener = (DialogListener) context;
        // The fonts are loaded here so initViews can apply them as soon as the views are injected.
        boldFont = Typeface.createFromAsset(context.getAssets(), "fonts/GothamRound-Bold.otf");
        mediumFont = Typeface.createFromAsset(context.getAssets(), "fonts/GothamRound-Medium.otf");
        bookFont = Typeface.createFromAsset(context.getAssets(), "fonts/GothamRound-Book.otf");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, since a window feature cannot be requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_world_complete);
        // The views exist only after setContentView, so injection must follow it, and initViews
        // must follow injection.
        ButterKnife.inject(this);
        initViews();

        // app is assigned only here, so every handler that plays a sound relies on onCreate having
        // run.
        app = WordagramApplication.getInstance();
    }

    private void initViews() {
        congrats.setTypeface(boldFont);
        all_levels_complete.setTypeface(mediumFont);
        reward_text.setTypeface(mediumFont);
        total.setTypeface(mediumFont);
        share_button.setTypeface(mediumFont);
        back_button.setTypeface(mediumFont);
    }

    @OnClick(R.id.share_button)
    public void onClickShareButton() {
        app.playClickButtonSound();
        // Both callbacks run while the dialog stays open, and it stays open until the user closes
        // it.
        listener.facebookShare();
        listener.onNextLevel();
    }

    @OnClick(R.id.back_button)
    public void onClickBackButton() {
        app.playClickButtonSound();
        // The dialog is dismissed before the host is told to advance, so the host acts with this
        // dialog already closed.
        dismiss();
        listener.onNextLevel();
    }

    @OnClick(R.id.cross)
    public void onClickCross() {
        // Same as back, but no click sound is played.
        dismiss();
        listener.onNextLevel();
    }


}
