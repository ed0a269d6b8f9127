/*
 * Stand-in for the Facebook SDK's game request content. The stand-in dialog sends nothing, so the
 * builder keeps nothing.
 */
package com.facebook.share.model;

public class GameRequestContent {
    public static class Builder {
        public Builder setMessage(String message) {
            return this;
        }

        public GameRequestContent build() {
            return new GameRequestContent();
        }
    }
}
