/*
 * ImManager posts this Runnable to the main thread; when run, it registers a ResultObserver, built
 * with this task and 8, on user info with observeUserInfoForever and never removes it.
 */
package app.im;

import com.melnorix.user.ui.me.ResultObserver;
import com.galviza.audiolive.common.user.UserInfoService;

public final class ImInitTask implements Runnable {
    public final ImManager manager;

    public ImInitTask(ImManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        UserInfoService.INSTANCE.observeUserInfoForever((androidx.lifecycle.Observer) new ResultObserver(this, 8));
    }
}
