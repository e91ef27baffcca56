/*
 * Bus event storing whatever UserInfoService.INSTANCE.getUserInfo() returns at construction,
 * together with a tag string.
 */
package event;

import app.util2.RxBus;
import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.audiolive.common.user.UserInfoService;

public final class UserInfoEvent extends RxBus.BusEvent {

    public final String   tag;

    public final UserInfo userInfo;

    public UserInfoEvent() {
        // Mask 3 has bit 1 set, so this yields an empty tag rather than null.
        this(null, 3);
    }

    // Bit 1 of mask replaces tag with an empty string.
    public UserInfoEvent(String tag, int mask) {
        super();
        UserInfo userInfo = UserInfoService.INSTANCE.getUserInfo();
        tag = (mask & 1) != 0 ? "" : tag;
        this.userInfo = userInfo;
        this.tag = tag;
    }
}
