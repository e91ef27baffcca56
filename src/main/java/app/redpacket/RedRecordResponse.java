/*
 * Gson-mapped reply describing one red packet's records: the sender, the total and remaining
 * counts, and a list of per-recipient details held in the nested class. Gson sets each field from
 * its annotated JSON key, so an absent key leaves a string or the list null and a count 0.
 */
package app.redpacket;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class RedRecordResponse {

    @SerializedName("lastNum")
    private int lastNum;

    @SerializedName("redRecordDetailVo")
    private List<RedRecordDetail> redRecordDetailVo;

    @SerializedName("sendUserId")
    private String sendUserId;

    @SerializedName("sendUserName")
    private String sendUserName;

    @SerializedName("totalNum")
    private int totalNum;

    public final int getLastNum() {
        return this.lastNum;
    }

    /**
     * Null when the reply has no list key, so callers that iterate it need a null check first.
     */
    public final List<RedRecordDetail> getRedRecordDetailVo() {
        return this.redRecordDetailVo;
    }

    public final int getTotalNum() {
        return this.totalNum;
    }

    /**
     * One entry per recipient; redCoin keeps the amount as the string the reply sends, not parsed
     * as a number, while redBest is a plain int.
     */
    public static final class RedRecordDetail {

        @SerializedName("headAvatar")
        private String headAvatar;

        @SerializedName("nickName")
        private String nickName;

        @SerializedName("redBest")
        private int redBest;

        @SerializedName("redCoin")
        private String redCoin;

        @SerializedName("redDetailId")
        private String redDetailId;

        @SerializedName("userId")
        private String userId;

        public final String getHeadAvatar() {
            return this.headAvatar;
        }

        public final int getRedBest() {
            return this.redBest;
        }

        public final String getRedCoin() {
            return this.redCoin;
        }

        public final String getRedDetailId() {
            return this.redDetailId;
        }

        public final String getNickName() {
            return this.nickName;
        }
    }
}
