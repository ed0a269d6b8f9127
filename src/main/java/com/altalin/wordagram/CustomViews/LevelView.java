package com.altalin.wordagram.CustomViews;

import android.content.Context;
import android.view.View;

/**
 * A plain View subclass with just the context constructor and no behaviour added.
 */
public class LevelView extends View {
    public LevelView(Context context) {
        super(context);
    }
}
