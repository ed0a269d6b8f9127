/*
 * Binds the settings dialog's views to its fragment fields. It wires the sound, notifications,
 * ads, contact and close views to their click handlers, while the settings text is bound as a
 * field only. reset clears all six fields again.
 */
package com.altalin.wordagram.Fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altalin.wordagram.R;

public class SettingsDialogFragment$$ViewInjector<T extends com.altalin.wordagram.Fragments.SettingsDialogFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of the wrong type throws here, with the quoted field and method names
    // in the message.
    view = finder.findRequiredView(source, R.id.sound, "field 'sound' and method 'onClickSound'");
    target.sound = finder.castView(view, R.id.sound, "field 'sound'");
    // Debounced, so a repeat tap arriving before clicks are re-enabled is dropped, which keeps one
    // fast double tap from toggling sound twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickSound();
        }
      });
    view = finder.findRequiredView(source, R.id.notifications, "field 'notifications' and method 'onClickNotifications'");
    target.notifications = finder.castView(view, R.id.notifications, "field 'notifications'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickNotifications();
        }
      });
    view = finder.findRequiredView(source, R.id.ads, "field 'ads' and method 'onClickAds'");
    target.ads = finder.castView(view, R.id.ads, "field 'ads'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickAds();
        }
      });
    view = finder.findRequiredView(source, R.id.contact, "field 'contact' and method 'onClickContact'");
    target.contact = finder.castView(view, R.id.contact, "field 'contact'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickContact();
        }
      });
    // The lookup searches only within the source passed in, so the cross id finds this dialog's
    // own close icon.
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
    view = finder.findRequiredView(source, R.id.settings_text, "field 'settings_text'");
    target.settings_text = finder.castView(view, R.id.settings_text, "field 'settings_text'");
  }

  /**
   * Clears the fields only; listeners set in inject remain on the views.
   */
  @Override public void reset(T target) {
    target.sound = null;
    target.notifications = null;
    target.ads = null;
    target.contact = null;
    target.cross = null;
    target.settings_text = null;
  }
}
