/*
 * Adds a boolean-returning setEnabled to the refresh component contract; its annotation limits use
 * to library code and subclasses.
 */
package app.refresh;

import androidx.annotation.RestrictTo;

public interface RefreshChildHook extends com.scwang.smart.refresh.layout.api.RefreshComponent {

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean setEnabled(boolean enabled);
}
