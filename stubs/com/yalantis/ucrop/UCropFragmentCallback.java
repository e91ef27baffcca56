// Stand-in for uCrop's UCropFragmentCallback (com.yalantis.ucrop; the served 2.2.0 has no fragment
// API): what the hosting activity hears from a UCropFragment.
package com.yalantis.ucrop;

public interface UCropFragmentCallback {
    void loadingProgress(boolean showLoader);

    void onCropFinish(UCropFragment.UCropResult result);
}
