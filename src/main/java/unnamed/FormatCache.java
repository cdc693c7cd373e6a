package unnamed;

import java.text.DateFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * <p>Holds a cache of date/time patterns by style and locale, and a cache of
 * formats by pattern, time zone and locale.</p>
 */
public abstract class FormatCache<F extends Format> {

    /**
     * Marker value for an unused date or time style.
     */
    public static final int NO_STYLE = -1;

    /**
     * <p>Cache of date/time patterns keyed by date style, time style and locale.</p>
     */
    public static final ConcurrentMap<CacheKey, String> PATTERN_CACHE = new ConcurrentHashMap<>(7);
    /**
     * Per instance, because the created format type F depends on the subclass.
     */
    public final ConcurrentMap<CacheKey, F> formatCache = new ConcurrentHashMap<>(7);

    /**
     * <p>This method returns a date time pattern for the specified styles.</p>
     *
     * @param dateStyle the date style to use.
     * @param timeStyle the time style to use.
     * @param locale    the locale
     * @return a date/time pattern
     * @throws IllegalArgumentException if no pattern can be found.
     */
    public static String getDatePattern(final Integer dateStyle, final Integer timeStyle, final Locale locale) {
        // A null date or time style is part of the key, so date-only, time-only and combined
        // lookups stay distinct.
        final CacheKey key = new CacheKey(dateStyle, timeStyle, locale);
        String pattern = PATTERN_CACHE.get(key);
        if (pattern != null) {
            return pattern;
        }
        SimpleDateFormat formatter;
        try {
            // dateStyle and timeStyle must not both be null, or unboxing timeStyle throws
            // NullPointerException.
            formatter = (SimpleDateFormat) (dateStyle == null ? 
                    DateFormat.getTimeInstance(timeStyle.intValue(), locale) :
                        (timeStyle == null ?
                            DateFormat.getDateInstance(dateStyle.intValue(), locale) :
                            DateFormat.getDateTimeInstance(dateStyle.intValue(), timeStyle.intValue(), locale) ) );
            pattern = formatter.toPattern();
            // putIfAbsent keeps the first value stored by concurrent callers, so all of them
            // return the same pattern.
            final String previous = PATTERN_CACHE.putIfAbsent(key, pattern);
            if (previous != null) {
                pattern = previous;
            }
        } catch (final ClassCastException e) {
            throw new IllegalArgumentException("No date time pattern for locale: " + locale);
        }
        return pattern;
    }

    public  F getDateFormat(final int style, final TimeZone timeZone, final Locale locale) {
        return this.getFormat(Integer.valueOf(style), (Integer) null, timeZone, locale);
    }
      public  F getDateFormatWithStyles(final int dateStyle, final int timeStyle, final TimeZone timeZone, final Locale locale) {
        return this.getFormat(Integer.valueOf(dateStyle), Integer.valueOf(timeStyle), timeZone, locale);
    }

      public final F getFormat(final Integer dateStyle, final Integer timeStyle, final TimeZone timezone, Locale locale) {
        // Resolves the default locale before the pattern lookup, so the key never holds null.
        if (locale == null) {
            locale = Locale.getDefault();
        }
        final String pattern = getDatePattern(dateStyle, timeStyle, locale);
        return this.getOrCreateFormat(pattern, timezone, locale);
    }
    
    public F getDefaultFormat() {
        return this.getDateFormatWithStyles(DateFormat.SHORT, DateFormat.SHORT, TimeZone.getDefault(), Locale.getDefault());
    }
    
    public F getOrCreateFormat(final String pattern, TimeZone timezone, Locale locale) {
        if (pattern == null) {
            throw new NullPointerException("pattern must not be null");
        }
        // Defaults are filled in before the key is built, so a null and an explicit default share
        // one cache entry.
        if (timezone == null) {
            timezone = TimeZone.getDefault();
        }
        if (locale == null) {
            locale = Locale.getDefault();
        }
        final CacheKey key = new CacheKey(pattern, timezone, locale);
        F format = formatCache.get(key);
        if (format == null) {
            format = createFormat(pattern, timezone, locale);
            // createFormat may run more than once under a race. Only the first stored instance is
            // ever handed out.
            final F previousValue = formatCache.putIfAbsent(key, format);
            if (previousValue != null) {
                // another thread snuck in and did the same work
                // we should return the instance that is in the cache
                format = previousValue;
            }
        }
        return format;
    }

    public F getTimeFormat(final int style, final TimeZone timeZone, final Locale locale) {
        return this.getFormat((Integer) null, Integer.valueOf(style), timeZone, locale);
    }
    
    /**
     * Creates a new format instance.
     *
     * @param pattern the pattern describing the date and time format
     * @param timeZone the time zone
     * @param locale the locale
     * @return a pattern based date/time formatter
     */
    public abstract F createFormat(String pattern, TimeZone timeZone, Locale locale);
    
    /**
     * <p>Class to simplify creation and caching of keys into Maps.</p>
     */
    public static class CacheKey {
        public final Object[]  values;
        public int             cachedHash;

        /**
         * <p>Constructs an instance of {@code CacheKey} to hold the specified objects.</p>
         *
         * @param values the set of values to cache
         */
        public CacheKey(final Object... values) {
            // The array is kept as given, not copied. Callers must not change it after building
            // the key.
            this.values = values;
        }

        @Override
        public boolean equals(final Object obj) {
            final CacheKey cacheKey = (CacheKey)obj;

            // Compares element by element, so keys built from equal values match.
            return Arrays.equals(this.values, cacheKey.values);
        }

        @Override
        public int hashCode() {
            // A hash that computes to 0 is recomputed on every call. Null entries are skipped.
            if (cachedHash == 0) {
                for (final Object value : values) {
                    if (value != null) {
                        // For example, values with hashes 1 and 2 give 1 * 7 + 2 = 9.
                        cachedHash = cachedHash * 7 + value.hashCode();
                    }
                }
            }
            return cachedHash;
        }
    }
}
