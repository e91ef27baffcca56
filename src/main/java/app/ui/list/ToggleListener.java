/*
 * Callbacks for three boolean toggles, each receiving its new state.
 */
package app.ui.list;

public interface ToggleListener {
    void onPrimaryToggled(boolean close);
    void onSecondaryToggled(boolean isOwnMic);
    void onTertiaryToggled(boolean isGift);
}
