/*
 * Binds a TodayDialogFragment's views to its fields and click handlers. inject looks up each
 * required view in the source, casts it into the matching field and, for the two clickable views,
 * installs a listener that calls back into the target. reset later nulls the same five fields so
 * the fragment stops holding view references.
 */
package com.altalin.wordagram.Fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altalin.wordagram.R;

// Generated code from Butter Knife. Do not modify!
public class TodayDialogFragment$$ViewInjector<T extends com.altalin.wordagram.Fragments.TodayDialogFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the view is absent from the source, and the quoted text names the
    // field in that error, so a layout without this id fails at injection time.
    view = finder.findRequiredView(source, R.id.message, "field 'message'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
    view = finder.findRequiredView(source, R.id.congrats, "field 'congrats'");
    target.congrats = finder.castView(view, R.id.congrats, "field 'congrats'");
    view = finder.findRequiredView(source, 2131558652, "field 'ok' and method 'onClickOk'");
    target.ok = finder.castView(view, 2131558652, "field 'ok'");
    // The listener captures the final target, so taps reach the same fragment that was injected;
    // the debouncing wrapper keeps rapid repeat taps from all reaching onClickOk.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickOk();
        }
      });
    view = finder.findRequiredView(source, R.id.total, "field 'total'");
    target.total = finder.castView(view, R.id.total, "field 'total'");
    view = finder.findRequiredView(source, 2131558605, "field 'cross' and method 'onClickCross'");
    target.cross = finder.castView(view, 2131558605, "field 'cross'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickCross();
        }
      });
  }

  /**
   * Must cover every field set in inject.
   */
  @Override public void reset(T target) {
    target.message = null;
    target.congrats = null;
    target.ok = null;
    target.total = null;
    target.cross = null;
  }
}
