/*
 * Callback contract that a dialog's owner implements to receive its events.
 */
package com.altalin.wordagram.listeners;

public interface DialogListener {
    public void onNextLevel();
    public void facebookShare();
    public void onHintUsed(int hintUsed);
}
