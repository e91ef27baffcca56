package dateformat;

import pickercontract.DateFormatter;

/**
 * The date wheel layout's default formatting: four-digit years, two-digit months and days.
 */
public class DefaultDateFormatter implements DateFormatter {
}
