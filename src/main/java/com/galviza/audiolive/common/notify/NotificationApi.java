/*
 * Retrofit interface for two endpoints, both returned as RxJava Observables. A POST sends a string
 * map as the request body to bind a device and yields the raw response. A GET pulls a list of
 * notifications wrapped in ResponseEntity.
 */
package com.galviza.audiolive.common.notify;

import com.galviza.audiolive.common.data.ResponseEntity;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import io.reactivex.Observable;

public interface NotificationApi {
    @POST("user/userDevice/bindDevice")
    Observable<Response<ResponseBody>> bindDevice(@Body Map<String, String> map);

    @GET("message/snackMessage/notification/pull")
    Observable<ResponseEntity<List<MelnoRixNotification>>> pullNotifications();
}
