package family.model

/**
 * Posted on RxBus when the family rank tab changes: [type] 1 is the monthly rank, any other value
 * the daily one; the join-family page shows the matching exp and rank.
 */
class JoinFamilyResult(val type: Int)
