package ui.callback;

/**
 * A list item that names its own view type; list adapters (SweetSimpleAdapter) pick the view-holder
 * class registered under that type.
 */
public interface Factory {
    int getType();
}
