package com.altalin.wordagram.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps each typeface from assets once loaded. The context is only used the first time a font is
 * asked for.
 */
public class FontCache {
    public static final String GOTHAM_ROUND_LIGHT = "fonts/GothamRound-Light.otf";
    public static final String GOTHAM_ROUND_MEDIUM = "fonts/GothamRound-Medium.otf";
    public static final String GOTHAM_ROUND_BOLD = "fonts/GothamRound-Bold.otf";
    public static final String GOTHAM_ROUND_BOOK = "fonts/GothamRound-Book.otf";

    private static final Map<String, Typeface> fonts = new HashMap<String, Typeface>();

    public static Typeface get(String name, Context context) {
        Typeface typeface = fonts.get(name);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), name);
            fonts.put(name, typeface);
        }
        return typeface;
    }
}
