/*
 * Shows the level list with the player's coin total and handles the coin-related actions on this
 * screen. onCreate sets the layout, binds the views and runs init. init sets up the purchase
 * helper and the list's layout manager. Each onResume rebuilds the list from the stored level data
 * and refreshes the coin count. After a rate-us request or a share result, onResume and
 * onActivityResult grant free coins and show a toast. The purchase helper is disposed in
 * onDestroy.
 */
package com.altalin.wordagram.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.altalin.wordagram.Constants;
import com.altalin.wordagram.InAppBilling.IabHelper;
import com.altalin.wordagram.Models.LevelList;
import com.altalin.wordagram.R;
import com.altalin.wordagram.adapters.LevelAdapter;
import com.altalin.wordagram.utils.ActivityAnimator;
import com.altalin.wordagram.utils.LevelListHandler;

import java.util.ArrayList;

public class LevelActivity extends BaseActivity {
    @InjectView(R.id.level_list_and_coins)
    TextView levelCoins;
    @InjectView(R.id.level_list)
    RecyclerView rvLevelList;
    @InjectView(R.id.back_button)
    RelativeLayout ivBackButton;
    @InjectView(R.id.free_coins)
    RelativeLayout free_coins;
    private LevelAdapter adapter;
    /**
     * Created in init and also handed to the shared purchase utilities, which onActivityResult
     * reads it back from.
     */
    private IabHelper iabHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level);
        // Binding has to come before init, which styles levelCoins and configures rvLevelList.
        ButterKnife.inject(this);
        init();
    }

    @Override
    protected void init() {
        super.init();
        // Puts the live activity on the application object, so code outside this screen can reach
        // it.
        app.levelActivity = this;
        iabHelper = appPurchaseUtils.setupInAppPurchase();
        appPurchaseUtils.setIabHelper(iabHelper);

        levelCoins.setTypeface(mediumFont);
        rvLevelList.setHasFixedSize(true);
        rvLevelList.setLayoutManager(new LinearLayoutManager(app));
    }

    @Override
    protected void renderUI() {
        super.renderUI();

        levelCoins.setText(String.valueOf(app.getCoins()));
        LevelListHandler levelListHandler = new LevelListHandler();
        // The level model is read from the database and then turned into list items for the
        // adapter.
        ArrayList<LevelList> levelItems = levelListHandler.createLevelListAdapter(levelListHandler.readDBLevelModel(this));
        adapter = new LevelAdapter(levelItems, this);
        rvLevelList.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        renderUI();

        // The flag is a static shared through Constants. Clearing it after the award means one
        // rate-us request pays out only once.
        if (Constants.REQUEST_RATE_US_FLAG) {
            app.handleCoins(Constants.FREE_RATE_US, Constants.FREE_RATE_US_KEY, true);
            String string = getResources().getString(R.string.free_coins_toast, Constants.FREE_RATE_US);
            Toast.makeText(this, string, Toast.LENGTH_LONG).show();
            Constants.REQUEST_RATE_US_FLAG = false;
            // renderUI ran before the award, so the counter is refreshed again to show the new
            // total.
            setupCoins();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception from dispose is swallowed, and the field is nulled either way, so a second
        // destroy skips disposal.
        if (iabHelper != null) try {
            iabHelper.dispose();
        } catch (Exception ex) {
        }
        iabHelper = null;
    }

    @OnClick(R.id.level_list_and_coins)
    public void onClickTotalCoins() {
        app.playClickButtonSound();
        showBuyDialog();
    }

    @OnClick(R.id.back_button)
    public void onClickBackButton() {
        app.playClickButtonSound();
        this.finish();
        new ActivityAnimator().fadeAnimation(this);
    }

    @OnClick(R.id.free_coins)
    public void onClickFreeCoins() {
        app.playClickButtonSound();
        showFreeDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are offered to the application's callback manager when one exists, then to the
        // purchase helper.
        if (app.getCallbackManager() != null) {
            app.getCallbackManager().onActivityResult(requestCode, resultCode, data);
        }

        if (!appPurchaseUtils.getIabHelper().handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }

        String string;
        // The share reward depends only on requestCode, not on resultCode. requestCode 2003 pays
        // the same as REQUEST_SHARE.
        switch (requestCode) {
            case Constants.REQUEST_SHARE:
                app.handleCoins(Constants.FREE_SHARE, Constants.FREE_SHARE_KEY, true);
                string = getResources().getString(R.string.free_coins_toast, Constants.FREE_SHARE);
                Toast.makeText(this, string, Toast.LENGTH_LONG).show();
                break;
            case 2003:
                app.handleCoins(Constants.FREE_SHARE, Constants.FREE_SHARE_KEY, true);
                string = getResources().getString(R.string.free_coins_toast, Constants.FREE_SHARE);
                Toast.makeText(this, string, Toast.LENGTH_LONG).show();
                break;
        }
    }

    public void setupCoins() {
        // The null check guards calls that arrive before binding or after reset has cleared the
        // field.
        if (levelCoins != null) {
            levelCoins.setText(String.valueOf(app.getCoins()));
        }
    }

}
