package app.server2;

import com.galviza.server.sample.model.UserInfo;
import com.yanzhenjie.andserver.util.TypeWrapper;

/**
 * The body type ConsumeHandler reads its JSON body as.
 */
public final class TypeCapture2 extends TypeWrapper<UserInfo> {
}
