/*
 * Applies the platform fade-in and fade-out to an activity's next start or finish; call it just
 * after startActivity or finish.
 */
package com.altalin.wordagram.utils;

import android.app.Activity;

/**
 * Transitions between screens.
 */
public class ActivityAnimator {
    public void fadeAnimation(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
