/*
 * Empty list-holder data type adding nothing to ListHolder.Data.
 */
package bf;

import app.util2.ListHolder;

public final class BindAccountHolder extends ListHolder.Data {
}
