/*
 * Stand-in for the Facebook SDK's share result.
 */
package com.facebook.share;

public interface Sharer {
    class Result {
    }
}
