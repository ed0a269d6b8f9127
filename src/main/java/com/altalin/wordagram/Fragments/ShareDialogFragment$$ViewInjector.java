/*
 * Binds the share dialog's message, total, share button and close icon to the fragment, and routes
 * clicks on the last two to onClickShareButton and onClickCross.
 */
package com.altalin.wordagram.Fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altalin.wordagram.R;

public class ShareDialogFragment$$ViewInjector<T extends com.altalin.wordagram.Fragments.ShareDialogFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup throws, with the quoted description, if the id is missing from the
    // layout or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.message, "field 'message'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
    view = finder.findRequiredView(source, R.id.total, "field 'total'");
    target.total = finder.castView(view, R.id.total, "field 'total'");
    view = finder.findRequiredView(source, R.id.share_button, "field 'share_button' and method 'onClickShareButton'");
    target.share_button = finder.castView(view, R.id.share_button, "field 'share_button'");
    // Debounced, so a quick double tap starts sharing only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickShareButton();
        }
      });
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
   * Drops the four view references; the listeners stay on the views.
   */
  @Override public void reset(T target) {
    target.message = null;
    target.total = null;
    target.share_button = null;
    target.cross = null;
  }
}
