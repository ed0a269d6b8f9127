/*
 * Stand-in for the billing helper's purchase record.
 */
package com.altalin.wordagram.InAppBilling;

public class Purchase {
    private final String sku;

    Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
