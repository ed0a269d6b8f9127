/*
 * Holds app-wide settings as static fields: two request codes, coin amounts grouped by name
 * prefix, string keys, purchase amounts kept as strings, link and API key strings, push payload
 * keys and an ad interval pair. Only the two request codes are final, so every other field can be
 * reassigned at runtime and readers see the current value.
 */
package com.altalin.wordagram;

public class Constants {

    /**
     * The two request codes have different values, so one result callback can tell the two
     * requests apart.
     */
    public static final int BUY_REQUEST_CODE = 10001;
    public static final int REQUEST_SHARE = 1002;
    public static String base64EncodedPublicKey = "<KEY>";

    public static int LEVEL_INCREASE_COINS = 5;
    public static int WORLD_INCREASE_COINS = 20;

    public static int HINT_A_LETTER = 20;
    public static int HINT_TWO_LETTER = 35;
    public static int HINT_REMOVE_LETTER = 20;
    public static int HINT_SHOW_ANSWER = 60;

    public static int FREE_RATE_US = 20;
    public static int FREE_SHARE_ON_FB = 20;
    public static int FREE_INVITE = 40;
    public static int FREE_SHARE = 10;
    public static int FREE_LOGIN = 20;

    /**
     * These keys pair by name with the FREE_ amounts above, one key per amount.
     */
    public static String FREE_RATE_US_KEY = "RATE_US";
    public static String FREE_SHARE_ON_FB_KEY = "SHARE_ON_FB";
    public static String FREE_INVITE_KEY = "INVITE";
    public static String FREE_SHARE_KEY = "SHARE";
    public static String FREE_LOGIN_KEY = "LOGIN";

    /**
     * Coin counts are Strings, not ints, so any arithmetic on them needs parsing first.
     */
    public static String BUY_BUY1_COINS = "200";
    public static String BUY_BUY2_COINS = "500";
    public static String BUY_BUY3_COINS = "2000";
    public static String BUY_BUY4_COINS = "10000";
    public static String BUY_BUY5_COINS = "1000";

    public static String APP_LINK_URL = "<FB APP LINK URL>";
    /**
     * Starts with a newline so that, appended to other text, it lands on its own line.
     */
    public static String BITLY = "\n<BITLY LINK>";

    public static boolean REQUEST_RATE_US_FLAG = false;

    public static String KEY_FROM_NOTIFICATION = "from notification";
    public static String KEY_GIFT_COINS = "gift coins";
    public static int GIFT_COINS = 10;
    public static int REDEEM_COINS_NUMBER = 50;

    // batch
    public static String BATCH_LIVE_API_KEY = "<LIVE API KEY>";
    public static String BATCH_DEV_API_KEY = "<DEV API KEY>";

    // parse
    public static String PARSE_PUSH_COINS = "coins";
    public static String PARSE_PUSH_OPEN = "open";

    /**
     * MIN is below MAX; keep that order when changing either value.
     */
    public static int AD_INTERVAL_MIN = 1;
    public static int AD_INTERVAL_MAX = 2;

}
