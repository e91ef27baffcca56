// Stand-in for KOOM (Kuaishou OOM monitor; the real library needs native heap-dump code):
// base of a monitor's configuration.
package com.kwai.koom.base;

public abstract class MonitorConfig<M> {
    public interface Builder<C extends MonitorConfig<?>> {
        C build();
    }
}
