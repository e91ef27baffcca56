/*
 * List-holder data carrying one BindListItem in a public mutable field.
 */
package bf;

import app.util2.ListHolder;

import com.galviza.login.api.BindListItem;

public final class BindItemHolder extends ListHolder.Data {
    public BindListItem bindItem;
}
