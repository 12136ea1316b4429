package com.google.android.gms.internal.ads;

import android.content.res.Resources;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ixvelio.app.remove.R;

/**
 * A billing period (ISO 8601, e.g. "P1W", "P3D", "P1Y") as text for the premium screens: d gives
 * the period itself ("1 week"), c the period repeated count times ("3 months").
 */
public final class m8_2 {
    private static final Pattern PERIOD = Pattern.compile("P(?:(\\d+)Y)?(?:(\\d+)M)?(?:(\\d+)W)?(?:(\\d+)D)?");

    private m8_2() {
    }

    /** The period as text, e.g. "1 week"; "" for an empty or unreadable period. */
    public static String d(String period, Resources resources) {
        return c(resources, period, 1);
    }

    /** The period repeated count times as text, e.g. P1M and 3 give "3 months". */
    public static String c(Resources resources, String period, int count) {
        if (period == null) return "";
        Matcher m = PERIOD.matcher(period);
        if (!m.matches()) return "";
        int[] plurals = {R.plurals.premium_period_year, R.plurals.premium_period_month,
                R.plurals.premium_period_week, R.plurals.premium_period_day};
        for (int i = 0; i < plurals.length; i++) {
            String value = m.group(i + 1);
            if (value != null && Integer.parseInt(value) > 0) {
                int amount = Integer.parseInt(value) * Math.max(count, 1);
                return resources.getQuantityString(plurals[i], amount, amount);
            }
        }
        return "";
    }
}
