/*
 * Holds two integer status values, isFree and isPayed, both defaulting to 0.
 */
package com.galviza.func.lantaren.data

import com.galviza.audiolive.common.data.IKeep

data class MaterUserStatus(var isFree:Int = 0, var isPayed:Int= 0):IKeep{

}
