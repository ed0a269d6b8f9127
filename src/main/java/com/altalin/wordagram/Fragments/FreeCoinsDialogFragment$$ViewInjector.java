/*
 * Binds the free-coins dialog's layout to its FreeCoinsDialogFragment target. inject looks up
 * fifteen views by id in the source, casts each one to the type of the matching field and stores
 * it on the target. It also attaches click listeners to six of those views, and each listener
 * forwards to one handler method on the target. reset sets the same fifteen fields back to null.
 * The target calls inject through ButterKnife.inject in onCreateView, after the layout is inflated
 * and before any field is read.
 */
package com.altalin.wordagram.Fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altalin.wordagram.R;

public class FreeCoinsDialogFragment$$ViewInjector<T extends com.altalin.wordagram.Fragments.FreeCoinsDialogFragment> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView throws if the id is absent from the source, and each castView throws if
   * the view is not of the field's declared type. A layout that lacks or retypes any of these ids
   * therefore fails right here, not with a later null dereference. The quoted text only names the
   * field or method in that error message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.coin1, "field 'coin1'");
    target.coin1 = finder.castView(view, R.id.coin1, "field 'coin1'");
    view = finder.findRequiredView(source, R.id.coin2, "field 'coin2'");
    target.coin2 = finder.castView(view, R.id.coin2, "field 'coin2'");
    view = finder.findRequiredView(source, R.id.coin3, "field 'coin3'");
    target.coin3 = finder.castView(view, R.id.coin3, "field 'coin3'");
    view = finder.findRequiredView(source, R.id.coin4, "field 'coin4'");
    target.coin4 = finder.castView(view, R.id.coin4, "field 'coin4'");
    view = finder.findRequiredView(source, R.id.rate_us, "field 'rate_us' and method 'onRateUs'");
    target.rate_us = finder.castView(view, R.id.rate_us, "field 'rate_us'");
    // The listener goes on the view just looked up and calls onRateUs on the target captured as
    // final. The debouncing base class ignores a repeat click that arrives before the pending one
    // has been handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onRateUs();
        }
      });
    view = finder.findRequiredView(source, R.id.share_on_fb, "field 'share_on_fb' and method 'onShareOnFb'");
    target.share_on_fb = finder.castView(view, R.id.share_on_fb, "field 'share_on_fb'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onShareOnFb();
        }
      });
    // The view with id login is wired to onLogin, which the fragment treats as the invite action.
    view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'onLogin'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onLogin();
        }
      });
    view = finder.findRequiredView(source, R.id.more_free_coins, "field 'more_free_coins' and method 'onClickMoreFreeCoins'");
    target.more_free_coins = finder.castView(view, R.id.more_free_coins, "field 'more_free_coins'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickMoreFreeCoins();
        }
      });
    view = finder.findRequiredView(source, R.id.share, "field 'share' and method 'onShare'");
    target.share = finder.castView(view, R.id.share, "field 'share'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onShare();
        }
      });
    // cross is an ImageView rather than a Button, but any View takes a click listener, so it is
    // wired the same way.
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
    // The remaining views get no listener; the fragment only sets their text and typefaces.
    view = finder.findRequiredView(source, R.id.free_coins, "field 'free_coins'");
    target.free_coins = finder.castView(view, R.id.free_coins, "field 'free_coins'");
    view = finder.findRequiredView(source, R.id.total1, "field 'total1'");
    target.total1 = finder.castView(view, R.id.total1, "field 'total1'");
    view = finder.findRequiredView(source, R.id.total2, "field 'total2'");
    target.total2 = finder.castView(view, R.id.total2, "field 'total2'");
    view = finder.findRequiredView(source, R.id.total3, "field 'total3'");
    target.total3 = finder.castView(view, R.id.total3, "field 'total3'");
    view = finder.findRequiredView(source, R.id.total4, "field 'total4'");
    target.total4 = finder.castView(view, R.id.total4, "field 'total4'");
  }

  /**
   * Nulls exactly the fifteen fields inject filled; the click listeners stay attached to the views
   * and are not removed here.
   */
  @Override public void reset(T target) {
    target.coin1 = null;
    target.coin2 = null;
    target.coin3 = null;
    target.coin4 = null;
    target.rate_us = null;
    target.share_on_fb = null;
    target.login = null;
    target.more_free_coins = null;
    target.share = null;
    target.cross = null;
    target.free_coins = null;
    target.total1 = null;
    target.total2 = null;
    target.total3 = null;
    target.total4 = null;
  }
}
