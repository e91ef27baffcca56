/*
 * Callback pair through which a task row reports a tap, each passing the tapped InteractiveTask,
 * which must not be null.
 */
package com.galviza.func.family.task;

import com.galviza.func.family.data.InteractiveTask;

import org.jetbrains.annotations.NotNull;

/**
 * 签到、领奖点击事件回调
 */
public interface TaskClickListener {
    void onGetClick(@NotNull InteractiveTask interactiveTask);

    void onSignClick(@NotNull InteractiveTask interactiveTask);
}
