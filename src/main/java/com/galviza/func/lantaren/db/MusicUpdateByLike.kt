/*
 * Groups a file path, a liked flag and a like timestamp, which default to empty, false and zero.
 */
package com.galviza.func.lantaren.db

import com.galviza.audiolive.common.data.IKeep

data class MusicUpdateByLike(
    var path:String="",
    var music_like:Boolean=false,
    var like_time_stamp:Long=0,
) :IKeep
