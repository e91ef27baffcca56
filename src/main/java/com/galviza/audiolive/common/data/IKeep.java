/*
 * Declares no methods; data classes such as AppSwitchVO implement it as a marker.
 */
package com.galviza.audiolive.common.data;

public interface IKeep {
}
