package pickercontract;

/**
 * Formatting of a date wheel layout's year, month and day wheels. The layout installs its own
 * wheel formatters once it is given one (DoubleWeekWheelLayout.setDateFormatter).
 */
public interface DateFormatter {
}
