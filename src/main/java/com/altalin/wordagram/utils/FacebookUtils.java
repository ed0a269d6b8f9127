package com.altalin.wordagram.utils;

import com.facebook.CallbackManager;

/**
 * Holds a CallbackManager. The field stays null until something assigns it.
 */
public class FacebookUtils {

    public CallbackManager callbackManager;

    public FacebookUtils(){

    }
}
