/*
 * Library-restricted LineEnvConfig subclass that adds nothing to its parent.
 */
package app.openchat;

import androidx.annotation.RestrictTo;

import com.linecorp.linesdk.api.LineEnvConfig;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class AlmeRioEnvConfig extends LineEnvConfig {
}
