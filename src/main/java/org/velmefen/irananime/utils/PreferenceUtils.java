package org.velmefen.irananime.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.velmefen.irananime.database.DatabaseHelper;

/**
 * Login and subscription checks, read from what the login and the active-status call stored.
 */
public class PreferenceUtils {

    /**
     * The same preference file and key that the login sets and TvSplashFragment.signOut clears.
     */
    private static final String LOGIN_STATUS = "login_status";

    public static boolean isLoggedIn(Context context) {
        // The file and the key share the same name. A missing value means logged out.
        SharedPreferences preferences = context.getSharedPreferences(LOGIN_STATUS, Context.MODE_PRIVATE);
        return preferences.getBoolean(LOGIN_STATUS, false);
    }

    /**
     * True only when the stored active status says "active".
     */
    public static boolean isActivePlan(Context context) {
        DatabaseHelper db = new DatabaseHelper(context);
        String status = db.getActiveStatusData().getStatus();
        // Comparing from the literal makes a null status false instead of throwing.
        return "active".equals(status);
    }

    /**
     * SUBS_COLUMN_EXPIRE_TIME_INT holds the first 9 digits of the expiry (epoch seconds), that is
     * the expiry in 10-second units; it is compared with now in the same units. A missing value
     * reads as 0, which is never valid.
     */
    public static boolean isValid(Context context) {
        PrefManager prf = new PrefManager(context);
        // Fits in an int: an expiry of 1900000000 s is stored as 190000000.
        long expireTime = prf.getInt("SUBS_COLUMN_EXPIRE_TIME_INT");
        // Milliseconds / 10000 is seconds / 10. For example, 1700000000000 ms gives 170000000.
        long currentTime = System.currentTimeMillis() / 10000;
        return expireTime > currentTime;
    }

    /**
     * The stored user's id, "" when no user is stored.
     */
    public static String getUserId(Context context) {
        DatabaseHelper db = new DatabaseHelper(context);
        return db.getUserData().getUserId();
    }

    public static void clearSubscriptionSavedData(Context context) {
        // Clears only the active-status rows. The expiry preference that isValid reads is not
        // touched.
        DatabaseHelper db = new DatabaseHelper(context);
        db.deleteAllActiveStatusData();
    }
}
