/*
 * Turns Play billing period codes into localized text. Both public methods go through parse and
 * then choose a string or plural resource by the unit letter. A period that parse rejects gives an
 * empty string.
 */
package com.google.android.gms.internal.ads;

import android.content.res.Resources;

import ixvelio.app.remove.R;

/**
 * Billing periods (ISO 8601, as Play gives them: P3D, P1W, P1M, P1Y) as text.
 */
public final class m8_2 {
    private m8_2() {
    }

    /** One period: "week" for P1W, "3 days" for P3D; an unreadable period gives "". */
    public static String d(String period, Resources resources) {
        int[] parsed = parse(period);
        if (parsed == null) {
            return "";
        }
        if (parsed[0] == 1) {
            return resources.getString(unitName(parsed[1]));
        }
        // The number goes in twice, once to choose the plural form and once as the format
        // argument, so P3D takes the days form for 3 and fills in 3.
        return resources.getQuantityString(unitPlural(parsed[1]), parsed[0], parsed[0]);
    }

    /** count periods together: P1M and 3 give "3 months". */
    public static String c(Resources resources, String period, int count) {
        int[] parsed = parse(period);
        if (parsed == null) {
            return "";
        }
        // The unit stays the same and the number is multiplied: P1W with 4 gives 4 weeks, and P1M
        // with 1 still goes through the plural resource.
        int total = parsed[0] * count;
        return resources.getQuantityString(unitPlural(parsed[1]), total, total);
    }

    // {number, unit letter} of the first part of the period, or null.
    private static int[] parse(String period) {
        if (period == null || !period.startsWith("P") || period.length() < 3) {
            return null;
        }
        char unit = period.charAt(period.length() - 1);
        try {
            // The digits between P and the unit letter: P12M gives 12. A multi-part period such as
            // P1Y2M leaves a letter in the middle, fails to parse and gives null, as zero and
            // negative numbers do.
            int number = Integer.parseInt(period.substring(1, period.length() - 1));
            if ("DWMY".indexOf(unit) < 0 || number <= 0) {
                return null;
            }
            return new int[]{number, unit};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int unitName(int unit) {
        switch (unit) {
            case 'D':
                return R.string.billing_period_day;
            case 'W':
                return R.string.billing_period_week;
            case 'M':
                return R.string.billing_period_month;
            // parse admits only D, W, M and Y, so the default here is Y.
            default:
                return R.string.billing_period_year;
        }
    }

    private static int unitPlural(int unit) {
        switch (unit) {
            case 'D':
                return R.plurals.billing_period_days;
            case 'W':
                return R.plurals.billing_period_weeks;
            case 'M':
                return R.plurals.billing_period_months;
            default:
                return R.plurals.billing_period_years;
        }
    }
}
