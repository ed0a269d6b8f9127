/*
 * Connects WorldCompleteDialog to the views in its content layout. inject finds each view by id,
 * stores it in the matching field and, for the share, back and cross views, sets a click listener
 * that forwards to the matching dialog method. reset clears the same seven fields. inject must run
 * after the dialog's layout is set.
 */
package com.altalin.wordagram.dialogs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altalin.wordagram.R;

public class WorldCompleteDialog$$ViewInjector<T extends WorldCompleteDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is missing from the layout, the lookup throws with this description in the error
    // message.
    view = finder.findRequiredView(source, R.id.share_button, "field 'share_button' and method 'onClickShareButton'");
    target.share_button = finder.castView(view, R.id.share_button, "field 'share_button'");
    // The debouncing listener drops taps that come in too quickly after one another, so a fast
    // double tap calls the handler only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickShareButton();
        }
      });
    view = finder.findRequiredView(source, R.id.back_button, "field 'back_button' and method 'onClickBackButton'");
    target.back_button = finder.castView(view, R.id.back_button, "field 'back_button'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickBackButton();
        }
      });
    // These four text views only display content, so no listener is set on them.
    view = finder.findRequiredView(source, R.id.total, "field 'total'");
    target.total = finder.castView(view, R.id.total, "field 'total'");
    view = finder.findRequiredView(source, R.id.congrats, "field 'congrats'");
    target.congrats = finder.castView(view, R.id.congrats, "field 'congrats'");
    view = finder.findRequiredView(source, R.id.all_levels_complete, "field 'all_levels_complete'");
    target.all_levels_complete = finder.castView(view, R.id.all_levels_complete, "field 'all_levels_complete'");
    view = finder.findRequiredView(source, R.id.reward_text, "field 'reward_text'");
    target.reward_text = finder.castView(view, R.id.reward_text, "field 'reward_text'");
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
  }

  /**
   * Each field set by inject is cleared here so the dialog no longer holds its views. The fields
   * are null until inject runs again.
   */
  @Override public void reset(T target) {
    target.share_button = null;
    target.back_button = null;
    target.total = null;
    target.congrats = null;
    target.all_levels_complete = null;
    target.reward_text = null;
    target.cross = null;
  }
}
