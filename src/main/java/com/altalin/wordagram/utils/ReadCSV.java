package com.altalin.wordagram.utils;

import android.content.Context;

import com.altalin.wordagram.Models.Level;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.TreeMap;

/**
 * Fills DBHelper from a CSV file in assets whose columns are object_id, level, world, worldname,
 * question, partofspeech and answer, and gives each world its DBTrackProgress row.
 */
public class ReadCSV {
    /**
     * The level at which GameActivity awards the world-open trophy, and so the one that opens the
     * next world.
     */
    public static final int LEVEL_REQUIRED_TO_UNLOCK = 15;

    private final Context context;
    private final DBHelper dbHelper;

    public ReadCSV(Context context) {
        this.context = context;
        this.dbHelper = new DBHelper(context);
    }

    /**
     * Rows whose object_id is already stored are skipped. A world gets one progress row, starting
     * at its lowest level and ending at its highest.
     */
    public void readLevels(String fileName) throws IOException {
        Map<Integer, Level> lowest = new TreeMap<Integer, Level>();
        Map<Integer, Integer> highest = new TreeMap<Integer, Integer>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] columns = line.split(",");
                int objectId = Integer.parseInt(columns[0]);
                Level level = new Level(Integer.parseInt(columns[1]), Integer.parseInt(columns[2]), columns[3], columns[4], columns[5], columns[6]);
                if (dbHelper.checkIfLevelNotExists(objectId)) {
                    dbHelper.insertLevel(objectId, level.level, level.world, level.worldName, level.question, level.part_of_speech, level.answer);
                }
                if (!lowest.containsKey(level.world) || level.level < lowest.get(level.world).level) {
                    lowest.put(level.world, level);
                }
                if (!highest.containsKey(level.world) || level.level > highest.get(level.world)) {
                    highest.put(level.world, level.level);
                }
            }
        } finally {
            reader.close();
        }

        DBTrackProgress progress = new DBTrackProgress(context);
        for (Level first : lowest.values()) {
            if (progress.checkIfLevelNotExists(first.world)) {
                progress.insertLevelDetails(first.world, first.level, highest.get(first.world), LEVEL_REQUIRED_TO_UNLOCK, first.world, first.worldName);
            }
        }
        progress.close();
    }

    public Level getLevelDataSQLite(int world, int level) {
        return dbHelper.getLevelData(world, level);
    }
}
