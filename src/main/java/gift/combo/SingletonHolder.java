/*
 * Exposes one eagerly created shared instance through INSTANCE; the class holds no state.
 */
package gift.combo;

import org.jetbrains.annotations.NotNull;

public final class SingletonHolder {

    @NotNull
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
