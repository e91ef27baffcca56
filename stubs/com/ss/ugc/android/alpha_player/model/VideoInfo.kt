// Stand-in for AlphaPlayer's VideoInfo (com.ss.ugc.android.alpha_player, JitPack only): the size of
// the video a player has loaded; both are 0 until the player knows the size.
package com.ss.ugc.android.alpha_player.model

class VideoInfo(val videoWidth: Int, val videoHeight: Int)
