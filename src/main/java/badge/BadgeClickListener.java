/*
 * Callback run with a user's badge list when a badge is clicked.
 */
package badge;

import com.galviza.audiolive.common.data.UserBadgeList;

public interface BadgeClickListener {
    void onBadgeClick(UserBadgeList vip);
}
