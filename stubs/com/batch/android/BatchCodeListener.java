/*
 * Stand-in for the Batch SDK's listener of a code redemption.
 */
package com.batch.android;

public interface BatchCodeListener {
    void onRedeemCodeSuccess(String code, Offer offer);

    void onRedeemCodeFailed(String code);
}
