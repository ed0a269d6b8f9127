/*
 * Connects LevelCompleteDialog to the views in its content layout. inject looks up each view by
 * id, stores it in the matching field and, for the share, continue and cross views, sets a click
 * listener that calls the matching dialog method. reset clears the same eight fields. inject must
 * run after the layout is set, or the lookups fail.
 */
package com.altalin.wordagram.dialogs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altalin.wordagram.R;

public class LevelCompleteDialog$$ViewInjector<T extends LevelCompleteDialog> implements ButterKnife.Injector<T> {
  /**
   * Each lookup takes a description naming the field and method it serves, which is used in the
   * error message if the id is missing from the layout.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.share_button, "field 'share_button' and method 'onClickShareButton'");
    // The cast is checked against the field's declared type, with the description quoted in the
    // error if the view is of another kind.
    target.share_button = finder.castView(view, R.id.share_button, "field 'share_button'");
    // The debouncing listener ignores taps that come in too quickly after one another, so a quick
    // double tap does not run the handler twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickShareButton();
        }
      });
    view = finder.findRequiredView(source, R.id.continue_button, "field 'continue_button' and method 'onClickContinueButton'");
    target.continue_button = finder.castView(view, R.id.continue_button, "field 'continue_button'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickContinueButton();
        }
      });
    // answer and level only display text, so no listener is set on them.
    view = finder.findRequiredView(source, R.id.answer, "field 'answer'");
    target.answer = finder.castView(view, R.id.answer, "field 'answer'");
    view = finder.findRequiredView(source, R.id.level, "field 'level'");
    target.level = finder.castView(view, R.id.level, "field 'level'");
    view = finder.findRequiredView(source, R.id.cross, "field 'cross' and method 'onClickCross'");
    target.cross = finder.castView(view, R.id.cross, "field 'cross'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickCross();
        }
      });
    view = finder.findRequiredView(source, R.id.total, "field 'total'");
    target.total = finder.castView(view, R.id.total, "field 'total'");
    view = finder.findRequiredView(source, R.id.you_got_it, "field 'you_got_it'");
    target.you_got_it = finder.castView(view, R.id.you_got_it, "field 'you_got_it'");
    view = finder.findRequiredView(source, R.id.reward_text, "field 'reward_text'");
    target.reward_text = finder.castView(view, R.id.reward_text, "field 'reward_text'");
  }

  /**
   * Setting every injected field to null lets the views be released. Any code that uses these
   * fields after reset must handle them being null.
   */
  @Override public void reset(T target) {
    target.share_button = null;
    target.continue_button = null;
    target.answer = null;
    target.level = null;
    target.cross = null;
    target.total = null;
    target.you_got_it = null;
    target.reward_text = null;
  }
}
