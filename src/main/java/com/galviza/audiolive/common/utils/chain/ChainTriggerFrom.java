/*
 * Names the source that triggered a chain run; DEFAULT is for callers that specify none.
 */
package com.galviza.audiolive.common.utils.chain;

public enum ChainTriggerFrom {
    /**
     * 默认，未特殊指定
     */
    DEFAULT,
    /**
     * 首页onCreate
     */
    MainActivityCreate,
    /**
     * 首页onResume
     */
    MainActivityResume,
    /**
     * 热门
     */
    PopularShow,
}
