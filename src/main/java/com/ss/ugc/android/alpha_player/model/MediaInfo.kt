package com.ss.ugc.android.alpha_player.model

/**
 * Size of the video an alpha-video player has loaded (com.ss.ugc.android.alpha_player.player.c.a);
 * both are 0 until the player knows the size.
 */
class MediaInfo(val videoWidth: Int, val videoHeight: Int)
