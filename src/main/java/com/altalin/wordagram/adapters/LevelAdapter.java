/*
 * Shows one row per world in a RecyclerView, with its name, progress and a locked or unlocked
 * look, and starts GameActivity when an unlocked row is tapped. onCreateViewHolder inflates a row
 * and ListViewHolder looks up its child views once. onBindViewHolder then fills a recycled holder
 * from the LevelList at that position. It branches on the entry's status: an unlocked row gets
 * click handlers that launch the game for that world and level. A locked row gets handlers that
 * show a toast naming the world before it.
 */
package com.altalin.wordagram.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.altalin.wordagram.Models.LevelList;
import com.altalin.wordagram.R;
import com.altalin.wordagram.WordagramApplication;
import com.altalin.wordagram.activities.GameActivity;
import com.altalin.wordagram.utils.ActivityAnimator;

import java.util.ArrayList;
import java.util.List;

// Use the ViewHolder and When requested, use the one holder  to display the data of the item that has to be shown.
//We need adapter to link our ViewHolder with our data. Adapters tell RecyclerView how many items to be shown and what data to put in the ViewHolder.
public class LevelAdapter extends RecyclerView.Adapter<LevelAdapter.ListViewHolder> {

    /**
     * Both fonts are read from the context's assets once per adapter and reused for every row, so
     * binding never reloads font files; binding applies only the book font.
     */
    private final Typeface mediumFont;
    private final Typeface bookFont;
    /**
     * Rows in display order. getItemCount and onBindViewHolder index straight into this list, and
     * the locked-row handlers read the entry before their own when clicked, not when bound.
     */
    List<LevelList> data;
    /**
     * Used to build intents and toasts, and cast to Activity for the fade transition after a
     * launch, so clicks on an unlocked row need an Activity here.
     */
    Context mContext;


    /**
     * The list is kept by reference, not copied, so changes to it show up on the next bind or
     * count.
     */
    public LevelAdapter(ArrayList<LevelList> data, Context mContext) {
        this.data = data;
        this.mContext = mContext;
        bookFont = Typeface.createFromAsset(mContext.getAssets(), "fonts/GothamRound-Book.otf");
        mediumFont = Typeface.createFromAsset(mContext.getAssets(), "fonts/GothamRound-Medium.otf");
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the row's layout params resolve.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.level_list_item_layout, parent, false);

        ListViewHolder lvh = new ListViewHolder(v);

        return lvh;
    }

    @Override
    public void onBindViewHolder(ListViewHolder listViewHolder, int position) {
        // Both values are final so the anonymous click listeners below can capture them.
        final LevelList levelListItem = data.get(position);
        final WordagramApplication app = WordagramApplication.getInstance();

        listViewHolder.worldName.setText(levelListItem.worldName);
        listViewHolder.worldName.setTypeface(bookFont);
        // Progress is shown as current over max, e.g. currentLevel 3 and maxLevel 20 give "3/20".
        listViewHolder.currentProgress.setText(levelListItem.currentLevel + "/" + levelListItem.maxLevel);
        listViewHolder.currentProgress.setTypeface(bookFont);
        listViewHolder.letsPlay.setTypeface(bookFont);

        // Holders are recycled, so each branch sets both icons and both click listeners again,
        // overwriting whatever the holder showed for its previous item.
        if (levelListItem.status) {
            ImageView unlockedIndicatorIcon = listViewHolder.unlockedIndicatorIcon;
            unlockedIndicatorIcon.setVisibility(View.VISIBLE);

            ImageView lockedIndicatorIcon = listViewHolder.lockedIndicatorIcon;
            lockedIndicatorIcon.setVisibility(View.INVISIBLE);

            listViewHolder.levelListItem.setAlpha(1.0f);
            listViewHolder.worldName.setAlpha(1.0f);
            listViewHolder.currentProgress.setAlpha(1.0f);

            // The button and the whole row launch the same game intent, so tapping either one
            // behaves the same.
            listViewHolder.letsPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, GameActivity.class);
                    // The receiving activity must read these extras under the same keys: "World",
                    // "Level" and "MaxLevel".
                    intent.putExtra("World", levelListItem.world);
                    intent.putExtra("Level", levelListItem.currentLevel);
                    intent.putExtra("MaxLevel", levelListItem.maxLevel);
                    // NEW_TASK lets startActivity run from a context that may not be an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    app.playClickButtonSound();
                    mContext.startActivity(intent);
                    // The transition is applied after startActivity so it animates the switch just
                    // requested.
                    new ActivityAnimator().fadeAnimation((Activity) mContext);
                }
            });

            listViewHolder.levelListItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, GameActivity.class);
                    intent.putExtra("World", levelListItem.world);
                    intent.putExtra("Level", levelListItem.currentLevel);
                    intent.putExtra("MaxLevel", levelListItem.maxLevel);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    app.playClickButtonSound();
                    mContext.startActivity(intent);
                    new ActivityAnimator().fadeAnimation((Activity) mContext);
                }
            });

        } else {
            // A locked row shows the lock icon and dims its name and progress to half opacity.
            ImageView unlockedIndicatorIcon = listViewHolder.unlockedIndicatorIcon;
            unlockedIndicatorIcon.setVisibility(View.INVISIBLE);

            ImageView lockedIndicatorIcon = listViewHolder.lockedIndicatorIcon;
            lockedIndicatorIcon.setVisibility(View.VISIBLE);

            listViewHolder.worldName.setAlpha(0.5f);
            listViewHolder.currentProgress.setAlpha(0.5f);
            // The index is captured at bind time, while the entry is fetched at click time. For
            // example, a locked row at position 4 reads data.get(3) when tapped.
            final int positionPrev = position - 1;
            listViewHolder.levelListItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LevelList levelListItemPrev = data.get(positionPrev);
                    // The unlock_message string is filled with, in order: this world's unlock
                    // value, the previous world's name and this world's name.
                    Toast.makeText(mContext, app.getResources().getString(R.string.unlock_message, levelListItem.unlock, levelListItemPrev.worldName, levelListItem.worldName), Toast.LENGTH_LONG).show();
                }
            });

            listViewHolder.letsPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LevelList levelListItemPrev = data.get(positionPrev);
                    Toast.makeText(mContext, app.getResources().getString(R.string.unlock_message, levelListItem.unlock, levelListItemPrev.worldName, levelListItem.worldName), Toast.LENGTH_LONG).show();
                }
            });

        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

    }

    @Override
    public int getItemCount() {
        // The count is the list's current size, so it must match the data the adapter was last
        // notified about.
        return data.size();
    }

    //prepares our ViewHolder which can then be reused later. You should always initialise the elements you want to show in your RecyclerView item and all the possible views.
    public static class ListViewHolder extends RecyclerView.ViewHolder {
        /**
         * Child views are found once in the constructor and kept here, so binding only sets values
         * and never searches the view tree.
         */
        LinearLayout levelListItem;
        TextView worldName;
        TextView currentProgress;
        ImageView unlockedIndicatorIcon;
        ImageView lockedIndicatorIcon;
        Button letsPlay;
        View view;

        ListViewHolder(View itemView) {
            super(itemView);
            // The inflated row root is also kept, separate from the level_list_item layout inside
            // it.
            view = itemView;
            levelListItem = (LinearLayout) itemView.findViewById(R.id.level_list_item);
            worldName = (TextView) itemView.findViewById(R.id.world_name);
            currentProgress = (TextView) itemView.findViewById(R.id.current_progress);
            unlockedIndicatorIcon = (ImageView) itemView.findViewById(R.id.unlocked_indicator_icon);
            lockedIndicatorIcon = (ImageView) itemView.findViewById(R.id.locked_indicator_icon);
            letsPlay = (Button) itemView.findViewById(R.id.letsPlay);
        }
    }
}
