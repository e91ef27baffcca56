/*
 * Exposes one eagerly created shared instance of a class that holds no state.
 */
package com.galviza.audiolive.common.utils;

import org.jetbrains.annotations.NotNull;

/**
 * 持有实例的容器
 */
public class InstanceHolder {

    @NotNull
    public final static InstanceHolder INSTANCE = new InstanceHolder();
}
