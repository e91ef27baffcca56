package match

/**
 * A room-battle match status for the matching user [userId]: 0 matching, 1 matched, -1 timed out,
 * -2/-3 failed or cancelled (the server's currentStatus otherwise).
 */
class MatchState(val userId: String?, val status: Int)
