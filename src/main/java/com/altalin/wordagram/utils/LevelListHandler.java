/*
 * Turns the progress rows from DBTrackProgress into LevelList items, deciding whether each world
 * is open by looking at the world just before it in list order.
 */
package com.altalin.wordagram.utils;

import android.content.Context;

import com.altalin.wordagram.Models.DBLevelModel;
import com.altalin.wordagram.Models.LevelList;

import java.util.ArrayList;

public class LevelListHandler {

    public LevelListHandler(){
    }

    public ArrayList<LevelList> createLevelListAdapter(ArrayList<DBLevelModel> dbLevelModel){
        ArrayList<LevelList> levelList = new ArrayList<LevelList>();
        for(int i=0;i< dbLevelModel.size();i++)
        {
            boolean status = true;
            int unlock = 0;
            // The first entry is always open with unlock 0. Entry i takes the previous entry's
            // levelRequiredToUnlock and stays closed while that world's current level is below it:
            // previous at 3 with 5 required gives unlock 5 and status false.
            if(i >= 1)
                unlock = dbLevelModel.get(i-1).levelRequiredToUnlock;
            if(i >= 1 && dbLevelModel.get(i-1).currentLevel < dbLevelModel.get(i-1).levelRequiredToUnlock)
                status = false;

            levelList.add(new LevelList(dbLevelModel.get(i).currentLevel,dbLevelModel.get(i).world,dbLevelModel.get(i).totalLevel,unlock,dbLevelModel.get(i).worldName,status));
        }

        return levelList;
    }

    public ArrayList<DBLevelModel> readDBLevelModel(Context c){
        DBTrackProgress dbTrack = new DBTrackProgress(c);
        return dbTrack.getAllData();
    }


}
