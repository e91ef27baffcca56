package pickercontract;

/**
 * Told the date picked on a date wheel layout.
 */
public interface OnDateSelectedListener {

    void onDateSelected(int year, int month, int day);
}
