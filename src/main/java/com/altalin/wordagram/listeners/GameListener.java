package com.altalin.wordagram.listeners;

/**
 * Callbacks for a right answer and for a clicked key letter.
 */
public interface GameListener {
    public void onRightAnswer(boolean withHint);
    public Boolean onKeyClicked(String letter);

}
