/*
 * Holds one process-wide, mutable set of conversation IDs shared statically.
 */
package com.tencent.qcloud.tuicore;

import java.util.HashSet;
import java.util.Set;

public class ShieldConversationManager {

    public static final Set<String> shieldConversationIds = new HashSet<>();

}
