/*
 * Stand-in for the Batch SDK's configuration: takes the API key; there is no server to give it to.
 */
package com.batch.android;

public class Config {
    public Config(String apiKey) {
    }
}
