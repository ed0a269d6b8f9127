package com.altalin.wordagram.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.altalin.wordagram.Constants;
import com.altalin.wordagram.CustomViews.Answer;
import com.altalin.wordagram.CustomViews.Keyboard;
import com.altalin.wordagram.Fragments.UseHintDialogFragment;
import com.altalin.wordagram.InAppBilling.IabHelper;
import com.altalin.wordagram.Models.Level;
import com.altalin.wordagram.R;
import com.altalin.wordagram.WordagramApplication;
import com.altalin.wordagram.dialogs.LevelCompleteDialog;
import com.altalin.wordagram.dialogs.WorldCompleteDialog;
import com.altalin.wordagram.listeners.DialogListener;
import com.altalin.wordagram.listeners.GameListener;
import com.altalin.wordagram.utils.ActivityAnimator;
import com.altalin.wordagram.utils.DBTrackProgress;
import com.google.android.gms.games.Games;

/**
 * Screen for playing one level of a world. It receives keyboard, answer, hint and dialog callbacks
 * through GameListener and DialogListener, and keeps the answer, keyboard and coin views in
 * step with app.world, app.level and the coin balance.
 */
public class GameActivity extends MenuBaseActivity implements GameListener, DialogListener{

    //variables assigned butterknife
    @InjectView(R.id.rlRemoveLast) RelativeLayout rlRemoveLast;
    @InjectView(R.id.rlRemoveAll) RelativeLayout rlRemoveAll;
    @InjectView(R.id.actual_question) TextView questionView;
    @InjectView(R.id.part_of_speech) TextView part_of_speech;
    @InjectView(R.id.btAskFriends) Button askFriends;
    @InjectView(R.id.btUseHints) Button  useHints;
    @InjectView(R.id.total_coins) TextView tv_total_coins;
    @InjectView(R.id.current_level) TextView current_level;
    @InjectView(R.id.keyboardUp) LinearLayout keyboardLayoutUp;
    @InjectView(R.id.keyboardDown) LinearLayout keyboardLayoutDown;
    @InjectView(R.id.answer) LinearLayout answerLayout;
    @InjectView(R.id.back_button) RelativeLayout ivBackButton;
    @InjectView(R.id.free_coins) RelativeLayout free_coins;


    private String actualAnswer;
    private String question;

    private IabHelper mHelper;

    private boolean interstitialShown = false;

    public Keyboard keyboard;
    public Answer answer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //set content view
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);

        // setup butterknife injection
        ButterKnife.inject(this);
        // Must run after ButterKnife.inject, because init() sets typefaces on the injected views
        // and builds the game from them.
        init();

    }

    @Override
    protected void init(){

        // initialize activity classes
        super.init();

        // initialize context variable
        app.gameActivity = this;

        // setup in app purchases
        mHelper = appPurchaseUtils.setupInAppPurchase();
        //set iabhelper globally
        appPurchaseUtils.setIabHelper(mHelper);

        //set typeface for various views
        questionView.setTypeface(bookFont);
        part_of_speech.setTypeface(bookFont);
        askFriends.setTypeface(boldFont);
        useHints.setTypeface(boldFont);
        current_level.setTypeface(mediumFont);
        tv_total_coins.setTypeface(mediumFont);

        // get world and level and set it up
        setupProgressInformation(getIntent().getExtras());
        // Order matters: setupProgressInformation fills app.world, app.level and app.maxLevel from
        // the extras, this reads them to load actualAnswer, and setupGameEnvironment needs
        // actualAnswer.
        setupInformationEnvironment(app.world, app.level);
        setupGameEnvironment();

        // create interstitial ads
        createInterstitialAd();

        // disable automatic sign in attempts
        getGameHelper().setMaxAutoSignInAttempts(0);
    }


    /**
     * Runs on every level setup. While interstitialShown is true, neither dialog appears. From
     * world 3 on, level 1 offers the rate dialog until FREE_RATE_US_KEY is stored. Otherwise the
     * share dialog appears only when randInt(0, 40) returns 0.
     */
    private void checkShowDialog(){

        // check if interstitial was shown in the current level
        if (!interstitialShown){
            if(app.world > 2 && app.level == 1 && !app.checkKey(Constants.FREE_RATE_US_KEY)) {
                // show rate dialog
                showRateDialog();
            } else if (WordagramApplication.randInt(0, 40) == 0) {
                // show share dialog
                showShareDialog();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // renderUI also sets interstitialShown back to false, so each resume starts the dialog
        // check fresh.
        renderUI();

        // if free coins is enabled via rate us fllag, this means user
        //  has rated us from rate dialog
        if (Constants.REQUEST_RATE_US_FLAG == true) {

            // set coins
            app.handleCoins(Constants.FREE_RATE_US, Constants.FREE_RATE_US_KEY, true);
            // show toast
            String message = getResources().getString(R.string.free_coins_toast, Constants.FREE_RATE_US);
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            // turn rate us flag off
            Constants.REQUEST_RATE_US_FLAG = false;
            // reset coins count
            setupCoins();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // kill inapp helper
        if (mHelper != null) {
            // Exceptions from dispose are swallowed so onDestroy always completes, and mHelper is
            // nulled either way.
            try {
                mHelper.dispose();
            } catch (Exception e) {
            }
        }
        mHelper = null;
    }

    @Override
    protected void renderUI(){
        super.renderUI();

        // set up coins view
        setupCoins();
        
        // reset interstitial
        interstitialShown = false;
    }


    /**
     * The level label uses app.level and app.maxLevel, not the currentLevel argument, e.g. "3/20".
     * When no level row exists, question becomes empty and the question and part-of-speech views
     * keep their previous text.
     */
    private void setupInformationEnvironment(int currentWorld, int currentLevel){
        // setup current level view
        current_level.setText(app.level+"/"+app.maxLevel);

        // get the question and answer if available
        Level levelProfile = app.getReadCSV().getLevelDataSQLite(currentWorld, currentLevel);
        if (levelProfile != null) {

            // we've got the level profile
            actualAnswer = levelProfile.answer;
            part_of_speech.setText(levelProfile.part_of_speech);
            // Stored questions hold a literal backslash-n pair, which is turned into a real line
            // break here.
            question = levelProfile.question.replace("\\n", "\n");
            questionView.setText(levelProfile.question.replace("\\n", "\n"));

        } else {

            // reset question
            question = "";

            // no level data, fall back to a default answer
            actualAnswer = "apple".toUpperCase();

        }

    }

    /**
     * Builds a new Answer and Keyboard for the current actualAnswer on each call, so it must
     * follow setupInformationEnvironment.
     */
    private void setupGameEnvironment(){
        // setup keyboard and answer layout
        answer = new Answer(this,
                actualAnswer,
                answerLayout,
                getLayoutInflater());
        keyboard = new Keyboard(this,
                actualAnswer,
                keyboardLayoutUp,
                keyboardLayoutDown,
                getLayoutInflater(),
                7);

        //TUTORIAL: Check if tutorial needs to be set up
        if (app.level == 0 && app.world == 1) {
            // The tutorial only runs on world 1, level 0.
            setTutorial();
        }

        // check the dialog to be shown
        checkShowDialog();

    }


    /**
     * extra must not be null. A missing key reads as 0 under Bundle.getInt, and a level of 0 in
     * world 1 starts the tutorial.
     */
    public void setupProgressInformation (Bundle extra) {

        // world and level are stored in bundle
        app.world = extra.getInt("World");
        app.level = extra.getInt("Level");
        app.maxLevel = extra.getInt("MaxLevel");

    }

    public void setupCoins () {
        // show the total coins
        if (tv_total_coins != null) {
            tv_total_coins.setText(String.valueOf(app.getCoins()));
        }
    }

    // Start ON click functions



    @OnClick(R.id.btAskFriends)
    public void onClickAskFriends () {
        app.playClickButtonSound();
        app.intentCommunicate(this,
                getResources().getString(R.string.help_message),
                getResources().getString(R.string.help_message_one_word_for) +" \n" +question + Constants.BITLY,
                "Ask via",
                200);
    }

    @OnClick(R.id.btUseHints)
    public void onClickUseHints () {
        app.playClickButtonSound();
        showHintDialog();
    }

    @OnClick(R.id.total_coins)
    public void onClickTotalCoins () {
        app.playClickButtonSound();
        showBuyDialog();
    }

    @OnClick(R.id.rlRemoveAll)
    public void onClickRemoveAll () {
        // The answer and the keyboard are undone together so that the letters taken out of the
        // answer go back to the keyboard.
        app.playUndoLetterSound();
        answer.removeAllLetters();
        keyboard.addAll();
    }

    @OnClick(R.id.rlRemoveLast)
    public void onClickRemoveLast () {
        app.playUndoLetterSound();
        // The last placed letter leaves the answer and is then handed back to the keyboard.
        answer.removeLastLetter();
        keyboard.addLast();
    }

    @OnClick(R.id.free_coins)
    public void onClickFreeCoins () {
        app.playClickButtonSound();
        showFreeDialog();
    }

    @OnClick(R.id.back_button)
    public void onClickBackButton () {
        app.playClickButtonSound();
        finish();
        new ActivityAnimator().fadeAnimation(this);
    }

    /**
     * Called in case of right answer.
     * If the level is less than max level possible, next level is set up
     * else a world is won and world complete dialog is shown.
     */
    @Override
    public void onRightAnswer (boolean withHint) {

        // level complete list
        app.parseEvents("Type", "Continue", "LevelComplete");

        // bundle for level complete dialog
        Bundle level = new Bundle();
        // The bundle is filled before app.level is incremented, so the dialog shows the level just
        // solved.
        level.putString("Answer", actualAnswer);
        level.putInt("MaxLevel", app.maxLevel);
        level.putInt("Level", app.level);

        // update Parse User data
        app.parseUpdateUserProgress(app.world, app.level);


        // first check if max level for this world is reached
        if (app.level < app.maxLevel) {

            // increment level count
            app.level++;

            ///////////////////////////////
            // progress db operations
            progressDBOperations();
            ///////////////////////////////

            // level is incremented after which coins are awarded
            if (!app.checkKey(String.valueOf(app.world).toUpperCase())) {
                app.handleCoins(Constants.LEVEL_INCREASE_COINS, "", false);
            }

            // check if there is an trophy for level unlocked
            if (app.level == 15) {
                trophyLevelUnlocked(app.world);
            }

            // refresh the environment
            setupInformationEnvironment(app.world, app.level);
            setupGameEnvironment();
            setupCoins();

            // show the next level dialog
            LevelCompleteDialog levelDialog = new LevelCompleteDialog(this, level);
            levelDialog.setCanceledOnTouchOutside(false);
            levelDialog.show();

        } else {

            // check if bonus coins for a particular world have been awarded
            // if not, give some bonus
            if (!app.checkKey(String.valueOf(app.world).toUpperCase())) {
                // save key with name of world so that the bonus
                // is given only once for that world
                app.putKey(String.valueOf(app.world).toUpperCase(), "DONE");
                // add bonus coins
                app.handleCoins(Constants.WORLD_INCREASE_COINS, "", false);
            }

            // move the level past the max level of this world
            app.level++;

            trophyLevelCompleted(app.world);

            // show the world up dialog
            final WorldCompleteDialog worldDialog = new WorldCompleteDialog(this);
            worldDialog.setCanceledOnTouchOutside(false);
            worldDialog.show();

        }

    }

    /**
     * Only worlds 1 to 5 have an unlock trophy, and other worlds do nothing. Any failure from the
     * Games API is shown as a toast instead of being thrown.
     */
    public void trophyLevelUnlocked (int world) {
        try {

            switch (world){

                case 1 :
                case 2 :
                case 3 :
                case 4 :
                case 5 :
                    Games.Achievements.unlock(getApiClient(), app.worldOpenTrophyMapping(world));
                    break;
            }

        } catch (Exception e) {
            Toast.makeText(this, getResources().getString(R.string.google_play_failure_message), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Worlds 1 to 6 have a completion trophy. Failures are reported with a toast, as in
     * trophyLevelUnlocked.
     */
    public void trophyLevelCompleted (int world) {

        try {

            switch (world){

                case 1 :
                case 2 :
                case 3 :
                case 4 :
                case 5 :
                case 6 :
                    Games.Achievements.unlock(getApiClient(), app.worldCompleteTrophyMapping(world));
                    break;
            }

        } catch (Exception e) {
            Toast.makeText(this, getResources().getString(R.string.google_play_failure_message), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * This called from keyboard listener when a letter from keyboard is clicked
     * @param letter
     * @return true if a letter is added successfully
     */
    @Override
    public Boolean onKeyClicked (String letter) {
        // The keyboard uses this result to decide whether the clicked letter was taken by the
        // answer.
        return answer.addLetter(letter);
    }


    /**
     * Called to move on to the next level
     */
    @Override
    public void onNextLevel (){

        // app.level is past maxLevel only after the last level of the world was solved in
        // onRightAnswer.
        if(app.level > app.maxLevel) {
            finish();
            return;
        }

        app.playCorrectAnswerSound();

        // set up new level accordingly
        setupInformationEnvironment(app.world, app.level);
        setupGameEnvironment();
        setupCoins();

        // check if interstitial has to be shown
        if (app.shouldShowAd()) {
            // prevent showing share interstitial again
            interstitialShown = true;
            // set up ad
            createInterstitialAd();
        }

    }

    /**
     * Facebook share function
     */
    @Override
    public void facebookShare(){
        // method to share data on facebook
        app.initializeFacebook();
        this.app.facebookShare(this,
                "Wordify",
                getResources().getString(R.string.facebook_score_share_message, app.scoreCalculator()) + Constants.BITLY,
                false);
    }



    /**
     * This is the interface for coins feature
     * We check first if the coins user has are above the
     * coins deducted for a feature.  If they are above,
     * the features is called and coin is deducted, else user
     * is shown buy dialog
     * @param hintNumber
     */
    @Override
    public void onHintUsed (int hintNumber) {

        // hintNumber 0 to 3 picks the hint, and any other value is ignored. Balance checks
        // subtract before comparing: with 5 coins and a cost of 10, 5 - 10 < 0 opens the buy
        // dialog and charges nothing.
        switch (hintNumber){

            ////////////////////////////////////
            // HINT 1: SHOW A LETTER
            /////////////////////////////////
            case UseHintDialogFragment.EXPOSE_A_LETTER :

                // prevent autoshow letter
                if (answer.getNumberOfFilledLetters() <= actualAnswer.length() - 1) {

                    // check coint count
                    if (app.getCoins() - Constants.HINT_A_LETTER < 0) {

                        // fire the dialog to refill coins
                        showBuyDialog();

                    } else {
                        // show a letter and remove lwtter from keyboard
                        WordagramApplication.getInstance().handleCoins(-Constants.HINT_A_LETTER, "", false);
                        String letters = answer.addRandomLetter();
                        if (letters != null) {
                            keyboard.removeLetter(letters);
                        }

                        // set up coins again
                        setupCoins();                        

                    }
                    
                }

                break;

            ////////////////////////////////////
            // HINT 2: SHOW TWO LETTERS
            /////////////////////////////////
            case UseHintDialogFragment.EXPOSE_2_LETTERS :

                // prevent autoshow two letter
                if (answer.getNumberOfFilledLetters() <= actualAnswer.length() - 2) {

                    // check coin count
                    if (app.getCoins() - Constants.HINT_TWO_LETTER < 0) {

                        // fire the dialog
                        showBuyDialog();

                    } else {

                        // show a letter and remove lwtter from keyboard
                        String letters = answer.addRandomLetter();
                        if (letters != null) {
                            keyboard.removeLetter(letters);
                        }
                        // show second letter and remove second letter from keyboard
                        letters = answer.addRandomLetter();
                        if (letters != null) {
                            keyboard.removeLetter(letters);
                        }

                        // deduct coins for this feature
                        WordagramApplication.getInstance().handleCoins(-Constants.HINT_TWO_LETTER, "", false);

                        // set up coins value again
                        setupCoins();
                    }
                    
                }

                break;

            ////////////////////////////////////
            // HINT 3: REMOVE SOME LETTERS
            /////////////////////////////////
            case UseHintDialogFragment.REMOVE_LETTERS :
                // check coins
                if (app.getCoins() - Constants.HINT_REMOVE_LETTER < 0) {

                    // fire the dialog again
                    showBuyDialog();

                } else {
                    // Coins are charged only when the keyboard reports that letters were actually
                    // removed.
                    boolean success = keyboard.removeSomeLetters();
                    if(success) {
                        app.handleCoins(-Constants.HINT_REMOVE_LETTER, "", false);
                        // set coins view
                        setupCoins();

                    }
                }
                break;

            ////////////////////////////////////
            // HINT 4: SHOW RIGHT ANSWER
            /////////////////////////////////
            case UseHintDialogFragment.SOLVE_THE_PUZZLE :
                // check coins
                if (app.getCoins() - Constants.HINT_SHOW_ANSWER < 0) {
                    // fire the buy dialog again
                    showBuyDialog();
                } else {

                    // reduce the value of coins
                    app.handleCoins(-Constants.HINT_SHOW_ANSWER, "", false);

                    // set coin view
                    setupCoins();

                    // call on Right answer with hint used
                    onRightAnswer(true);
                }

                break;

            default:
                break;
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // give callback to facebook share
        if (app.getCallbackManager() != null) {
            app.getCallbackManager().onActivityResult(requestCode, resultCode, data);
        }

        // handle callback for iabhelper
        if (!appPurchaseUtils.getIabHelper().handleActivityResult(requestCode, resultCode, data)) {
            // not handled by in-app billing
            super.onActivityResult(requestCode, resultCode, data);
        }

        // handle the result based on the activity request excpeted
        switch (requestCode) {
            // return from share for free coins
            case Constants.REQUEST_SHARE:

                // award the free share coins
                app.handleCoins(Constants.FREE_SHARE, Constants.FREE_SHARE_KEY, true);

                // show some message
                String message = getResources().getString(R.string.free_coins_toast, Constants.FREE_SHARE);
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();

                break;

        }

    }

    public void progressDBOperations () {
        DBTrackProgress progress = new DBTrackProgress(this);

        // update user progress
        progress.updateLevelStatus(app.world, app.level);

    }

    /////////////////
    // Tutorial
    ////////////////
    // this method fills the answer without coins

    private void setTutorial () {

        // auto answer all letters but the last one
        String currentAnswer = actualAnswer;
        int numberOfLettersToBeFilledForTutorial = currentAnswer.length()-1;
        for (int i= 0; i < numberOfLettersToBeFilledForTutorial; i++ ) {
            answer.addLetter(""+ currentAnswer.charAt(i));
        }

        // set last letter for blink animation
        char blinkLetter = actualAnswer.charAt(numberOfLettersToBeFilledForTutorial);

        // set blink animation
        keyboard.setBlinkAnimation("" + blinkLetter);
    }

}
