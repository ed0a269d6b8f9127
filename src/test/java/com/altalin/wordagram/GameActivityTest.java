/*
 * Drives GameActivity under Robolectric for one world and level at a time and plays it the way a
 * player would. It clicks visible keyboard keys, reads the answer slots back as a string, and
 * checks coins, saved progress, dialogs, toasts and started intents. Each test builds its activity
 * through game, which also stores the controller so later steps can pause and resume it. The
 * helpers keys, key, type, slots and visibleKeys read the two keyboard rows and the answer row
 * straight from the layout. Coins and progress are read through the shared app object, so a test
 * that opens several games sees one running total.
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
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altalin.wordagram.CustomViews.AnswerLetterView;
import com.altalin.wordagram.CustomViews.KeyLetterView;
import com.altalin.wordagram.CustomViews.Keyboard;
import com.altalin.wordagram.Fragments.BuyCoinsDialogFragment;
import com.altalin.wordagram.Fragments.FreeCoinsDialogFragment;
import com.altalin.wordagram.Fragments.RateUsDialogFragment;
import com.altalin.wordagram.Fragments.UseHintDialogFragment;
import com.altalin.wordagram.activities.GameActivity;
import com.altalin.wordagram.dialogs.LevelCompleteDialog;
import com.altalin.wordagram.dialogs.WorldCompleteDialog;
import com.altalin.wordagram.utils.DBTrackProgress;
import com.facebook.FacebookSdk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

public class GameActivityTest extends AppTest {
    /**
     * Holds the controller of the activity most recently built by game, so a test can run
     * lifecycle steps such as pause then resume on it.
     */
    private ActivityController<GameActivity> controller;

    private GameActivity game(int world, int level) {
        // MaxLevel is fixed at 20, which is why the level label reads as n/20; level 0 is the
        // prefilled tutorial level, as tutorialFillsAllButTheLastLetter shows.
        Intent intent = new Intent(app, GameActivity.class).putExtra("World", world).putExtra("Level", level).putExtra("MaxLevel", 20);
        controller = Robolectric.buildActivity(GameActivity.class, intent).setup();
        idle();
        return controller.get();
    }

    /**
     * Collects the upper row first and then the lower, in child order. Every child of both rows is
     * cast to KeyLetterView, so any other view type placed in a row would throw ClassCastException
     * here.
     */
    private static List<KeyLetterView> keys(GameActivity game) {
        List<KeyLetterView> keys = new ArrayList<>();
        for (int row : new int[]{R.id.keyboardUp, R.id.keyboardDown}) {
            LinearLayout layout = game.findViewById(row);
            for (int i = 0; i < layout.getChildCount(); i++) {
                keys.add((KeyLetterView) layout.getChildAt(i));
            }
        }
        return keys;
    }

    /**
     * Returns the first key that is flagged isAnswerLetter, still visible and showing the letter.
     * Typed keys are hidden, so a repeated letter picks its next visible copy. It throws
     * AssertionError instead of returning null, so a wrong word fails at the key it cannot find.
     */
    private static KeyLetterView key(GameActivity game, char letter) {
        for (KeyLetterView key : keys(game)) {
            if (key.isAnswerLetter && key.getVisibility() == View.VISIBLE && key.getChildText().equals(String.valueOf(letter))) {
                return key;
            }
        }
        throw new AssertionError("no key " + letter);
    }

    /**
     * Clicks one key per character in order: "CI" fills slots 0 and 1 and hides two keys.
     */
    private static void type(GameActivity game, String letters) {
        for (char letter : letters.toCharArray()) {
            click(key(game, letter));
        }
    }

    private static AnswerLetterView slot(GameActivity game, int index) {
        // The index counts children of the answer row from the left; there is no range check.
        return (AnswerLetterView) ((LinearLayout) game.findViewById(R.id.answer)).getChildAt(index);
    }

    private static String slots(GameActivity game) {
        StringBuilder text = new StringBuilder();
        LinearLayout answer = game.findViewById(R.id.answer);
        for (int i = 0; i < answer.getChildCount(); i++) {
            String letter = slot(game, i).textView.getText().toString();
            text.append(letter.isEmpty() ? "_" : letter);
        }
        return text.toString();
    }

    /**
     * Counts every visible key in both rows, whether or not it is an answer letter; level 1 starts
     * with 14.
     */
    private static int visibleKeys(GameActivity game) {
        int visible = 0;
        for (KeyLetterView key : keys(game)) {
            visible += key.getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return visible;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void playALevel() {
        GameActivity game = game(1, 1);
        assertEquals("Water frozen solid", text(game, R.id.actual_question));
        assertEquals("noun", text(game, R.id.part_of_speech));
        assertEquals("1/20", text(game, R.id.current_level));
        // Level 1 has a three-letter answer and 14 keys to choose from.
        assertEquals("___", slots(game));
        assertEquals(14, visibleKeys(game));

        type(game, "CI");
        assertEquals("CI_", slots(game));
        // Each typed letter hides its key: 14 - 2 = 12.
        assertEquals(12, visibleKeys(game));
        type(game, "E");
        // The full but wrong answer "CIE" turns the first slot red, and neither completes the
        // level nor opens the dialog.
        assertEquals(game.getResources().getColor(R.color.red), slot(game, 0).textView.getCurrentTextColor());
        assertNull(shownDialog(LevelCompleteDialog.class));
        assertFalse(game.keyboard.isSuccess());

        // Removing the last letter brings its key back (11 to 12) and resets the slot colour to
        // light_black.
        click(game.findViewById(R.id.rlRemoveLast));
        assertEquals("CI_", slots(game));
        assertEquals(12, visibleKeys(game));
        assertEquals(game.getResources().getColor(R.color.light_black), slot(game, 0).textView.getCurrentTextColor());
        // Clearing every slot restores all 14 keys.
        click(game.findViewById(R.id.rlRemoveAll));
        assertEquals("___", slots(game));
        assertEquals(14, visibleKeys(game));
    }

    @Test
    public void rightAnswerCompletesTheLevel() {
        GameActivity game = game(1, 1);
        Keyboard keyboard = game.keyboard;
        type(game, "ICE");
        assertTrue(keyboard.isSuccess());
        LevelCompleteDialog complete = shownDialog(LevelCompleteDialog.class);
        assertEquals("ICE", ((TextView) complete.findViewById(R.id.answer)).getText().toString());
        assertEquals("1/20", ((TextView) complete.findViewById(R.id.level)).getText().toString());
        // Progress for world 1 now points at level 2, the next one to play.
        assertEquals(2, new DBTrackProgress(app).returnProgressState(1));
        // The coins equal exactly one level's award, so the test expects the count to start from
        // zero.
        assertEquals(Constants.LEVEL_INCREASE_COINS, app.getCoins());
        assertEquals(String.valueOf(Constants.LEVEL_INCREASE_COINS), text(game, R.id.total_coins));

        // Continue closes the dialog and loads level 2 in the same activity, with an empty answer
        // row.
        click(complete.findViewById(R.id.continue_button));
        assertFalse(complete.isShowing());
        assertEquals("The star at the centre\nof our solar system", text(game, R.id.actual_question));
        assertEquals("2/20", text(game, R.id.current_level));
        assertEquals("___", slots(game));
    }

    @Test
    public void lastLevelCompletesTheWorldOnce() {
        // Level 20 is the last one, since MaxLevel is 20.
        GameActivity game = game(1, 20);
        type(game, "TOMORROW");
        assertEquals(Constants.WORLD_INCREASE_COINS, app.getCoins());
        // Finishing the world also tries for a trophy; with no sign-in, the failure toast appears.
        assertEquals(game.getString(R.string.google_play_failure_message), toast());
        WorldCompleteDialog complete = shownDialog(WorldCompleteDialog.class);
        click(complete.findViewById(R.id.back_button));
        assertTrue(game.isFinishing());

        // A finished world gives neither its bonus nor level coins again.
        type(game(1, 20), "TOMORROW");
        type(game(1, 1), "ICE");
        assertEquals(Constants.WORLD_INCREASE_COINS, app.getCoins());
    }

    @Test
    public void tutorialFillsAllButTheLastLetter() {
        // In level 0 every slot but the last is filled, and the key for the missing letter is
        // animated to guide the player.
        GameActivity game = game(1, 0);
        assertEquals("APPL_", slots(game));
        KeyLetterView last = key(game, 'E');
        assertNotNull(last.textView.getAnimation());
        click(last);
        assertNotNull(shownDialog(LevelCompleteDialog.class));
    }

    /**
     * Opens the hint dialog from its button, then clicks the option whose id picks the hint type.
     */
    private void hint(GameActivity game, int button) {
        click(game.findViewById(R.id.btUseHints));
        click(view(dialog(game, UseHintDialogFragment.class), button));
    }

    @Test
    public void hintsCostCoins() {
        // Seeds 200 coins so all four hints are affordable one after another.
        app.handleCoins(200, "", false);
        // Level 5 of world 1 has the five-letter answer PUPPY.
        GameActivity game = game(1, 5);
        hint(game, R.id.expose_a_letter);
        assertEquals(200 - Constants.HINT_A_LETTER, app.getCoins());
        // Exposing one letter fills one slot and hides one key (14 to 13).
        assertEquals(1, slots(game).replace("_", "").length());
        assertEquals(13, visibleKeys(game));
        // With only one letter shown, indexOf finds its slot, because every other slot is '_'.
        int shown = slots(game).indexOf(slots(game).replace("_", ""));
        assertEquals(AnswerLetterView.SHOWN, slot(game, shown).currentState);
        assertEquals("PUPPY".charAt(shown), slots(game).charAt(shown));

        hint(game, R.id.expose_2_letters);
        assertEquals(200 - Constants.HINT_A_LETTER - Constants.HINT_TWO_LETTER, app.getCoins());
        // Two more letters give 3 filled slots and 11 keys.
        assertEquals(3, slots(game).replace("_", "").length());
        assertEquals(11, visibleKeys(game));

        hint(game, R.id.remove_letters);
        assertEquals(200 - Constants.HINT_A_LETTER - Constants.HINT_TWO_LETTER - Constants.HINT_REMOVE_LETTER, app.getCoins());
        // Removing letters hides 3 more keys (11 to 8) without filling any slot.
        assertEquals(8, visibleKeys(game));

        hint(game, R.id.solve_the_puzzle);
        assertNotNull(shownDialog(LevelCompleteDialog.class));
        // Solving charges HINT_SHOW_ANSWER and still pays LEVEL_INCREASE_COINS, so the total is
        // 200 minus all four costs plus one level's award.
        assertEquals(200 - Constants.HINT_A_LETTER - Constants.HINT_TWO_LETTER - Constants.HINT_REMOVE_LETTER
                - Constants.HINT_SHOW_ANSWER + Constants.LEVEL_INCREASE_COINS, app.getCoins());
    }

    @Test
    public void hintWithTooFewCoinsOpensTheBuyDialog() {
        // Gives one coin fewer than the cheapest hint: the buy dialog opens, no coin is taken and
        // the answer stays empty.
        app.handleCoins(Constants.HINT_A_LETTER - 1, "", false);
        GameActivity game = game(1, 5);
        hint(game, R.id.expose_a_letter);
        assertNotNull(dialog(game, BuyCoinsDialogFragment.class));
        assertEquals(Constants.HINT_A_LETTER - 1, app.getCoins());
        assertEquals("_____", slots(game));
    }

    @Test
    public void hintsStopWhenTheAnswerIsFull() {
        app.handleCoins(200, "", false);
        GameActivity game = game(1, 1);
        // With one slot left, the two-letter hint is not charged. After E fills the last slot, the
        // one-letter hint is not charged either.
        type(game, "CI");
        hint(game, R.id.expose_2_letters);
        assertEquals(200, app.getCoins());
        type(game, "E");
        hint(game, R.id.expose_a_letter);
        assertEquals(200, app.getCoins());
    }

    @Test
    public void adsAreAskedForEveryFewLevelsWhileOn() {
        int asked = 0;
        // Calls shouldShowAd once per simulated level over two maximal intervals, so at least two
        // requests must come up. After ads are set OFF, none may.
        for (int level = 0; level < 2 * Constants.AD_INTERVAL_MAX; level++) {
            asked += app.shouldShowAd() ? 1 : 0;
        }
        assertTrue(asked >= 2);
        app.updateAdsSetting(WordagramApplication.OFF);
        for (int level = 0; level < 2 * Constants.AD_INTERVAL_MAX; level++) {
            assertFalse(app.shouldShowAd());
        }
    }

    @Test
    public void askFriendsSendsTheQuestion() {
        GameActivity game = game(1, 1);
        click(game.findViewById(R.id.btAskFriends));
        // The ask button starts an activity for result; offered gives the intent it offers, whose
        // text holds the question and ends with the BITLY link.
        ShadowActivity.IntentForResult ask = shadowOf(game).getNextStartedActivityForResult();
        String text = offered(ask.intent).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("Water frozen solid"));
        assertTrue(text.endsWith(Constants.BITLY));
    }

    @Test
    public void levelFifteenTriesTheWorldOpenTrophy() {
        // Completing level 13 shows no toast. Completing level 14 moves progress to 15, the count
        // that opens the next world, so only that answer tries the trophy and shows the failure
        // toast.
        type(game(1, 13), "WINTER");
        assertNull(toast());
        GameActivity game = game(1, 14);
        type(game, "SCISSORS");
        assertEquals(game.getString(R.string.google_play_failure_message), toast());
    }

    @Test
    public void rateDialogFromWorldThreeUntilRated() {
        // World 2 gets no rate dialog but world 3 does. Rating stores FREE_RATE_US_KEY, after
        // which world 3 no longer asks.
        assertNull(dialog(game(2, 1), RateUsDialogFragment.class));
        GameActivity game = game(3, 1);
        RateUsDialogFragment rate = dialog(game, RateUsDialogFragment.class);
        click(view(rate, R.id.now_button));
        assertTrue(app.checkKey(Constants.FREE_RATE_US_KEY));
        assertNull(dialog(game(3, 1), RateUsDialogFragment.class));
    }

    @Test
    public void shareFromCompleteDialogsThroughFacebook() {
        // Marks the sharing SDK as signed in so the share buttons take the share path.
        FacebookSdk.setSignedIn(true);
        GameActivity game = game(1, 1);
        type(game, "ICE");
        LevelCompleteDialog level = shownDialog(LevelCompleteDialog.class);
        click(level.findViewById(R.id.share_button));
        // Sharing leaves a callback manager on the app and keeps the level dialog open.
        assertNotNull(app.getCallbackManager());
        assertTrue(level.isShowing());
        // Shares from the game give no free coins.
        assertEquals(Constants.LEVEL_INCREASE_COINS, app.getCoins());

        game = game(1, 20);
        type(game, "TOMORROW");
        click(shownDialog(WorldCompleteDialog.class).findViewById(R.id.share_button));
        // Sharing from the world-complete dialog finishes the game activity.
        assertTrue(game.isFinishing());
    }

    @Test
    public void backAndCoinButtons() {
        GameActivity game = game(1, 1);
        click(game.findViewById(R.id.total_coins));
        assertNotNull(dialog(game, BuyCoinsDialogFragment.class));
        click(game.findViewById(R.id.free_coins));
        FreeCoinsDialogFragment free = dialog(game, FreeCoinsDialogFragment.class);
        click(view(free, R.id.share));
        // Returns RESULT_OK for the share activity, which pays FREE_SHARE.
        shadowOf(game).receiveResult(shadowOf(game).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertEquals(Constants.FREE_SHARE, app.getCoins());
        // Setting the static flag and then pausing and resuming acts as a return from the rating
        // page: resuming pays FREE_RATE_US and refreshes the coin label.
        Constants.REQUEST_RATE_US_FLAG = true;
        controller.pause().resume();
        assertEquals(Constants.FREE_SHARE + Constants.FREE_RATE_US, app.getCoins());
        assertEquals(String.valueOf(Constants.FREE_SHARE + Constants.FREE_RATE_US), text(game, R.id.total_coins));
        click(game.findViewById(R.id.back_button));
        assertTrue(game.isFinishing());
    }
}
