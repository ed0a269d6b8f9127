/*
 * Binds the rate-us dialog's layout to a RateUsDialogFragment. inject finds seven views by id,
 * casts each to its field's type and stores it on the target. It wires the now, later and cross
 * views to onClickNow, onClickLater and onClickCross. reset sets the same seven fields back to
 * null.
 */
package com.altalin.wordagram.Fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altalin.wordagram.R;

public class RateUsDialogFragment$$ViewInjector<T extends com.altalin.wordagram.Fragments.RateUsDialogFragment> implements ButterKnife.Injector<T> {
  /**
   * A missing id or a view of the wrong type makes findRequiredView or castView throw here, naming
   * the field in the message. Layout mismatches therefore show up as soon as the dialog is built.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message, "field 'message'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
    view = finder.findRequiredView(source, R.id.rate_us, "field 'rate_us'");
    target.rate_us = finder.castView(view, R.id.rate_us, "field 'rate_us'");
    view = finder.findRequiredView(source, R.id.now_button, "field 'now_button' and method 'onClickNow'");
    target.now_button = finder.castView(view, R.id.now_button, "field 'now_button'");
    // Debounced so that a quick double tap on "now" calls onClickNow once, not twice, and does
    // not credit coins twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickNow();
        }
      });
    // reward_text and total, like message and rate_us, get no listener; the fragment only sets
    // their typefaces.
    view = finder.findRequiredView(source, R.id.reward_text, "field 'reward_text'");
    target.reward_text = finder.castView(view, R.id.reward_text, "field 'reward_text'");
    view = finder.findRequiredView(source, R.id.later_button, "field 'later_button' and method 'onClickLater'");
    target.later_button = finder.castView(view, R.id.later_button, "field 'later_button'");
    // Later uses the same debounced wrapper as now and simply forwards to onClickLater on the
    // target.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickLater();
        }
      });
    view = finder.findRequiredView(source, R.id.total, "field 'total'");
    target.total = finder.castView(view, R.id.total, "field 'total'");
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
   * Clears the fields only; the listeners remain attached to the views.
   */
  @Override public void reset(T target) {
    target.message = null;
    target.rate_us = null;
    target.now_button = null;
    target.reward_text = null;
    target.later_button = null;
    target.total = null;
    target.cross = null;
  }
}
