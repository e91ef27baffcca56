/*
 * Derives one visible-to-user flag from six inputs: the fragment's own user-visible hint,
 * isVisible and isHidden, its parent's hidden state and hint, and whether it is paused. Each
 * lifecycle or parent callback updates its own input and calls checkVisibleToUser, which stores
 * the combined value and calls onVisibleToUserChanged only when that value changes.
 */
package com.galviza.audiolive.common.base;

public class SmartBaseFragment extends BaseFragment {
    private boolean isVisibleToUser = false;
    /**
     * Starts true, so the fragment counts as not visible until onResume clears it.
     */
    protected boolean isPause = true;
    private boolean isParentFragmentHidden = false;
    /**
     * These defaults assume a shown parent with a true hint, so a fragment whose parent never
     * calls the onParent methods is judged on its own state alone.
     */
    private boolean isParentUserVisibleHint = true;

    public String Tag() {
        return "SmartBaseFragment";
    }

    public void checkVisibleToUser() {
        // Example: resumed and shown but with the parent hidden gives false, and a later
        // onParentHiddenChanged(false) turns it true.
        boolean value = isParentUserVisibleHint && getUserVisibleHint() && isVisible() && !isHidden() && !isParentFragmentHidden && !isPause;
        getUserVisibleHint();
        isVisible();
        isHidden();
        isAdded();
        Tag();

        if (value != isVisibleToUser) {//有变化才回调
            isVisibleToUser = value;
            onVisibleToUserChanged(isVisibleToUser);
        }
    }

    //获取当前是否可见给用户
    public boolean isVisibleToUser() {
        return isVisibleToUser;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Tag();
        checkVisibleToUser();
    }

    public void onParentHiddenChanged(boolean hidden) {
        Tag();
        isParentFragmentHidden = hidden;
        checkVisibleToUser();
    }

    public void onParentSetUserVisibleHint(boolean isVisibleToUser) {
        Tag();
        isParentUserVisibleHint = isVisibleToUser;
        checkVisibleToUser();
    }

    @Override
    public void onPause() {
        super.onPause();
        Tag();
        isPause = true;
        checkVisibleToUser();
    }

    @Override
    public void onResume() {
        super.onResume();
        Tag();
        isPause = false;
        checkVisibleToUser();
    }

    //设置给用户的可见提示
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Tag();
        checkVisibleToUser();
    }

    /**
     * Empty here; subclasses override it to react to each change.
     */
    public void onVisibleToUserChanged(boolean isVisibleToUser) {
        Tag();
    }
}
