/*
 * Tracks five red-dot flags and merges them into combinedRed. The vip and badge flags start from
 * values saved in the me_point store, while the visitor, title and follow flags start off. The
 * update methods compare fresh server values with the last ones saved there. Newer badge or title
 * timestamps switch the badge dot on, and growing follower or visitor counts switch their own dots
 * on.
 */
package com.galviza.audiolive.common.livedata

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.melnorix.user.ui.me.ResultObserver
import com.galviza.audiolive.common.data.badge.BadgeAndTitleComingData

import app.util2.SpKv
import util.putBoolean
import util.putInt
import util.putLong

object RedDotState {

  val visitorRed = MutableLiveData(false)

  val titleRed = MutableLiveData(false)

  val followRed = MutableLiveData(false)

  val vipRed = MutableLiveData(
    SpKv.getInstance("me_point").preferences.getBoolean("SHOW_VIP_RED", true)
  )

  val badgeRed = MutableLiveData(
    SpKv.getInstance("me_point").preferences.getBoolean("SHOW_BADGE_RED", false)
  )

  /**
   * Recomputed whenever a source changes. titleRed feeds in through ResultObserver, while the
   * other four sources each recompute anyRed.
   */
  val combinedRed = MediatorLiveData<Boolean>().apply {
    addSource(titleRed, ResultObserver(this, 2))
    addSource(visitorRed) { value = anyRed() }
    addSource(followRed) { value = anyRed() }
    addSource(vipRed) { value = anyRed() }
    addSource(badgeRed) { value = anyRed() }
  }

  /** True when any of the five dots is on; unset ones count as off. */
  private fun anyRed(): Boolean =
    (titleRed.value ?: false) || (visitorRed.value ?: false) || (followRed.value ?: false) ||
      (vipRed.value ?: false) || (badgeRed.value ?: false)

  /**
   * Only ever turns the badge dot on and saves that state. A false result leaves both the saved
   * flag and badgeRed unchanged.
   */
  fun updateBadgeRed(badgeAndTitleComingData: BadgeAndTitleComingData?) {
    val shouldBadge2Show = shouldBadge2Show(badgeAndTitleComingData)
    if (shouldBadge2Show) {
      SpKv.getInstance("me_point").putBoolean("SHOW_BADGE_RED", true, false)
      badgeRed.postValue(true)
    }
  }

  /**
   * Example: with saved badge 100 and title 200, incoming badge 150 and title 180 saves 150 and
   * returns true, and the title time stays 200. A null argument or null fields return false.
   */
  private fun shouldBadge2Show(badgeAndTitleComingData: BadgeAndTitleComingData?): Boolean {
    val localBadgeLast = SpKv.getInstance("me_point")
      .getLong("SHOW_BADGE_BADGE_LAST")
    val localTitleLast = SpKv.getInstance("me_point")
      .getLong("SHOW_BADGE_TITLE_LAST")
    // both timestamps are checked and stored, even when the first one is already newer
    var show = false
    badgeAndTitleComingData?.let {
      it.badgeLast?.let {
        if (it > localBadgeLast) {
          SpKv.getInstance("me_point").putLong(it, "SHOW_BADGE_BADGE_LAST", false)
          show = true
        }
      }
      it.titleLast?.let {
        if (it > localTitleLast) {
          SpKv.getInstance("me_point").putLong(it, "SHOW_BADGE_TITLE_LAST", false)
          show = true
        }
      }
    }
    return show
  }

  fun updateFollowsCount(currentFollowsCount: Int) {
    val localFollows = SpKv.getInstance("me_point")
      .preferences.getInt("follows_count", -1)
    // first in app
    if (localFollows == -1) {
      SpKv.getInstance("me_point").putInt(currentFollowsCount, "follows_count", false)
      return
    }
    // The saved count does not move while the count grows, so the dot stays on until a count no
    // larger than it arrives. For example, with 5 saved, 7 shows the dot, 7 again still shows it,
    // and 5 clears it and saves 5.
    if (currentFollowsCount > localFollows) {
      followRed.postValue(true)
    } else {
      SpKv.getInstance("me_point").putInt(currentFollowsCount, "follows_count", false)
      followRed.postValue(false)
    }
  }

  fun updateVisitorsCount(currentVisitorCount: Int) {
    val localVisitors = SpKv.getInstance("me_point")
      .preferences.getInt("visitors_count", -1)
    // first in app
    if (localVisitors == -1) {
      SpKv.getInstance("me_point")
        .putInt(currentVisitorCount, "visitors_count", false)
      return
    }
    // Same rule as for follows: the saved baseline only changes when the count has not grown.
    if (currentVisitorCount > localVisitors) {
      visitorRed.postValue(true)
    } else {
      SpKv.getInstance("me_point")
        .putInt(currentVisitorCount, "visitors_count", false)
      visitorRed.postValue(false)
    }
  }
}
