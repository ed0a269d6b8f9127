/*
 * Binds the level screen's views to LevelActivity's fields and routes clicks on three of them to
 * the activity's handler methods. inject finds each view by id in source through the finder, casts
 * it to the field's type and stores it. It then attaches a debouncing click listener to the coin
 * counter, the back button and the free-coins view. The level list is only bound to a field. reset
 * clears the same four fields so the activity stops holding views once unbound.
 */
package com.altalin.wordagram.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altalin.wordagram.R;

public class LevelActivity$$ViewInjector<T extends LevelActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field and method, so a missing view fails with a
        // message saying which binding needed it.
        view = (View) finder.findRequiredView(source, R.id.level_list_and_coins, "field 'levelCoins' and method 'onClickTotalCoins'");
        target.levelCoins = finder.castView(view, R.id.level_list_and_coins, "field 'levelCoins'");
        // A debouncing listener drops clicks that arrive in quick succession, so a fast double tap
        // opens the buy dialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickTotalCoins();
            }
        });
        // The list view takes no click listener here; its rows are handled by the adapter set in
        // renderUI.
        view = (View) finder.findRequiredView(source, R.id.level_list, "field 'rvLevelList'");
        target.rvLevelList = finder.castView(view, R.id.level_list, "field 'rvLevelList'");
        view = (View) finder.findRequiredView(source, R.id.back_button, "field 'ivBackButton' and method 'onClickBackButton'");
        target.ivBackButton = finder.castView(view, R.id.back_button, "field 'ivBackButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickBackButton();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.free_coins, "field 'free_coins' and method 'onClickFreeCoins'");
        target.free_coins = finder.castView(view, R.id.free_coins, "field 'free_coins'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickFreeCoins();
            }
        });
    }

    @Override
    public void reset(T target) {
        target.levelCoins = null;
        target.rvLevelList = null;
        target.ivBackButton = null;
        target.free_coins = null;
    }
}
