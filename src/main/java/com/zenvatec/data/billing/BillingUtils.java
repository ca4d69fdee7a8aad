package com.zenvatec.data.billing;

import android.content.Context;

import androidx.preference.PreferenceManager;

/**
 * The premium flag, kept in the default preferences beside PlayBillingHelper's other purchase values.
 */
public class BillingUtils {

    public static boolean isPremiumUser(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PlayBillingHelper.IS_PREMIUM, false);
    }

    public static void setBooleanPreferenceValue(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}
