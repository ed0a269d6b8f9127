package com.altalin.wordagram.listeners;

/**
 * Callbacks for a right answer and for a key click by level id.
 */
public interface MyModuleListener {
    public void onRightAnswer(boolean b);
    public Boolean onKeyClicked(String levelid);

}
