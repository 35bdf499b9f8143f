/*
 * Loads typefaces from the app's fonts asset folder. One face is returned as loaded. The other is
 * made bold, and its method returns null when loading throws.
 */
package com.app.fastcore.utils;

import android.content.Context;
import android.graphics.Typeface;

public class TypefaceUtil {

    private static String FONT_FOLDER = "fonts/";
    private static String FONT_SI_DI_XIAO_WAN_ZI = FONT_FOLDER + "sdxwz.ttf";

    public static Typeface getTimeTypeface(Context context) {
        Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/862-CAI978_2.ttf");
        return typeFace;
    }

    public static Typeface getSSTXWZTypeface(Context context) {
        try {
            Typeface typeface = Typeface.createFromAsset(
                    context.getApplicationContext().getAssets(), FONT_SI_DI_XIAO_WAN_ZI);
            // Derives a bold style of the loaded face; any asset-loading exception is printed and
            // null returned, so callers must handle null.
            Typeface boldTypeface = Typeface.create(typeface, Typeface.BOLD);
            return boldTypeface;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
