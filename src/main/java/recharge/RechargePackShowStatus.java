package recharge;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

/**
 * Equality and hash use only the two deserialized ints.
 */
public final class RechargePackShowStatus {

    /**
     * This field is static and shared by all instances, so it is left out of equals and hashCode.
     * Gson skips static fields by default.
     */
    public static boolean enabled = false;

    /**
     * Whether the recharge pack popup has already been offered within the current limited-time window;
     * the room screen then shows it at once instead of after its two-minute delay. Static like enabled.
     */
    public static boolean hasShowInLimitTime = false;

    @SerializedName("lowRechargeCondition")
    private int lowRechargeCondition;

    @SerializedName("lotteryStatus")
    private int lotteryStatus;

    public final int getLowRechargeCondition() {
        return this.lowRechargeCondition;
    }

    public final int getLotteryStatus() {
        return this.lotteryStatus;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof RechargePackShowStatus)) return false;
        RechargePackShowStatus status = (RechargePackShowStatus) object;
        if (lowRechargeCondition != status.lowRechargeCondition) return false;
        return lotteryStatus == status.lotteryStatus;
    }

    @Override
    public int hashCode() {
        // For example, condition 2 with status 1 hashes to 2 * 31 + 1 = 63.
        return (lowRechargeCondition * 31) + lotteryStatus;
    }

    @NotNull
    @Override
    public String toString() {
        return "RechargePackShowStatus(lowRechargeCondition=" + lowRechargeCondition + ", lotteryStatus=" + lotteryStatus + ")";
    }
}
