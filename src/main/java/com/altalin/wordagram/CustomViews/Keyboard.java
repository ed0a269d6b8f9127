/*
 * Builds two rows of `columns` keys each. It places the answer's letters on randomly chosen keys
 * and fills the rest with random capital letters. It registers itself as the shared KeyLetterView
 * listener: a click is passed to the GameListener with the key's letter, and if the GameListener
 * accepts it the key is pushed on a stack and hidden. The stack gives undo order, so addLast
 * restores the latest key and addAll restores every one. Hint helpers hide up to three non-answer
 * keys, hide a key for a revealed letter, or blink a key.
 */
package com.altalin.wordagram.CustomViews;

import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.altalin.wordagram.R;
import com.altalin.wordagram.WordagramApplication;
import com.altalin.wordagram.listeners.GameListener;
import com.altalin.wordagram.listeners.KeyLetterViewListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.Stack;

public class Keyboard implements KeyLetterViewListener {

    /**
     * Static, so every Keyboard shares the GameListener most recently passed in.
     */
    public static GameListener listener;
    private LayoutInflater inflater;
    private ArrayList<KeyLetterView> keyLetterViews;
    private ArrayList<String> keyboardLetters;
    private LinearLayout row1parentView;
    private LinearLayout row2parentView;
    private int rows;
    private int columns;
    private String actualAnswer;
    private int numberOfFilledLetters;
    private Stack<KeyLetterView> keyLetterViewStack;

    private ArrayList<Integer> indexesPossible;
    private ArrayList<Integer> indexesShown;

    public Keyboard(GameListener listener, String actualAnswer, LinearLayout row1ParentView, LinearLayout row2ParentView, LayoutInflater inflater, int columns) {
        this.actualAnswer = actualAnswer;
        this.row1parentView = row1ParentView;
        this.row2parentView = row2ParentView;
        this.inflater = inflater;
        this.rows = 1;
        this.columns = columns;
        KeyLetterView.listener = this;
        init();
        Keyboard.listener = listener;
    }

    public void init() {
        keyLetterViews = new ArrayList<KeyLetterView>();
        keyboardLetters = new ArrayList<String>();
        keyLetterViewStack = new Stack<KeyLetterView>();

        row1parentView.removeAllViews();
        row2parentView.removeAllViews();

        // This creates 2 × columns keys in all. The answer must be no longer than that, or
        // initKeyboardLetters indexes past the list.
        for (int i = 0; i < columns; i++) {
            KeyLetterView keyboardLetterView = (KeyLetterView) inflater.inflate(R.layout.view_keyboard_letter, row1parentView, false);
            keyLetterViews.add(keyboardLetterView);
            row1parentView.addView(keyboardLetterView);
        }

        for (int i = 0; i < columns; i++) {
            KeyLetterView keyboardLetterView = (KeyLetterView) inflater.inflate(R.layout.view_keyboard_letter, row2parentView, false);
            keyLetterViews.add(keyboardLetterView);
            row2parentView.addView(keyboardLetterView);
        }

        initKeyboardLetters();
    }

    private void initKeyboardLetters() {
        int numberOfLetters = actualAnswer.length();
        Random random = new Random();

        // Shuffling before assignment scatters the answer letters across both rows. For example,
        // with columns 6 and "DOG", three random keys of the 12 get D, O, G and the other 9 get
        // filler letters.
        Collections.shuffle(keyLetterViews);
        for (int i = 0; i < numberOfLetters; i++) {
            keyLetterViews.get(i).setChildText(String.valueOf(actualAnswer.charAt(i)));
            keyLetterViews.get(i).setAnswerLetter(true);
        }

        // fill the remaining keys with random letters A-Z
        for (int i = numberOfLetters; i < 2 * columns; i++) {
            // nextInt(26) gives 0–25, and adding 65 maps that to 'A'–'Z'. Filler letters can
            // repeat answer letters.
            char letter = (char) (random.nextInt(26) + 65);
            keyLetterViews.get(i).setChildText(String.valueOf(letter));
            keyLetterViews.get(i).setAnswerLetter(false);
        }
    }

    /**
     * Hides up to three visible non-answer keys in shuffled list order and reports whether it hid
     * any. Every key had isAnswerLetter set in initKeyboardLetters, so unboxing it here is fine.
     */
    public Boolean removeSomeLetters() {
        int removed_so_far = 0;
        int MAX = 3;
        for (KeyLetterView view : keyLetterViews) {
            if (view.currentState == KeyLetterView.VISIBLE && !view.isAnswerLetter) {
                view.setupState(KeyLetterView.INVISIBLE);
                removed_so_far++;
                if (removed_so_far == MAX)
                    break;
            }
        }
        return removed_so_far > 0;
    }

    /**
     * Shows the most recently accepted key again. It does nothing when the stack is empty.
     */
    public void addLast() {
        if (!keyLetterViewStack.empty()) {
            keyLetterViewStack.pop().setupState(KeyLetterView.VISIBLE);
        }
    }

    public void addAll() {
        while (!keyLetterViewStack.empty()) {
            keyLetterViewStack.pop().setupState(KeyLetterView.VISIBLE);
        }
    }

    /**
     * Stack.get(0) is the first key pushed, so this checks that the keys were pressed in exactly
     * the answer's order and that there are exactly as many as the answer has letters.
     */
    public boolean isSuccess() {
        int numberOfLetters = actualAnswer.length();
        if (keyLetterViewStack.size() != numberOfLetters) {
            return false;
        }
        for (int i = 0; i < numberOfLetters; i++) {
            if (!keyLetterViewStack.get(i).textView.getText().toString().equals(String.valueOf(actualAnswer.charAt(i)))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Boolean onKeyClicked(KeyLetterView v) {
        if (listener.onKeyClicked(v.getChildText())) {
            keyLetterViewStack.push(v);
            return true;
        }
        return false;
    }

    /**
     * Hides the first visible key whose text equals letter. It does not push that key, so addLast
     * and addAll never restore it.
     */
    public void removeLetter(String letter) {
        for (KeyLetterView view : keyLetterViews) {
            if (view.currentState == KeyLetterView.VISIBLE && view.textView.getText().equals(letter)) {
                view.setupState(KeyLetterView.INVISIBLE);
                break;
            }
        }
    }

    /**
     * Attaches the blink animation to the first key whose text matches, whether or not that key is
     * visible.
     */
    public void setBlinkAnimation(String blinkLetter) {
        Animation animBlink = AnimationUtils.loadAnimation(WordagramApplication.getInstance(), R.anim.blink);
        for (int i = 0; i < keyLetterViews.size(); i++) {
            if (keyLetterViews.get(i).textView.getText().equals(blinkLetter)) {
                keyLetterViews.get(i).textView.setAnimation(animBlink);
                break;
            }
        }
    }
}
