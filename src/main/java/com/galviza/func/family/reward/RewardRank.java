/*
 * Gson-mapped model of a reward ranking: a rank name plus a list of entries, each with its own
 * rank name, a top name and a list of reward strings. The getters hand back the stored fields as
 * they are, so a list whose key is missing from the JSON comes back null rather than empty.
 */
package com.galviza.func.family.reward;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class RewardRank {

    @SerializedName("rankName")
    private String rankName;

    public final String getRankName() {
        return rankName;
    }

    @SerializedName("rewardList")
    private List<RewardRankEntry> rewardList;

    public final List<RewardRankEntry> getRewardList() {
        return rewardList;
    }

    /**
     * Entries can be changed after parsing: the two public flags and setRankName let screen code
     * mark, open or rename an entry in place.
     */
    public static final class RewardRankEntry {
        public boolean selected;
        public boolean expanded;

        @SerializedName("rankName")
        private String rankName;

        public final String getRankName() {
            return rankName;
        }

        @SerializedName("topName")
        private String topName;

        public final String getTopName() {
            return topName;
        }

        @SerializedName("topRewardList")
        private List<String> topRewardList;

        public final List<String> getTopRewardList() {
            return topRewardList;
        }

        /**
         * Gson calls a no-argument constructor when one exists, so both flags start false for
         * every parsed entry.
         */
        public RewardRankEntry() {
            selected = false;
            expanded = false;
        }


        public final void setRankName(String str) {
            this.rankName = str;
        }

    }
}
