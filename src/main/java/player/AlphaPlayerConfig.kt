package player

/**
 * Switches of the alpha (transparent video) player that remote config sets (RemoteConfigApplier,
 * key alpha_player_offset).
 */
object AlphaPlayerConfig {
    /** Whether the player offsets its video for the screen orientation. */
    @JvmStatic
    var isEnableOrientationOffset: Boolean = false
}
