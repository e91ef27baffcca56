/*
 * Turns an exception thrown while handling a request into a JSON error reply. It picks the HTTP
 * status, then writes a ReturnData body marked unsuccessful that carries that status and the
 * exception's message.
 */
package app.server;

import androidx.annotation.NonNull;

import app.util2.JsonUtils;

import com.galviza.server.sample.model.ReturnData;
import com.yanzhenjie.andserver.error.HttpException;
import com.yanzhenjie.andserver.framework.ExceptionResolver;
import com.yanzhenjie.andserver.framework.body.JsonBody;
import com.yanzhenjie.andserver.http.HttpRequest;
import com.yanzhenjie.andserver.http.HttpResponse;

/**
 * Desc: exception handler
 */
public final class ErrorResponseHandler implements ExceptionResolver {
    /**
     * Handle the request of the error.
     *
     * @param request   the request object.
     * @param response  the response object.
     * @param throwable the cause.
     */
    @Override
    public void onResolve(@NonNull HttpRequest request, @NonNull HttpResponse response, @NonNull Throwable throwable) {
        throwable.printStackTrace();
        // An HttpException keeps its own status code, and anything else, such as a
        // NullPointerException, becomes 500.
        if (throwable instanceof HttpException) {
            response.setStatus(((HttpException) throwable).getStatusCode());
        } else {
            response.setStatus(500);
        }

        // The status is read back from the response, so errorCode equals the status just set, for
        // example 404 for a not-found HttpException.
        int code = response.getStatus();
        String msg = throwable.getMessage();
        ReturnData data = new ReturnData();
        data.setSuccess(false);
        data.setErrorCode(code);
        data.setErrorMsg(msg);
        String json = JsonUtils.toJson2(data);
        response.setBody(new JsonBody(json));
    }
}
