/*
 * Keeps one FlutterEventCodec behind a Kotlin Lazy whose initializer is IndexedSupplier index 0.
 * Kotlin's default lazy runs that initializer at most once, under synchronization.
 */
package app.callbacks2;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

import app.flutter.bridge.FlutterEventCodec;

public interface LazyHolders {

    @NotNull
    SharedHolder HOLDER = SharedHolder.INSTANCE;

    final class SharedHolder {

        public static final SharedHolder INSTANCE = new SharedHolder();

        /** Created on first access. */
        @NotNull
        public static final Lazy<FlutterEventCodec> lazyValue = LazyKt.lazy(new IndexedSupplier(0));
    }
}
