/*
 * Binds the views of a GameActivity to its fields by resource id and wires some of them to the
 * activity's click methods. inject looks up each id with the finder, casts the view into the
 * matching field and, for ids tied to a method, attaches a DebouncingOnClickListener that forwards
 * the click to the target. reset nulls the same thirteen fields that inject assigns. Both methods
 * assign the target's fields directly, so those fields must stay visible from this package.
 */
package com.altalin.wordagram.activities;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altalin.wordagram.R;

/**
 * The type bound lets one injector serve GameActivity or any subclass, since every assignment goes
 * through T's inherited fields.
 */
public class GameActivity$$ViewInjector<T extends GameActivity> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView throws if the id is not under source, and the quoted text names the
   * field and method in that error, so a layout missing any of these ids fails here rather than
   * later.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view reference is cast into the field and then given the listener, so the stored
    // field and the clickable view are one instance.
    view = finder.findRequiredView(source, R.id.rlRemoveLast, "field 'rlRemoveLast' and method 'onClickRemoveLast'");
    target.rlRemoveLast = finder.castView(view, R.id.rlRemoveLast, "field 'rlRemoveLast'");
    // DebouncingOnClickListener drops rapid repeat clicks; the clicked view p0 is ignored and
    // target is captured because it is final.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickRemoveLast();
        }
      });
    view = finder.findRequiredView(source, R.id.rlRemoveAll, "field 'rlRemoveAll' and method 'onClickRemoveAll'");
    target.rlRemoveAll = finder.castView(view, R.id.rlRemoveAll, "field 'rlRemoveAll'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickRemoveAll();
        }
      });
    // Question and part of speech only display text, so they get a field and no listener.
    view = finder.findRequiredView(source, R.id.actual_question, "field 'questionView'");
    target.questionView = finder.castView(view, R.id.actual_question, "field 'questionView'");
    view = finder.findRequiredView(source, R.id.part_of_speech, "field 'part_of_speech'");
    target.part_of_speech = finder.castView(view, R.id.part_of_speech, "field 'part_of_speech'");
    view = finder.findRequiredView(source, R.id.btAskFriends, "field 'askFriends' and method 'onClickAskFriends'");
    target.askFriends = finder.castView(view, R.id.btAskFriends, "field 'askFriends'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickAskFriends();
        }
      });
    view = finder.findRequiredView(source, R.id.btUseHints, "field 'useHints' and method 'onClickUseHints'");
    target.useHints = finder.castView(view, R.id.btUseHints, "field 'useHints'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickUseHints();
        }
      });
    // The coin count is both a display field and a button; tapping it calls onClickTotalCoins,
    // which opens the buy dialog.
    view = finder.findRequiredView(source, R.id.total_coins, "field 'tv_total_coins' and method 'onClickTotalCoins'");
    target.tv_total_coins = finder.castView(view, R.id.total_coins, "field 'tv_total_coins'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickTotalCoins();
        }
      });
    view = finder.findRequiredView(source, R.id.current_level, "field 'current_level'");
    target.current_level = finder.castView(view, R.id.current_level, "field 'current_level'");
    // Both keyboard rows and the answer row are plain containers that the Keyboard and Answer
    // helpers fill later.
    view = finder.findRequiredView(source, R.id.keyboardUp, "field 'keyboardLayoutUp'");
    target.keyboardLayoutUp = finder.castView(view, R.id.keyboardUp, "field 'keyboardLayoutUp'");
    view = finder.findRequiredView(source, R.id.keyboardDown, "field 'keyboardLayoutDown'");
    target.keyboardLayoutDown = finder.castView(view, R.id.keyboardDown, "field 'keyboardLayoutDown'");
    view = finder.findRequiredView(source, R.id.answer, "field 'answerLayout'");
    target.answerLayout = finder.castView(view, R.id.answer, "field 'answerLayout'");
    view = finder.findRequiredView(source, R.id.back_button, "field 'ivBackButton' and method 'onClickBackButton'");
    target.ivBackButton = finder.castView(view, R.id.back_button, "field 'ivBackButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickBackButton();
        }
      });
    view = finder.findRequiredView(source, R.id.free_coins, "field 'free_coins' and method 'onClickFreeCoins'");
    target.free_coins = finder.castView(view, R.id.free_coins, "field 'free_coins'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickFreeCoins();
        }
      });
  }

  /**
   * Only the fields are cleared here; the listeners set in inject stay on the views and still hold
   * the target.
   */
  @Override public void reset(T target) {
    target.rlRemoveLast = null;
    target.rlRemoveAll = null;
    target.questionView = null;
    target.part_of_speech = null;
    target.askFriends = null;
    target.useHints = null;
    target.tv_total_coins = null;
    target.current_level = null;
    target.keyboardLayoutUp = null;
    target.keyboardLayoutDown = null;
    target.answerLayout = null;
    target.ivBackButton = null;
    target.free_coins = null;
  }
}
