/*
 * Web page addresses for room battles, CP privileges and rankings. Each is built once at class
 * load from AppUrls.httpScheme and AppUrls.getWapHost(), so later host changes are not picked up.
 */
package app.room.url;

import com.galviza.audiolive.common.config.AppUrls;

public final class RoomBattleUrls {
    /**
     * Ends with an empty roomSystemId value; callers append the id, so id 42 gives
     * "...records?roomSystemId=42".
     */
    public static final String recordsUrl =
            AppUrls.httpScheme + "://" + AppUrls.getWapHost() + "/room_battle/records?roomSystemId=";
    public static final String rulesUrl =
            AppUrls.httpScheme + "://" + AppUrls.getWapHost() + "/room_battle/rules";

    public static final String cpPrivilegesRulesUrl =
            AppUrls.httpScheme + "://" + AppUrls.getWapHost() + "/cp_privileges/rules";
    public static final String cpPrivilegesUrl =
            AppUrls.httpScheme + "://" + AppUrls.getWapHost() + "/cp_privileges";
    /** The same two pages under the constant-style names the CP screens use. */
    public static final String CP_PRIVILEGES_RULES_URL = cpPrivilegesRulesUrl;
    public static final String CP_PRIVILEGES_URL = cpPrivilegesUrl;

    public static final String gameRankUrl =
            AppUrls.httpScheme + "://" + AppUrls.getWapHost() + "/game_rank";
    public static final String cpRankUrl =
            AppUrls.httpScheme + "://" + AppUrls.getWapHost() + "/cp_rank";
}
