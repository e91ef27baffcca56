package app.util2;

import androidx.annotation.Nullable;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableOnBackpressureDrop;
import io.reactivex.internal.schedulers.RxThreadFactory;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.processors.SerializedProcessor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class RxBus {
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(5, 20, 10, TimeUnit.MILLISECONDS,
        new LinkedBlockingQueue<>(1024), new RxThreadFactory("pool-rxutils"), new ThreadPoolExecutor.DiscardPolicy());
    public final SerializedProcessor processor;

    public static final class SingletonHolder {
        public static final RxBus INSTANCE = new RxBus();
    }

    public RxBus() {
        PublishProcessor processor = PublishProcessor.create();
        this.processor = new SerializedProcessor<>(processor);
    }

    /** 收 */
    public final io.reactivex.internal.operators.flowable.e toFlowable(Class cls) {
        SerializedProcessor source = processor;
        Functions.f typeFilter = new Functions.f<>(cls);
        io.reactivex.internal.operators.flowable.f filtered = new io.reactivex.internal.operators.flowable.f<>(source, typeFilter);
        Functions.e typeCast = new Functions.e<>(cls);
        io.reactivex.internal.operators.flowable.j_2 mapped = new io.reactivex.internal.operators.flowable.j_2<>(filtered, typeCast);
        FlowableOnBackpressureDrop drop = new FlowableOnBackpressureDrop<>(mapped);
        androidx.concurrent.futures.a_2 function = new androidx.concurrent.futures.a_2(27);
        return new io.reactivex.internal.operators.flowable.e<>(drop, function);
    }

    /** 发 */
    public final <T extends BusEvent> void post(T event) {
        processor.onNext(event);
    }

    public static class BusEvent {
    }

    public static void disposeIfNotDone(@Nullable io.reactivex.disposables.a_2 disposable) {
        if (disposable != null && !disposable.b) {
            disposable.dispose();
        }
    }

    public static void disposeIfNotDisposed(@Nullable io.reactivex.disposables.b_2 disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
