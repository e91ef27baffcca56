/*
 * Purchasable gift record with an id, an image URL, a purchase name, a currency string and a price
 * held as a double.
 */
package com.melnorix.user.net.model.rp;

import com.galviza.audiolive.common.data.IKeep;

public class IntimacyGiftInfoRp implements IKeep {
    public String id;
    public String url;
    public String purchaseName;
    public double price;
    public String currency;
}
