package transformer

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Composed onto an API call that emits the app's response wrapper (ResponseEntity): the request
 * runs on the io scheduler and the wrapper is delivered unchanged on the main thread, where the
 * caller checks isSuccess itself. Network failures reach the observer's onError.
 */
class ResponseTransformer<T> : ObservableTransformer<T, T> {
    override fun apply(upstream: Observable<T>): ObservableSource<T> =
        upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
