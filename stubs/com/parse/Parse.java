/*
 * Stand-in for the Parse SDK (a game's server that can't be had here): initialize takes the call
 * and keeps nothing; the data lives in ParseObject's in-memory tables for the process.
 */
package com.parse;

import android.content.Context;

public class Parse {
    public static void initialize(Context context) {
    }
}
