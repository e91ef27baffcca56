/*
 * Acts as a Kotlin Function2 whose invoke branch is picked by functionId. Id 0 builds a ranking
 * page URL from a room id and a room type. Any other id casts both arguments and returns Unit.
 */
package com.galviza.audiolive.common.config;

import com.galviza.audiolive.common.utils.AppHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RankingUrlFunction implements Function2 {
    public final int functionId;

    public RankingUrlFunction(int functionId) {
        this.functionId = functionId;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (functionId) {
            case 0: {
                // ranking page url for the given room id and room type
                String roomId = (String) p1;
                // A wrong argument type throws ClassCastException here; a null roomType is
                // appended as the text null.
                Integer roomType = (Integer) p2;
                String scheme = AppUrls.httpScheme;
                String host = AppUrls.INSTANCE.getWapHost();
                String country = AppHelper.getCountry();
                String lang = AppHelper.getLanguage();
                // Example: country US, lang en, room id 12 and type 1 give the path
                // new_ranking_list followed by ?country=US&lang=en&roomId=12&roomType=1.
                StringBuilder builder = new StringBuilder().append(scheme).append("://").append(host)
                        .append("/new_ranking_list?country=").append(country);
                builder.append("&lang=").append(lang).append("&roomId=").append(roomId);
                return builder.append("&roomType=").append(roomType).toString();
            }
            default: {
                ((Integer) p1).intValue();
                String ignored = (String) p2;
                return Unit.INSTANCE;
            }
        }
    }
}
