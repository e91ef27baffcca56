/*
 * Callback that receives a clicked non-null RocketLevel and its boxed list position.
 */
package be;

import com.galviza.func.lantaren.data.RocketLevel;

import org.jetbrains.annotations.NotNull;

public interface RocketLevelClickListener {
    void onRocketLevelClick(@NotNull RocketLevel data, Integer position);
}
