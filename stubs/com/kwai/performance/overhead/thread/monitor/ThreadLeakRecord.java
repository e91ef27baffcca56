// Stand-in for KOOM (Kuaishou OOM monitor; the real library needs native heap-dump code):
// one leaked thread as reported to ThreadLeakListener (never produced here).
package com.kwai.performance.overhead.thread.monitor;

public class ThreadLeakRecord {
    public long tid;
    public String name;
    public long createTime;
    public String startThreadName;
    public String createCallStack;

    @Override
    public String toString() {
        return "ThreadLeakRecord{tid=" + tid + ", name=" + name + ", createTime=" + createTime + "}";
    }
}
