/*
 * Value object pairing a product id with a free-gift quantity, parsed by Gson and compared by both
 * fields.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public final class FreeGiftCount {

    @SerializedName("productId")
    private final long productId;

    @SerializedName("quantity")
    private final int quantity;

    public FreeGiftCount() {
        this.productId = 0;
        this.quantity = 0;
    }

    public final int getQuantity() {
        return quantity;
    }

    public final long getProductId() {
        return productId;
    }


    /**
     * Two counts are equal only when both productId and quantity match, which agrees with
     * hashCode, since it mixes the same two fields.
     */
    @Override
    public final boolean equals(Object other){
        if (this == other) {
            return true;
        } else if (!(other instanceof FreeGiftCount)) {
            return false;
        } else {

            FreeGiftCount it = (FreeGiftCount)other;
            if (this.productId != it.productId) {
                return false;
            } else {

                return this.quantity == it.quantity;
            }
        }
    }

    @Override
    public final int hashCode(){
        long id = this.productId;
        // Folds the 64-bit id into 32 bits by xoring its halves; for productId 5 and quantity 2
        // the hash is 5 * 31 + 2 = 157.
        int idHash = (int)(id ^ id >>> 32);
        return idHash * 31 + this.quantity;
    }

    @Override
    @NotNull
    public final String toString() {
        return "FreeGiftCount(productId=" + this.productId + ", quantity=" + this.quantity + ")";
    }

}
