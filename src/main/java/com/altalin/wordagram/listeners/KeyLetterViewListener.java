/*
 * Callback for a clicked KeyLetterView; the caller receives its Boolean result.
 */
package com.altalin.wordagram.listeners;

import com.altalin.wordagram.CustomViews.KeyLetterView;

public interface KeyLetterViewListener {
    public Boolean onKeyClicked(KeyLetterView keyLetterView);
}
