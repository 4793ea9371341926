/*
 * Date helpers that treat a day as a UTC calendar date. They build java.text and ICU formatters
 * fixed to UTC, turn an instant into that day's UTC midnight, and rewrite locale patterns:
 * dropping the year, making a strict numeric input format, and swapping field letters for
 * localized abbreviations. Calendars come from a CalendarProvider that setProvider can replace
 * through a shared AtomicReference. The system provider is used when none is set. The ICU methods
 * need API 24.
 */
package com.prirara.identification.photo.idphoto;

import android.annotation.TargetApi;
import android.content.res.Resources;
import android.icu.text.DateFormat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

public class DateFormatUtils {
   public static final String UTC_ZONE_ID = "UTC";
   /**
    * Null means the system provider is used. The AtomicReference makes a provider set on one
    * thread visible to getProvider on another.
    */
   public static AtomicReference<CalendarProvider> providerOverride = new AtomicReference<>();

   @TargetApi(24)
   public static DateFormat getMonthDayWeekdayFormat(Locale locale) {
      return getSkeletonFormat("MMMEd", locale);
   }

   @TargetApi(24)
   public static DateFormat getSkeletonFormat(String skeleton, Locale locale) {
      DateFormat dateFormat = DateFormat.getInstanceForSkeleton(skeleton, locale);
      dateFormat.setTimeZone(getIcuUtcTimeZone());
      return dateFormat;
   }

   public static Calendar convertToUtcMidnight(Calendar calendarMillis) {
      Calendar calendarMidnight = getUtcCalendarCopy(calendarMillis);
      Calendar utcDayOnly = getUtcCalendar();
      // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, read in UTC. Example: an instant at
      // 17:30 UTC becomes 00:00 UTC of the same UTC day. The time fields stay zero because
      // utcDayOnly starts cleared.
      utcDayOnly.set(calendarMidnight.get(1), calendarMidnight.get(2), calendarMidnight.get(5));
      return utcDayOnly;
   }

   public static java.text.DateFormat getDateFormatUtc(int style, Locale locale) {
      java.text.DateFormat format = java.text.DateFormat.getDateInstance(style, locale);
      format.setTimeZone(getUtcTimeZone());
      return format;
   }

   public static java.text.DateFormat getFullDateFormat() {
      return getFullDateFormat(Locale.getDefault());
   }

   public static java.text.DateFormat getFullDateFormat(Locale locale) {
      // Style 0 is DateFormat.FULL. The medium variant below passes 2, which is MEDIUM.
      return getDateFormatUtc(0, locale);
   }

   public static java.text.DateFormat getMediumDateFormat() {
      return getMediumDateFormat(Locale.getDefault());
   }

   public static java.text.DateFormat getMediumDateFormat(Locale locale) {
      return getDateFormatUtc(2, locale);
   }

   public static java.text.DateFormat getCompactDateFormat() {
      return getCompactDateFormat(Locale.getDefault());
   }

   public static java.text.DateFormat getCompactDateFormat(Locale locale) {
      // The cast relies on the locale's medium date instance being a SimpleDateFormat. The year is
      // then cut out of its pattern.
      SimpleDateFormat format = (SimpleDateFormat)getMediumDateFormat(locale);
      format.applyPattern(stripYearPattern(format.toPattern()));
      return format;
   }

   public static SimpleDateFormat createUtcFormat(String pattern) {
      return createUtcFormat(pattern, Locale.getDefault());
   }

   public static SimpleDateFormat createUtcFormat(String pattern, Locale locale) {
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, locale);
      simpleDateFormat.setTimeZone(getUtcTimeZone());
      return simpleDateFormat;
   }

   public static SimpleDateFormat createStrictNumericInputFormat() {
      SimpleDateFormat dateFormat = (SimpleDateFormat)java.text.DateFormat.getDateInstance(3, Locale.getDefault());
      // Style 3 is SHORT. Spaces are stripped so the typed input needs no spaces. Non-lenient
      // parsing rejects values such as month 13 instead of rolling them over.
      String pattern = dateFormat.toLocalizedPattern().replaceAll("\\s+", "");
      SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
      format.setTimeZone(getUtcTimeZone());
      format.setLenient(false);
      return format;
   }

   public static String getPatternWithAbbreviations(Resources resources, SimpleDateFormat dateFormat) {
      String pattern = dateFormat.toLocalizedPattern();
      String yearString = resources.getString(MaterialR.string.mtrl_picker_text_input_year_abbr);
      String monthString = resources.getString(MaterialR.string.mtrl_picker_text_input_month_abbr);
      String daystring = resources.getString(MaterialR.string.mtrl_picker_text_input_day_abbr);
      // Each letter is replaced on its own, so "yy" becomes two copies of the year abbreviation.
      return pattern.replaceAll("d", daystring).replaceAll("M", monthString).replaceAll("y", yearString);
   }

   public static CalendarProvider getProvider() {
      CalendarProvider provider = providerOverride.get();
      return provider == null ? CalendarProvider.systemProvider() : provider;
   }

   public static TimeZone getUtcTimeZone() {
      return TimeZone.getTimeZone("UTC");
   }

   public static Calendar getMidnightCalendar() {
      Calendar calendar = getProvider().createCalendar();
      // Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND. Zeroing them moves the
      // provider's current time to the start of its day.
      calendar.set(11, 0);
      calendar.set(12, 0);
      calendar.set(13, 0);
      calendar.set(14, 0);
      calendar.setTimeZone(getUtcTimeZone());
      return calendar;
   }

   @TargetApi(24)
   public static android.icu.util.TimeZone getIcuUtcTimeZone() {
      return android.icu.util.TimeZone.getTimeZone("UTC");
   }

   public static Calendar getUtcCalendar() {
      return getUtcCalendarCopy(null);
   }

   public static Calendar getUtcCalendarCopy(@Nullable Calendar calendar) {
      Calendar cal = Calendar.getInstance(getUtcTimeZone());
      if (calendar == null) {
         // clear() leaves a calendar at the epoch with every field unset. This gives
         // convertToUtcMidnight a blank base for set.
         cal.clear();
      } else {
         cal.setTimeInMillis(calendar.getTimeInMillis());
      }

      return cal;
   }

   @TargetApi(24)
   public static DateFormat getYearMonthDayFormat(Locale locale) {
      return getSkeletonFormat("yMMMd", locale);
   }

   @TargetApi(24)
   public static DateFormat getYearMonthWeekdayFormat(Locale locale) {
      return getSkeletonFormat("yMMMEd", locale);
   }

   /**
    * Walks from fromIndex by step, +1 or -1, and returns the first index whose character is in
    * field. Text between apostrophes is skipped as a literal. If nothing matches, it returns the
    * first index outside the string, which is length or -1, and callers test for that. Example: "d
    * 'de' MMM" with field "dM" from index 1 skips the quoted "de" and returns 7.
    */
   public static int findNextFieldChar(@NonNull String pattern, @NonNull String field, int step, int fromIndex) {
      int index;
      for(index = fromIndex; index >= 0 && index < pattern.length(); index += step) {
         if (field.indexOf(pattern.charAt(index)) != -1) {
            return index;
         }

         // skip quoted literal text
         if (pattern.charAt(index) == '\'') {
            do {
               index += step;
            } while(index >= 0 && index < pattern.length() && pattern.charAt(index) != '\'');
         }
      }

      return index;
   }

   public static long convertMillisToUtcMidnight(long millisFromEpoch) {
      Calendar cal = getUtcCalendar();
      cal.setTimeInMillis(millisFromEpoch);
      return convertToUtcMidnight(cal).getTimeInMillis();
   }

   @TargetApi(24)
   public static DateFormat getMonthDayFormat(Locale locale) {
      return getSkeletonFormat("MMMd", locale);
   }

   public static SimpleDateFormat getMonthYearFormat() {
      return getMonthYearFormat(Locale.getDefault());
   }

   public static SimpleDateFormat getMonthYearFormat(Locale locale) {
      return createUtcFormat("LLLL, yyyy", locale);
   }

   @NonNull
   public static String stripYearPattern(@NonNull String pattern) {
      // Example "MMM d, y": the year starts at 7. No E, M or d follows it, so yEnd is 8. Scanning
      // back finds d at 4. ", y" is then replaced by a space and the result is trimmed to "MMM d".
      // For "y MMM d", the back scan reaches -1, so "y " is cut, leaving "MMM d".
      int yStartIndex = findNextFieldChar(pattern, "yY", 1, 0);
      if (yStartIndex >= pattern.length()) {
         return pattern;
      } else {
         int yEndIndex = findNextFieldChar(pattern, "EMd", 1, yStartIndex);
         // The comma joins the back-scan set only when a field follows the year. A separator
         // before the year is then kept for that field.
         return pattern.replace(pattern.substring(findNextFieldChar(pattern, yEndIndex < pattern.length() ? "EMd" + "," : "EMd", -1, yStartIndex) + 1, yEndIndex), " ").trim();
      }
   }

   /**
    * Passing null restores the system provider.
    */
   public static void setProvider(@Nullable CalendarProvider provider) {
      providerOverride.set(provider);
   }
}
