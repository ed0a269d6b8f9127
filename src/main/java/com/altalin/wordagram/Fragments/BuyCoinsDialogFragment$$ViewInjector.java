/*
 * Binds the coin dialog's views from its inflated layout. inject looks up each required view by
 * id, stores it in the fragment's matching package-private field, and for the seven clickable
 * views attaches a debouncing listener that forwards to the fragment's click method. reset sets
 * every bound field back to null. findRequiredView rejects an id missing from the layout and names
 * the field in its message, so the layout, the fields and this class must stay in step.
 */
package com.altalin.wordagram.Fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altalin.wordagram.R;

/**
 * Generic in T, so a subclass of BuyCoinsDialogFragment can reuse the same binding.
 */
public class BuyCoinsDialogFragment$$ViewInjector<T extends BuyCoinsDialogFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string appears only in the error raised when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.buy1, "field 'buy1' and method 'onClickBuy1'");
    target.buy1 = finder.castView(view, R.id.buy1, "field 'buy1'");
    // The debouncing listener ignores repeat clicks until the main thread re-enables it, so a
    // quick double tap calls onClickBuy1 once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickBuy1();
        }
      });
    // The same lookup, cast and listener pattern repeats for each of the other buy buttons.
    view = finder.findRequiredView(source, R.id.buy2, "field 'buy2' and method 'onClickBuy2'");
    target.buy2 = finder.castView(view, R.id.buy2, "field 'buy2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickBuy2();
        }
      });
    view = finder.findRequiredView(source, R.id.buy3, "field 'buy3' and method 'onClickBuy3'");
    target.buy3 = finder.castView(view, R.id.buy3, "field 'buy3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickBuy3();
        }
      });
    view = finder.findRequiredView(source, R.id.buy4, "field 'buy4' and method 'onClickBuy4'");
    target.buy4 = finder.castView(view, R.id.buy4, "field 'buy4'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickBuy4();
        }
      });
    view = finder.findRequiredView(source, R.id.buy5, "field 'buy5' and method 'onClickBuy5'");
    target.buy5 = finder.castView(view, R.id.buy5, "field 'buy5'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickBuy5();
        }
      });
    // The free coins button is bound like the buy buttons and forwards to onClickFreeCoins.
    view = finder.findRequiredView(source, R.id.free_coins, "field 'free_coins' and method 'onClickFreeCoins'");
    target.free_coins = finder.castView(view, R.id.free_coins, "field 'free_coins'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickFreeCoins();
        }
      });
    // The cross is an ImageView; castView converts the found view to the field's declared type.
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
    // From here on the views are display only: they are bound to fields but get no listener.
    view = finder.findRequiredView(source, R.id.out_of_coins, "field 'out_of_coins'");
    target.out_of_coins = finder.castView(view, R.id.out_of_coins, "field 'out_of_coins'");
    view = finder.findRequiredView(source, R.id.total1, "field 'total1'");
    target.total1 = finder.castView(view, R.id.total1, "field 'total1'");
    view = finder.findRequiredView(source, R.id.total2, "field 'total2'");
    target.total2 = finder.castView(view, R.id.total2, "field 'total2'");
    view = finder.findRequiredView(source, R.id.total3, "field 'total3'");
    target.total3 = finder.castView(view, R.id.total3, "field 'total3'");
    view = finder.findRequiredView(source, R.id.total4, "field 'total4'");
    target.total4 = finder.castView(view, R.id.total4, "field 'total4'");
    view = finder.findRequiredView(source, R.id.total5, "field 'total5'");
    target.total5 = finder.castView(view, R.id.total5, "field 'total5'");
  }

  /**
   * Clears every field that inject set; the click listeners stay attached to the views themselves.
   */
  @Override public void reset(T target) {
    target.buy1 = null;
    target.buy2 = null;
    target.buy3 = null;
    target.buy4 = null;
    target.buy5 = null;
    target.free_coins = null;
    target.cross = null;
    target.out_of_coins = null;
    target.total1 = null;
    target.total2 = null;
    target.total3 = null;
    target.total4 = null;
    target.total5 = null;
  }
}
