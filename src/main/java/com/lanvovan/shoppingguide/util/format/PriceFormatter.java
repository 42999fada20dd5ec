package com.lanvovan.shoppingguide.util.format;

import java.math.BigDecimal;

/**
 * Formatting of the prices and counts the goods rows show.
 */
public class PriceFormatter {

    /**
     * The number without trailing zeros: 9.90 gives "9.9", 10.00 gives "10".
     */
    public static String formatPrice(double price) {
        // valueOf starts from the double's shortest text, so 9.9 stays 9.9. toPlainString stops
        // 100 from coming out as 1E+2 after stripping.
        return BigDecimal.valueOf(price).stripTrailingZeros().toPlainString();
    }

    /** The same as {@link #formatPrice(double)}; the rush lists use it for prices and sold counts. */
    public static String format(double value) {
        return formatPrice(value);
    }

    /** Rounds to the nearest int. */
    public static int floatToInt(float value) {
        return Math.round(value);
    }
}
