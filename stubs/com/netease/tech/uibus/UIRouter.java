// Stand-in for NetEase's UIRouter (com.netease.tech.uibus, an internal NetEase framework not on Maven
// Central): a router that opens the uris it accepts. Written from its implementers in the tree
// (HostUiRouter, WebContainerUIRouter).
package com.netease.tech.uibus;

import android.net.Uri;
import android.os.Bundle;

public interface UIRouter {
    boolean openUri(String uri, Bundle bundle);

    boolean openUri(Uri uri, Bundle bundle);

    boolean verifyUri(Uri uri);
}
