/*
 * Binds a UseHintDialogFragment's views to its fields and connects six of them to click handlers.
 * inject looks up each required view in the source and casts it into its field. The five buttons
 * and the cross each get a listener that calls the matching target method. The four totals and the
 * hint text are bound without listeners. reset nulls all eleven fields so the fragment stops
 * holding view references.
 */
package com.altalin.wordagram.Fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altalin.wordagram.R;

// Generated code from Butter Knife. Do not modify!
public class UseHintDialogFragment$$ViewInjector<T extends com.altalin.wordagram.Fragments.UseHintDialogFragment> implements ButterKnife.Injector<T> {
  /**
   * Any id missing from the source makes findRequiredView throw. The quoted description names the
   * field and, where there is one, the method, so the error points at the binding that failed.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view serves as both the field and the click source, so the listener goes on exactly
    // the view just stored.
    view = finder.findRequiredView(source, 2131558655, "field 'expose_a_letter' and method 'onClickExposeALetter'");
    target.expose_a_letter = finder.castView(view, 2131558655, "field 'expose_a_letter'");
    // Each listener captures the final target. The debouncing wrapper keeps rapid repeat taps from
    // all reaching the handler, which matters here because each hint handler dismisses the dialog
    // and notifies the activity.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickExposeALetter();
        }
      });
    view = finder.findRequiredView(source, 2131558656, "field 'expose_2_letter' and method 'onClickExpose2Letter'");
    target.expose_2_letter = finder.castView(view, 2131558656, "field 'expose_2_letter'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickExpose2Letter();
        }
      });
    view = finder.findRequiredView(source, 2131558657, "field 'remove_letters' and method 'onClickRemoveLetters'");
    target.remove_letters = finder.castView(view, 2131558657, "field 'remove_letters'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickRemoveLetters();
        }
      });
    view = finder.findRequiredView(source, 2131558658, "field 'solve_the_puzzle' and method 'onClickSolveThePuzzle'");
    target.solve_the_puzzle = finder.castView(view, 2131558658, "field 'solve_the_puzzle'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickSolveThePuzzle();
        }
      });
    // This button's listener calls onClickFreeCoins, which opens a separate dialog instead of
    // reporting a hint.
    view = finder.findRequiredView(source, 2131558524, "field 'free_coins' and method 'onClickFreeCoins'");
    target.free_coins = finder.castView(view, 2131558524, "field 'free_coins'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickFreeCoins();
        }
      });
    view = finder.findRequiredView(source, 2131558605, "field 'cross' and method 'onClickCross'");
    target.cross = finder.castView(view, 2131558605, "field 'cross'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickCross();
        }
      });
    // The four totals and the hint text are display-only, so they are bound without listeners.
    view = finder.findRequiredView(source, R.id.total1, "field 'total1'");
    target.total1 = finder.castView(view, R.id.total1, "field 'total1'");
    view = finder.findRequiredView(source, R.id.total2, "field 'total2'");
    target.total2 = finder.castView(view, R.id.total2, "field 'total2'");
    view = finder.findRequiredView(source, R.id.total3, "field 'total3'");
    target.total3 = finder.castView(view, R.id.total3, "field 'total3'");
    view = finder.findRequiredView(source, R.id.total4, "field 'total4'");
    target.total4 = finder.castView(view, R.id.total4, "field 'total4'");
    view = finder.findRequiredView(source, R.id.hint_text, "field 'hint_text'");
    target.hint_text = finder.castView(view, R.id.hint_text, "field 'hint_text'");
  }

  /**
   * Must null every field set in inject, including the display-only text views.
   */
  @Override public void reset(T target) {
    target.expose_a_letter = null;
    target.expose_2_letter = null;
    target.remove_letters = null;
    target.solve_the_puzzle = null;
    target.free_coins = null;
    target.cross = null;
    target.total1 = null;
    target.total2 = null;
    target.total3 = null;
    target.total4 = null;
    target.hint_text = null;
  }
}
