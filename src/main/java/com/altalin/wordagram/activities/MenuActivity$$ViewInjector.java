/*
 * Binds the main menu's six views to MenuActivity's fields and wires clicks on four of them to the
 * activity. For play_as_guest, settings, share and trophy, inject finds each view by id, casts it
 * to the field type and attaches a debouncing click listener. That listener calls the matching
 * onClick method. meaning and get_started are looked up and stored only. reset nulls all six
 * fields, so a later change to the bindings has to be repeated here.
 */
package com.altalin.wordagram.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altalin.wordagram.R;

public class MenuActivity$$ViewInjector<T extends MenuActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description when the id is missing from the layout, so
        // the menu layout must contain all six ids.
        view = (View) finder.findRequiredView(source, R.id.play_as_guest, "field 'play_as_guest' and method 'onClickPlayAsGuest'");
        target.play_as_guest = finder.castView(view, R.id.play_as_guest, "field 'play_as_guest'");
        // Debouncing keeps a quick double tap on play from starting LevelActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickPlayAsGuest();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.settings, "field 'settings' and method 'onClickSettings'");
        target.settings = finder.castView(view, R.id.settings, "field 'settings'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickSettings();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.share, "field 'share' and method 'onClickShare'");
        target.share = finder.castView(view, R.id.share, "field 'share'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickShare();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.trophy, "field 'trophy' and method 'onClickTrophy'");
        target.trophy = finder.castView(view, R.id.trophy, "field 'trophy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickTrophy();
            }
        });
        // These two views get no listener; MenuActivity only sets their typefaces.
        view = (View) finder.findRequiredView(source, R.id.meaning, "field 'meaning'");
        target.meaning = finder.castView(view, R.id.meaning, "field 'meaning'");
        view = (View) finder.findRequiredView(source, R.id.get_started, "field 'get_started'");
        target.get_started = finder.castView(view, R.id.get_started, "field 'get_started'");
    }

    @Override
    public void reset(T target) {
        target.play_as_guest = null;
        target.settings = null;
        target.share = null;
        target.trophy = null;
        target.meaning = null;
        target.get_started = null;
    }
}
