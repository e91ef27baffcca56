package wheelformat;

import androidx.annotation.NonNull;

/**
 * Turns a wheel item into the text the wheel shows for it.
 */
public interface WheelTextFormatter {

    String format(@NonNull Object item);
}
