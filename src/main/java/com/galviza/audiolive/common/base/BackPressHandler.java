package com.galviza.audiolive.common.base;

/**
 * Each implementer decides on its own; the interface holds no state and no default.
 */
public interface BackPressHandler {
    /**
     * 返回 true -> 事件/返回事件被内部消费, false -> 否则
     *
     * @return 是否拦截处理
     */
    boolean onBackPressed();
}
