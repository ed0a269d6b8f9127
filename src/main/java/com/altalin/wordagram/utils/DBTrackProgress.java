/*
 * Stores per-world progress in its own SQLite database, one row per world holding the current
 * level, total levels, levels required to unlock, and the world id and name. Rows are added by
 * insertLevelDetails, and updateLevelStatus rewrites the current level of every row for a world.
 * Reads return rows as DBLevelModel objects, a sum of current levels over all rows, or the current
 * level of one world or of all worlds as a map. The schema is version 1, and an upgrade drops and
 * recreates the table empty.
 */
package com.altalin.wordagram.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.altalin.wordagram.Models.DBLevelModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DBTrackProgress extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "WordagramProfile.db";
    public static final String TABLE_NAME = "profiledb";

    private static final String OBJECT_ID = "object_id";
    private static final String CURRENTLEVEL = "currentlevel";
    private static final String TOTALLEVEL = "totallevel";
    private static final String LEVELREQUIREDTOUNLOCK = "levelrequiredtounlock";
    private static final String WORLD = "world";
    private static final String WORLDNAME = "worldname";

    public DBTrackProgress(Context context)
    {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // object_id has no uniqueness constraint, so each insertLevelDetails call adds a new row
        // even when the id or world is already present.
        db.execSQL(
                "create table if not exists " + TABLE_NAME + " (" +
                        OBJECT_ID + " integer, "+
                        CURRENTLEVEL + " integer, " +
                        TOTALLEVEL + " integer, " +
                        LEVELREQUIREDTOUNLOCK + " integer, " +
                        WORLD + " integer, " +
                        WORLDNAME + " text)"
        );
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
        onCreate(db);
    }

    public void clearTable()
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes all progress rows; the table itself stays.
        db.execSQL("DELETE from "+ TABLE_NAME);
    }

    public boolean insertLevelDetails(int object_id, int currentlevel, int totallevel, int levelrequired,int world, String worldname)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(OBJECT_ID, object_id);
        contentValues.put(CURRENTLEVEL, currentlevel);
        contentValues.put(TOTALLEVEL, totallevel);
        contentValues.put(LEVELREQUIREDTOUNLOCK, levelrequired);
        contentValues.put(WORLD, world);
        contentValues.put(WORLDNAME, worldname);
        db.insert(TABLE_NAME, null, contentValues);
        return true;
    }

    public boolean checkIfLevelNotExists(int object_id){
        SQLiteDatabase db = this.getReadableDatabase();
        // True when no row has this object_id. The id is concatenated into the SQL as an integer,
        // and the cursor is closed on both branches.
        Cursor res =  db.rawQuery( "select * from "+ TABLE_NAME +" where " + OBJECT_ID + "=" + object_id, null );
        if(res.getCount() == 0){
            res.close();
            return true;
        }else{
            res.close();
            return false;
        }
    }

    public boolean updateLevelStatus(int world, int currentLevel)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(CURRENTLEVEL,currentLevel);
        // Only currentlevel changes. Every row with this world gets the new value, and a world
        // with no row is left as it is, with no error.
        String selection = WORLD+"="+world;

        // update returns the number of affected rows, which is dropped, so the method returns true
        // even when no row matched.
        db.update(TABLE_NAME, contentValues, selection, null);
        return true;
    }

    public ArrayList<DBLevelModel> getAllData()
    {
        ArrayList<DBLevelModel> array_list = new ArrayList<DBLevelModel>();

        SQLiteDatabase db = this.getReadableDatabase();
        // With no ORDER BY, rows come back in whatever order SQLite returns them.
        // createLevelListAdapter compares each entry with the one before it, so this order decides
        // which world gates which.
        Cursor res =  db.rawQuery( "select * from "+ TABLE_NAME , null );
        res.moveToFirst();

        while(res.isAfterLast() == false){
            array_list.add(new DBLevelModel(res.getInt(res.getColumnIndex(CURRENTLEVEL)),res.getInt(res.getColumnIndex(WORLD)),res.getInt(res.getColumnIndex(TOTALLEVEL)),res.getInt(res.getColumnIndex(LEVELREQUIREDTOUNLOCK)),res.getString(res.getColumnIndex(WORLDNAME))));
            res.moveToNext();
        }
        res.close();
        db.close();
        return array_list;
    }


    public ArrayList<DBLevelModel> getLevelData(int level)
    {
        ArrayList<DBLevelModel> array_list = new ArrayList<DBLevelModel>();

        SQLiteDatabase db = this.getReadableDatabase();
        // Filters on currentlevel, not world: level 3 returns every world whose current level is
        // 3.
        Cursor res =  db.rawQuery( "select * from "+ TABLE_NAME +" where " + CURRENTLEVEL + "="+ level , null );
        res.moveToFirst();

        while(res.isAfterLast() == false){
            array_list.add(new DBLevelModel(res.getInt(res.getColumnIndex(CURRENTLEVEL)),res.getInt(res.getColumnIndex(WORLD)),res.getInt(res.getColumnIndex(TOTALLEVEL)),res.getInt(res.getColumnIndex(LEVELREQUIREDTOUNLOCK)),res.getString(res.getColumnIndex(WORLDNAME))));
            res.moveToNext();
        }
        res.close();
        db.close();
        return array_list;
    }

    public int returnAllLevelsFinishedCount()
    {
        int score = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res =  db.rawQuery( "select currentlevel from "+ TABLE_NAME, null );
        res.moveToFirst();

        while(res.isAfterLast() == false){
            // Adds each row's currentlevel, so worlds at 4, 0 and 7 give 11; an empty table gives
            // 0.
            score = score + res.getInt(res.getColumnIndex(CURRENTLEVEL));
            res.moveToNext();
        }
        res.close();
        db.close();
        return score;
    }

    public int returnProgressState(int world)
    {
        int score = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res =  db.rawQuery( "select currentlevel from "+ TABLE_NAME +" where "+ WORLD +"="+ world , null );
        res.moveToFirst();

        while(res.isAfterLast() == false){
            // Assigns rather than adds, so if several rows share the world the last one's value is
            // returned; a world with no row gives 0.
            score = res.getInt(res.getColumnIndex(CURRENTLEVEL));
            res.moveToNext();
        }
        res.close();
        db.close();
        return score;
    }

    public Map<Integer,Integer> returnProgressStateAllLevels()
    {
        Map<Integer,Integer> score = new HashMap<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res =  db.rawQuery( "select world,currentlevel from "+ TABLE_NAME, null );
        res.moveToFirst();

        while(res.isAfterLast() == false){
            // Keyed by world, so a later row for the same world replaces an earlier one in the
            // map.
            score.put(res.getInt(res.getColumnIndex(WORLD)),res.getInt(res.getColumnIndex(CURRENTLEVEL)));
            res.moveToNext();
        }
        res.close();
        db.close();
        return score;
    }


}
