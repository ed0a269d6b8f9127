/*
 * A single answer slot whose first child TextView shows the letter. Its state constant picks the
 * background and decides whether the text is cleared.
 */
package com.altalin.wordagram.CustomViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altalin.wordagram.R;

public class AnswerLetterView extends RelativeLayout {

    /**
     * These values drive the switch in setBackground. Answer reads currentState directly to find
     * empty slots.
     */
    public static final int POSSIBLE = 0;
    public static final int EMPTY = 1;
    public static final int SHOWN = 2;
    public int currentState;
    public TextView textView;
    private Context mContext;
    private Typeface mediumFont;

    public AnswerLetterView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public AnswerLetterView(Context context, AttributeSet attributes) {
        super(context, attributes);
        mContext = context;
        init();
    }

    /**
     * The constructor runs this before onFinishInflate, so textView is still null during
     * setupState(EMPTY). That is why the EMPTY case checks for null.
     */
    public void init() {
        mediumFont = Typeface.createFromAsset(mContext.getAssets(), "fonts/GothamRound-Medium.otf");
        setupState(EMPTY);
    }

    public void setupState(int state) {
        currentState = state;
        setBackground();
    }

    private void setBackground() {
        switch (currentState) {
            case POSSIBLE:
                // POSSIBLE uses textView without a null check, so only set it after inflation has
                // finished.
                setBackground(getResources().getDrawable(R.drawable.white_rounded_rect));
                textView.setTextColor(getResources().getColor(R.color.light_black));
                break;
            case EMPTY:
                setBackground(getResources().getDrawable(R.drawable.answer_back_empty));
                if (textView != null)
                        textView.setText("");
                break;
            case SHOWN:
                // SHOWN swaps only the background and keeps the text and its colour.
                setBackground(getResources().getDrawable(R.drawable.answer_back_shown));
                break;
            default:
                break;
        }
    }

    @Override
    public void onFinishInflate() {
        // The first child must be a TextView. The font it gets here was loaded earlier, in the
        // constructor.
        textView = (TextView) getChildAt(0);
        textView.setTypeface(mediumFont);
    }

    /**
     * Detaches this slot from its parent, which must be a ViewGroup.
     */
    public void dismiss() {
        ((ViewGroup) getParent()).removeView(this);
    }
}
