/*
 * Binds the redeem-coins dialog's layout to its fragment. For each id it finds the required view
 * in the given source, casts it to the type of the matching field on the target and stores it. For
 * the redeem, share, WhatsApp and close views it also installs a click listener that calls the
 * fragment's handler. inject must run after the layout exists and before any field is read, and
 * reset undoes the field half of it.
 */
package com.altalin.wordagram.Fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altalin.wordagram.R;

public class RedeemCoinsDialogFragment$$ViewInjector<T extends com.altalin.wordagram.Fragments.RedeemCoinsDialogFragment> implements ButterKnife.Injector<T> {
  /**
   * The `view` variable is reused for every lookup, and each listener is set on the view found
   * just before it, so a listener must stay directly after its own lookup.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with the quoted description in its message, if the id is missing
    // from the layout. castView throws in the same way if the view is not of the field's type, so
    // a layout change that drops or retypes one of these views fails here rather than later.
    view = finder.findRequiredView(source, R.id.redeem_button, "field 'redeem_button' and method 'onClickRedeemCoins'");
    target.redeem_button = finder.castView(view, R.id.redeem_button, "field 'redeem_button'");
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a quick double tap runs onClickRedeemCoins once; the
    // listeners below behave the same way.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickRedeemCoins();
        }
      });
    view = finder.findRequiredView(source, R.id.enter_code, "field 'enter_code'");
    target.enter_code = finder.castView(view, R.id.enter_code, "field 'enter_code'");
    view = finder.findRequiredView(source, R.id.free_coins, "field 'free_coins'");
    target.free_coins = finder.castView(view, R.id.free_coins, "field 'free_coins'");
    view = finder.findRequiredView(source, R.id.referral_text, "field 'referral_text'");
    target.referral_text = finder.castView(view, R.id.referral_text, "field 'referral_text'");
    view = finder.findRequiredView(source, R.id.total, "field 'total'");
    target.total = finder.castView(view, R.id.total, "field 'total'");
    view = finder.findRequiredView(source, R.id.message, "field 'message'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
    view = finder.findRequiredView(source, R.id.code, "field 'code'");
    target.code = finder.castView(view, R.id.code, "field 'code'");
    view = finder.findRequiredView(source, R.id.redeem_code_text, "field 'redeem_code_text'");
    target.redeem_code_text = finder.castView(view, R.id.redeem_code_text, "field 'redeem_code_text'");
    view = finder.findRequiredView(source, R.id.share_button, "field 'share_button' and method 'onClickShare'");
    target.share_button = finder.castView(view, R.id.share_button, "field 'share_button'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickShare();
        }
      });
    view = finder.findRequiredView(source, R.id.whatsapp_button, "field 'whatsapp_button' and method 'onClickWhatsapp'");
    target.whatsapp_button = finder.castView(view, R.id.whatsapp_button, "field 'whatsapp_button'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickWhatsapp();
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
   * Clears every view field bound in inject so the fragment keeps no view references once its
   * layout is gone; the click listeners stay on the views themselves.
   */
  @Override public void reset(T target) {
    target.redeem_button = null;
    target.enter_code = null;
    target.free_coins = null;
    target.referral_text = null;
    target.total = null;
    target.message = null;
    target.code = null;
    target.redeem_code_text = null;
    target.share_button = null;
    target.whatsapp_button = null;
    target.cross = null;
  }
}
