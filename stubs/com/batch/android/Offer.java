/*
 * Stand-in for a Batch offer: its additional parameters, such as "coins" or "ads".
 */
package com.batch.android;

import java.util.Map;

public class Offer {
    private final Map<String, String> additionalParameters;

    public Offer(Map<String, String> additionalParameters) {
        this.additionalParameters = additionalParameters;
    }

    public Map<String, String> getOfferAdditionalParameters() {
        return additionalParameters;
    }
}
