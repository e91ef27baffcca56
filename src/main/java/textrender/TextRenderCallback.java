/*
 * Callback interface for layout change, reset and release notifications.
 */
package textrender;

public interface TextRenderCallback {

  void onLayoutChanged();

  void onReset();

  void onRelease();

}
