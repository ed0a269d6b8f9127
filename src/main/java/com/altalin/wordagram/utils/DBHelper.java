/*
 * Keeps level content in one SQLite table, one row per level holding its world, world name,
 * question, part of speech and answer. Rows are written one at a time by insertLevel, and
 * checkIfLevelNotExists reports whether an object_id is already stored. Reads return Level
 * objects, either for every row or for one world and level pair. The schema is version 1, and a
 * version change drops the table and recreates it empty, so stored rows do not survive an upgrade.
 */
package com.altalin.wordagram.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.altalin.wordagram.Models.Level;

import java.util.ArrayList;

public class DBHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "WordWrap.db";
    public static final String TABLE_NAME = "wordwrapdb";

    private static final String OBJECT_ID = "object_id";
    private static final String LEVEL = "level";
    private static final String WORLD = "world";
    private static final String QUESTION = "question";
    private static final String PARTOFSPEECH = "partofspeech";
    private static final String ANSWER = "answer";
    private static final String WORLDNAME = "worldname";

    public DBHelper(Context context)
    {
        // Version 1 is passed here; raising it makes SQLiteOpenHelper call onUpgrade the next time
        // the database is opened.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // There is no key or unique constraint, so inserting the same object_id twice stores two
        // rows; object_id is written but never copied into a Level.
        db.execSQL(
                "create table if not exists " + TABLE_NAME + " (" +
                        OBJECT_ID + " integer,"+
                        LEVEL + " integer, " +
                        WORLD + " integer, " +
                        WORLDNAME + " text , " +
                        QUESTION + " text, " +
                        PARTOFSPEECH + " text, " +
                        ANSWER + " text)"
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
        // Removes every row but keeps the table, unlike onUpgrade, which drops it.
        db.execSQL("DELETE from "+ TABLE_NAME);
    }

    public boolean insertLevel(int object_id, int level,  int world, String worldname, String question, String partofspeech, String answer)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(OBJECT_ID, object_id);
        contentValues.put(LEVEL, level);
        contentValues.put(WORLD, world);
        contentValues.put(WORLDNAME, worldname);
        contentValues.put(QUESTION, question);
        contentValues.put(PARTOFSPEECH, partofspeech);
        contentValues.put(ANSWER, answer);
        // The row id that insert returns is not passed on; the method returns true in every case.
        db.insert(TABLE_NAME, null, contentValues);
        return true;
    }

    public boolean checkIfLevelNotExists(int object_id){
        SQLiteDatabase db = this.getReadableDatabase();
        // Only the row count matters here: zero matching rows gives true. The cursor is closed on
        // both branches.
        Cursor res =  db.rawQuery( "select * from "+ TABLE_NAME +" where " + OBJECT_ID + "=" + object_id, null );
        if(res.getCount() == 0){
            res.close();
            return true;
        }else{
            res.close();
            return false;
        }
    }

    public int numberOfRows(){
        SQLiteDatabase db = this.getReadableDatabase();
        // queryNumEntries returns a long, and the cast keeps an int.
        int numRows = (int) DatabaseUtils.queryNumEntries(db, TABLE_NAME);
        return numRows;
    }

    public ArrayList<Level> getAllData()
    {
        ArrayList<Level> array_list = new ArrayList<Level>();

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res =  db.rawQuery( "select * from "+ TABLE_NAME , null );
        // On an empty table moveToFirst fails and isAfterLast is already true, so the loop is
        // skipped and an empty list is returned.
        res.moveToFirst();

        while(res.isAfterLast() == false){
            // Columns are looked up by name, so their order in the table does not matter.
            array_list.add(new Level(res.getInt(res.getColumnIndex(LEVEL)),res.getInt(res.getColumnIndex(WORLD)),res.getString(res.getColumnIndex(WORLDNAME)),res.getString(res.getColumnIndex(QUESTION)),res.getString(res.getColumnIndex(PARTOFSPEECH)),res.getString(res.getColumnIndex(ANSWER))));
            res.moveToNext();
        }
        res.close();
        db.close();
        return array_list;
    }


    public Level getLevelData(int world, int level)
    {

        SQLiteDatabase db = this.getReadableDatabase();
        Level levelDetails = null;
        // If several rows share the world and level, each one overwrites the last and the final
        // row wins; with no match, null is returned.
        Cursor res =  db.rawQuery( "select * from "+ TABLE_NAME +" where "+ WORLD + "="+ world + " AND " + LEVEL +"="+ level , null );
        res.moveToFirst();

        while(res.isAfterLast() == false){
            levelDetails = new Level(res.getInt(res.getColumnIndex(LEVEL)),res.getInt(res.getColumnIndex(WORLD)),res.getString(res.getColumnIndex(WORLDNAME)),res.getString(res.getColumnIndex(QUESTION)),res.getString(res.getColumnIndex(PARTOFSPEECH)),res.getString(res.getColumnIndex(ANSWER)));
            res.moveToNext();
        }
        res.close();
        db.close();
        return levelDetails;
    }
}
