/*
 * Wraps a single OfflineMessageBean in the public field entity.
 */
package com.galviza.audiolive.common.data;

public class OfflineMessageContainerBean implements IKeep {
    public OfflineMessageBean entity;
}
