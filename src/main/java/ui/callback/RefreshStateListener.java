/*
 * Callback set reporting empty, loading and error flags, single-item updates and refresh requests.
 */
package ui.callback;

public interface RefreshStateListener {
    void onEmptyChanged(boolean isEmpty);
    void onLoadingChanged(boolean init_loading);
    void onErrorChanged(boolean init_error);
    void onItemUpdated(int position, Object model);
    void onRefresh();
}
