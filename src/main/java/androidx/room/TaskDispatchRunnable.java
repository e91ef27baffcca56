/*
 * Holds a type code and three untyped objects and, when run, casts them to the types its branch
 * expects and makes one call. Codes 0 to 4 each pick a branch, and every other value, negatives
 * included, takes the default branch, which treats the objects as a CredentialStore entry, store
 * and listener. Unlike MultiTaskRunnable, every code here makes a call, so a mismatched code and
 * object set ends in ClassCastException.
 */
package androidx.room;

import androidx.media3.exoplayer.offline.g_2;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.bumptech.glide.Glide;
import com.facebook.bolts.CancellationToken;
import com.facebook.bolts.Task;
import com.facebook.bolts.TaskCompletionSource;
import com.google.firebase.concurrent.h;
import com.google.firebase.concurrent.i_2$a;
import com.galviza.audiolive.common.utils.NameHolder;
import com.galviza.wallet.fragment.FragmentResultConsumer;

import java.util.concurrent.Callable;

import callback.ResultCallback;
import contact.ContactAdapterHolder;
import contact.ContactListener;
import credential.CredentialStore;
import result.ResultWrapper;
import svga.ContextProvider;
import svga.GlideLoadListener;

// Runs one of several deferred calls, selected by taskType.
public final class TaskDispatchRunnable implements Runnable {
    public final int taskType;
    public final Object target;
    public final Object argument;
    /**
     * The third object; for code 2 it is an i_2$a rather than a callback.
     */
    public final Object callback;

    /**
     * The target comes before the type code here, unlike the field order.
     */
    public TaskDispatchRunnable(Object target, int taskType, Object argument, Object callback) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskType) {
            case 0:
                // Passes the database, query and program on to QueryInterceptorDatabase.x.
                QueryInterceptorDatabase.x((QueryInterceptorDatabase) this.target, (SupportSQLiteQuery) this.argument, (QueryInterceptorProgram) this.callback);
                return;
            case 1:
                // Passes the cancellation token, completion source and callable on to
                // Task.Companion.d.
                Task.Companion.d((CancellationToken) this.target, (TaskCompletionSource) this.argument, (Callable) this.callback);
                return;
            case 2:
                h executorOwner = (h) this.target;
                Runnable runnable = (Runnable) this.argument;
                i_2$a socketJobListener = (i_2$a) this.callback;
                // The runnable is not run on this thread; a new g_2 wrapping it and the third
                // object is handed to execute on the target's field a.
                executorOwner.a.execute(new g_2(4, runnable, socketJobListener));
                return;
            case 3:
                ContactAdapterHolder contactAdapterHolder = (ContactAdapterHolder) this.target;
                ContactListener.Event event = (ContactListener.Event) this.argument;
                ResultCallback resultCallback = (ResultCallback) this.callback;
                // The holder and event are wrapped once, and that same wrapper goes to submit
                // along with a completion object that refers back to the callback and the wrapper.
                ResultWrapper resultWrapper = new ResultWrapper(contactAdapterHolder, event);
                resultCallback.submit(resultWrapper, new androidx.media3.exoplayer.audio.c(17, resultCallback, resultWrapper));
                return;
            case 4:
                ContextProvider provider = (ContextProvider) this.target;
                String url = (String) this.argument;
                FragmentResultConsumer fragmentResultConsumer = (FragmentResultConsumer) this.callback;
                // Glide's preload fetches the URL as a file without showing it; the listener gets
                // the URL and the consumer when the load finishes.
                Glide.with(provider.context).asFile().load(new NameHolder(url)).listener(new GlideLoadListener(url, fragmentResultConsumer)).preload();
                return;
            default:
                CredentialStore.Entry entry = (CredentialStore.Entry) this.target;
                CredentialStore credentialStore = (CredentialStore) this.argument;
                CredentialStore.Listener listener = (CredentialStore.Listener) this.callback;
                // Only the entry's value is passed on, not the entry itself.
                credentialStore.dispatch(entry.value, listener);
                return;
        }
    }
}
