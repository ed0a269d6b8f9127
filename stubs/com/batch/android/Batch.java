/*
 * Stand-in for the Batch SDK (push and offers; not served here). The lifecycle calls are taken;
 * no code is known and no automatic offer comes unless a test's own call registers one through
 * Unlock.registerCode or Unlock.registerAutomaticOffer. A registered automatic offer reaches the
 * unlock listener at the next onStart, as Batch delivers offers when a screen starts.
 */
package com.batch.android;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class Batch {
    public static void setConfig(Config config) {
    }

    public static void onStart(Activity activity) {
        Unlock.deliverAutomaticOffer();
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    public static void onNewIntent(Activity activity, Intent intent) {
    }

    public static class Unlock {
        private static final Map<String, Offer> codes = new HashMap<>();
        private static BatchUnlockListener listener;
        private static Offer automaticOffer;

        public static void setUnlockListener(BatchUnlockListener unlockListener) {
            listener = unlockListener;
        }

        public static void redeemCode(String code, BatchCodeListener codeListener) {
            Offer offer = codes.get(code);
            if (offer != null) {
                codeListener.onRedeemCodeSuccess(code, offer);
            } else {
                codeListener.onRedeemCodeFailed(code);
            }
        }

        /** Test hook: makes the code redeemable for the offer. */
        public static void registerCode(String code, Offer offer) {
            codes.put(code, offer);
        }

        /** Test hook: the offer reaches the unlock listener at the next onStart. */
        public static void registerAutomaticOffer(Offer offer) {
            automaticOffer = offer;
        }

        static void deliverAutomaticOffer() {
            if (automaticOffer != null && listener != null) {
                Offer offer = automaticOffer;
                automaticOffer = null;
                listener.onRedeemAutomaticOffer(offer);
            }
        }
    }
}
