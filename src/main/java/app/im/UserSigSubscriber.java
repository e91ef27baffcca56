/*
 * Takes a server response carrying a UserSig, caches it on LoginManager2 and starts the TRTC
 * sub-service with it. Failed responses, a missing body and an empty signature are dropped, and
 * errors and completion are ignored, so in all of these cases the previous cachedUserSig stays in
 * place.
 */
package app.im;

import android.text.TextUtils;

import com.tencent.trtcvoiceroom.model.impl.trtc.LantaRenSubTRTCService;
import com.galviza.audiolive.common.data.ResponseEntity;
import com.galviza.audiolive.common.tencent.UserSig;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observer;

public final class UserSigSubscriber implements Observer {
    public final LoginManager2 manager;

    public UserSigSubscriber(LoginManager2 manager) {
        this.manager = manager;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object o) {
        // Unchecked cast: each item is assumed to be a ResponseEntity<UserSig>, and any other type
        // throws ClassCastException here.
        ResponseEntity<UserSig> entity = (ResponseEntity<UserSig>) o;
        if (!entity.isSuccess()) {
            return;
        }
        if (entity.body != null && !TextUtils.isEmpty(entity.body.getUserSig())) {
            UserSig userSig1 = entity.body;
            //get user sig
            final LoginManager2 loginManager = this.manager;
            loginManager.cachedUserSig = userSig1;
            // Stamps the cached object with the device clock at arrival.
            loginManager.cachedUserSig.setStartTime(System.currentTimeMillis());

            UserSig userSig = loginManager.cachedUserSig;

            // init runs only if isValid() accepts the newly stamped signature; it passes
            // ImConfig.sdkAppId and the sub user id.
            if (userSig != null && userSig.isValid()) {
                LantaRenSubTRTCService.getInstance()
                        .init(ImConfig.sdkAppId, userSig.getSubUserId(), userSig.getUserSig());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
