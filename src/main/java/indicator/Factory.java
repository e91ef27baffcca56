package indicator;

/**
 * The settings a circle indicator is built from: dot size and margin, the in and out animators,
 * the selected and unselected drawables, and the row's orientation and gravity. A negative size,
 * orientation or gravity means unset, and an animator id of 0 means none; the indicator resolves
 * them to its defaults.
 */
public class Factory {
    public int width = -1;
    public int height = -1;
    public int margin = -1;
    public int animatorIn;
    public int animatorOut;
    public int selectedDrawable;
    public int unselectedDrawable;
    public int orientation = -1;
    public int gravity = -1;
}
