/*
 * Empty list-holder data type with nothing beyond ListHolder.Data.
 */
package bb;

import app.util2.ListHolder;

public final class CoreFragmentHolder extends ListHolder.Data {
}
