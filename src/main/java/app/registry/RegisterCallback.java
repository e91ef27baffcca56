/*
 * Declares a hook that receives a context, package name and AndServer Register.
 */
package app.registry;

import android.content.Context;

public interface RegisterCallback {

    void onRegister(Context context, String packageName, com.yanzhenjie.andserver.register.Register register);
}
