// Stand-in for the TUIKit framework (com.tencent.qcloud.tuicore, Tencent Cloud chat UI kit; not served):
// a service registered in TUICore.
package com.tencent.qcloud.tuicore.interfaces;

import java.util.Map;

public interface ITUIService {
    Object onCall(String method, Map<String, Object> param);
}
