/*
 * Opens the world list in LevelActivity and checks each row's name, progress, lock icons and
 * dimming, then the clicks that start GameActivity or refuse to. Saved progress is written through
 * DBTrackProgress before start or between lifecycle steps. The controller is kept so that a pause
 * and resume makes the list reread that progress. Other tests cover the coin label, the buy and
 * free-coin dialogs, and the coins paid on return from rating or sharing.
 */
package com.altalin.wordagram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.altalin.wordagram.Fragments.BuyCoinsDialogFragment;
import com.altalin.wordagram.Fragments.FreeCoinsDialogFragment;
import com.altalin.wordagram.activities.GameActivity;
import com.altalin.wordagram.activities.LevelActivity;
import com.altalin.wordagram.adapters.LevelAdapter;
import com.altalin.wordagram.utils.DBTrackProgress;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class LevelActivityTest extends AppTest {
    /**
     * Holds the controller of the activity built by start, for the pause and resume steps.
     */
    private ActivityController<LevelActivity> controller;

    private LevelActivity start() {
        // setup takes the list activity through create, start and resume with no extras.
        controller = Robolectric.buildActivity(LevelActivity.class).setup();
        idle();
        return controller.get();
    }

    /**
     * Returns the row view bound at an adapter position; for a row that is not laid out,
     * findViewHolderForAdapterPosition gives null and this line would throw.
     */
    private static View row(LevelActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.level_list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void worldsShowProgressAndOpenInTurn() {
        LevelActivity activity = start();
        View first = row(activity, 0);
        assertEquals("Starter", ((TextView) first.findViewById(R.id.world_name)).getText().toString());
        // A fresh start shows world 1 at 0/20 and open.
        assertEquals("0/20", ((TextView) first.findViewById(R.id.current_progress)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.unlocked_indicator_icon).getVisibility());
        assertEquals(View.VISIBLE, row(activity, 1).findViewById(R.id.locked_indicator_icon).getVisibility());
        // The locked second world has its name drawn at half alpha.
        assertEquals(0.5f, row(activity, 1).findViewById(R.id.world_name).getAlpha(), 0f);

        // A row that showed a locked world and is reused for an open one is no longer dimmed.
        RecyclerView list = activity.findViewById(R.id.level_list);
        // The row at position 2 shows a locked world. Binding position 0 into it must reset alpha
        // to 1 on both the name and the progress.
        LevelAdapter.ListViewHolder reused = (LevelAdapter.ListViewHolder) list.findViewHolderForAdapterPosition(2);
        ((LevelAdapter) list.getAdapter()).bindViewHolder(reused, 0);
        assertEquals(1f, reused.itemView.findViewById(R.id.world_name).getAlpha(), 0f);
        assertEquals(1f, reused.itemView.findViewById(R.id.current_progress).getAlpha(), 0f);

        click(row(activity, 1));
        // Clicking a locked row only toasts the unlock rule: 15 levels of Starter open Explorer.
        // Its play button starts nothing.
        assertEquals(activity.getString(R.string.unlock_message, 15, "Starter", "Explorer"), toast());
        click(row(activity, 1).findViewById(R.id.letsPlay));
        assertNull(shadowOf(activity).getNextStartedActivity());

        click(first.findViewById(R.id.letsPlay));
        Intent game = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        // The open world starts GameActivity at world 1, level 0, the tutorial, with MaxLevel 20.
        assertEquals(1, game.getIntExtra("World", -1));
        assertEquals(0, game.getIntExtra("Level", -1));
        assertEquals(20, game.getIntExtra("MaxLevel", -1));
        // Clicking the row itself starts the game the same way as its play button.
        click(first);
        assertEquals(GameActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void worldOpensAtTheLevelRequiredBeforeIt() {
        DBTrackProgress progress = new DBTrackProgress(app);
        // Saved level 14 is one short of the 15 that world 2 needs, so it stays locked.
        progress.updateLevelStatus(1, 14);
        LevelActivity activity = start();
        assertEquals(View.VISIBLE, row(activity, 1).findViewById(R.id.locked_indicator_icon).getVisibility());

        progress.updateLevelStatus(1, 15);
        // Pausing and resuming makes the list reread progress: world 2 opens and world 3 stays
        // locked.
        controller.pause().resume();
        idle();
        assertEquals(View.VISIBLE, row(activity, 1).findViewById(R.id.unlocked_indicator_icon).getVisibility());
        assertEquals(View.VISIBLE, row(activity, 2).findViewById(R.id.locked_indicator_icon).getVisibility());
        click(row(activity, 1).findViewById(R.id.letsPlay));
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getIntExtra("World", -1));
    }

    @Test
    public void coinsFreeCoinsAndBack() {
        // Seeds 7 coins, which the label shows; clicking the label opens the buy dialog.
        app.handleCoins(7, "", false);
        LevelActivity activity = start();
        TextView coins = activity.findViewById(R.id.level_list_and_coins);
        assertEquals("7", coins.getText().toString());
        click(coins);
        assertNotNull(dialog(activity, BuyCoinsDialogFragment.class));
        click(activity.findViewById(R.id.free_coins));
        assertNotNull(dialog(activity, FreeCoinsDialogFragment.class));
        click(activity.findViewById(R.id.back_button));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backFromRatingGivesCoinsOnce() {
        LevelActivity activity = start();
        // Resuming with REQUEST_RATE_US_FLAG set pays FREE_RATE_US, stores the key, toasts and
        // updates the label. The second resume below pays nothing.
        Constants.REQUEST_RATE_US_FLAG = true;
        controller.pause().resume();
        assertEquals(Constants.FREE_RATE_US, app.getCoins());
        assertTrue(app.checkKey(Constants.FREE_RATE_US_KEY));
        assertEquals(activity.getString(R.string.free_coins_toast, Constants.FREE_RATE_US), toast());
        assertEquals(String.valueOf(Constants.FREE_RATE_US), ((TextView) activity.findViewById(R.id.level_list_and_coins)).getText().toString());
        controller.pause().resume();
        assertEquals(Constants.FREE_RATE_US, app.getCoins());
    }

    @Test
    public void backFromShareGivesCoins() {
        LevelActivity activity = start();
        click(activity.findViewById(R.id.free_coins));
        click(view(dialog(activity, FreeCoinsDialogFragment.class), R.id.share));
        Intent share = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertTrue(offered(share).getStringExtra(Intent.EXTRA_TEXT).endsWith(Constants.BITLY));
        // The key is stored only after the share returns RESULT_OK, not when the share is
        // launched.
        assertFalse(app.checkKey(Constants.FREE_SHARE_KEY));
        shadowOf(activity).receiveResult(share, Activity.RESULT_OK, null);
        assertEquals(Constants.FREE_SHARE, app.getCoins());
        assertTrue(app.checkKey(Constants.FREE_SHARE_KEY));
        assertEquals(activity.getString(R.string.free_coins_toast, Constants.FREE_SHARE), toast());
    }
}
