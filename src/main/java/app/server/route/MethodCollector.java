/*
 * Collects HTTP methods given by name, converting each through HttpMethod.reverse and appending
 * the result to a list in call order.
 */
package app.server.route;

import androidx.annotation.NonNull;

import com.yanzhenjie.andserver.http.HttpMethod;

import java.util.LinkedList;

public final class MethodCollector {

    public final LinkedList methods = new LinkedList<>();

    public final void addMethod(@NonNull String method) {
        methods.add(HttpMethod.reverse(method));
    }
}
