package app.util2;

import androidx.annotation.Nullable;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.schedulers.RxThreadFactory;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class RxBus {
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(5, 20, 10, TimeUnit.MILLISECONDS,
        new LinkedBlockingQueue<>(1024), new RxThreadFactory("pool-rxutils"), new ThreadPoolExecutor.DiscardPolicy());
    /** Same pool under the name some callers use. */
    public static final ThreadPoolExecutor EXECUTOR = executor;
    public final FlowableProcessor<Object> processor;

    /** Created here, not in a holder: RxBus's own fields then never read a holder still being initialized. */
    private static final RxBus SINGLE = new RxBus();

    /**
     * The one app-wide bus. Callers reach it under several names (Holder, SingletonHolder,
     * CacheHolder, instance, getInstance() ...): all are this same instance, so an event posted
     * under one name reaches subscribers under any other.
     */
    public static final class SingletonHolder {
        public static final RxBus INSTANCE = SINGLE;
        public static final RxBus instance = INSTANCE;
    }

    public static final class Holder {
        public static final RxBus INSTANCE = SINGLE;
        public static final RxBus instance = INSTANCE;
    }

    public static final class CacheHolder {
        public static final RxBus INSTANCE = SINGLE;
    }

    public static final RxBus instance = SINGLE;
    public static final RxBus ins = SINGLE;
    public static final RxBus Default = SINGLE;

    public static RxBus getInstance() {
        return SINGLE;
    }

    public static RxBus getDefault() {
        return SINGLE;
    }

    public static RxBus getCacheInstance() {
        return SINGLE;
    }

    public static RxBus getSingleton() {
        return SINGLE;
    }

    public static RxBus getIns() {
        return SINGLE;
    }

    public static RxBus getBus() {
        return SINGLE;
    }

    public static RxBus get() {
        return SINGLE;
    }

    public RxBus() {
        this.processor = PublishProcessor.create().toSerialized();
    }

    /** 收: events of this type (and its subtypes); events posted while the subscriber lags are dropped. */
    public final <T> Flowable<T> toFlowable(Class<T> cls) {
        return processor.ofType(cls).onBackpressureDrop();
    }

    public final <T> Flowable<T> toObservable(Class<T> cls) {
        return toFlowable(cls);
    }

    public final <T> Flowable<T> toResultableFlowable(Class<T> cls) {
        return toFlowable(cls);
    }

    public final <T> Flowable<T> tToFlowable(Class<T> cls) {
        return toFlowable(cls);
    }

    public final <T> Flowable<T> register(Class<T> cls) {
        return toFlowable(cls);
    }

    public final <T> Flowable<T> receive(Class<T> cls) {
        return toFlowable(cls);
    }

    /** 发 */
    public final void post(Object event) {
        processor.onNext(event);
    }

    public final void postEvent(Object event) {
        post(event);
    }

    public static class BusEvent {
    }

    public static class Event extends BusEvent {
    }

    public static void disposeIfNotDone(@Nullable CompositeDisposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public static void dispose(@Nullable CompositeDisposable disposable) {
        disposeIfNotDone(disposable);
    }

    public static void disposeIfNotDisposed(@Nullable Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
