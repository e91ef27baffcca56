/*
 * Holds a score, a count and a badge rating, each nullable and defaulting to 0. equals and
 * hashCode compare all three fields, and getRantingStr turns the rating into a letter grade.
 */
package com.galviza.audiolive.common.data.badge

import com.galviza.audiolive.common.data.IKeep

data class RatingData(
    var score : Long ? = 0,
    var num : Int ? = 0,
    var badgeRating : Int? = 0,
) : IKeep {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RatingData) return false

        if (score != other.score) return false
        if (num != other.num) return false
        if (badgeRating != other.badgeRating) return false

        return true
    }

    override fun hashCode(): Int {
        var result = score?.hashCode() ?: 0
        result = 31 * result + (num?.hashCode() ?: 0)
        result = 31 * result + (badgeRating?.hashCode() ?: 0)
        return result
    }

 override fun toString() : String {
    return "RatingData(score=$score, num=$num, badgeRating=$badgeRating)"
 }

  /**
   * Ratings 4 down to 1 map to S, A, B and C. A null rating, or any other value such as 0 or 5,
   * gives an empty string.
   */
  fun getRantingStr() :String{

      return when {
          badgeRating == null  ->{
              ""
          }
          badgeRating == 4  ->{
              "S"
          }
          badgeRating == 3  ->{
              "A"
          }
          badgeRating == 2  ->{
              "B"
          }
          badgeRating == 1  ->{
              "C"
          }
         else -> "" }
    }
}
