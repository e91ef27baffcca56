/*
 * Callback that receives either an error message or a list of thread leak records.
 */
package com.kwai.performance.overhead.thread.monitor;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ThreadLeakListener {
    void onError(@NotNull String error);

    void onLeakRecords(@NotNull List<ThreadLeakRecord> leakRecords);
}
