/*
 * Tracks the slots of the word being entered, one AnswerLetterView per answer character, inflated
 * into a parent layout. Letters the player types fill the leftmost empty slot in POSSIBLE state,
 * and their indexes are kept in typing order so removals undo the latest first. Hints fill a
 * random empty slot with the correct character in SHOWN state, and removals never clear those.
 * numberOfFilledLetters counts both kinds. When it reaches the answer length, isSuccess compares
 * every slot and either tells the GameListener or shakes the row and turns it red.
 */
package com.altalin.wordagram.CustomViews;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.altalin.wordagram.R;
import com.altalin.wordagram.WordagramApplication;
import com.altalin.wordagram.listeners.GameListener;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;
import java.util.Random;

public class Answer {
    private LinearLayout parentLayout;
    private String actualAnswer;
    private int numberOfFilledLetters;
    private ArrayList<AnswerLetterView> answerLetterViews;
    private GameListener listener;
    private LayoutInflater inflater;
    private WordagramApplication app;
    /**
     * indexesPossible holds player-typed slot indexes in the order they were added, and removals
     * take from its end. indexesShown only ever gets hint indexes appended.
     */
    private ArrayList<Integer> indexesPossible;
    private ArrayList<Integer> indexesShown;

    public Answer(GameListener listener, String actualAnswer, LinearLayout parentLayout, LayoutInflater inflater) {
        this.actualAnswer = actualAnswer;
        this.parentLayout = parentLayout;
        this.inflater = inflater;
        this.listener = listener;
        numberOfFilledLetters = 0;
        indexesPossible = new ArrayList<Integer>();
        indexesShown = new ArrayList<Integer>();
        app = WordagramApplication.getInstance();

        // init runs last because it reads actualAnswer, inflater and parentLayout, which are set
        // above.
        init();
    }

    public void init() {
        int numberOfLetters = actualAnswer.length();
        answerLetterViews = new ArrayList<AnswerLetterView>();

        for (int i = 0; i < numberOfLetters; i++) {
            // Inflating without attaching gives each slot the parent's layout params. Attaching
            // happens afterwards, in index order.
            AnswerLetterView answerLetterView = (AnswerLetterView) inflater.inflate(R.layout.view_answer_letter, parentLayout, false);
            answerLetterViews.add(answerLetterView);
        }

        attachAnswerLettersToLayout(answerLetterViews);
    }

    private void attachAnswerLettersToLayout(ArrayList<AnswerLetterView> answerLetterViews) {
        // Clears any slots left from a previous answer before adding this answer's slots.
        parentLayout.removeAllViews();
        int numberOfLetters = actualAnswer.length();
        for (int i = 0; i < numberOfLetters; i++) {
            parentLayout.addView(answerLetterViews.get(i));
        }
    }

    /**
     * Resets the red colouring first, then empties only the most recently typed slot. It returns
     * false when nothing typed remains, and hint slots are never touched.
     */
    public boolean removeLastLetter() {
        makeAllNormal();
        if (indexesPossible.size() == 0) {
            return false;
        } else {
            int lastPossibleLetterIndex = indexesPossible.remove(indexesPossible.size() - 1);
            answerLetterViews.get(lastPossibleLetterIndex).setupState(AnswerLetterView.EMPTY);
            numberOfFilledLetters--;
            return true;
        }
    }

    /**
     * Empties every typed slot and always returns true, even when nothing was typed.
     * numberOfFilledLetters falls by one per typed slot, so hint slots stay counted.
     */
    public boolean removeAllLetters() {
        makeAllNormal();
        for (int i = 0; i < indexesPossible.size(); i++) {
            answerLetterViews.get(indexesPossible.get(i)).setupState(AnswerLetterView.EMPTY);
            numberOfFilledLetters--;
        }
        indexesPossible.clear();
        return true;
    }

    /**
     * Returns false when every slot is filled. Otherwise it fills the leftmost EMPTY slot. For
     * example, with answer "CAT" and slot 0 shown by a hint, addLetter("A") fills slot 1.
     */
    public boolean addLetter(String letter) {
        if (numberOfFilledLetters != actualAnswer.length()) {
            int numberOfLetters = actualAnswer.length();
            for (int i = 0; i < numberOfLetters; i++) {
                if (answerLetterViews.get(i).currentState == AnswerLetterView.EMPTY) {
                    indexesPossible.add(i);
                    // POSSIBLE leaves the text alone and sets the colour to normal, so the letter
                    // set next keeps the normal colour.
                    answerLetterViews.get(i).setupState(AnswerLetterView.POSSIBLE);
                    answerLetterViews.get(i).textView.setText(letter);
                    numberOfFilledLetters++;
                    // Only the letter that completes the row triggers the check: a match calls
                    // onRightAnswer(false), anything else plays the wrong sound and reddens the
                    // row.
                    if (numberOfFilledLetters == actualAnswer.length()) {
                        if (isSuccess()) {
                            listener.onRightAnswer(false);
                        } else {
                            app.playWrongFillSound();
                            makeAllRed();
                        }
                    } else {
                        // The click sound plays only for letters that do not complete the row.
                        app.playClickLetterSound();
                    }
                    // Stops after one slot so each letter fills exactly one slot.
                    break;
                }
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Shakes the whole row for 700 ms and colours every slot red, hint slots included.
     */
    private void makeAllRed() {
        YoYo.with(Techniques.Shake).duration(700).playOn(parentLayout);
        int numberOfLetters = actualAnswer.length();
        for (int i = 0; i < numberOfLetters; i++) {
            answerLetterViews.get(i).textView.setTextColor(
                    WordagramApplication.getInstance().getResources().getColor(R.color.red)
            );
        }
    }

    /**
     * Restores the normal text colour on every slot. Removals call it so a red, wrong row returns
     * to normal once edited.
     */
    private void makeAllNormal() {
        int numberOfLetters = actualAnswer.length();
        for (int i = 0; i < numberOfLetters; i++) {
            answerLetterViews.get(i).textView.setTextColor(
                    WordagramApplication.getInstance().getResources().getColor(R.color.light_black)
            );
        }
    }

    /**
     * Compares each slot's text with the one-character string at the same position,
     * case-sensitively. An empty slot's text is "", so it never matches.
     */
    public boolean isSuccess() {
        int numberOfLetters = actualAnswer.length();
        for (int i = 0; i < numberOfLetters; i++) {
            if (!answerLetterViews.get(i).textView.getText().toString().equals(String.valueOf(actualAnswer.charAt(i)))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns null when every slot is filled. Otherwise it picks a random start index and probes
     * forward, wrapping around, until it finds an EMPTY slot. With length 4, start 3 and slots 3
     * and 0 filled, it probes 3, 0, then 1 and reveals slot 1.
     */
    public String addRandomLetter() {
        String letter = null;
        if (numberOfFilledLetters != actualAnswer.length()) {
            int numberOfLetters = actualAnswer.length();
            int randomIndex = new Random().nextInt(numberOfLetters);
            boolean hintShown = false;
            while (!hintShown) {
                if (answerLetterViews.get(randomIndex).currentState == AnswerLetterView.EMPTY) {
                    indexesShown.add(randomIndex);
                    answerLetterViews.get(randomIndex).setupState(AnswerLetterView.SHOWN);
                    answerLetterViews.get(randomIndex).textView.setText("" + actualAnswer.charAt(randomIndex));
                    numberOfFilledLetters++;
                    if (numberOfFilledLetters == actualAnswer.length()) {
                        if (isSuccess()) {
                            listener.onRightAnswer(false);
                        } else {
                            app.playWrongFillSound();
                            makeAllRed();
                        }
                    }
                    hintShown = true;
                } else {
                    randomIndex++;
                    randomIndex %= numberOfLetters;
                }
            }
            // The loop exits without moving randomIndex, so this is the character just revealed.
            letter = actualAnswer.charAt(randomIndex) + "";
        }
        return letter;
    }

    public int getNumberOfFilledLetters() {
        return numberOfFilledLetters;
    }

}
