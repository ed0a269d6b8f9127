/*
 * Static helpers that convert between dp, sp and pixels and read the display size in pixels.
 */
package com.altalin.wordagram.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class utilities {

    //region "Using Dot per Inch (DPI) to calculate dp in pixels"
    public static float convertDpToPixel(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Scales by the measured horizontal xdpi over the default 160, not by the density bucket:
        // xdpi 320 turns 10 dp into 20 px.
        float px = dp * (metrics.xdpi / DisplayMetrics.DENSITY_DEFAULT);
        return px;
    }

    public static float convertPixelToDp(Context context, float px) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float dp = px / (metrics.xdpi / DisplayMetrics.DENSITY_DEFAULT);
        return dp;
    }
    //endregion

    public static float convertPixelsToDp(float px, Context context){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Uses the densityDpi bucket, so the result can differ from convertPixelToDp on the same
        // device: densityDpi 480 turns 30 px into 10 dp.
        float dp = px / (metrics.densityDpi / 160f);
        return dp;
    }

    public static float convertSpToPx(float sp, Context context){
        Resources resources = context.getResources();
        // scaledDensity includes the user's font scale, so the same sp value gives more pixels
        // when the system text size is raised.
        float px = sp * resources.getDisplayMetrics().scaledDensity;
        return px;
    }

    public static int getScreenHeightUsingDisplayMetrics(final Context context){
        DisplayMetrics displaymetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // getMetrics on the default display can leave out system bars, so the height may be
        // smaller than the physical screen.
        wm.getDefaultDisplay().getMetrics(displaymetrics);
        int screenHeight = displaymetrics.heightPixels;
        return screenHeight;
    }

    public static int getScreenWidthUsingDisplayMetrics(final Context context){
        DisplayMetrics displaymetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displaymetrics);
        int screenWidth = displaymetrics.widthPixels;
        return screenWidth;
    }

}
