package app.server2;

import com.galviza.server.sample.model.UserInfo;
import com.yanzhenjie.andserver.util.TypeWrapper;

/**
 * The body type UserInfoHandler reads its "user" part as.
 */
public final class TypeCapture extends TypeWrapper<UserInfo> {
}
