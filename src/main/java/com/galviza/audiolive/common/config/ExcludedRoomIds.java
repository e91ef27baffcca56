/*
 * Holds a fixed list of room id strings; Arrays.asList gives a fixed-size list, so add or remove
 * throws.
 */
package com.galviza.audiolive.common.config;

import java.util.List;


import org.jetbrains.annotations.NotNull;

public final class ExcludedRoomIds {
    @NotNull
    public static final List<String> excludedRoomIds = java.util.Arrays.asList(new String[]{"1803629127352455170", "1660552049803374594", "1747162845365387265", "1639174041897390081", "1775081956850266113"});
}
