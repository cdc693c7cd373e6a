/*
 * Decides whether a card number is valid and which network it belongs to. Spaces and hyphens are
 * removed first, then the number must have 12 to 19 digits and pass the Luhn check. Only then are
 * the prefix ranges tested, in a fixed order where the first match wins.
 */
package com.brinora.utils;

/**
 * Card number checks of the card payment form: the card's network from its leading digits, once the
 * number passes the Luhn check. Codes: 1 American Express, 4 Maestro, 7 RuPay, 8 Visa, 11 Mastercard,
 * 15 Discover, 0 a valid number of no known network, -1 an invalid number.
 */
public final class Cardvalidation {

    private Cardvalidation() {
    }

    public static int checkCreditCardRINRI(String number) {
        String digits = number == null ? "" : number.replaceAll("[ -]", "");
        // Null becomes an empty string and fails here, as does any other character left after
        // stripping.
        if (!digits.matches("\\d{12,19}") || !luhn(digits)) {
            return -1;
        }
        // Taking six characters is always possible here, since at least 12 digits passed the check
        // above.
        int two = Integer.parseInt(digits.substring(0, 2));
        int four = Integer.parseInt(digits.substring(0, 4));
        int six = Integer.parseInt(digits.substring(0, 6));
        if (two == 34 || two == 37) {
            return 1;
        }
        // RuPay is tested before the broader rules. Otherwise Maestro (50, 60-64) or Discover (65)
        // would claim these ranges.
        if ((six >= 508500 && six <= 508999) || (six >= 606985 && six <= 607984) || (six >= 608001 && six <= 608500)
                || (six >= 652150 && six <= 653149)) {
            return 7;
        }
        if (digits.startsWith("4")) {
            return 8;
        }
        if ((two >= 51 && two <= 55) || (four >= 2221 && four <= 2720)) {
            return 11;
        }
        // Discover comes before Maestro, because 65 and 644-649 also lie inside Maestro's 56-69.
        if (four == 6011 || two == 65 || (six >= 644000 && six <= 649999)) {
            return 15;
        }
        if (two == 50 || (two >= 56 && two <= 69)) {
            return 4;
        }
        return 0;
    }

    /**
     * Doubles every second digit from the right and subtracts 9 when a doubled digit passes 9, so
     * 7 gives 14 and then 5. For 4111111111111111 the sum is 30, which passes, and the caller then
     * returns 8.
     */
    private static boolean luhn(String digits) {
        int sum = 0;
        boolean doubled = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int d = digits.charAt(i) - '0';
            if (doubled) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }
}
