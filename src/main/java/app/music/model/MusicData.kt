/*
 * Plain model of a music track; pendingDelete is its only mutable field, and changing it alters
 * equality.
 */
package app.music.model

data class MusicData(
    val id: Int = 0,
    val name: String? = "",
    val path: String? = "",
    var pendingDelete: Boolean = false,
    val isPlaying: Boolean = false,
    val duration: Int = 0,
    val artists: String? = "",
    val like: Boolean = false
)
