package com.altalin.wordagram;

/**
 * Exposes the app-specific C2D_MESSAGE permission name as a nested constant.
 */
public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.altalin.wordagram.permission.C2D_MESSAGE";
    }
}
