/*
 * A keyboard key whose first child TextView shows a letter. Clicks on the key or on its text both
 * go to onClicked, which asks the shared static listener whether to hide the key. isAnswerLetter
 * records whether the letter came from the answer.
 */
package com.altalin.wordagram.CustomViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altalin.wordagram.R;
import com.altalin.wordagram.listeners.KeyLetterViewListener;

public class KeyLetterView extends RelativeLayout {

    public static final int VISIBLE = 0;
    public static final int INVISIBLE = 1;
    /**
     * One static listener serves every key, so whichever object set it last receives all key
     * clicks.
     */
    public static KeyLetterViewListener listener;
    public int currentState;
    public TextView textView;
    /**
     * This is a boxed Boolean and stays null until setAnswerLetter is called. Unboxing it before
     * then throws.
     */
    public Boolean isAnswerLetter;
    private Context mContext;
    private Typeface mediumFont;

    public KeyLetterView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public void setAnswerLetter(Boolean value) {
        isAnswerLetter = value;
    }

    public KeyLetterView(Context context, AttributeSet attributes) {
        super(context, attributes);
        mContext = context;
        init();
    }

    public void init() {
        mediumFont = Typeface.createFromAsset(mContext.getAssets(), "fonts/GothamRound-Medium.otf");
        setupState(VISIBLE);
        // The key container gets its own click handler, and the TextView gets another in
        // onFinishInflate. Both routes end in onClicked.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClicked();
            }
        });
    }

    public void setupState(int state) {
        currentState = state;
        setBackground();
    }

    private void setBackground() {
        switch (currentState) {
            case VISIBLE:
                setBackground(getResources().getDrawable(R.drawable.white_rounded_rect));
                // Only VISIBLE resets the background.
                setVisibility(View.VISIBLE);
                break;
            case INVISIBLE:
                // INVISIBLE rather than GONE keeps the key's space, so the other keys do not
                // shift.
                setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFinishInflate() {
        textView = (TextView) getChildAt(0);
        textView.setTypeface(mediumFont);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClicked();
            }
        });
    }

    public void dismiss() {
        ((ViewGroup) getParent()).removeView(this);
    }

    /**
     * Hides the key only when the listener accepts the click. The listener must be set before the
     * first click.
     */
    public void onClicked() {
        if (listener.onKeyClicked(this)) {
            setupState(INVISIBLE);
        }
    }

    /**
     * The text accessors need onFinishInflate to have run, since textView is bound there.
     */
    public void setChildText(String text) {
        textView.setText(text);
    }

    public String getChildText() {
        return textView.getText().toString();
    }
}
