/*
 * Part of the stand-in for the app's backend REST API (see BackendServer): its state, kept in memory per server
 * instance from what the app sent, and the endpoints answered from it. Paths are those of the Retrofit
 * annotations (relative to https://<host>/api/); bodies are the app's ResponseEntity {code, message, body},
 * code 1 = success, 120022 = not enough coins, 101000 = not logged in (the app logs out on it).
 * Field names follow the app's response classes (UserInfo, UserAccount, RoomInfo, GiftTabList/Gift,
 * SendGiftResult, CoinListResponse, OrderInitResponse, FamilyInfo/FamilyInfoX, CreateCondition, CreateParam,
 * BlockedUserInfo, MemberParentBean, FamilyMemberRp, ResponseSendVerifyCode, CheckCode).
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;

public final class Backend {
    public static final long DEFAULT_START_COINS = 1000;
    public static final int SUCCESS = 1;
    public static final int NOT_LOGGED_IN = 101000;
    public static final int NOT_ENOUGH_COINS = 120022;
    public static final int BAD_REQUEST = 100400;
    public static final int NOT_FOUND = 100404;
    public static final int WRONG_CODE = 100410;
    public static final int WRONG_PASSWORD = 100411;
    public static final int ALREADY_EXISTS = 100409;
    public static final int SEAT_TAKEN = 100430;

    /** Family roles as the app's member lists read them (1 admin, 2 deputy, 3 captain); 4 = plain member. */
    public static final int ROLE_ADMIN = 1, ROLE_DEPUTY = 2, ROLE_CAPTAIN = 3, ROLE_MEMBER = 4;

    private static final byte[] PNG_1x1 = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final long startCoins;
    volatile String baseUrl = "https://localhost";

    // ---- state ----
    public static final class User {
        public String userId, userViewId, nickName, headAvatar, bio, country, lang, phone, countryPhoneCode;
        public String passwordMd5, userType = "NORMAL", deviceId, thirdPartyKey, birthday;
        public int gender = -1;
        public long birthDayMillis, registerTimestamp, coins, diamonds, gameCoins, redDiamonds;
        /** The aristocracy tier (its productId) the user holds; null for none. */
        public String aristocrat;
        /** The new-user type the server's install attribution gave the account (voicechat, textchat, ludo ...); null for others. */
        public String newUserType;
        /** The coloured name the user wears (LightTextConfig's startColor, endColor, nameType, lightStartColor, lightEndColor); null for none. */
        public Map<String, Object> colorName;
    }

    public static final class Seat {
        public String userId;
        public boolean micOn = true, locked;
    }

    public static final class Room {
        public long roomSystemId;
        public String ownerId, name, cover, announcement, welcome, password, country;
        /** The entry fee, the language code and the tag id the owner saved (null: none). */
        public Integer memberFee;
        public String language;
        public Long tag;
        public long createdAt, income;
        public int enterRoomPermission = 1, takeMicPermission = 1;
        public final Set<String> members = new LinkedHashSet<>(), online = new LinkedHashSet<>();
        public final Set<String> followers = new LinkedHashSet<>(), admins = new LinkedHashSet<>(), blacklist = new LinkedHashSet<>();
        public final TreeMap<Integer, Seat> seats = new TreeMap<>();
        /** Users waiting to be let onto a seat (takeMicPermission 3, mic by invitation). */
        public final Set<String> micQueue = new LinkedHashSet<>();
    }

    public static final class Family {
        public long familyId;
        public String name, headAvatar, tag, announcement, chatGroupId, viewId;
        public int reviewMethod, requireUserLevel, requireVipLevel;
        public final Map<String, Integer> members = new LinkedHashMap<>();
        public final Set<String> applicants = new LinkedHashSet<>();
    }

    public static final class MateState {
        public int onCallState;
        public String voiceUrl = "";
        public int duration;
    }

    public static final class CallRecord {
        public long id, time;
        public String userId, callId;
        public Integer duration;
        /** 0 ringing/not answered, 1 answered. */
        public int status;
    }

    public static final class GiftSent {
        public String fromUserId, toUserId, giftId, roomId, comboId;
        public int giftNum;
        public long cost, time;
    }

    public static final class GiftDef {
        public final String purchaseId, displayName;
        public final long price;

        GiftDef(String id, String name, long price) {
            this.purchaseId = id;
            this.displayName = name;
            this.price = price;
        }
    }

    /** The gift catalogue (the server's data; prices in coins). */
    public final List<GiftDef> gifts = List.of(
            new GiftDef("1001", "Rose", 1), new GiftDef("1002", "Heart", 10), new GiftDef("1003", "Kiss", 99),
            new GiftDef("1004", "Ring", 520), new GiftDef("1005", "Sports car", 1314), new GiftDef("1006", "Castle", 5200),
            new GiftDef("1007", "Rocket", 9999));
    /** Lucky gifts (the gift panel's "Lucky" tab): half of what a send costs comes back to the sender as a lucky award. */
    public final List<GiftDef> luckyGifts = List.of(new GiftDef("2001", "Lucky clover", 10), new GiftDef("2002", "Lucky star", 100));

    /** Coin products (listed; never paid here). */
    private static final Object[][] PRODUCTS = {
            {"coins_60", 60, 0.99}, {"coins_300", 300, 4.99}, {"coins_980", 980, 14.99},
            {"coins_1980", 1980, 29.99}, {"coins_6480", 6480, 99.99}};

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, String> sessions = new HashMap<>();
    public final Map<String, String> smsCodes = new LinkedHashMap<>();
    public final Map<String, String> codeTokens = new HashMap<>();
    public final Set<String> follows = new LinkedHashSet<>();
    public final Set<String> blocks = new LinkedHashSet<>();
    public final Map<Long, Room> rooms = new LinkedHashMap<>();
    public final Map<Long, Family> families = new LinkedHashMap<>();
    public final List<GiftSent> giftsSent = new ArrayList<>();
    public final Map<String, Integer> combos = new HashMap<>();
    public final List<Map<String, Object>> reports = new ArrayList<>();
    public final List<Map<String, Object>> feedback = new ArrayList<>();
    public final List<Map<String, Object>> orders = new ArrayList<>();
    public final List<String> unhandled = new ArrayList<>();
    /** Per user: who may add them as a friend / message them from a match (MessageSettingsModel's two statuses). */
    public final Map<String, int[]> friendPermissions = new HashMap<>();
    /** Per mate (voice companion): on-call switch and voice intro (MateInfo). */
    public final Map<String, MateState> mates = new HashMap<>();
    /** Calls a mate took (CallRecordModel), newest last. */
    public final List<CallRecord> callRecords = new ArrayList<>();
    private long nextCallRecordId = 1;
    private final Map<String, byte[]> files = new HashMap<>();
    private long nextUserId = 10000001, nextRoomId = 200001, nextFamilyId = 3001, nextFileId = 1;

    Backend(long startCoins) {
        this.startCoins = startCoins;
        for (GiftDef g : gifts) files.put("gift-" + g.purchaseId + ".png", PNG_1x1);
        com.tencent.imsdk.v2.ImServerApi.afterMemberExit = this::memberQuitGroup;
    }

    /** Thrown by a handler: answered as {code, message}. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Handler {
        Object handle(ApiRequest r);
    }

    private final Map<String, Handler> routes = new HashMap<>();

    {
        // accounts
        routes.put("user/snackUser/checkUserAndSendVerifyCode", r -> sendCode(r, true));
        routes.put("user/snackUser/sendVerifyCode", r -> sendCode(r, false));
        routes.put("user/snackUser/checkVerifyCode", this::checkCode);
        routes.put("user/snackUser/checkVerifyCodeAndBindPhone", this::checkCodeAndBind);
        routes.put("user/snackUser/register", this::register);
        routes.put("user/snackUser/login", this::login);
        routes.put("user/im/getUserSig", this::userSig);
        routes.put("user/im/syncLoginState", r -> { me(r); return null; });
        routes.put("user/snackUser/tourist/automaticLogin", this::guestLogin);
        routes.put("user/snackUser/thirdParty/login", this::thirdPartyLogin);
        routes.put("user/snackUser/modifyUserInfo", this::modifyUserInfo);
        routes.put("user/snackUser/modifyCountry", r -> { me(r).country = r.str("country"); return null; });
        routes.put("user/snackUser/modifyLang", r -> { me(r).lang = r.header("language"); return null; });
        routes.put("user/snackUser/getUserInfoById", this::userInfoById);
        routes.put("user/snackUser/findMe", this::userInfoById);
        routes.put("user/userAccount/getAccountInfo", r -> account(me(r)));
        routes.put("user/snackUser/account/delete", this::deleteAccount);
        routes.put("user/snackUser/getUserInfoListByIds", this::usersByIds);
        // follows and blocks
        routes.put("user/snackUser/follow", r -> follow(r, true));
        routes.put("user/snackUser/friend", r -> follow(r, true));
        routes.put("user/snackUser/unFollow", r -> follow(r, false));
        routes.put("user/snackUser/unFriend", r -> follow(r, false));
        routes.put("user/snackUser/followingList", r -> relationList(r, "following"));
        routes.put("user/snackUser/followerList", r -> relationList(r, "followers"));
        routes.put("user/snackUser/friendsList", r -> relationList(r, "friends"));
        routes.put("user/snackUser/blacklist/add", r -> block(r, true));
        routes.put("user/snackUser/blacklist/remove", r -> block(r, false));
        routes.put("user/snackUser/blacklist", r -> relationList(r, "blocked"));
        routes.put("user/snackUser/relation/friend", r -> isFriend(me(r).userId, r.str("userId", "toUserId", "visitUserId")));
        routes.put("user/snackUser/relation/followStatusToCanChat", this::followStatusToCanChat);
        // rooms
        routes.put("content/room/create", this::createRoom);
        routes.put("content/room/info", this::roomInfo);
        routes.put("content/room/info/byUserId", r -> { User me = me(r); Room room = roomOf(r.str("userId") == null ? me.userId : r.str("userId")); return room == null ? null : roomJson(room, me); });
        routes.put("content/room/info/modify", this::modifyRoom);
        routes.put("content/index/all", this::roomList);
        routes.put("content/index/related", this::roomList);
        routes.put("content/index/explore", this::roomList);
        routes.put("content/index/getRecommendRoom", this::recommendRoom);
        routes.put("content/room/enter/check", this::enterRoom);
        routes.put("content/room/password/check", this::checkRoomPassword);
        routes.put("content/room/join", r -> { User me = me(r); Room room = room(r.str("roomId", "roomSystemId")); room.members.add(me.userId); return true; });
        routes.put("content/room/unJoin", r -> { User me = me(r); Room room = room(r.str("roomId", "roomSystemId")); room.members.remove(me.userId); room.online.remove(me.userId); leaveSeats(room, me.userId); return true; });
        routes.put("content/room/follow", r -> { User me = me(r); room(r.str("roomId", "roomSystemId")).followers.add(me.userId); return true; });
        routes.put("content/room/unFollow", r -> { User me = me(r); room(r.str("roomId", "roomSystemId")).followers.remove(me.userId); return true; });
        routes.put("content/room/userFollowed", r -> { User me = me(r); return r.str("lastId") != null ? new ArrayList<>() : roomsWhere(me, room -> room.followers.contains(me.userId)); });
        routes.put("content/room/userJoined", r -> { User me = me(r); return r.str("lastId") != null ? new ArrayList<>() : roomsWhere(me, room -> room.members.contains(me.userId)); });
        routes.put("content/room/members", this::roomMembers);
        routes.put("content/room/micPolicy", this::micPolicy);
        routes.put("content/room/downMic", this::downMic);
        routes.put("content/room/lockInviteMic", this::lockSeat);
        routes.put("content/room/setAdmin", r -> { roomOwnedBy(me(r), r.str("roomId")).admins.add(r.str("personId")); return null; });
        routes.put("content/room/unsetAdmin", r -> { roomOwnedBy(me(r), r.str("roomId")).admins.remove(r.str("personId")); return null; });
        routes.put("content/room/removeUser", this::kickFromRoom);
        routes.put("content/roomInner/removeUser", this::kickFromRoom);
        routes.put("content/message/getUserRoom", r -> { me(r); Room room = roomWithOnline(r.str("visitorUserId")); return room == null ? null : room.roomSystemId; });
        // gifts and wallet
        routes.put("order/purchase/gift/list", this::giftList);
        routes.put("user/sendGift/send/v2", this::sendGift);
        routes.put("order/product/coin/list", r -> products());
        routes.put("order/product/coin/fast/list", r -> products());
        routes.put("order/product/mater/coin/fast/list", r -> products());
        routes.put("order/product/mater/coin/fast/list/main", r -> products());
        routes.put("order/rechargePackage/checkUserIsFirstRecharge", r -> true);
        routes.put("order/init", this::initOrder);
        routes.put("order/init/v2", this::initOrder);
        routes.put("order/rechargePackage/status", r -> new LinkedHashMap<String, String>());
        // families
        routes.put("user/family/getCreateCondition", r -> createCondition());
        routes.put("user/family/create", this::createFamily);
        routes.put("user/family/update", this::updateFamily);
        routes.put("user/family/getCreateInfo", r -> { Family f = family(r.str("familyId")); return createParam(f); });
        routes.put("user/family/detail", r -> familyInfo(family(r.str("familyId")), me(r)));
        routes.put("user/family/getJoinFamilyInfo", r -> { User me = me(r); return familyInfo(familyOf(me.userId), me); });
        routes.put("user/family/getJoinFamilyInfoOther", r -> { User u = user(r.str("userId")); return familyInfo(familyOf(u.userId), u); });
        routes.put("user/family/join", this::joinFamily);
        routes.put("user/family/unJoin", this::leaveFamily);
        routes.put("user/family/dissolve", this::dissolveFamily);
        routes.put("user/family/allMembers", r -> familyMembers(family(r.str("familyId"))));
        routes.put("user/family/getRecommendListV2", r -> { User me = me(r); List<Object> out = new ArrayList<>(); for (Family f : families.values()) out.add(familyX(f, me)); return out; });
        routes.put("user/family/queryRole", this::queryFamilyRole);
        // reports and feedback
        // message settings (who may add me / message me after a match): 1 = on
        routes.put("user/addFriend/permissionStatus/getFriendPermission/byUser", r -> friendPermission(r.str("userId") == null || r.str("userId").isEmpty() ? me(r).userId : r.str("userId")));
        routes.put("user/addFriend/permissionStatus/update", this::updateFriendPermission);
        // mates (voice companions): own settings and call history
        routes.put("user/mater/info", r -> mateInfo(me(r)));
        routes.put("user/mater/oncallSwitch", r -> { MateState m = mate(me(r)); m.onCallState = r.num("isOncall", 0) == 1 ? 1 : 0; Map<String, Object> out = new LinkedHashMap<>(); out.put("isOncall", m.onCallState); return out; });
        routes.put("user/mater/voice/add", r -> { MateState m = mate(me(r)); m.voiceUrl = r.str("voiceIntroduction"); m.duration = (int) r.num("voiceDuration", 0); return true; });
        routes.put("user/mater/voice/delete", r -> { MateState m = mate(me(r)); m.voiceUrl = ""; m.duration = 0; return true; });
        routes.put("user/mater/callRecords", this::callRecords);
        routes.put("content/match/acceptCall", this::acceptCall);
        routes.put("content/match/callHangUp", this::hangUpCall);
        routes.put("user/feedBack/submit", r -> { feedback.add(record(r)); return null; });
        routes.put("user/mater/feedback", r -> { feedback.add(record(r)); return null; });
        routes.put("order/orderFail/feedback", r -> { feedback.add(record(r)); return null; });
        routes.put("order/orderFail/feedback/commit", r -> { feedback.add(record(r)); return "success"; });
        // uploads to the API host
        routes.put("content/room/image/upload", this::upload);
        routes.put("content/room/image/uploadByPrefix/appLog", this::upload);
        routes.put("content/room/image/uploadByPrefix/tencentLog", this::upload);
        routes.put("content/room/image/uploadByPrefix/koomLog", this::upload);
        routesUserSwitchesAndPages();
        routesAccountLinksAndGames();
        routesSocialAndChat();
        routesCommonAndStart();
        routesRoomSettingsListsAndTools();
        routesRoomScreen();
        routesWalletAndGift();
        routesFamilyGuildAndQuickReplies();
        routesBattleRefusalAndPacketConfig();
        routesPopupsAndSeeds();
        routesMatching();
        routesTitlesEmojisAndCallDial();
        routesFollowsInvitesAndCalls();
        routesRoomBattles();
        routesRoomLockRocketAndMicQueue();
        routesFloatingBannersAndSurpriseWheel();
        routesBadgesCpAndGameCenter();
        routesRocketContributors();
        routesTurntable();
        routesMiniDataCard();
        routesRoomChatAndAudience();
        routesRoomLuckyPackets();
        routesRoomExtras();
        routesAristocracyExchangeAndPreload();
        routesRecentContactsAndOfflineCalls();
        routesMateProfile();
    }

    // ---- dispatch ----

    synchronized String handle(ApiRequest r) {
        String path = r.path.startsWith("/") ? r.path.substring(1) : r.path;
        Handler h = routes.get(path);
        Map<String, Object> out = new LinkedHashMap<>();
        try {
            Object body;
            if (h == null) {
                unhandled.add(r.method + " " + path);
                BackendServer.LOG.info("backend stand-in: empty success for " + r.method + " /api/" + path);
                body = ListEndpoints.PATHS.contains(path) ? new ArrayList<>() : null;
            } else {
                body = h.handle(r);
            }
            out.put("code", SUCCESS);
            out.put("message", "success");
            out.put("body", body);
        } catch (ApiError e) {
            out.put("code", e.code);
            out.put("message", e.getMessage());
            out.put("body", null);
        }
        return gson.toJson(out);
    }

    /** GET /stand-in/sms?phone=&countryPhoneCode=, GET /stand-in/state. */
    synchronized String control(ApiRequest r) {
        if (r.path.equals("stand-in/sms")) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", lastSmsCode(r.str("countryPhoneCode"), r.str("phone")));
            return gson.toJson(m);
        }
        if (r.path.equals("stand-in/state")) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("users", users.values());
            m.put("follows", follows);
            m.put("blocks", blocks);
            m.put("rooms", rooms.values());
            m.put("families", families.values());
            m.put("giftsSent", giftsSent);
            m.put("reports", reports);
            m.put("feedback", feedback);
            m.put("orders", orders);
            m.put("unhandled", unhandled);
            return gson.toJson(m);
        }
        return null;
    }

    synchronized byte[] file(String id) {
        filesServed.add(id);
        return files.get(id);
    }

    synchronized void keepReport(ApiRequest r) {
        Map<String, Object> rec = record(r);
        String token = r.header("Authorization");
        if (token != null && sessions.containsKey(token)) rec.put("fromUserId", sessions.get(token));
        reports.add(rec);
        BackendServer.LOG.info("backend stand-in: kept report " + r.path);
    }

    public synchronized String lastSmsCode(String countryPhoneCode, String phone) {
        if (phone == null) return null;
        if (countryPhoneCode != null) return smsCodes.get(phoneKey(countryPhoneCode, phone));
        String found = null;
        for (Map.Entry<String, String> e : smsCodes.entrySet()) if (e.getKey().endsWith("|" + phone)) found = e.getValue();
        return found;
    }

    // ---- accounts ----

    private User me(ApiRequest r) {
        String token = r.header("Authorization");
        String id = token == null ? null : sessions.get(token);
        User u = id == null ? null : users.get(id);
        if (u == null) throw new ApiError(NOT_LOGGED_IN, "Please log in again");
        return u;
    }

    /**
     * The user's IM (or, with type "1", TRTC) signature, as the app's UserSig reads it: the IM stand-in
     * accepts any non-empty signature, so it is a fresh random token valid for a day.
     */
    private Object userSig(ApiRequest r) {
        User u = me(r);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userSig", UUID.randomUUID().toString().replace("-", ""));
        m.put("expireTime", 24L * 3600);
        m.put("startTime", System.currentTimeMillis());
        m.put("subUserId", "1".equals(r.str("type")) ? u.userId + "_sub" : u.userId);
        return m;
    }

    private User user(String id) {
        User u = id == null ? null : users.get(id);
        if (u == null) throw new ApiError(NOT_FOUND, "User not found");
        return u;
    }

    private static String phoneKey(String cc, String phone) {
        return (cc == null ? "" : cc.replace("+", "")) + "|" + phone;
    }

    private User userByPhone(String cc, String phone) {
        String key = phoneKey(cc, phone);
        for (User u : users.values()) if (u.phone != null && phoneKey(u.countryPhoneCode, u.phone).equals(key)) return u;
        return null;
    }

    private User newUser(String type) {
        User u = new User();
        u.userId = String.valueOf(nextUserId++);
        u.userViewId = u.userId.substring(2);
        u.userType = type;
        u.nickName = "User" + u.userViewId;
        u.registerTimestamp = System.currentTimeMillis();
        u.coins = startCoins;
        users.put(u.userId, u);
        return u;
    }

    private Map<String, Object> session(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u.userId);
        Map<String, Object> m = userJson(u, u);
        m.put("token", token);
        return m;
    }

    private Object sendCode(ApiRequest r, boolean checkUser) {
        String phone = r.str("phone"), cc = r.str("countryPhoneCode");
        if (phone == null) throw new ApiError(BAD_REQUEST, "Phone number is required");
        Map<String, Object> m = new LinkedHashMap<>();
        boolean exists = userByPhone(cc, phone) != null && userByPhone(cc, phone).passwordMd5 != null;
        m.put("isExists", exists);
        if (checkUser && exists) {
            m.put("isSend", false);
            return m;
        }
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        smsCodes.put(phoneKey(cc, phone), code);
        BackendServer.LOG.info("backend stand-in: SMS code for +" + cc + " " + phone + " is " + code);
        m.put("isSend", true);
        return m;
    }

    private void verifyCode(ApiRequest r) {
        String key = phoneKey(r.str("countryPhoneCode"), r.str("phone"));
        String code = r.str("code", "verifyCode");
        if (code == null || !code.equals(smsCodes.get(key))) throw new ApiError(WRONG_CODE, "Verification code is incorrect");
        smsCodes.remove(key);
    }

    private Object checkCode(ApiRequest r) {
        verifyCode(r);
        String token = UUID.randomUUID().toString();
        codeTokens.put(token, phoneKey(r.str("countryPhoneCode"), r.str("phone")));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("codeToken", token);
        return m;
    }

    private Object checkCodeAndBind(ApiRequest r) {
        User me = me(r);
        verifyCode(r);
        User other = userByPhone(r.str("countryPhoneCode"), r.str("phone"));
        if (other != null && other != me) throw new ApiError(ALREADY_EXISTS, "This phone number is already bound");
        me.phone = r.str("phone");
        me.countryPhoneCode = r.str("countryPhoneCode");
        return true;
    }

    private Object register(ApiRequest r) {
        String cc = r.str("countryPhoneCode"), phone = r.str("phone"), token = r.str("codeToken");
        if (token == null || !phoneKey(cc, phone).equals(codeTokens.get(token))) throw new ApiError(WRONG_CODE, "Verification has expired");
        String password = r.str("password");
        if (password == null) throw new ApiError(BAD_REQUEST, "Password is required");
        codeTokens.remove(token);
        User u = userByPhone(cc, phone);
        if (r.num("sendType", 1) == 2) { // forgotten password
            if (u == null) throw new ApiError(NOT_FOUND, "Account not found");
        } else {
            if (u != null && u.passwordMd5 != null) throw new ApiError(ALREADY_EXISTS, "Account already exists");
            if (u == null) u = newUser("NORMAL");
            u.phone = phone;
            u.countryPhoneCode = cc;
            if (r.str("countryCode") != null) u.country = r.str("countryCode");
        }
        u.passwordMd5 = password;
        u.deviceId = r.header("deviceId");
        return session(u);
    }

    private Object login(ApiRequest r) {
        User u = userByPhone(r.str("countryPhoneCode"), r.str("phone"));
        if (u == null || u.passwordMd5 == null) throw new ApiError(NOT_FOUND, "Account not found");
        if (!u.passwordMd5.equalsIgnoreCase(String.valueOf(r.str("password")))) throw new ApiError(WRONG_PASSWORD, "Incorrect password");
        return session(u);
    }

    private Object guestLogin(ApiRequest r) {
        String device = r.str("deviceId") != null ? r.str("deviceId") : r.header("deviceId");
        User u = null;
        if (device != null && !device.isEmpty()) {
            for (User x : users.values()) if ("GUEST".equals(x.userType) && device.equals(x.deviceId)) u = x;
        }
        if (u == null) {
            u = newUser("GUEST");
            u.deviceId = device;
        }
        return session(u);
    }

    private Object thirdPartyLogin(ApiRequest r) {
        String key = r.str("provider") + ":" + (r.str("externalId") != null ? r.str("externalId") : r.str("thirdPartyToken"));
        User u = null;
        for (User x : users.values()) if (key.equals(x.thirdPartyKey)) u = x;
        if (u == null) {
            u = newUser("NORMAL");
            u.thirdPartyKey = key;
            if (r.str("displayName", "thirdNickName") != null) u.nickName = r.str("displayName", "thirdNickName");
            if (r.str("avatarUrl") != null) u.headAvatar = r.str("avatarUrl");
        }
        return session(u);
    }

    private Object modifyUserInfo(ApiRequest r) {
        User me = me(r);
        String name = r.str("userName", "nickName");
        if (name != null) me.nickName = name;
        if (r.str("gender") != null) me.gender = (int) r.num("gender", me.gender);
        if (r.str("birthDay") != null) {
            me.birthDayMillis = r.num("birthDay", 0);
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            me.birthday = f.format(new Date(me.birthDayMillis));
        } else if (r.str("birthday") != null) {
            me.birthday = r.str("birthday");
        }
        if (r.str("country") != null) me.country = r.str("country");
        if (r.str("bio") != null) me.bio = r.str("bio");
        if (r.str("headAvatar") != null) me.headAvatar = r.str("headAvatar");
        for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
            if (f.getKey().toLowerCase().contains("avatar")) me.headAvatar = store(f.getValue(), r.fileNames.get(f.getKey()));
        }
        return true;
    }

    private Object userInfoById(ApiRequest r) {
        User me = me(r);
        String id = r.str("visitUserId", "userId");
        return userJson(id == null ? me : user(id), me);
    }

    private Object deleteAccount(ApiRequest r) {
        User me = me(r);
        users.remove(me.userId);
        sessions.values().removeIf(me.userId::equals);
        return null;
    }

    private Object usersByIds(ApiRequest r) {
        me(r);
        JsonArray ids = r.arrayBody != null ? r.arrayBody : r.array("userIds");
        List<Object> out = new ArrayList<>();
        if (ids != null) for (JsonElement e : ids) { User u = users.get(e.getAsString()); if (u != null) out.add(brief(u)); }
        return out;
    }

    // ---- follows ----

    private List<String> targets(ApiRequest r) {
        List<String> ids = new ArrayList<>();
        JsonArray a = r.array("userIds");
        if (a != null) for (JsonElement e : a) ids.add(e.getAsString());
        String one = r.str("userId", "toUserId", "followUserId", "personId");
        if (one != null) ids.add(one);
        if (ids.isEmpty()) throw new ApiError(BAD_REQUEST, "userId is required");
        return ids;
    }

    private Object follow(ApiRequest r, boolean on) {
        User me = me(r);
        int status = 0;
        for (String id : targets(r)) {
            user(id);
            if (on) follows.add(me.userId + ">" + id);
            else follows.remove(me.userId + ">" + id);
            status = on ? 1 : 0;
        }
        return status;
    }

    private Object block(ApiRequest r, boolean on) {
        User me = me(r);
        for (String id : targets(r)) {
            if (on) {
                blocks.add(me.userId + ">" + id);
                follows.remove(me.userId + ">" + id);
                follows.remove(id + ">" + me.userId);
            } else {
                blocks.remove(me.userId + ">" + id);
            }
        }
        return null;
    }

    private boolean isFriend(String a, String b) {
        return follows.contains(a + ">" + b) && follows.contains(b + ">" + a);
    }

    /** FollowReleationModel: follower, the other user follows me (then I may write); following, I follow them. */
    private Object followStatusToCanChat(ApiRequest r) {
        User me = me(r);
        String id = r.str("userId");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("follower", follows.contains(id + ">" + me.userId) ? 1 : 0);
        m.put("following", follows.contains(me.userId + ">" + id) ? 1 : 0);
        m.put("followerStatus", isFriend(me.userId, id) ? 1 : 0);
        return m;
    }

    private Object relationList(ApiRequest r, String kind) {
        User me = me(r);
        String id = r.str("userId") == null ? me.userId : r.str("userId");
        if (r.str("lastId") != null && !"0".equals(r.str("lastId"))) return new ArrayList<>();
        List<Object> out = new ArrayList<>();
        for (User u : users.values()) {
            boolean in;
            switch (kind) {
                case "following": in = follows.contains(id + ">" + u.userId); break;
                case "followers": in = follows.contains(u.userId + ">" + id); break;
                case "friends": in = isFriend(id, u.userId); break;
                default: in = blocks.contains(id + ">" + u.userId);
            }
            if (!in) continue;
            Map<String, Object> m = brief(u);
            m.put("isFollow", follows.contains(me.userId + ">" + u.userId) ? 1 : 0);
            out.add(m);
        }
        return out;
    }

    // ---- JSON shapes ----

    private Map<String, Object> brief(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.userId);
        m.put("userViewId", u.userViewId);
        m.put("nickName", u.nickName);
        m.put("headAvatar", u.headAvatar);
        m.put("gender", u.gender);
        m.put("age", age(u));
        m.put("country", u.country);
        return m;
    }

    private Map<String, Object> userJson(User u, User viewer) {
        Map<String, Object> m = brief(u);
        m.put("headAvatarOriginal", u.headAvatar);
        m.put("birthday", String.valueOf(u.birthDayMillis)); // UserInfo.birthday: epoch milliseconds as text (UserInfoEditFragment parses it)
        m.put("bio", u.bio);
        m.put("lang", u.lang);
        m.put("userType", u.userType);
        m.put("newUserType", u.newUserType);
        m.put("registerTimestamp", u.registerTimestamp);
        m.put("level", 1);
        m.put("vipLevel", 0);
        int following = 0, followers = 0, friends = 0;
        for (User x : users.values()) {
            if (follows.contains(u.userId + ">" + x.userId)) following++;
            if (follows.contains(x.userId + ">" + u.userId)) followers++;
            if (isFriend(u.userId, x.userId)) friends++;
        }
        m.put("followingNum", following);
        m.put("followersNum", followers);
        m.put("friendsNum", friends);
        if (viewer != null && viewer != u) {
            m.put("followStatus", follows.contains(viewer.userId + ">" + u.userId) ? 1 : 0);
            m.put("friendStatus", isFriend(viewer.userId, u.userId) ? 1 : 0);
            m.put("isBlack", blocks.contains(viewer.userId + ">" + u.userId) ? 1 : 0);
        }
        if (viewer == u) {
            m.put("phone", u.phone);
            m.put("countryPhoneCode", u.countryPhoneCode);
            m.put("coinBalance", u.coins);
            m.put("deviceId", u.deviceId);
        }
        Room room = roomOf(u.userId);
        int joined = 0;
        for (Room x : rooms.values()) if (x.members.contains(u.userId)) joined++;
        m.put("joinRoomNum", joined);
        if (room != null) m.put("roomSystemId", room.roomSystemId);
        Family f = familyOf(u.userId);
        if (f != null) m.put("familyId", String.valueOf(f.familyId));
        // the Me page's agency entry (isShowAgency), the agency manager's pages (guildManagerType 1), a paid-chat anchor's quick replies (corpusUser)
        for (Guild g : guilds.values()) {
            if (g.members.contains(u.userId) || u.userId.equals(g.ownerId)) { m.put("isShowAgency", 1); m.put("guildId", g.guildId); }
            if (u.userId.equals(g.ownerId)) m.put("guildManagerType", 1);
        }
        m.put("corpusUser", mates.containsKey(u.userId) ? 1 : 0);
        return m;
    }

    private static int age(User u) {
        if (u.birthDayMillis == 0) return 0;
        Calendar b = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        b.setTimeInMillis(u.birthDayMillis);
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        int a = now.get(Calendar.YEAR) - b.get(Calendar.YEAR);
        if (now.get(Calendar.DAY_OF_YEAR) < b.get(Calendar.DAY_OF_YEAR)) a--;
        return Math.max(a, 0);
    }

    private Map<String, Object> account(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.userId);
        m.put("coinsBalance", u.coins);
        m.put("diamondsBalance", u.diamonds);
        m.put("gameCoinsBalance", u.gameCoins);
        m.put("redDiamondsBalance", u.redDiamonds);
        return m;
    }

    // ---- rooms ----

    private Room roomOf(String ownerId) {
        for (Room r : rooms.values()) if (r.ownerId.equals(ownerId)) return r;
        return null;
    }

    private Room roomWithOnline(String userId) {
        for (Room r : rooms.values()) if (r.online.contains(userId)) return r;
        return null;
    }

    private Room room(String id) {
        Room room = null;
        try {
            room = id == null ? null : rooms.get(Long.parseLong(id.trim()));
        } catch (NumberFormatException ignored) {
        }
        if (room == null) throw new ApiError(NOT_FOUND, "Room does not exist");
        return room;
    }

    private Room roomOwnedBy(User me, String id) {
        Room room = room(id);
        if (!room.ownerId.equals(me.userId) && !room.admins.contains(me.userId)) throw new ApiError(BAD_REQUEST, "No permission");
        return room;
    }

    interface RoomFilter {
        boolean test(Room r);
    }

    private List<Object> roomsWhere(User viewer, RoomFilter f) {
        List<Object> out = new ArrayList<>();
        for (Room r : rooms.values()) if (f.test(r)) out.add(roomJson(r, viewer));
        return out;
    }

    private Map<String, Object> roomJson(Room r, User viewer) {
        User owner = users.get(r.ownerId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("roomSystemId", r.roomSystemId);
        m.put("roomId", String.valueOf(r.roomSystemId));
        m.put("roomName", r.name);
        m.put("roomCover", r.cover);
        m.put("announcement", r.announcement);
        m.put("welcomeLanguage", r.welcome);
        m.put("homeownerId", r.ownerId);
        m.put("homeownerName", owner == null ? null : owner.nickName);
        m.put("homeownerAvatar", owner == null ? null : owner.headAvatar);
        m.put("country", r.country);
        m.put("income", r.income);
        m.put("level", 1);
        m.put("memberNum", r.members.size());
        m.put("memberNumMax", 500);
        m.put("onlinePeopleNum", r.online.size());
        m.put("enterRoomPermission", r.enterRoomPermission);
        m.put("takeMicPermission", r.takeMicPermission);
        m.put("memberFee", r.memberFee);
        m.put("language", r.language == null ? null : List.of(r.language));
        m.put("languageName", r.language == null ? null : List.of(new Locale(r.language).getDisplayLanguage(Locale.ENGLISH)));
        m.put("tag", r.tag == null ? null : List.of(Map.of("id", r.tag)));
        m.put("time", System.currentTimeMillis() - r.createdAt);
        m.put("type", roomTypes.getOrDefault(r.roomSystemId, 1)); // a new room has ten seats (RoomTypeEnum ZERO_TO_TEN)
        if (viewer != null) {
            m.put("isJoin", r.members.contains(viewer.userId));
            m.put("isFollow", r.followers.contains(viewer.userId));
            m.put("isAdministrator", r.admins.contains(viewer.userId));
            if (viewer.userId.equals(r.ownerId)) m.put("enterPassword", r.password);
            // locking takes an aristocrat (permissionLockRoom) and the room's lock bought and running (allowLockRoom)
            m.put("permissionLockRoom", viewer.aristocrat != null);
            m.put("allowLockRoom", roomLocks.getOrDefault(r.roomSystemId, 0L) > System.currentTimeMillis());
        }
        List<String> avatars = new ArrayList<>();
        int on = 0;
        for (Seat s : r.seats.values()) {
            if (s.userId == null) continue;
            on++;
            User u = users.get(s.userId);
            if (u != null && u.headAvatar != null) avatars.add(u.headAvatar);
        }
        m.put("avatarsOnMic", avatars);
        m.put("totalOnMic", on);
        m.put("roomBattle", battleJson(r.roomSystemId));
        return m;
    }

    private void applyRoomFields(Room room, ApiRequest r) {
        String name = r.str("roomName", "name");
        if (name != null) room.name = name;
        if (r.str("announcement") != null) room.announcement = r.str("announcement");
        if (r.str("welcomeLanguage", "welcomeMessage") != null) room.welcome = r.str("welcomeLanguage", "welcomeMessage");
        if (r.str("roomCover") != null && r.str("roomCover").startsWith("http")) room.cover = r.str("roomCover");
        if (r.params.has("enterPassword")) {
            room.password = r.str("enterPassword");
            if (room.password != null && !room.password.isEmpty()) room.enterRoomPermission = 2; // a password set locks the room
        }
        if (r.str("enterRoomPermission") != null) room.enterRoomPermission = (int) r.num("enterRoomPermission", 1);
        if (r.str("takeMicPermission") != null) room.takeMicPermission = (int) r.num("takeMicPermission", 1);
        if (r.str("memberFee") != null) room.memberFee = (int) r.num("memberFee", 0);
        if (r.str("language") != null) room.language = r.str("language").isEmpty() ? null : r.str("language");
        if (r.str("tag") != null) room.tag = r.num("tag", -1) == -1 ? null : r.num("tag", -1);
        for (Map.Entry<String, byte[]> f : r.files.entrySet()) room.cover = store(f.getValue(), r.fileNames.get(f.getKey()));
    }

    private Object createRoom(ApiRequest r) {
        User me = me(r);
        if (roomOf(me.userId) != null) throw new ApiError(ALREADY_EXISTS, "You already have a room");
        Room room = new Room();
        room.roomSystemId = nextRoomId++;
        room.ownerId = me.userId;
        room.name = me.nickName + "'s room";
        room.cover = me.headAvatar;
        room.country = me.country;
        room.createdAt = System.currentTimeMillis();
        applyRoomFields(room, r);
        room.members.add(me.userId);
        rooms.put(room.roomSystemId, room);
        return roomJson(room, me);
    }

    private Object modifyRoom(ApiRequest r) {
        User me = me(r);
        String id = r.str("roomSystemId", "roomId");
        Room room = id == null ? roomOf(me.userId) : roomOwnedBy(me, id);
        if (room == null) throw new ApiError(NOT_FOUND, "Room does not exist");
        applyRoomFields(room, r);
        return "success";
    }

    private Object roomInfo(ApiRequest r) {
        User me = me(r);
        String id = r.str("roomSystemId", "roomId");
        if (id == null) {
            Room mine = roomOf(me.userId);
            return mine == null ? null : roomJson(mine, me);
        }
        return roomJson(room(id), me);
    }

    private Object roomList(ApiRequest r) {
        User me = me(r);
        List<Room> list = new ArrayList<>(rooms.values());
        list.removeIf(x -> x.blacklist.contains(me.userId));
        // explore recommends the rooms with people in them; its "exploreNew" pages go on with the others
        if (r.path.endsWith("content/index/explore")) list.removeIf(x -> x.online.isEmpty());
        if ("exploreNew".equals(r.str("type"))) list.removeIf(x -> !x.online.isEmpty());
        list.sort((a, b) -> b.online.size() != a.online.size() ? b.online.size() - a.online.size() : Long.compare(b.createdAt, a.createdAt));
        // 20 a page after the sortId (place in this order) given as lastId
        long after = r.num("lastId", 0);
        List<Object> out = new ArrayList<>();
        for (int i = (int) after; i < list.size() && out.size() < 20; i++) {
            Map<String, Object> m = roomJson(list.get(i), me);
            m.put("sortId", String.valueOf(i + 1));
            out.add(m);
        }
        return out;
    }

    private Object recommendRoom(ApiRequest r) {
        User me = me(r);
        Room best = null;
        for (Room x : rooms.values()) if (!x.ownerId.equals(me.userId) && (best == null || x.online.size() > best.online.size())) best = x;
        if (best == null) return null;
        User owner = users.get(best.ownerId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("roomId", best.roomSystemId);
        m.put("userId", best.ownerId);
        m.put("nickName", owner == null ? "" : owner.nickName);
        m.put("headAvatar", owner == null || owner.headAvatar == null ? "" : owner.headAvatar);
        m.put("roomType", 0);
        return m;
    }

    private Object enterRoom(ApiRequest r) {
        User me = me(r);
        Room room = room(r.str("roomSystemId", "roomId"));
        if (room.blacklist.contains(me.userId)) throw new ApiError(BAD_REQUEST, "You have been removed from this room");
        for (Room other : rooms.values()) {
            if (other != room) leaveRoom(other, me.userId);
        }
        room.online.add(me.userId);
        return null;
    }

    private void leaveRoom(Room room, String userId) {
        if (room.online.remove(userId)) leaveSeats(room, userId);
    }

    /** The IM server's callback after userId quits group groupId: a room's group is the room (its roomSystemId), which they leave. */
    synchronized void memberQuitGroup(String groupId, String userId) {
        for (Room room : rooms.values()) if (groupId.equals(String.valueOf(room.roomSystemId))) leaveRoom(room, userId);
    }

    private Object checkRoomPassword(ApiRequest r) {
        me(r);
        Room room = room(r.str("roomSystemId", "roomId"));
        String pw = r.str("password", "enterPassword");
        if (room.password != null && !room.password.isEmpty() && !room.password.equals(pw)) throw new ApiError(WRONG_PASSWORD, "Incorrect password");
        return null;
    }

    private void leaveSeats(Room room, String userId) {
        for (Seat s : room.seats.values()) if (userId.equals(s.userId)) s.userId = null;
    }

    private Object roomMembers(ApiRequest r) {
        User me = me(r);
        Room room = room(r.str("roomId", "roomSystemId"));
        // the app's type: "1" the users online, "0" the members; 20 a page (count) after the sortId lastId
        boolean online = "1".equals(r.str("type"));
        Collection<String> ids = online ? room.online : room.members;
        long after = r.num("lastId", 0), count = r.num("count", 20), sortId = 0;
        List<Object> list = new ArrayList<>();
        for (String id : ids) {
            User u = users.get(id);
            if (u == null || ++sortId <= after || list.size() >= count) continue;
            Map<String, Object> b = brief(u);
            b.put("isAdmin", room.admins.contains(id));
            b.put("isOwner", room.ownerId.equals(id));
            b.put("sortId", sortId);
            list.add(b);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("total", ids.size());
        m.put("totalMemberNum", room.members.size());
        m.put("lastId", after + list.size());
        m.put("userList", list);
        m.put("adminCurrentNum", room.admins.size());
        m.put("adminMaxNum", 10);
        m.put("onlineMemberNum", countOnlineMembers(room));
        m.put("onlineNum", room.online.size());
        m.put("touristNums", room.online.size() - countOnlineMembers(room));
        m.put("inQueue", false);
        return m;
    }

    private static int countOnlineMembers(Room room) {
        int n = 0;
        for (String id : room.online) if (room.members.contains(id)) n++;
        return n;
    }

    private Object micPolicy(ApiRequest r) {
        User me = me(r);
        Room room = room(r.str("roomId", "roomSystemId"));
        String type = r.str("eventType");
        int pos = (int) r.num("micPosition", -1);
        if ("CHANGE".equalsIgnoreCase(type)) {
            int to = (int) r.num("micSwitchPosition", -1);
            takeSeat(room, me.userId, to);
        } else if (type == null || "OCCUPY".equalsIgnoreCase(type)) {
            queueForMic(room, me.userId);
            takeSeat(room, me.userId, pos);
        }
        room.online.add(me.userId);
        return null;
    }

    private void takeSeat(Room room, String userId, int pos) {
        if (pos < 0) throw new ApiError(BAD_REQUEST, "Seat is required");
        Seat s = room.seats.computeIfAbsent(pos, k -> new Seat());
        if (s.locked) throw new ApiError(SEAT_TAKEN, "This seat is locked");
        if (s.userId != null && !s.userId.equals(userId)) throw new ApiError(SEAT_TAKEN, "This seat is taken");
        if (room.takeMicPermission == 2 && !room.members.contains(userId) && !room.ownerId.equals(userId)) {
            throw new ApiError(BAD_REQUEST, "Only room members can take a seat");
        }
        leaveSeats(room, userId);
        s.userId = userId;
        s.micOn = true;
    }

    private Object downMic(ApiRequest r) {
        User me = me(r);
        Room room = room(r.str("roomSystemId", "roomId"));
        String who = r.str("userId") == null ? me.userId : r.str("userId");
        if (!who.equals(me.userId) && !room.ownerId.equals(me.userId) && !room.admins.contains(me.userId)) {
            throw new ApiError(BAD_REQUEST, "No permission");
        }
        int pos = (int) r.num("micPosition", -1);
        Seat s = room.seats.get(pos);
        if (s != null && who.equals(s.userId)) s.userId = null;
        else leaveSeats(room, who);
        return true;
    }

    private Object lockSeat(ApiRequest r) {
        User me = me(r);
        Room room = roomOwnedBy(me, r.str("roomSystemId", "roomId"));
        int pos = (int) r.num("micPosition", -1);
        if (pos >= 0) {
            Seat s = room.seats.computeIfAbsent(pos, k -> new Seat());
            String lock = r.str("lock", "status", "type");
            s.locked = lock == null ? !s.locked : ("1".equals(lock) || "true".equalsIgnoreCase(lock) || "LOCK".equalsIgnoreCase(lock));
        }
        return null;
    }

    private Object kickFromRoom(ApiRequest r) {
        User me = me(r);
        Room room = roomOwnedBy(me, r.str("roomId", "roomSystemId"));
        List<String> ids = new ArrayList<>();
        JsonArray a = r.array("userIds");
        if (a == null) a = r.array("personIds");
        if (a != null) for (JsonElement e : a) ids.add(e.getAsString());
        String one = r.str("personId", "userId");
        if (one != null) ids.add(one);
        for (String id : ids) {
            room.online.remove(id);
            room.members.remove(id);
            leaveSeats(room, id);
            room.blacklist.add(id);
        }
        return true;
    }

    // ---- gifts and wallet ----

    private GiftDef gift(String id) {
        for (GiftDef g : gifts) if (g.purchaseId.equals(id)) return g;
        for (GiftDef g : luckyGifts) if (g.purchaseId.equals(id)) return g;
        throw new ApiError(NOT_FOUND, "Gift does not exist");
    }

    private Object giftList(ApiRequest r) {
        me(r);
        List<Object> out = new ArrayList<>();
        out.add(giftTab("Gift", "1", gifts, 0));
        out.add(giftTab("Lucky", "2", luckyGifts, 1));
        return out;
    }

    /** One tab of the gift panel: its gifts, of giftType 0 (plain) or 1 (lucky, with the combo info the lucky panel reads). */
    private Map<String, Object> giftTab(String name, String tabId, List<GiftDef> defs, int giftType) {
        List<Object> list = new ArrayList<>();
        for (GiftDef g : defs) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("purchaseId", g.purchaseId);
            m.put("displayName", g.displayName);
            m.put("price", g.price);
            m.put("currency", 1);
            m.put("url", baseUrl + "/files/gift-" + g.purchaseId + ".png");
            m.put("giftType", giftType);
            if (giftType == 1) m.put("giftInfo", Map.of("giftId", g.purchaseId, "combo", 1));
            list.add(m);
        }
        Map<String, Object> tab = new LinkedHashMap<>();
        tab.put("tab", name);
        tab.put("tabEn", name);
        tab.put("tabId", tabId);
        tab.put("list", list);
        return tab;
    }

    private Object sendGift(ApiRequest r) {
        User me = me(r);
        GiftDef g = gift(r.str("giftId", "purchaseId"));
        int num = (int) Math.max(1, r.num("giftNum", 1));
        List<String> to = new ArrayList<>();
        for (String key : new String[]{"receiveUser", "sendUserIdList", "onMicIndexes"}) {
            JsonArray a = r.array(key);
            if (a != null) for (JsonElement e : a) {
                if (e.isJsonObject() && e.getAsJsonObject().has("userId") && !e.getAsJsonObject().get("userId").isJsonNull()) to.add(e.getAsJsonObject().get("userId").getAsString());
                else if (e.isJsonPrimitive()) to.add(e.getAsString());
            }
        }
        if (to.isEmpty()) {
            JsonArray a = r.array("onMicUsers");
            if (a != null) for (JsonElement e : a) to.add(e.getAsString());
        }
        String one = r.str("targetUserId", "toUserId");
        if (to.isEmpty() && one != null) to.add(one);
        String roomId = r.str("roomId");
        if (to.isEmpty() && roomId != null) to.add(room(roomId).ownerId);
        if (to.isEmpty()) throw new ApiError(BAD_REQUEST, "Choose who receives the gift");
        List<String> receivers = new ArrayList<>(new LinkedHashSet<>(to));
        for (String id : receivers) user(id);
        long cost = g.price * num * receivers.size();
        if (me.coins < cost) throw new ApiError(NOT_ENOUGH_COINS, "Insufficient balance");
        me.coins -= cost;
        String comboId = r.str("comboId") != null ? r.str("comboId") : UUID.randomUUID().toString();
        int comboNumber = combos.merge(comboId, 1, Integer::sum);
        for (String id : receivers) {
            users.get(id).diamonds += g.price * num;
            GiftSent s = new GiftSent();
            s.fromUserId = me.userId;
            s.toUserId = id;
            s.giftId = g.purchaseId;
            s.giftNum = num;
            s.cost = g.price * num;
            s.roomId = roomId;
            s.comboId = comboId;
            s.time = System.currentTimeMillis();
            giftsSent.add(s);
        }
        if (roomId != null) {
            try {
                room(roomId).income += cost;
            } catch (ApiError ignored) {
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("comboId", comboId);
        m.put("comboNumber", comboNumber);
        m.put("sendGiftCount", num);
        m.put("giftType", 0);
        if (luckyGifts.contains(g)) m.put("awardList", luckyAwards(me, cost));
        return m;
    }

    private Object products() {
        List<Object> out = new ArrayList<>();
        for (Object[] p : PRODUCTS) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("productId", p[0]);
            m.put("amount", p[1]);
            m.put("extraAmount", 0);
            m.put("price", p[2]);
            m.put("currency", "USD");
            m.put("showPrice", String.format(Locale.US, "$%.2f", (Double) p[2]));
            m.put("supportPurchase", true);
            out.add(m);
        }
        return out;
    }

    private Object initOrder(ApiRequest r) {
        User me = me(r);
        Map<String, Object> order = record(r);
        String orderId = "order-" + UUID.randomUUID();
        order.put("orderId", orderId);
        order.put("userId", me.userId);
        order.put("status", "UNPAID");
        orders.add(order);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderId", orderId);
        m.put("payToken", null);
        // Channels other than Google Pay (3) pay on a web page: the stand-in's own, which leaves the order unpaid.
        m.put("payUrl", "3".equals(r.str("payChannel")) ? null : baseUrl + "/pay/" + orderId);
        return m;
    }

    // ---- families ----

    private Family familyOf(String userId) {
        for (Family f : families.values()) if (f.members.containsKey(userId)) return f;
        return null;
    }

    private Family family(String id) {
        Family f = null;
        try {
            f = id == null ? null : families.get(Long.parseLong(id.trim()));
        } catch (NumberFormatException ignored) {
        }
        if (f == null) throw new ApiError(NOT_FOUND, "Family does not exist");
        return f;
    }

    private Object createCondition() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("announcementMaxLength", 200);
        m.put("currency", 1);
        m.put("nameMaxLength", 20);
        m.put("price", 0);
        m.put("tagMaxLength", 6);
        m.put("userLevelMax", 100);
        m.put("vipLevelMax", 10);
        m.put("levelShow", 0);
        m.put("turnOnDiscounts", 0);
        m.put("discountedQuantity", 0);
        return m;
    }

    private void applyFamilyFields(Family f, ApiRequest r) {
        if (r.str("name") != null) f.name = r.str("name");
        if (r.str("headAvatar") != null) f.headAvatar = r.str("headAvatar");
        if (r.str("tag") != null) f.tag = r.str("tag");
        if (r.str("announcement") != null) f.announcement = r.str("announcement");
        if (r.str("reviewMethod") != null) f.reviewMethod = (int) r.num("reviewMethod", 0);
        if (r.str("requireUserLevel") != null) f.requireUserLevel = (int) r.num("requireUserLevel", 0);
        if (r.str("requireVipLevel") != null) f.requireVipLevel = (int) r.num("requireVipLevel", 0);
    }

    private Object createFamily(ApiRequest r) {
        User me = me(r);
        if (familyOf(me.userId) != null) throw new ApiError(ALREADY_EXISTS, "You are already in a family");
        if (r.str("name") == null) throw new ApiError(BAD_REQUEST, "Family name is required");
        Family f = new Family();
        f.familyId = nextFamilyId++;
        f.viewId = String.valueOf(f.familyId);
        f.chatGroupId = "family_" + f.familyId;
        applyFamilyFields(f, r);
        f.members.put(me.userId, ROLE_CAPTAIN);
        families.put(f.familyId, f);
        // the family's group chat, which knows its family by the group's custom field
        com.tencent.imsdk.v2.ImServerApi.createGroup(f.chatGroupId, f.name, me.userId, Map.of("familyId", String.valueOf(f.familyId)));
        return f.familyId;
    }

    private Object updateFamily(ApiRequest r) {
        User me = me(r);
        Family f = family(r.str("familyId"));
        Integer role = f.members.get(me.userId);
        if (role == null || role == ROLE_MEMBER) throw new ApiError(BAD_REQUEST, "No permission");
        applyFamilyFields(f, r);
        return null;
    }

    private Map<String, Object> createParam(Family f) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("familyId", String.valueOf(f.familyId));
        m.put("headAvatar", f.headAvatar);
        m.put("name", f.name);
        m.put("tag", f.tag);
        m.put("announcement", f.announcement);
        m.put("requireUserLevel", f.requireUserLevel);
        m.put("requireVipLevel", f.requireVipLevel);
        m.put("reviewMethod", f.reviewMethod);
        return m;
    }

    private Map<String, Object> familyX(Family f, User viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("familyId", String.valueOf(f.familyId));
        m.put("name", f.name);
        m.put("headAvatar", f.headAvatar);
        m.put("announcement", f.announcement);
        m.put("memberNum", f.members.size());
        m.put("memberMaxNum", 100);
        m.put("viewId", f.viewId);
        m.put("chatGroupId", f.chatGroupId);
        m.put("joinStatus", viewer != null && f.members.containsKey(viewer.userId) ? 1 : (viewer != null && f.applicants.contains(viewer.userId) ? 2 : 0));
        m.put("familyExp", 0);
        m.put("familyCurrentExp", 0);
        return m;
    }

    /** FamilyInfo / FamilyInfo2: {familyInfo, isJoin, userRole, type, status, info}. */
    private Object familyInfo(Family f, User u) {
        if (f == null) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("familyInfo", null);
            m.put("isJoin", 0);
            m.put("userRole", 0);
            m.put("type", 0);
            m.put("status", 0);
            return m;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("familyInfo", familyX(f, u));
        Integer role = u == null ? null : f.members.get(u.userId);
        m.put("isJoin", role != null ? 1 : 0);
        m.put("userRole", role != null ? role : 0);
        // JoinFamilyAllFragment: type 0 offers to create a family, else its bottom bar shows info (the user's family)
        m.put("type", role != null ? 1 : 0);
        m.put("status", familyX(f, u).get("joinStatus"));
        m.put("info", role != null ? familyX(f, u) : null);
        return m;
    }

    private Object joinFamily(ApiRequest r) {
        User me = me(r);
        Family f = family(r.str("familyId"));
        if (f.members.containsKey(me.userId)) return 1;
        if (familyOf(me.userId) != null) throw new ApiError(ALREADY_EXISTS, "You are already in a family");
        if (f.members.size() >= 100) throw new ApiError(BAD_REQUEST, "The family is full");
        if (f.reviewMethod == 1 && r.str("inviteUserId") == null) { // joining needs the family's approval
            f.applicants.add(me.userId);
            return 2;
        }
        f.members.put(me.userId, ROLE_MEMBER);
        com.tencent.imsdk.v2.ImServerApi.addMember(f.chatGroupId, me.userId);
        return 1;
    }

    private Object leaveFamily(ApiRequest r) {
        User me = me(r);
        Family f = r.str("familyId") != null ? family(r.str("familyId")) : familyOf(me.userId);
        if (f == null || !f.members.containsKey(me.userId)) throw new ApiError(BAD_REQUEST, "You are not in this family");
        if (f.members.get(me.userId) == ROLE_CAPTAIN) throw new ApiError(BAD_REQUEST, "The captain cannot leave the family");
        f.members.remove(me.userId);
        return null;
    }

    private Object dissolveFamily(ApiRequest r) {
        User me = me(r);
        Family f = family(r.str("familyId"));
        Integer role = f.members.get(me.userId);
        if (role == null || role != ROLE_CAPTAIN) throw new ApiError(BAD_REQUEST, "Only the captain can dissolve the family");
        families.remove(f.familyId);
        return null;
    }

    private Object familyMembers(Family f) {
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, Integer> e : f.members.entrySet()) {
            User u = users.get(e.getKey());
            if (u == null) continue;
            Map<String, Object> m = brief(u);
            m.put("userRole", String.valueOf(e.getValue()));
            out.add(m);
        }
        return out;
    }

    private Object queryFamilyRole(ApiRequest r) {
        me(r);
        Map<String, Integer> out = new LinkedHashMap<>();
        Family f = r.str("familyId") != null ? family(r.str("familyId")) : null;
        JsonArray ids = r.array("userIds");
        if (ids != null) {
            for (JsonElement e : ids) {
                String id = e.getAsString();
                Family ff = f != null ? f : familyOf(id);
                Integer role = ff == null ? null : ff.members.get(id);
                out.put(id, role == null ? 0 : role);
            }
        }
        return out;
    }

    // ---- files, records ----

    private Object upload(ApiRequest r) {
        me(r);
        for (Map.Entry<String, byte[]> f : r.files.entrySet()) return store(f.getValue(), r.fileNames.get(f.getKey()));
        throw new ApiError(BAD_REQUEST, "No file");
    }

    private String store(byte[] data, String name) {
        String ext = "";
        if (name != null && name.lastIndexOf('.') > 0) ext = name.substring(name.lastIndexOf('.')).replaceAll("[^A-Za-z0-9.]", "");
        String id = "upload-" + (nextFileId++) + ext;
        files.put(id, data);
        return baseUrl + "/files/" + id;
    }

    // ---- message settings, mates ----

    private Map<String, Object> friendPermission(String userId) {
        int[] p = friendPermissions.getOrDefault(userId, new int[]{0, 1});
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("followingPermissionStatus", p[0]);
        m.put("matchMsgPermissionStatus", p[1]);
        return m;
    }

    private Object updateFriendPermission(ApiRequest r) {
        User me = me(r);
        int[] p = friendPermissions.computeIfAbsent(me.userId, k -> new int[]{0, 1});
        boolean any = false;
        if (r.str("followingPermissionStatus") != null) { p[0] = r.num("followingPermissionStatus", 0) == 1 ? 1 : 0; any = true; }
        if (r.str("matchMsgPermissionStatus") != null) { p[1] = r.num("matchMsgPermissionStatus", 0) == 1 ? 1 : 0; any = true; }
        if (!any) throw new ApiError(BAD_REQUEST, "No permission given");
        return 1;
    }

    private MateState mate(User u) {
        return mates.computeIfAbsent(u.userId, k -> new MateState());
    }

    private Map<String, Object> mateInfo(User u) {
        MateState m = mate(u);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("onCallState", m.onCallState);
        out.put("voiceUrl", m.voiceUrl);
        out.put("duration", m.duration);
        return out;
    }

    /** The caller's calls, newest first, 20 a page, after lastId when given. */
    private Object callRecords(ApiRequest r) {
        User me = me(r);
        long lastId = r.num("lastId", Long.MAX_VALUE);
        List<Object> out = new ArrayList<>();
        for (int i = callRecords.size() - 1; i >= 0 && out.size() < 20; i--) {
            CallRecord c = callRecords.get(i);
            if (!c.userId.equals(me.userId) || c.id >= lastId) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", c.id);
            m.put("time", c.time);
            m.put("duration", c.duration);
            m.put("status", c.status);
            out.add(m);
        }
        return out;
    }

    private Object acceptCall(ApiRequest r) {
        User me = me(r);
        CallRecord c = new CallRecord();
        c.id = nextCallRecordId++;
        c.userId = me.userId;
        c.callId = r.str("callId");
        c.time = System.currentTimeMillis();
        c.status = 1;
        // the dialled call (content/match/dial's record, whose id the callee sends) is answered now
        for (CallRecord d : callRecords) if (String.valueOf(d.id).equals(c.callId)) d.status = 1;
        callRecords.add(c);
        return null;
    }

    private Object hangUpCall(ApiRequest r) {
        String callId = r.str("callId");
        for (CallRecord c : callRecords) {
            if (c.duration == null && callId != null && callId.equals(c.callId)) {
                c.duration = (int) ((System.currentTimeMillis() - c.time) / 1000);
            }
        }
        return null;
    }

    // ---- room settings, lists and tools ----

    /** Room type per room (RoomType ids: 1..4, 8, 9 presets, 6 a game room), as the type screen sets it. */
    public final Map<Long, Integer> roomTypes = new HashMap<>();
    /** Per room: users banned from the mic, with when (the room's blacklist is Room.blacklist; its times here). */
    public final Map<Long, Map<String, Long>> micBlacklists = new HashMap<>();
    private final Map<String, Long> blacklistTimes = new HashMap<>();
    /** A mate's call price in coins a minute (the server's setting). */
    public static final long MATE_PRICE_PER_MINUTE = 60;
    /** Per room: how often it was shared, and by whom, newest last. */
    public final Map<Long, List<String>> roomShares = new HashMap<>();

    private void routesRoomSettingsListsAndTools() {
        Handler modify = routes.get("content/room/info/modify");
        routes.put("content/room/info/modify", r -> {
            Object out = modify.handle(r);
            String id = r.str("roomSystemId", "roomId");
            if (id != null && r.str("type") != null && !r.str("type").isEmpty()) roomTypes.put(Long.parseLong(id), (int) r.num("type", 0));
            return out;
        });
        // voice mates taking calls now (MaterListRes of RecommendMater): all, and split by gender (0 female, 1 male)
        routes.put("user/mater/list/v2", r -> {
            User me = me(r);
            List<Object> all = new ArrayList<>(), females = new ArrayList<>(), males = new ArrayList<>();
            for (Map.Entry<String, MateState> e : mates.entrySet()) {
                User u = users.get(e.getKey());
                if (u == null || u == me || e.getValue().onCallState != 1) continue;
                Map<String, Object> m = brief(u);
                m.put("price", MATE_PRICE_PER_MINUTE);
                m.put("voiceIntroduction", e.getValue().voiceUrl);
                m.put("voiceDuration", e.getValue().duration);
                all.add(m);
                (u.gender == 1 ? males : females).add(m);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("mates", all);
            out.put("females", females);
            out.put("males", males);
            out.put("freeDuration", 0);
            return out;
        });
        // lucky packets: coins leave the sender at once and are shared out equally, the last claim taking the rest
        routes.put("content/redPackage/sendRedPackage", r -> {
            User me = me(r);
            long coins = r.num("redCoin", 0);
            int num = (int) r.num("redNum", 0);
            if (coins <= 0 || num <= 0) throw new ApiError(BAD_REQUEST, "Coins and count are required");
            if (me.coins < coins) throw new ApiError(NOT_ENOUGH_COINS, "Not enough coins");
            String familyId = r.str("familyId");
            boolean inFamily = familyId != null && !familyId.isEmpty();
            String group = inFamily ? family(familyId).chatGroupId : r.str("roomId");
            me.coins -= coins;
            Packet p = new Packet();
            p.redId = String.valueOf(nextPacketId++);
            p.roomId = r.str("roomId");
            p.familyId = familyId;
            p.password = r.str("redPassword");
            p.fromUserId = me.userId;
            p.coins = coins;
            p.num = num;
            p.type = (int) r.num("redType", 1);
            p.message = r.str("redMessage");
            p.time = System.currentTimeMillis();
            packets.put(p.redId, p);
            // the room's group (or the family's chat) is told of the packet, as the server pushes it
            Map<String, Object> push = new LinkedHashMap<>(Map.of("action", 301, "type", "ROOM_RED_PACKAGE", "redPackageInfo", packetJson(p, me)));
            push.put("roomId", inFamily ? null : p.roomId);
            com.tencent.imsdk.v2.ImServerApi.sendCustomMessage(group, gson.toJson(push));
            return p.redId;
        });
        routes.put("content/redPackage/redClick", r -> {
            User me = me(r);
            Packet p = packet(r.str("redId"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("userId", me.userId);
            if (!p.claims.containsKey(me.userId)) {
                if (p.claims.size() >= p.num) {
                    out.put("redStatus", 2);
                    return out;
                }
                long left = p.coins;
                for (long c : p.claims.values()) left -= c;
                long share = p.claims.size() == p.num - 1 ? left : p.coins / p.num;
                p.claims.put(me.userId, share);
                me.coins += share;
            }
            out.put("redStatus", 1);
            out.put("redCoin", String.valueOf(p.claims.get(me.userId)));
            return out;
        });
        routes.put("content/redPackage/redRecordDetail", r -> {
            me(r);
            Packet p = packet(r.str("redId"));
            User from = users.get(p.fromUserId);
            long best = 0;
            for (long c : p.claims.values()) best = Math.max(best, c);
            List<Object> claims = new ArrayList<>();
            for (Map.Entry<String, Long> e : p.claims.entrySet()) {
                User u = users.get(e.getKey());
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("userId", e.getKey());
                m.put("nickName", u == null ? null : u.nickName);
                m.put("headAvatar", u == null ? null : u.headAvatar);
                m.put("redCoin", String.valueOf(e.getValue()));
                m.put("redDetailId", p.redId + "-" + claims.size());
                m.put("redBest", p.claims.size() == p.num && e.getValue() == best ? 1 : 0);
                claims.add(m);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("sendUserId", p.fromUserId);
            out.put("sendUserName", from == null ? null : from.nickName);
            out.put("totalNum", p.num);
            out.put("lastNum", p.num - p.claims.size());
            out.put("redRecordDetailVo", claims);
            return out;
        });
        routes.put("content/share/roomShare", r -> { User me = me(r); return roomShares.computeIfAbsent(room(r.str("roomId")).roomSystemId, k -> new ArrayList<>()).add(me.userId); });
        // the Home "related" lists by type: rooms the user follows or joined (one page)
        Handler related = routes.get("content/index/related");
        routes.put("content/index/related", r -> {
            User me = me(r);
            boolean later = r.params.has("lastId") && !"0".equals(r.str("lastId")); // the app pages on with the last room's sortId, empty here
            if ("following".equals(r.str("type"))) return later ? new ArrayList<>() : roomsWhere(me, room -> room.followers.contains(me.userId));
            if ("joined".equals(r.str("type"))) return later ? new ArrayList<>() : roomsWhere(me, room -> room.members.contains(me.userId));
            return related.handle(r);
        });
        // forbidden lists (ForbiddenUserInfo), one page each; eventType 1 bans from the mic, 0 lifts it
        routes.put("content/room/blacklist", r -> {
            Room room = roomOwnedBy(me(r), r.str("roomSystemId", "roomId"));
            List<Object> out = new ArrayList<>();
            if (r.str("lastTime") != null) return out;
            for (String id : room.blacklist) out.add(forbiddenJson(id, blacklistTimes.computeIfAbsent(room.roomSystemId + "|" + id, k -> System.currentTimeMillis())));
            return out;
        });
        routes.put("content/room/blacklist/remove", r -> roomOwnedBy(me(r), r.str("roomSystemId", "roomId")).blacklist.remove(r.str("userSystemId", "userId")));
        routes.put("content/room/setMicBlackList", r -> {
            Room room = roomOwnedBy(me(r), r.str("roomId", "roomSystemId"));
            Map<String, Long> banned = micBlacklists.computeIfAbsent(room.roomSystemId, k -> new LinkedHashMap<>());
            if (r.num("eventType", 0) == 1) banned.put(user(r.str("userId")).userId, System.currentTimeMillis());
            else banned.remove(r.str("userId"));
            return true;
        });
        routes.put("content/room/getMicBlackList", r -> {
            Room room = roomOwnedBy(me(r), r.str("roomId", "roomSystemId"));
            List<Object> out = new ArrayList<>();
            if (r.str("lastId") != null && !r.str("lastId").isEmpty()) return out;
            for (Map.Entry<String, Long> e : micBlacklists.getOrDefault(room.roomSystemId, Map.of()).entrySet()) out.add(forbiddenJson(e.getKey(), e.getValue()));
            return out;
        });
    }

    public static final class Packet {
        public String redId, roomId, familyId, password, fromUserId, message;
        public long coins, time;
        public int num, type;
        /** Who claimed how many coins, in order. */
        public final Map<String, Long> claims = new LinkedHashMap<>();
    }

    /** Lucky packets sent in rooms, by id. */
    public final Map<String, Packet> packets = new LinkedHashMap<>();
    private long nextPacketId = 7001;

    /** A packet as LuckyPacketData reads it, for the user me: redStatus 1 while me may still claim it, else 2. */
    private Map<String, Object> packetJson(Packet p, User me) {
        User from = users.get(p.fromUserId);
        Map<String, Object> m = from == null ? new LinkedHashMap<>() : brief(from);
        m.put("redId", p.redId);
        m.put("roomId", p.roomId);
        m.put("familyId", p.familyId);
        m.put("redPassword", p.password);
        m.put("redMessage", p.message);
        m.put("redType", p.type);
        m.put("totalNum", p.num);
        m.put("lastNum", p.num - p.claims.size());
        m.put("redStatus", p.claims.containsKey(me.userId) || p.claims.size() >= p.num ? 2 : 1);
        m.put("createTime", String.valueOf(p.time));
        return m;
    }

    private Packet packet(String redId) {
        Packet p = redId == null ? null : packets.get(redId);
        if (p == null) throw new ApiError(NOT_FOUND, "Lucky packet not found");
        return p;
    }

    private Map<String, Object> forbiddenJson(String userId, long time) {
        User u = users.get(userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", userId);
        m.put("nickName", u == null ? null : u.nickName);
        m.put("headAvatar", u == null ? null : u.headAvatar);
        m.put("gender", u == null ? null : String.valueOf(u.gender));
        m.put("blackTime", time);
        m.put("sortId", String.valueOf(time));
        return m;
    }

    private Map<String, Object> record(ApiRequest r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("path", r.path);
        m.put("time", System.currentTimeMillis());
        JsonObject p = r.params.deepCopy();
        m.put("params", gson.fromJson(p, Map.class));
        if (r.arrayBody != null) m.put("items", gson.fromJson(r.arrayBody, List.class));
        if (!r.files.isEmpty()) m.put("files", new ArrayList<>(r.fileNames.values()));
        String token = r.header("Authorization");
        if (token != null && sessions.containsKey(token)) m.put("userId", sessions.get(token));
        return m;
    }

    // ---- user part: settings switches ----

    /** Per user and switch: "<userId>:<switchUse>" (1 = incognito mode) and "<userId>:match<type>" (2 voice, 3 text match), 0 off / 1 on. */
    public final Map<String, Integer> switches = new HashMap<>();

    private void routesUserSwitchesAndPages() {
        routes.put("user/switch/status/get", r -> switchStatus(me(r), r.str("switchUse")));
        routes.put("user/switch/status/update", r -> {
            User me = me(r);
            switches.put(me.userId + ":" + r.str("switchUse"), (int) r.num("switchStatus", 0) == 1 ? 1 : 0);
            return switches.get(me.userId + ":" + r.str("switchUse"));
        });
        // match availability (MatchSwitchModel): type 2 voice, 3 text; operate 1 on / 0 off
        routes.put("user/switch/status/getUserMatchSwitch", r -> {
            User me = me(r);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("voiceSwitch", switches.getOrDefault(me.userId + ":match2", 0));
            m.put("textSwitch", switches.getOrDefault(me.userId + ":match3", 0));
            return m;
        });
        // people search (SearchUserParentBean): type user = everyone, friend = my friends, noFamilyFriend = my friends
        // without a family; by nickname (contains, any case) or exact view id; pages of 20
        routes.put("content/index/search", this::searchPeople);
        // profile photo wall (PhotoModel list): save adds a photo (or replaces the one with id), delete removes it
        routes.put("user/photoWall/getList", r -> { User me = me(r); String id = r.str("visitUserId"); return photosOf(id == null || id.isEmpty() ? me.userId : id); });
        routes.put("user/photoWall/save", r -> {
            List<Map<String, Object>> mine = photosOf(me(r).userId);
            long id = r.num("id", 0);
            for (Map<String, Object> ph : mine) if (id != 0 && ((Long) ph.get("id")) == id) { ph.put("url", r.str("url")); return "success"; }
            Map<String, Object> ph = new LinkedHashMap<>();
            ph.put("id", nextPhotoId++);
            ph.put("url", r.str("url"));
            ph.put("auditStatus", 1);
            mine.add(ph);
            return "success";
        });
        routes.put("user/photoWall/delete", r -> { long id = r.num("id", 0); photosOf(me(r).userId).removeIf(ph -> ((Long) ph.get("id")) == id); return "success"; });
        // a profile's gift wall summary (UserGiftWallRankingDetail) from the gifts sent to that user: total gifts,
        // kinds of gift, rank among the users who received any (null when none)
        routes.put("user/giftWall/ranking/detail", r -> {
            User me = me(r);
            String id = r.str("visitUserId") == null || r.str("visitUserId").isEmpty() ? me.userId : r.str("visitUserId");
            Map<String, Long> received = new HashMap<>();
            Set<String> kinds = new LinkedHashSet<>();
            for (GiftSent g : giftsSent) {
                received.merge(g.toUserId, (long) g.giftNum, Long::sum);
                if (id.equals(g.toUserId)) kinds.add(g.giftId);
            }
            long mine = received.getOrDefault(id, 0L);
            int rank = 1;
            for (long n : received.values()) if (n > mine) rank++;
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("galleryNum", String.valueOf(kinds.size()));
            out.put("giftNum", String.valueOf(mine));
            out.put("rank", mine > 0 ? String.valueOf(rank) : null);
            out.put("background", null);
            return out;
        });
        // users recommended after sign-up (BlockedUserInfo list): everyone else not blocked either way, with isFollow
        routes.put("user/snackUser/recommendUser", r -> {
            User me = me(r);
            List<Object> out = new ArrayList<>();
            for (User u : users.values()) {
                if (u.userId.equals(me.userId) || blocks.contains(me.userId + ">" + u.userId) || blocks.contains(u.userId + ">" + me.userId)) continue;
                Map<String, Object> b = brief(u);
                b.put("isFollow", follows.contains(me.userId + ">" + u.userId) ? 1 : 0);
                out.add(b);
            }
            return out;
        });
        // daily sign-in (SignTaskV3Model / SignInV3Model): a 7-day run of coin rewards, day n = 10 * n coins
        routes.put("content/daily/signList/v3", r -> signList(me(r)));
        routes.put("content/daily/signIn/v3", this::signIn);
        routes.put("user/switch/status/operateUserMatchSwitch", r -> {
            switches.put(me(r).userId + ":match" + r.str("type"), r.num("operate", 0) == 1 ? 1 : 0);
            return true;
        });
    }

    /** Per user: the photo wall, oldest first ({id, url, auditStatus}). */
    public final Map<String, List<Map<String, Object>>> photoWalls = new HashMap<>();
    private long nextPhotoId = 1;

    public List<Map<String, Object>> photosOf(String userId) {
        return photoWalls.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    /** Per user: days signed in a row and the UTC day (yyyy-MM-dd) of the last sign-in. */
    public final Map<String, Object[]> signIns = new HashMap<>();

    private static String utcDay(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    /** Days signed in a row as of today: a run broken before yesterday, or completed (7), starts again. */
    private int signRun(User me, boolean[] today) {
        Object[] st = signIns.get(me.userId);
        long now = System.currentTimeMillis();
        if (st == null) return 0;
        today[0] = utcDay(now).equals(st[1]);
        if (today[0]) return (int) st[0];
        return utcDay(now - 86_400_000L).equals(st[1]) && (int) st[0] < 7 ? (int) st[0] : 0;
    }

    private Map<String, Object> signList(User me) {
        boolean[] today = {false};
        int run = signRun(me, today);
        int current = today[0] ? run : run + 1;
        List<Object> rewards = new ArrayList<>();
        for (int day = 1; day <= 7; day++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", (long) day);
            m.put("day", day);
            m.put("isLucky", false);
            m.put("status", day <= run ? 1 : 0);
            m.put("currentDay", day == current);
            m.put("type", 1);
            m.put("image", "");
            m.put("hitImage", "");
            m.put("count", 10L * day);
            m.put("multiple", 1L);
            rewards.add(m);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("title", "Daily check-in");
        out.put("isVip", false);
        out.put("vipTips", "VIP gets double rewards");
        out.put("signInToday", today[0]);
        out.put("continuousDays", run);
        out.put("rewards", rewards);
        return out;
    }

    private Object signIn(ApiRequest r) {
        User me = me(r);
        boolean[] today = {false};
        int run = signRun(me, today);
        if (today[0]) throw new ApiError(ALREADY_EXISTS, "Already signed in today");
        int day = (int) r.num("day", 0);
        if (day != run + 1) throw new ApiError(BAD_REQUEST, "Sign in day " + (run + 1) + " first");
        signIns.put(me.userId, new Object[]{day, utcDay(System.currentTimeMillis())});
        me.coins += 10L * day;
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", (long) day);
        out.put("type", 1);
        out.put("image", "");
        out.put("hitImage", "");
        out.put("count", 10L * day);
        out.put("multiple", 1);
        out.put("description", "Day " + day);
        out.put("luckyPots", null);
        out.put("title", "Daily check-in");
        out.put("vipTips", "VIP gets double rewards");
        return out;
    }

    private Object searchPeople(ApiRequest r) {
        User me = me(r);
        String type = r.str("type"), key = r.str("str") == null ? "" : r.str("str").trim().toLowerCase(Locale.ROOT);
        Map<String, Object> out = new LinkedHashMap<>();
        if (!List.of("user", "friend", "noFamilyFriend").contains(type)) return out;
        List<Object> found = new ArrayList<>();
        for (User u : users.values()) {
            if (key.isEmpty() || u.userId.equals(me.userId)) continue;
            if (!(u.nickName != null && u.nickName.toLowerCase(Locale.ROOT).contains(key) || key.equals(u.userViewId))) continue;
            if (!"user".equals(type) && !isFriend(me.userId, u.userId)) continue;
            if ("noFamilyFriend".equals(type) && familyOf(u.userId) != null) continue;
            Map<String, Object> b = brief(u);
            b.put("isFollow", follows.contains(me.userId + ">" + u.userId) ? 1 : 0);
            found.add(b);
        }
        int page = (int) Math.max(1, r.num("pageNum", 1));
        List<Object> pageOf = found.subList(Math.min(found.size(), (page - 1) * 20), Math.min(found.size(), page * 20));
        out.put("user".equals(type) ? "user" : "noFamilyFriend".equals(type) ? "noJoinFamilyFriend" : "friend", new ArrayList<>(pageOf));
        return out;
    }

    private Map<String, Object> switchStatus(User me, String use) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("isShow", 1);
        m.put("switchStatus", switches.getOrDefault(me.userId + ":" + use, 0));
        return m;
    }

    // ---- account links and password (login screens) ----

    /** Per user: the social accounts linked to it, by type (FACEBOOK, GOOGLE) -> the token the app sent. */
    public final Map<String, Map<String, String>> linkedAccounts = new HashMap<>();

    private void routesAccountLinksAndGames() {
        routes.put("user/snackUser/changePassword", this::changePassword);
        routes.put("user/snackUser/bind/list", r -> bindList(me(r)));
        routes.put("user/snackUser/bind/account", this::bindAccount);
        routes.put("user/snackUser/unbind/account", r -> { links(me(r)).remove(r.str("accountType")); return null; });
        // games: the game center's tabs (position 1) and the games playable in a room (position 2)
        routes.put("content/room/gameCenter", r -> { me(r); return gameCenter(r.str("position")); });
        routes.put("content/room/gamePlayTogether", r -> { me(r); return gamesWhere(g -> (boolean) g[6]); });
        // the sail mini-game: one voyage per user, NOT_START -> CRUISE (SAIL_SECONDS) -> UN_PICK -> reward picked -> NOT_START
        routes.put("user/snackUser/sail/gameInfo", r -> sailInfo(sail(me(r))));
        routes.put("user/snackUser/sail/gameInfo/create", r -> {
            long[] v = sail(me(r));
            if (v[1] != 0) throw new ApiError(ALREADY_EXISTS, "Already sailing");
            v[0]++;
            v[1] = System.currentTimeMillis();
            return null;
        });
        routes.put("user/snackUser/sail/reward", r -> {
            long[] v = sail(me(r));
            if (!"UN_PICK".equals(sailInfo(v).get("gameStatus"))) throw new ApiError(BAD_REQUEST, "The ship has not returned");
            v[1] = 0;
            Map<String, Object> pick = new LinkedHashMap<>();
            pick.put("giftId", SAIL_REWARD_GIFT);
            pick.put("giftUrl", baseUrl + "/files/gift-" + SAIL_REWARD_GIFT + ".png");
            pick.put("num", String.valueOf(SAIL_REWARD_NUM));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("pickList", List.of(pick));
            m.put("stealList", new ArrayList<>());
            return m;
        });
        // third-party games: a play URL carrying a token issued to the caller for the game of that access key
        routes.put("openapi/third/web", r -> thirdGameUrl(me(r), r.str("accessKey")));
        routes.put("openapi/third/web2", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("recallUrl", thirdGameUrl(me(r), r.str("accessKey")));
            m.put("fullScreen", 1);
            m.put("sizeRate", "1");
            return m;
        });
    }

    public static final long SAIL_SECONDS = 1800, SAIL_REWARD_NUM = 5;
    public static final String SAIL_REWARD_GIFT = "1002";
    /** Per user: {voyage number, start time in ms or 0 when in port}. */
    public final Map<String, long[]> sails = new HashMap<>();

    private long[] sail(User u) {
        return sails.computeIfAbsent(u.userId, k -> new long[]{0, 0});
    }

    private Map<String, Object> sailInfo(long[] v) {
        long rest = v[1] == 0 ? SAIL_SECONDS : Math.max(0, SAIL_SECONDS - (System.currentTimeMillis() - v[1]) / 1000);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("gameId", String.valueOf(v[0]));
        m.put("gameStatus", v[1] == 0 ? "NOT_START" : rest > 0 ? "CRUISE" : "UN_PICK");
        m.put("gameTimeRest", rest);
        m.put("title", "");
        return m;
    }

    /** The static/CDN host's files (game bundle list and archives, as the ops publish them): served at the returned URL. */
    public synchronized String publish(String name, byte[] data) {
        files.put(name, data);
        return baseUrl + "/files/" + name;
    }

    /** Tokens issued for third-party games -> the user they were issued to. */
    public final Map<String, String> thirdGameTokens = new HashMap<>();

    private String thirdGameUrl(User me, String accessKey) {
        for (Object[] g : GAMES) {
            if (("key-" + g[1]).equals(accessKey) && "1".equals(g[3])) {
                String token = UUID.randomUUID().toString().replace("-", "");
                thirdGameTokens.put(token, me.userId);
                return baseUrl + "/third/" + g[1] + "?token=" + token;
            }
        }
        throw new ApiError(NOT_FOUND, "Game not found");
    }

    /** The game catalogue (the server's data): tab, gameId, name, type (0 bundle, 1 third party), link path, room game, play together. */
    private static final Object[][] GAMES = {
            {"Popular", "101", "Ludo", "0", null, true, true}, {"Popular", "102", "Uno", null, "/games/uno", true, false},
            {"Popular", "103", "Fruit Party", "1", null, false, false}, {"Casual", "104", "Domino", "0", null, true, true}};

    private Map<String, Object> game(Object[] g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("gameId", g[1]);
        m.put("name", g[2]);
        m.put("type", g[3]);
        m.put("link", g[4] == null ? null : baseUrl + g[4]);
        m.put("accesskey", "1".equals(g[3]) ? "key-" + g[1] : null);
        m.put("coverUrl", baseUrl + "/files/game-" + g[1] + ".png");
        m.put("sizeRate", "1");
        m.put("screenMode", 1);
        return m;
    }

    private List<Object> gamesWhere(java.util.function.Predicate<Object[]> keep) {
        List<Object> out = new ArrayList<>();
        for (Object[] g : GAMES) if (keep.test(g)) out.add(game(g));
        return out;
    }

    private Object gameCenter(String position) {
        List<Object> tabs = new ArrayList<>();
        if ("2".equals(position)) {
            Map<String, Object> tab = new LinkedHashMap<>();
            tab.put("displayTabName", "Room games");
            tab.put("gameList", gamesWhere(g -> (boolean) g[5]));
            tabs.add(tab);
            return tabs;
        }
        for (String name : new LinkedHashSet<>(List.of((String) GAMES[0][0], (String) GAMES[GAMES.length - 1][0]))) {
            Map<String, Object> tab = new LinkedHashMap<>();
            tab.put("displayTabName", name);
            tab.put("gameList", gamesWhere(g -> name.equals(g[0])));
            tabs.add(tab);
        }
        return tabs;
    }

    private Map<String, String> links(User u) {
        return linkedAccounts.computeIfAbsent(u.userId, k -> new LinkedHashMap<>());
    }

    private Object changePassword(ApiRequest r) {
        User me = me(r);
        String origin = r.str("originPassword"), next = r.str("newPassword");
        if (next == null) throw new ApiError(BAD_REQUEST, "Password is required");
        if (me.passwordMd5 == null || !me.passwordMd5.equalsIgnoreCase(String.valueOf(origin))) throw new ApiError(WRONG_PASSWORD, "Incorrect password");
        me.passwordMd5 = next;
        return null;
    }

    private Object bindAccount(ApiRequest r) {
        User me = me(r);
        String type = r.str("accountType"), token = r.str("thirdPartyToken");
        if (type == null || token == null) throw new ApiError(BAD_REQUEST, "Account is required");
        for (Map.Entry<String, Map<String, String>> e : linkedAccounts.entrySet()) {
            if (!e.getKey().equals(me.userId) && token.equals(e.getValue().get(type))) throw new ApiError(ALREADY_EXISTS, "This account is already linked");
        }
        links(me).put(type, token);
        return null;
    }

    private Object bindList(User me) {
        List<Object> out = new ArrayList<>();
        for (String type : new String[]{"PHONE", "FACEBOOK", "GOOGLE"}) {
            boolean bound = "PHONE".equals(type) ? me.phone != null : links(me).containsKey(type);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("accountType", type);
            m.put("bindStatus", bound ? "1" : "0");
            m.put("nickname", bound && !"PHONE".equals(type) ? me.nickName : null);
            m.put("phone", "PHONE".equals(type) && bound ? "+" + me.countryPhoneCode + " " + me.phone : null);
            m.put("userId", me.userId);
            out.add(m);
        }
        return out;
    }

    // ---- social and chat (families' applications and leadership) ----

    private void routesSocialAndChat() {
        routes.put("user/family/getNewestNumber", r -> { me(r); return (long) family(r.str("familyId")).applicants.size(); });
        routes.put("user/family/getNewestApplicationId", r -> { me(r); Family f = family(r.str("familyId")); String last = null; for (String id : f.applicants) last = id; return last == null ? null : applicationId(f, last); });
        routes.put("user/family/getApplicationList", this::familyApplications);
        routes.put("user/family/joinPass", r -> { Family f = familyManagedBy(r); String id = applicant(f, r.str("personId")); f.applicants.remove(id); f.members.put(id, ROLE_MEMBER); com.tencent.imsdk.v2.ImServerApi.addMember(f.chatGroupId, id); return null; });
        routes.put("user/family/joinRefuse", r -> { Family f = familyManagedBy(r); f.applicants.remove(applicant(f, r.str("personId"))); return null; });
        routes.put("user/family/transfer", this::transferFamily);
        routes.put("user/family/membersByIdentity", this::familyMembersByRole);
        routes.put("user/family/membersByExp", this::familyMembersByRole); // no experience is kept here: by role too
        // friend requests: those who asked to be my friend (follow me) whom I have not added back
        routes.put("user/snackUser/friend/application", r -> { User me = me(r); List<Object> out = new ArrayList<>(); for (User u : users.values()) if (follows.contains(u.userId + ">" + me.userId) && !follows.contains(me.userId + ">" + u.userId)) out.add(brief(u)); return out; });
        routes.put("content/matchRecommend/listByStrategy", this::paidChatAnchors);
        // room events of the activity center
        routes.put("content/activityCenter/managementRooms", r -> { User me = me(r); List<Object> out = new ArrayList<>(); for (Room room : rooms.values()) if (me.userId.equals(room.ownerId) || room.admins.contains(me.userId)) out.add(eventRoom(room, me)); return out; });
        routes.put("content/activityCenter/createEvent", this::createEvent);
        routes.put("content/activityCenter/eventItems", this::eventItems);
        routes.put("content/activityCenter/eventDetail", r -> eventJson(event(r.str("eventId")), me(r)));
        routes.put("content/activityCenter/eventSubscribe", r -> { User me = me(r); Event e = event(r.str("eventId")); if ("true".equals(r.str("subscribed"))) e.subscribers.add(me.userId); else e.subscribers.remove(me.userId); return null; });
        routes.put("content/activityCenter/deleteEvent", r -> { User me = me(r); Event e = event(r.str("eventId")); if (!me.userId.equals(e.ownerId)) throw new ApiError(BAD_REQUEST, "No permission"); events.remove(e.id); return null; });
        routes.put("content/activityCenter/subscribeUsers", this::eventSubscribers);
        // guilds (agencies): looking one up by id and applying to it
        routes.put("user/guild/getInfo", r -> { me(r); Guild g = guilds.get(r.str("guildId")); if (g == null) throw new ApiError(GUILD_NOT_FOUND, "The agency does not exist"); return guildInfo(g); });
        routes.put("user/guild/applySubmit", this::guildApply);
        routes.put("user/guild/applyMembers", this::guildApplications);
        routes.put("user/guild/anchorInfos", this::guildHosts);
        routes.put("user/guild/outMember", r -> { Guild g = guildManagedBy(me(r)); String id = r.str("anchorId"); if (id == null || id.equals(g.ownerId) || !g.members.remove(id)) throw new ApiError(BAD_REQUEST, "The host is not in your agency"); g.joinTimes.remove(id); return null; });
        routes.put("user/guild/info", r -> { User me = me(r); for (Guild g : guilds.values()) if (g.members.contains(me.userId)) return guildInfo(g); throw new ApiError(GUILD_NOT_FOUND, "You are not in an agency"); });
        routes.put("user/guild/leave", r -> { User me = me(r); for (Guild g : guilds.values()) if (g.members.contains(me.userId)) { if (me.userId.equals(g.ownerId)) throw new ApiError(BAD_REQUEST, "The manager cannot leave the agency"); g.members.remove(me.userId); return true; } throw new ApiError(GUILD_NOT_FOUND, "You are not in an agency"); });
        routes.put("user/guild/getAnchorInfo", r -> { User me = me(r); return userJson(userByViewId(r.str("userViewId")), me); });
        routes.put("user/guild/invitationJoin", r -> { Guild g = guildManagedBy(me(r)); User u = userByViewId(r.str("userViewId")); if (g.members.contains(u.userId)) throw new ApiError(ALREADY_EXISTS, "The host is already in your agency"); g.invited.add(u.userId); return null; });
        routes.put("user/family/rank", r -> { me(r); List<Family> list = new ArrayList<>(families.values()); list.sort((x, y) -> y.members.size() - x.members.size()); List<Object> out = new ArrayList<>(); int rank = 1; for (Family f : list) { Map<String, Object> m = familyX(f, null); m.put("familyRank", String.valueOf(rank++)); m.put("experienceValue", "0"); out.add(m); } return out; }); // no experience is kept: by members
        routes.put("user/family/getDeputyFamilyHeadList", r -> { me(r); Family f = family(r.str("familyId")); List<Object> out = new ArrayList<>(); for (Map.Entry<String, Integer> e : f.members.entrySet()) if (e.getValue() == ROLE_DEPUTY && users.containsKey(e.getKey())) out.add(familyUser(users.get(e.getKey()), e.getValue(), null)); return out; });
    }

    /** FamilyMemberInfo pages: captain, deputies, admins, then members; ids are list positions, 20 after lastId or
     *  on page pageNum (each item names the next page). */
    private Object familyMembersByRole(ApiRequest r) {
        User me = me(r);
        Family f = family(r.str("familyId"));
        Integer mine = f.members.get(me.userId);
        List<Integer> order = List.of(ROLE_CAPTAIN, ROLE_DEPUTY, ROLE_ADMIN, ROLE_MEMBER);
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(f.members.entrySet());
        sorted.sort((x, y) -> order.indexOf(x.getValue()) - order.indexOf(y.getValue()));
        long page = r.num("pageNum", 1);
        long lastId = r.str("pageNum") != null ? (page - 1) * 20 : r.num("lastId", 0);
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < sorted.size(); i++) {
            User u = users.get(sorted.get(i).getKey());
            if (i + 1 > lastId && u != null && out.size() < 20) {
                // userRole: the row's member; role: the viewer's, which decides the row's menu (a plain member is 0 to the app)
                Map<String, Object> m = familyUser(u, sorted.get(i).getValue() == ROLE_MEMBER ? 0 : sorted.get(i).getValue(), null);
                m.put("id", String.valueOf(i + 1));
                m.put("role", mine == null || mine == ROLE_MEMBER ? 0 : mine);
                m.put("experienceValue", "0");
                m.put("pageNum", page + 1);
                out.add(m);
            }
        }
        return out;
    }

    /** PaidChatAuthorInfo pages: the mates (voice companions) of the asked gender (0/1; else all), "new" newest first. */
    private Object paidChatAnchors(ApiRequest r) {
        User me = me(r);
        long gender = r.num("gender", -1);
        List<User> anchors = new ArrayList<>();
        for (String id : mates.keySet()) {
            User u = users.get(id);
            if (u != null && !u.userId.equals(me.userId) && (gender != 0 && gender != 1 || u.gender == gender)) anchors.add(u);
        }
        if ("new".equals(r.str("type"))) anchors.sort((a, b) -> Long.compare(b.registerTimestamp, a.registerTimestamp));
        int size = (int) r.num("pageSize", 20), from = (int) (r.num("pageNo", 1) - 1) * size;
        List<Object> out = new ArrayList<>();
        for (int i = Math.max(from, 0); i < anchors.size() && out.size() < size; i++) {
            Map<String, Object> m = brief(anchors.get(i));
            m.put("bio", anchors.get(i).bio);
            m.put("is1V1Anchor", 1);
            m.put("isAccost", accosts.contains(me.userId + ">" + anchors.get(i).userId));
            out.add(m);
        }
        return out;
    }

    /** A room event: created by a room's owner or admin, subscribed to by users. */
    public static final class Event {
        public long id, roomId;
        public String ownerId, title, banner, startTime, endTime;
        public final Set<String> subscribers = new LinkedHashSet<>();
    }

    public final Map<Long, Event> events = new LinkedHashMap<>();
    private long nextEventId = 1;

    private Event event(String id) {
        Event e = null;
        try {
            e = id == null ? null : events.get(Long.parseLong(id.trim()));
        } catch (NumberFormatException ignored) {
        }
        if (e == null) throw new ApiError(NOT_FOUND, "The event does not exist");
        return e;
    }

    private Map<String, Object> eventRoom(Room room, User viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("roomAvatar", room.cover);
        m.put("roomName", room.name);
        m.put("roomShowId", String.valueOf(room.roomSystemId));
        m.put("roomId", String.valueOf(room.roomSystemId));
        m.put("owner", viewer != null && viewer.userId.equals(room.ownerId));
        return m;
    }

    private Map<String, Object> eventUser(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("avatar", u.headAvatar);
        m.put("nickname", u.nickName);
        m.put("userId", u.userId);
        m.put("userShowId", u.userViewId);
        return m;
    }

    /** CenterEventDetailBean; eventStatus 0 before the start time, 1 running, 2 ended (times in epoch millis). */
    private Map<String, Object> eventJson(Event e, User viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        long now = System.currentTimeMillis(), start = parseMillis(e.startTime), end = parseMillis(e.endTime);
        m.put("eventId", String.valueOf(e.id));
        m.put("banner", e.banner);
        m.put("eventTitle", e.title);
        m.put("eventStatus", now < start ? 0 : (end > 0 && now >= end ? 2 : 1));
        m.put("eventStartTime", e.startTime);
        m.put("eventEndTime", e.endTime);
        m.put("eventSubscribed", viewer != null && e.subscribers.contains(viewer.userId));
        m.put("eventMyCreate", viewer != null && viewer.userId.equals(e.ownerId));
        Room room = rooms.get(e.roomId);
        m.put("eventRoomPeopleNum", room == null ? 0 : room.online.size());
        m.put("eventSubNum", e.subscribers.size());
        User owner = users.get(e.ownerId);
        m.put("createUser", owner == null ? null : eventUser(owner));
        m.put("roomInfo", room == null ? null : eventRoom(room, viewer));
        return m;
    }

    /** An event time as the app's pickers send it ("yyyy-MM-dd HH:mm" or "yyyy-MM-dd-HH-mm", device time) or epoch millis; 0 when unreadable. */
    private static long parseMillis(String s) {
        if (s == null) return 0;
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            for (String pattern : new String[]{"yyyy-MM-dd HH:mm", "yyyy-MM-dd-HH-mm"}) {
                try {
                    return new SimpleDateFormat(pattern, Locale.US).parse(s.trim()).getTime();
                } catch (java.text.ParseException ignored) {
                }
            }
            return 0;
        }
    }

    private Object createEvent(ApiRequest r) {
        User me = me(r);
        Room room = room(r.str("roomId"));
        if (!me.userId.equals(room.ownerId) && !room.admins.contains(me.userId)) throw new ApiError(BAD_REQUEST, "No permission");
        if (r.str("eventTitle") == null || r.str("startTime") == null) throw new ApiError(BAD_REQUEST, "Title and start time are required");
        Event e = new Event();
        e.id = nextEventId++;
        e.roomId = room.roomSystemId;
        e.ownerId = me.userId;
        e.title = r.str("eventTitle");
        e.banner = r.str("banner");
        e.startTime = r.str("startTime");
        e.endTime = r.str("endTime");
        events.put(e.id, e);
        return String.valueOf(e.id);
    }

    /** UserEventBean pages of 10, newest first after lastId: source 1 = the events I created or subscribed to, else all not ended. */
    private Object eventItems(ApiRequest r) {
        User me = me(r);
        boolean mine = r.num("source", 0) == 1;
        long lastId = r.num("lastId", Long.MAX_VALUE);
        List<Event> list = new ArrayList<>(events.values());
        java.util.Collections.reverse(list);
        List<Object> details = new ArrayList<>();
        long last = 0;
        for (Event e : list) {
            if (e.id >= lastId || details.size() >= 10) continue;
            boolean ended = parseMillis(e.endTime) > 0 && parseMillis(e.endTime) <= System.currentTimeMillis();
            if (mine ? (me.userId.equals(e.ownerId) || e.subscribers.contains(me.userId)) : !ended) {
                details.add(eventJson(e, me));
                last = e.id;
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("lastId", details.isEmpty() ? null : last);
        m.put("details", details);
        return m;
    }

    private Object eventSubscribers(ApiRequest r) {
        me(r);
        Event e = event(r.str("eventId"));
        int from = r.str("lastId") == null ? 0 : (int) r.num("lastId", 0);
        List<String> ids = new ArrayList<>(e.subscribers);
        List<Object> details = new ArrayList<>();
        for (int i = from; i < ids.size() && details.size() < 20; i++) if (users.containsKey(ids.get(i))) details.add(eventUser(users.get(ids.get(i))));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("lastId", String.valueOf(Math.min(ids.size(), from + 20)));
        m.put("details", details);
        return m;
    }

    /** A guild (agency) by its id: its manager, hosts and the hosts who applied. */
    public static final class Guild {
        public String guildId, name, ownerId;
        public final Set<String> members = new LinkedHashSet<>(), applicants = new LinkedHashSet<>(), invited = new LinkedHashSet<>();
        /** When each host joined (epoch millis); hosts without an entry count as joined long ago. */
        public final Map<String, Long> joinTimes = new HashMap<>();
    }

    /** AnchorInfo pages of 20 after id, newest host first: searchType 1 all hosts, 2 joined in the last 7 days, 3 joined yesterday. */
    private Object guildHosts(ApiRequest r) {
        Guild g = guildManagedBy(me(r));
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0); day.set(Calendar.MINUTE, 0); day.set(Calendar.SECOND, 0); day.set(Calendar.MILLISECOND, 0);
        long today = day.getTimeInMillis(), yesterday = today - 86_400_000L, weekAgo = System.currentTimeMillis() - 7 * 86_400_000L;
        String type = r.str("searchType");
        List<String> ids = new ArrayList<>(g.members);
        ids.remove(g.ownerId);
        java.util.Collections.reverse(ids);
        int from = r.str("id") == null ? 0 : Math.max(ids.indexOf(r.str("id")) + 1, 0);
        List<Object> out = new ArrayList<>();
        for (int i = from; i < ids.size() && out.size() < 20; i++) {
            User u = users.get(ids.get(i));
            long joined = g.joinTimes.getOrDefault(ids.get(i), 0L);
            if (u == null || "2".equals(type) && joined < weekAgo || "3".equals(type) && (joined < yesterday || joined >= today)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", u.userId);
            m.put("anchorId", u.userId);
            m.put("userName", u.nickName);
            m.put("gender", String.valueOf(u.gender));
            m.put("anchorShowId", u.userViewId);
            m.put("headAvatar", u.headAvatar);
            m.put("joinTime", joined);
            out.add(m);
        }
        return out;
    }

    private User userByViewId(String viewId) {
        for (User u : users.values()) if (viewId != null && (viewId.equals(u.userViewId) || viewId.equals(u.userId))) return u;
        throw new ApiError(NOT_FOUND, "The user does not exist");
    }

    public static final int GUILD_NOT_FOUND = 121054;
    public final Map<String, Guild> guilds = new LinkedHashMap<>();

    /** A host applies to the agency guildId; or its manager reviews application id of userId: submitType 1 accept, 2 refuse. */
    private Object guildApply(ApiRequest r) {
        User me = me(r);
        if (r.str("submitType") != null) {
            Guild g = guildManagedBy(me);
            String id = r.str("userId");
            if (id == null || !g.applicants.remove(id)) throw new ApiError(NOT_FOUND, "The application does not exist");
            if ("1".equals(r.str("submitType"))) { g.members.add(id); g.joinTimes.put(id, System.currentTimeMillis()); }
            return null;
        }
        Guild g = guilds.get(r.str("guildId"));
        if (g == null) throw new ApiError(GUILD_NOT_FOUND, "The agency does not exist");
        for (Guild o : guilds.values()) if (o.members.contains(me.userId)) throw new ApiError(ALREADY_EXISTS, "You are already in an agency");
        g.applicants.add(me.userId);
        return null;
    }

    private Guild guildManagedBy(User me) {
        for (Guild g : guilds.values()) if (me.userId.equals(g.ownerId)) return g;
        throw new ApiError(BAD_REQUEST, "You do not manage an agency");
    }

    /** ApplyUserInfo pages of 20, newest first after id (the last shown application's id). */
    private Object guildApplications(ApiRequest r) {
        Guild g = guildManagedBy(me(r));
        List<String> ids = new ArrayList<>(g.applicants);
        java.util.Collections.reverse(ids);
        long lastId = r.num("id", Long.MAX_VALUE);
        List<Object> out = new ArrayList<>();
        for (String id : ids) {
            long appId = applicationIds.computeIfAbsent("guild" + g.guildId + "|" + id, k -> nextApplicationId++);
            User u = users.get(id);
            if (appId < lastId && u != null && out.size() < 20) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", appId);
                m.put("userId", u.userId);
                m.put("userName", u.nickName);
                m.put("headAvatar", u.headAvatar);
                m.put("status", 0);
                out.add(m);
            }
        }
        return out;
    }

    /** GuildMemberInfo: the agency and its manager (the server spells the agency keys "guile..."). */
    private Map<String, Object> guildInfo(Guild g) {
        User owner = users.get(g.ownerId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("guileId", g.guildId);
        m.put("guileManagerId", g.ownerId);
        m.put("guileManagerName", owner == null ? null : owner.nickName);
        m.put("guileName", g.name);
        m.put("headAvatar", owner == null ? null : owner.headAvatar);
        m.put("nickName", owner == null ? null : owner.nickName);
        m.put("userId", g.ownerId);
        m.put("userViewId", owner == null ? null : owner.userViewId);
        return m;
    }

    /** Applications get ids in the order they were made, per family. */
    private final Map<String, Long> applicationIds = new HashMap<>();
    private long nextApplicationId = 1;

    private long applicationId(Family f, String userId) {
        return applicationIds.computeIfAbsent(f.familyId + "|" + userId, k -> nextApplicationId++);
    }

    /** The caller's family when they may review it (captain, deputy or admin). */
    private Family familyManagedBy(ApiRequest r) {
        User me = me(r);
        Family f = family(r.str("familyId"));
        Integer role = f.members.get(me.userId);
        if (role == null || role == ROLE_MEMBER) throw new ApiError(BAD_REQUEST, "No permission");
        return f;
    }

    private String applicant(Family f, String userId) {
        if (userId == null || !f.applicants.contains(userId)) throw new ApiError(NOT_FOUND, "The application does not exist");
        return userId;
    }

    private Map<String, Object> familyUser(User u, Integer role, Long id) {
        Map<String, Object> m = brief(u);
        m.put("id", id);
        m.put("userRole", role);
        return m;
    }

    /** FamilyUser pages, newest application first, 10 after lastId. */
    private Object familyApplications(ApiRequest r) {
        familyManagedBy(r);
        Family f = family(r.str("familyId"));
        List<String> ids = new ArrayList<>(f.applicants);
        java.util.Collections.reverse(ids);
        long lastId = r.num("lastId", Long.MAX_VALUE);
        List<Object> out = new ArrayList<>();
        for (String id : ids) {
            long appId = applicationId(f, id);
            if (appId < lastId && users.containsKey(id) && out.size() < 10) out.add(familyUser(users.get(id), 0, appId));
        }
        return out;
    }

    private Object transferFamily(ApiRequest r) {
        User me = me(r);
        Family f = family(r.str("familyId"));
        Integer role = f.members.get(me.userId);
        if (role == null || role != ROLE_CAPTAIN) throw new ApiError(BAD_REQUEST, "Only the captain can transfer the family");
        String to = r.str("personId");
        if (to == null || !f.members.containsKey(to)) throw new ApiError(BAD_REQUEST, "The user is not in this family");
        f.members.put(me.userId, ROLE_MEMBER);
        f.members.put(to, ROLE_CAPTAIN);
        return null;
    }

    // ---- common, foundation and start ----

    private void routesCommonAndStart() {
        // the mini user card (MiniCardUserBean): a user as another user, optionally in a room, sees them
        routes.put("content/room/userInfo", this::miniCard);
        // the room the main screen's popup recommends: the fullest room of someone else that the user is not in
        routes.put("content/room/recommend/popup/info", this::recommendPopup);
    }

    private Map<String, Object> recommendPopup(ApiRequest r) {
        User me = me(r);
        Room best = null;
        for (Room x : rooms.values()) {
            if (x.ownerId.equals(me.userId) || x.online.contains(me.userId) || x.online.isEmpty()) continue;
            if (best == null || x.online.size() > best.online.size()) best = x;
        }
        if (best == null) return null;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("roomId", best.roomSystemId);
        m.put("roomViewId", String.valueOf(best.roomSystemId));
        m.put("roomName", best.name);
        m.put("roomStatus", 0);
        m.put("roomUserOnlineNum", best.online.size());
        List<Object> mics = new ArrayList<>();
        for (Seat seat : best.seats.values()) {
            User u = seat.userId == null ? null : users.get(seat.userId);
            if (u == null) continue;
            Map<String, Object> mic = new LinkedHashMap<>();
            mic.put("userId", u.userId);
            mic.put("avatar", u.headAvatar);
            mics.add(mic);
        }
        m.put("micUsers", mics);
        return m;
    }

    private Map<String, Object> miniCard(ApiRequest r) {
        User me = me(r);
        User u = user(r.str("personId"));
        Map<String, Object> m = brief(u);
        m.put("displayCountry", u.country);
        m.put("bio", u.bio);
        m.put("colorName", u.colorName);
        m.put("isFollow", follows.contains(me.userId + ">" + u.userId));
        m.put("isFriend", isFriend(me.userId, u.userId));
        Map<String, Object> counts = userJson(u, me);
        m.put("followingNum", counts.get("followingNum"));
        m.put("followerNum", counts.get("followersNum"));
        Room room = r.str("roomId") == null ? null : rooms.get(parseId(r.str("roomId")));
        m.put("isMicBlack", room != null && micBlacklists.getOrDefault(room.roomSystemId, Map.of()).containsKey(u.userId));
        // the card's role in the room: 0 owner, 1 admin, 2 member; none outside a room
        m.put("userType", room == null ? -1 : u.userId.equals(room.ownerId) ? 0 : room.admins.contains(u.userId) ? 1 : 2);
        return m;
    }

    private static long parseId(String id) {
        try {
            return Long.parseLong(id);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    // ---- room screen: scoreboard, room battles, free task gifts ----

    /** Per room: the scoreboard's start and end (ms; end 0 = no countdown); absent = off. */
    public final Map<Long, long[]> scoreboards = new HashMap<>();
    /** Rooms whose owner accepts battle invitations from other rooms. */
    public final Set<Long> battleInvitationsOn = new LinkedHashSet<>();
    /** Per user: the free task gifts, in order; each is {gift index, status} (1 counting down, 2 ready, 3 claimed). */
    public final Map<String, List<int[]>> freeGifts = new HashMap<>();
    /** Seconds in a room before each free gift is ready; the first is granted on entry. */
    private static final int[] FREE_GIFT_COUNTDOWNS = {0, 180, 600};

    private void routesRoomScreen() {
        routes.put("content/room/tools/scoreboard/switch", this::switchScoreboard);
        routes.put("content/room/tools/scoreboard/pull", r -> { me(r); return scoreboardJson(room(r.str("roomId")).roomSystemId); });
        routes.put("content/battle/getConfig", this::battleConfig);
        routes.put("content/battle/invitationSwitch", this::switchBattleInvitations);
        routes.put("user/free/gift/list", r -> freeGiftList(me(r)));
        routes.put("user/free/gift/info", this::updateFreeGift);
        // the "free gift received" popup is offered until the user has claimed a free gift
        routes.put("content/room/roomUserGiftPerception", r -> { User me = me(r); return freeGiftsOf(me).stream().noneMatch(g -> g[1] == 3); });
    }

    /** scoreboardSwitch "1" turns the room's board on (countDown minutes, if given), "0" off; answers the new state. */
    private Object switchScoreboard(ApiRequest r) {
        me(r);
        long roomId = room(r.str("roomId")).roomSystemId;
        if ("1".equals(r.str("scoreboardSwitch"))) {
            long now = System.currentTimeMillis(), minutes = r.num("countDown", 0);
            scoreboards.put(roomId, new long[]{now, minutes > 0 ? now + minutes * 60_000 : 0});
        } else {
            scoreboards.remove(roomId);
        }
        return scoreboardJson(roomId);
    }

    private Map<String, Object> scoreboardJson(long roomId) {
        long[] board = scoreboards.get(roomId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("scoreboardSwitch", board != null);
        m.put("systemTimeStamp", System.currentTimeMillis());
        if (board != null) {
            m.put("startTimeStamp", board[0]);
            if (board[1] > 0) m.put("endTimeStamp", board[1]);
        }
        m.put("scoreboards", new ArrayList<>());
        return m;
    }

    // ---- wallet and gift ----

    /** Wallet, mall, backpack and gift endpoints beyond the gift list and send above. */
    private void routesWalletAndGift() {
        routes.put("order/payChannel/list/v6", this::payChannels);
        routes.put("order/payChannel/view/status", r -> true);
        routes.put("order/country/list", r -> { me(r); return List.of("ID", "PH", "SA", "OTHERS"); }); // countries with local pay channels
        routes.put("order/purchase/diamond/list", r -> { me(r); return diamondList(); });
        routes.put("user/userAccount/diamExchangeCoins", this::exchangeDiamonds);
        // mall and backpack: tab ids are the backpack tag types
        routes.put("order/mall/tab/list", r -> { me(r); List<Object> out = new ArrayList<>(); for (int i = 0; i < MALL_TABS.length; i++) out.add(Map.of("id", String.valueOf(i + 1), "tabName", MALL_TABS[i])); return out; });
        routes.put("order/mall/tab/details", r -> { me(r); List<Object> out = new ArrayList<>(); for (Object[] it : MALL_ITEMS) if (it[3].toString().equals(r.str("tabId"))) out.add(mallItem(it)); return out; });
        routes.put("user/userEquipment/buyEquipment", r -> { User me = me(r); return giveEquipment(me, me, r.str("productId", "purchaseId")); });
        routes.put("user/userEquipment/sendEquipment", r -> { User me = me(r); return giveEquipment(me, user(r.str("userId", "toUserId", "receiveUserId")), r.str("purchaseId", "productId")); });
        routes.put("user/userEquipment/getBackpackTagList", r -> { me(r); List<Object> out = new ArrayList<>(); for (int i = 0; i < MALL_TABS.length; i++) out.add(Map.of("tagType", i + 1, "tagTypeName", MALL_TABS[i], "tagTypeNameEn", MALL_TABS[i])); return out; });
        routes.put("user/userEquipment/getUserEquipmentTagList", this::backpackList);
        routes.put("user/userEquipment/equipmentAction", this::equipmentAction);
        routes.put("user/giftWall/gallery/main", this::giftWall);
        routes.put("user/userAssets/getReceiveGiftInfo", this::receivedGifts);
        routes.put("user/userAccount/getDetailInfo", this::walletRecords);
        routes.put("order/rechargePackage/firstRecharge/info", this::firstRechargeInfo);
        routes.put("order/giftTop/ranking", this::headlineRanking);
        routes.put("order/purchase/gift/bubble", this::giftBubble);
        // coin sellers: users whose userType is COIN_SELLER; a buyer's chat request is kept as (buyer, seller)
        routes.put("user/userVipLevel/getInfoV2", this::vipInfo);
        routes.put("order/product/newPackage", this::newPackage);
        routes.put("order/rechargePackage/info", r -> {
            me(r);
            Map<String, Object> pack = new LinkedHashMap<>();
            pack.put("productId", "back_pack");
            pack.put("rechargeValue", "4.99");
            pack.put("actualValue", "19.99");
            pack.put("amount", 500);
            pack.put("rewardList", List.of(Map.of("text", "x500"), Map.of("text", "7 days")));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("infoList", List.of(pack));
            out.put("purchaseStatus", "0"); // payments stay unpaid
            return out;
        });
        routes.put("order/product/aristocrat/listV2", r -> {
            User me = me(r);
            List<Object> out = new ArrayList<>();
            for (Object[] t : ARISTOCRAT_TIERS) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("productId", t[0]);
                m.put("title", t[1]);
                m.put("price", t[2]);
                m.put("currency", "coins");
                m.put("identityLevel", t[3]);
                m.put("own", t[0].equals(me.aristocrat));
                m.put("enable", true);
                m.put("details", List.of(Map.of("name", t[1] + " badge", "desc", "Shown beside your name"), Map.of("name", t[1] + " entrance", "desc", "An entrance effect in rooms")));
                out.add(m);
            }
            return out;
        });
        routes.put("order/rechargePackage/lowRecharge/info", r -> {
            me(r);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("productTitle", "Special offer");
            m.put("productSubtitle", "300 coins and a frame for $0.99");
            m.put("infoList", List.of(Map.of("purchaseName", "Coins", "purchaseValueDesc", "x300", "purchaseId", "coins"), Map.of("purchaseName", "Rose frame", "purchaseValueDesc", "3 days", "purchaseId", "frame_rose")));
            m.put("countdown", 86_400_000L);
            m.put("buyText", "Buy for $0.99");
            m.put("price", "$0.99");
            m.put("discountText", "-70%");
            m.put("productId", "low_pack");
            m.put("thirdProductId", "low_pack");
            return m;
        });
        routes.put("user/coinUser/list/v2", r -> { me(r); List<Object> out = new ArrayList<>(); for (User u : users.values()) if ("COIN_SELLER".equals(u.userType)) out.add(coinSeller(u)); return out; });
        routes.put("user/strategy/sendToCoinUser", r -> {
            User me = me(r);
            for (User u : users.values()) if ("COIN_SELLER".equals(u.userType) && u.userViewId != null && u.userViewId.equals(r.str("userViewId"))) { coinSellerChats.add(new String[]{me.userId, u.userId}); return true; }
            throw new ApiError(NOT_FOUND, "No such coin seller");
        });
    }

    /**
     * The room's gift bubble (GiftBubbleResultData): the bubble points to the Lucky tab while the user has sent no lucky gift, in
     * their first week, shown 3 times; the carousel turns the gifts sent so far, the most sent first (none before any was sent).
     */
    private Object giftBubble(ApiRequest r) {
        User me = me(r);
        Map<String, Object> out = new LinkedHashMap<>();
        GiftDef lucky = luckyGifts.get(0);
        if (giftsSent.stream().noneMatch(s -> s.fromUserId.equals(me.userId) && luckyGifts.stream().anyMatch(g -> g.purchaseId.equals(s.giftId)))) {
            Map<String, Object> bubble = new LinkedHashMap<>();
            bubble.put("id", "lucky-" + lucky.purchaseId);
            bubble.put("message", "Send a " + lucky.displayName + ": half of what it costs comes back");
            bubble.put("icon", baseUrl + "/files/gift-" + lucky.purchaseId + ".png");
            bubble.put("startTime", me.registerTimestamp);
            bubble.put("endTime", me.registerTimestamp + 7L * 24 * 3600 * 1000);
            bubble.put("tabId", "2"); // the Lucky tab of giftList
            bubble.put("frequency", 3);
            out.put("bubble", bubble);
        }
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (GiftSent s : giftsSent) counts.merge(s.giftId, s.giftNum, Integer::sum);
        List<String> icons = new ArrayList<>();
        counts.entrySet().stream().sorted((x, y) -> y.getValue() - x.getValue()).forEach(e -> icons.add(baseUrl + "/files/gift-" + e.getKey() + ".png"));
        if (!icons.isEmpty()) out.put("carousel", Map.of("giftSvg", icons.get(0), "gitIcons", icons));
        return out;
    }

    /** VIP levels by growth (coins spent on gifts and in the mall): V0 from 0, V1 from 100, V2 from 1000, V3 from 10000. */
    private static final long[] VIP_LEVELS = {0, 100, 1000, 10000};

    private Object vipInfo(ApiRequest r) {
        User me = me(r);
        String id = r.str("userId");
        User u = id == null || id.isEmpty() ? me : user(id);
        long growth = 0;
        for (GiftSent g : giftsSent) if (g.fromUserId.equals(u.userId)) growth += g.cost;
        for (LedgerEntry e : ledger) if (e.userId.equals(u.userId) && e.currency == 1 && !e.income && e.event.startsWith("Mall")) growth += e.num;
        int level = 0;
        while (level + 1 < VIP_LEVELS.length && growth >= VIP_LEVELS[level + 1]) level++;
        List<Object> areas = new ArrayList<>(), rights = new ArrayList<>();
        for (int i = 0; i < VIP_LEVELS.length; i++) areas.add(Map.of("minValue", i, "valueText", String.valueOf(VIP_LEVELS[i])));
        String[] names = {"VIP badge", "Colored name", "Entrance effect"};
        for (int i = 0; i < level && i < names.length; i++) rights.add(Map.of("name", names[i], "type", 0, "tag", String.valueOf(i + 1))); // tag: the level that unlocks it
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("vipLevel", level);
        out.put("vipLevelValue", growth);
        out.put("rightMax", (int) VIP_LEVELS[level]);
        out.put("levelName", String.valueOf(level));
        out.put("expText", level + 1 < VIP_LEVELS.length ? (VIP_LEVELS[level + 1] - growth) + "" : "0");
        out.put("valueArea", areas);
        out.put("rights", rights);
        return out;
    }

    /** The newcomer pack, offered until the user has a paid order (never here: payments stay unpaid). */
    private Object newPackage(ApiRequest r) {
        User me = me(r);
        for (Map<String, Object> o : orders) if (me.userId.equals(o.get("userId")) && "PAID".equals(o.get("status"))) return null;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("productId", "newbie_pack");
        m.put("amount", 600);
        m.put("price", 0.99);
        m.put("currency", "USD");
        m.put("showPrice", "$0.99");
        m.put("isFirst", true);
        m.put("newPackage", List.of(Map.of("productName", "Coins", "produceValue", "600"), Map.of("productName", "Gold frame", "produceValue", "7 days")));
        return m;
    }

    /** Chat requests buyers sent to coin sellers: {buyer id, seller id}. */
    public final List<String[]> coinSellerChats = new ArrayList<>();

    private Map<String, Object> coinSeller(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.userId);
        m.put("userViewId", u.userViewId);
        m.put("nickName", u.nickName);
        m.put("headAvatar", u.headAvatar);
        m.put("bio", u.bio);
        return m;
    }

    /** Senders of one gift ranked by count, type 1 this week (from Monday 00:00 UTC), 2 last week; countDown = ms to the week's end. */
    private Object headlineRanking(ApiRequest r) {
        User me = me(r);
        String giftId = r.str("giftId");
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        c.set(Calendar.HOUR_OF_DAY, 0); c.set(Calendar.MINUTE, 0); c.set(Calendar.SECOND, 0); c.set(Calendar.MILLISECOND, 0);
        long weekStart = c.getTimeInMillis(), week = 7 * 86_400_000L;
        long from = r.num("type", 1) == 2 ? weekStart - week : weekStart, to = from + week;
        Map<String, Long> counts = new LinkedHashMap<>();
        for (GiftSent g : giftsSent) if (g.giftId.equals(giftId) && g.time >= from && g.time < to) counts.merge(g.fromUserId, (long) g.giftNum, Long::sum);
        List<Map.Entry<String, Long>> sorted = new ArrayList<>(counts.entrySet());
        sorted.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        List<Object> ranks = new ArrayList<>();
        Map<String, Object> self = null;
        for (int i = 0; i < sorted.size(); i++) {
            User u = users.get(sorted.get(i).getKey());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ranking", String.valueOf(i + 1));
            m.put("userId", u.userId);
            m.put("nickName", u.nickName);
            m.put("headAvatar", u.headAvatar);
            m.put("giftNum", sorted.get(i).getValue());
            ranks.add(m);
            if (u.userId.equals(me.userId)) self = m;
        }
        if (self == null) self = new LinkedHashMap<>(Map.of("ranking", "-", "userId", me.userId, "nickName", me.nickName == null ? "" : me.nickName, "giftNum", 0));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("giftId", giftId);
        out.put("giftUrl", baseUrl + "/files/gift-" + giftId + ".png");
        out.put("countDown", Math.max(0, weekStart + week - System.currentTimeMillis()));
        out.put("selfInfo", self);
        out.put("ranks", ranks);
        return out;
    }

    /** The two first-recharge packs; purchaseStatus 1 once the user has a paid order (never here: payments stay unpaid). */
    private Object firstRechargeInfo(ApiRequest r) {
        User me = me(r);
        boolean paid = false;
        for (Map<String, Object> o : orders) paid |= me.userId.equals(o.get("userId")) && "PAID".equals(o.get("status"));
        List<Object> packs = new ArrayList<>();
        Object[][] defs = {{101L, "Starter pack", "0.99", "4.99", 600}, {102L, "Super pack", "4.99", "19.99", 3000}};
        for (Object[] d : defs) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("productId", d[0]);
            m.put("productTitle", d[1]);
            m.put("rechargeValue", d[2]);
            m.put("actualValue", d[3]);
            m.put("discountDesc", "-80%");
            m.put("rewardList", List.of(Map.of("category", "Coins", "value", String.valueOf(d[4])), Map.of("category", "Gold frame", "value", "7d")));
            packs.add(m);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("infoList", packs);
        out.put("currencyDesc", "USD");
        out.put("purchaseStatus", paid ? 1 : 0);
        out.put("country", me.country);
        return out;
    }

    /** Balance changes the wallet screens made (exchanges, mall buys), beside the gift sends kept in giftsSent. */
    public static final class LedgerEntry {
        public String userId, event;
        /** 1 coins, 2 diamonds, 3 game coins, 4 red diamonds (the records page's searchType). */
        public int currency;
        public long num, time;
        public boolean income;
    }

    public final List<LedgerEntry> ledger = new ArrayList<>();

    private void book(User u, int currency, boolean income, long num, String event) {
        LedgerEntry e = new LedgerEntry();
        e.userId = u.userId;
        e.currency = currency;
        e.income = income;
        e.num = num;
        e.event = event;
        e.time = System.currentTimeMillis();
        ledger.add(e);
    }

    /** WalletDetail rows of one currency, newest first, up to timestamp, 20 a page after detailId. */
    private Object walletRecords(ApiRequest r) {
        User me = me(r);
        int type = (int) r.num("searchType", 1);
        long until = r.num("timestamp", Long.MAX_VALUE);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 0; i < giftsSent.size(); i++) {
            GiftSent g = giftsSent.get(i);
            boolean out = g.fromUserId.equals(me.userId) && type == 1, in = g.toUserId.equals(me.userId) && type == 2;
            if (out || in) rows.add(walletRow("g" + i, me, in ? "Gift received: " : "Gift sent: ", gift(g.giftId).displayName, g.cost, g.time, in));
        }
        for (int i = 0; i < ledger.size(); i++) {
            LedgerEntry e = ledger.get(i);
            if (e.userId.equals(me.userId) && e.currency == type) rows.add(walletRow("l" + i, me, "", e.event, e.num, e.time, e.income));
        }
        rows.removeIf(m -> (Long) m.get("detailTime") > until);
        rows.sort((a, b) -> Long.compare((Long) b.get("detailTime"), (Long) a.get("detailTime")));
        String after = r.str("detailId");
        int from = 0;
        for (int i = 0; after != null && i < rows.size(); i++) if (rows.get(i).get("detailId").equals(after)) from = i + 1;
        return new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + 20, rows.size())));
    }

    private Map<String, Object> walletRow(String id, User u, String prefix, String event, long num, long time, boolean income) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("detailId", id);
        m.put("detailEvent", prefix + event);
        m.put("detailNum", num);
        m.put("detailTime", time);
        m.put("detailType", income ? 1 : 2);
        m.put("userId", u.userId);
        return m;
    }

    /** Gifts the caller received, newest first; id = position in the send log + 1, paged by lastId and count. */
    private Object receivedGifts(ApiRequest r) {
        User me = me(r);
        long lastId = r.num("lastId", Long.MAX_VALUE), count = r.num("count", 20);
        List<Object> out = new ArrayList<>();
        for (int i = giftsSent.size() - 1; i >= 0 && out.size() < count; i--) {
            GiftSent g = giftsSent.get(i);
            if (!g.toUserId.equals(me.userId) || i + 1 >= lastId) continue;
            User from = users.get(g.fromUserId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", i + 1);
            m.put("purchaseId", Long.parseLong(g.giftId));
            m.put("purchaseIcon", baseUrl + "/files/gift-" + g.giftId + ".png");
            m.put("purchaseNum", g.giftNum);
            m.put("sendUserId", g.fromUserId);
            m.put("sendUserNickName", from == null ? null : from.nickName);
            m.put("receiveUserId", me.userId);
            m.put("receiveUserNickName", me.nickName);
            m.put("otherInfoPublic", true);
            out.add(m);
        }
        return out;
    }

    /** A user's gift wall from the gifts they received: type 0 header, 1 lit gifts (with counts), 2 gifts not yet received; one page. */
    private Object giftWall(ApiRequest r) {
        User me = me(r);
        String id = r.str("visitUserId");
        User u = id == null || id.isEmpty() ? me : user(id);
        Map<String, Integer> received = new LinkedHashMap<>();
        for (GiftSent g : giftsSent) if (g.toUserId.equals(u.userId)) received.merge(g.giftId, g.giftNum, Integer::sum);
        long type = r.num("type", 0);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("userId", u.userId);
        out.put("nickname", u.nickName);
        out.put("headAvatar", u.headAvatar);
        out.put("giftNum", received.size());
        out.put("galleryNum", 0);
        out.put("galleries", new ArrayList<>());
        List<Object> gifts = new ArrayList<>();
        if (type != 0 && r.str("lastId") == null) {
            long order = 1;
            for (GiftDef g : this.gifts) {
                if (received.containsKey(g.purchaseId) != (type == 1)) continue;
                gifts.add(wallGift(g, received, order++));
            }
        }
        out.put("gifts", gifts);
        return out;
    }

    /** One gift of a gift wall (UserGiftDetailModel), lit once the wall's owner has received it ([received]: gift id to count). */
    private Map<String, Object> wallGift(GiftDef g, Map<String, Integer> received, long order) {
        boolean lit = received.containsKey(g.purchaseId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("giftId", Long.parseLong(g.purchaseId));
        m.put("giftName", g.displayName);
        m.put("giftUrl", baseUrl + "/files/gift-" + g.purchaseId + ".png");
        m.put("giftNum", lit ? received.get(g.purchaseId) : 0);
        m.put("lighted", lit ? 1 : 0);
        m.put("currency", 1);
        m.put("giftPrice", g.price);
        m.put("giftStatus", 1);
        m.put("orderId", order);
        return m;
    }

    private static final String[] MALL_TABS = {"Frames", "Vehicles"};
    /** The backpack tag of room backgrounds: the room themes sold beside the mall. */
    private static final int ROOM_THEME_TAG = 15;
    /** Mall catalogue: purchaseId, name, price in coins, tab (= backpack tag type), days, equip position (5 avatar frame, 4 vehicle, 15 room background). */
    private static final Object[][] MALL_ITEMS = {{"frame_gold", "Gold frame", 100L, 1, 7, 5}, {"frame_rose", "Rose frame", 300L, 1, 30, 5}, {"car_sport", "Sports car", 500L, 2, 7, 4},
            {"theme_night", "Night sky", 200L, 15, 7, 15}, {"theme_garden", "Garden", 400L, 15, 15, 15}};

    /** One owned mall item (Equipment as the backpack reads it). */
    public static final class Owned {
        public String equipmentId, purchaseId, name, userId;
        public int tagType;
        public long endTime;
        public boolean equipped;
    }

    public final List<Owned> equipment = new ArrayList<>();

    private Map<String, Object> mallItem(Object[] it) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("purchaseId", it[0]);
        m.put("displayName", it[1]);
        m.put("price", it[2]);
        m.put("currency", 1);
        m.put("equipPosition", it[5]);
        m.put("activeEffectiveHours", (Integer) it[4] * 24);
        m.put("effectiveHours", (Integer) it[4] * 24);
        m.put("url", baseUrl + "/files/gift-1001.png");
        return m;
    }

    /** The payer buys the item for the owner (themself or a friend); a second copy extends the first. */
    private Object giveEquipment(User payer, User owner, String purchaseId) {
        for (Object[] it : MALL_ITEMS) {
            if (!it[0].equals(purchaseId)) continue;
            long price = (Long) it[2], days = (Integer) it[4];
            if (payer.coins < price) throw new ApiError(NOT_ENOUGH_COINS, "Insufficient balance");
            payer.coins -= price;
            book(payer, 1, false, price, (payer == owner ? "Mall: " : "Mall gift: ") + it[1]);
            Owned o = null;
            for (Owned e : equipment) if (e.userId.equals(owner.userId) && e.purchaseId.equals(purchaseId)) o = e;
            if (o == null) {
                o = new Owned();
                o.equipmentId = "eq-" + (equipment.size() + 1);
                o.purchaseId = purchaseId;
                o.name = (String) it[1];
                o.userId = owner.userId;
                o.tagType = (Integer) it[3];
                o.endTime = System.currentTimeMillis();
                equipment.add(o);
            }
            o.endTime = Math.max(o.endTime, System.currentTimeMillis()) + days * 86_400_000L;
            return true;
        }
        throw new ApiError(NOT_FOUND, "No such item");
    }

    private Object backpackList(ApiRequest r) {
        User me = me(r);
        int tag = (int) r.num("tagType", 1);
        Map<String, Object> out = new LinkedHashMap<>();
        List<Object> available = new ArrayList<>();
        out.put("userEquipmentActionVo", null);
        for (Owned o : equipment) {
            if (!o.userId.equals(me.userId) || o.tagType != tag || o.endTime < System.currentTimeMillis()) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("equipmentId", o.equipmentId);
            m.put("equipmentName", o.name);
            m.put("equipmentUrl", baseUrl + "/files/gift-1001.png");
            m.put("isEquipped", o.equipped);
            m.put("activityStatus", 1);
            m.put("equipmentSystemTime", System.currentTimeMillis());
            m.put("equipmentEndTime", o.endTime);
            m.put("equipmentPositionType", o.tagType);
            m.put("total", 1);
            if (o.equipped) out.put("userEquipmentActionVo", m); else available.add(m);
        }
        out.put("availableVOList", available);
        return out;
    }

    /** actionType 1 wears the item (taking off others of its kind), 0 takes it off. */
    private Object equipmentAction(ApiRequest r) {
        User me = me(r);
        String id = r.str("equipmentId");
        for (Owned o : equipment) {
            if (!o.userId.equals(me.userId) || !o.equipmentId.equals(id)) continue;
            boolean wear = r.num("actionType", 1) == 1;
            if (wear) for (Owned other : equipment) if (other.userId.equals(me.userId) && other.tagType == o.tagType) other.equipped = false;
            o.equipped = wear;
            return true;
        }
        throw new ApiError(NOT_FOUND, "You do not own this item");
    }

    /** Diamond-to-coin packages (amount = coins got, price = diamonds paid); the exchange product is the 1:1 rate for any count. */
    private static final Object[][] DIAMOND_PACKAGES = {{"diamond_rate", 1L, 1.0}, {"diamond_100", 100L, 100.0}, {"diamond_1000", 1000L, 1000.0}, {"diamond_10000", 10000L, 10000.0}};

    private Object diamondList() {
        return packageList(DIAMOND_PACKAGES);
    }

    /** Diamonds to coins: a package by purchaseId, or diamondsNum diamonds at the exchange product's rate. */
    private Object exchangeDiamonds(ApiRequest r) {
        User me = me(r);
        long[] paidGot = exchange(DIAMOND_PACKAGES, r.str("purchaseId"), r.num("diamondsNum", 0), me.diamonds, "diamonds");
        me.diamonds -= paidGot[0];
        me.coins += paidGot[1];
        book(me, 2, false, paidGot[0], "Exchanged for coins");
        book(me, 1, true, paidGot[1], "Exchanged from diamonds");
        return true;
    }

    /** Pay channels with the coin products (source 3 = Google Pay, code "3"; else the local card channel, code "5"). */
    private Object payChannels(ApiRequest r) {
        me(r);
        boolean google = r.num("source", 0) == 3;
        List<Object> products = new ArrayList<>();
        for (Object[] p : PRODUCTS) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("productId", p[0]);
            m.put("thirdProductId", p[0]);
            m.put("price", String.format(Locale.US, "$%.2f", (Double) p[2]));
            m.put("displayName", p[1] + " coins");
            m.put("rechargeCoinNum", p[1]);
            m.put("totalCoinNum", p[1]);
            products.add(m);
        }
        Map<String, Object> channel = new LinkedHashMap<>();
        channel.put("payChannel", google ? "Google Pay" : "Card");
        channel.put("payChannelCode", google ? "3" : "5");
        channel.put("country", r.str("country") == null ? "OTHERS" : r.str("country"));
        channel.put("productList", products);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("country", channel.get("country"));
        out.put("viewThirdPayChannel", true);
        out.put("channelList", List.of(channel));
        return out;
    }

    /** A room's battle state as RoomInfo.battleInfo reads it ("roomBattle"): its running battle (status 4) or status 0 (none). */
    private Map<String, Object> battleJson(long roomId) {
        Map<String, Object> m = new LinkedHashMap<>();
        Battle b = battleOf(roomId);
        m.put("currentStatus", b == null ? 0 : 4);
        if (b != null) {
            m.put("battleId", b.battleId);
            m.put("roomBattleInfo", battleRooms(b));
        }
        return m;
    }

    /** Battle durations (minutes) offered to the room, and whether it accepts invitations. */
    private Object battleConfig(ApiRequest r) {
        me(r);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("durationType", List.of("10", "60"));
        m.put("durationDesc", List.of("10 min", "60 min"));
        m.put("matchType", List.of(1, 2));
        m.put("invitationSwitch", battleInvitationsOn.contains(room(r.str("roomId")).roomSystemId));
        return m;
    }

    /** status "1" lets other rooms invite the owner's room to battles, "0" stops it; answers the new state. */
    private Object switchBattleInvitations(ApiRequest r) {
        Room room = roomOwnedBy(me(r), r.str("roomId"));
        if ("1".equals(r.str("status"))) battleInvitationsOn.add(room.roomSystemId);
        else battleInvitationsOn.remove(room.roomSystemId);
        return battleInvitationsOn.contains(room.roomSystemId);
    }

    private List<int[]> freeGiftsOf(User u) {
        return freeGifts.computeIfAbsent(u.userId, id -> {
            List<int[]> list = new ArrayList<>();
            for (int i = 0; i < FREE_GIFT_COUNTDOWNS.length; i++) list.add(new int[]{i, FREE_GIFT_COUNTDOWNS[i] == 0 ? 2 : 1});
            return list;
        });
    }

    /** The user's free gifts as TaskGift reads them (gift i of the catalogue, one each). */
    private Object freeGiftList(User u) {
        List<Object> out = new ArrayList<>();
        for (int[] g : freeGiftsOf(u)) {
            GiftDef def = gifts.get(g[0]);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("index", g[0]);
            m.put("purchaseId", Long.parseLong(def.purchaseId));
            m.put("nums", 1);
            m.put("status", g[1]);
            m.put("countdown", FREE_GIFT_COUNTDOWNS[g[0]]);
            m.put("info", def.displayName);
            m.put("url", baseUrl + "/files/gift-" + def.purchaseId + ".png");
            out.add(m);
        }
        return out;
    }

    /** status 2: a counted-down gift is ready; status 3: a ready gift is claimed. Answers the new list. */
    private Object updateFreeGift(ApiRequest r) {
        User me = me(r);
        int index = (int) r.num("index", -1), status = (int) r.num("status", 0);
        for (int[] g : freeGiftsOf(me)) {
            if (g[0] != index) continue;
            if (g[1] != status - 1) throw new ApiError(BAD_REQUEST, status == 3 ? "The gift is not ready yet" : "The gift is not counting down");
            g[1] = status;
        }
        return freeGiftList(me);
    }

    // ---- social and chat: family tasks and stars, guilds, quick replies ----

    private void routesFamilyGuildAndQuickReplies() {
        routes.put("user/guild/guildInfo", r -> guildProfile(guildManagedBy(me(r))));
        routes.put("content/match/voiceHangUp", this::voiceHangUp);
        routes.put("user/family/task", r -> familyTasks(family(r.str("familyId")), me(r)));
        routes.put("user/family/receive", this::receiveFamilyTask);
        routes.put("user/family/star", this::familyStars);
        routes.put("user/guild/room/dataInfos", this::guildRoomIncome);
        routes.put("user/guild/anchor/infos", this::guildHostIncome);
        routes.put("user/corpus/add", this::addCorpus);
        routes.put("user/corpus/del", r -> { User me = me(r); return corpora.getOrDefault(me.userId, new ArrayList<>()).removeIf(c -> c.get("id").equals(r.str("id"))); });
        routes.put("user/corpus/listAll", r -> corpusLists(me(r), false));
        routes.put("user/corpus/listAuditPass", r -> corpusLists(me(r), true));
        // The group chat ranks roles by number (captain 3, co-captain 2, admin 1): a plain member answers 0 there.
        Handler roles = routes.get("user/family/queryRole");
        routes.put("user/family/queryRole", r -> {
            @SuppressWarnings("unchecked") Map<String, Integer> out = (Map<String, Integer>) roles.handle(r);
            out.replaceAll((id, role) -> role == ROLE_MEMBER ? 0 : role);
            return out;
        });
    }

    /** Each user's quick replies (CorpusList: id, type 1 voice / 2 text / 3 image, text, url, auditStatus 0 waiting, 1 passed). */
    public final Map<String, List<Map<String, Object>>> corpora = new HashMap<>();
    private long nextCorpusId = 1;

    /** Adds a quick reply, or edits the one named by id; an edit waits for review again. */
    private Object addCorpus(ApiRequest r) {
        User me = me(r);
        List<Map<String, Object>> list = corpora.computeIfAbsent(me.userId, k -> new ArrayList<>());
        Map<String, Object> c = null;
        for (Map<String, Object> x : list) if (x.get("id").equals(r.str("id"))) c = x;
        if (c == null) {
            if (r.str("id") != null) throw new ApiError(NOT_FOUND, "No such reply");
            c = new LinkedHashMap<>();
            c.put("id", String.valueOf(nextCorpusId++));
            c.put("userId", me.userId);
            list.add(c);
        }
        c.put("type", (int) r.num("type", 2));
        c.put("text", r.str("text"));
        c.put("url", r.str("url"));
        c.put("auditStatus", 0);
        return true;
    }

    private Object corpusLists(User me, boolean passedOnly) {
        Map<String, Object> out = new LinkedHashMap<>();
        String[] keys = {"voiceCorpusList", "textCorpusList", "imageCorpusList"};
        for (int type = 1; type <= 3; type++) {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> c : corpora.getOrDefault(me.userId, List.of()))
                if ((int) c.get("type") == type && (!passedOnly || (int) c.get("auditStatus") == 1)) list.add(c);
            out.put(keys[type - 1], list);
        }
        out.put("voiceCorpusMaxCount", 10);
        out.put("textCorpusMaxCount", 10);
        out.put("imageCorpusMaxCount", 10);
        return out;
    }

    /** HostInfo pages of 20 after lastId: each host's gifts in the month (yyyy-MM) or day (yyyy-MM-dd) asked, in rooms and in chats; no refunds, exchanges or rewards are kept here. */
    private Object guildHostIncome(ApiRequest r) {
        User me = me(r);
        Guild g = guildManagedBy(me);
        String when = r.str("day") != null && !r.str("day").isEmpty() ? r.str("day") : r.str("month") == null ? "" : r.str("month");
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String id : g.members) {
            User u = users.get(id);
            if (id.equals(g.ownerId) || u == null || r.str("anchorId") != null && !r.str("anchorId").isEmpty() && !r.str("anchorId").equals(u.userViewId) && !r.str("anchorId").equals(id)) continue;
            Set<String> days = new java.util.HashSet<>();
            long room = 0, chat = 0;
            for (GiftSent s : giftsSent) {
                String d = day.format(new java.util.Date(s.time));
                if (!id.equals(s.toUserId) || !d.startsWith(when)) continue;
                days.add(d);
                if (s.roomId != null) room += s.cost; else chat += s.cost;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", rows.size() + 1);
            m.put("userId", id);
            m.put("userViewId", u.userViewId);
            m.put("nickName", u.nickName);
            m.put("days", days.size());
            m.put("hours", 0);
            m.put("roomGiftIncome", room);
            m.put("imTextGiftIncome", chat);
            m.put("totalGift", room + chat);
            m.put("receive", room + chat);
            m.put("finalIncome", room + chat);
            rows.add(m);
        }
        int field = (int) r.num("sortField", 0);
        String key = field == 1 ? "days" : field == 2 ? "hours" : field == 3 ? "receive" : field == 5 ? "finalIncome" : null;
        if (key != null) {
            java.util.Comparator<Map<String, Object>> by = (a, b) -> Long.compare(((Number) a.get(key)).longValue(), ((Number) b.get(key)).longValue());
            rows.sort(r.num("sortType", 1) == 1 ? by.reversed() : by);
        }
        int start = 0;
        for (int i = 0; i < rows.size(); i++) if (String.valueOf(rows.get(i).get("id")).equals(r.str("lastId"))) start = i + 1;
        return new ArrayList<>(rows.subList(start, Math.min(rows.size(), start + 20)));
    }

    /** RoomInfo pages of 20 after lastId: the rooms of the agency's members with the gifts they got between startTime and endTime (yyyy-MM-dd, both days in). */
    private Object guildRoomIncome(ApiRequest r) {
        User me = me(r);
        Guild g = r.str("guildId") != null && guilds.containsKey(r.str("guildId")) && me.userId.equals(guilds.get(r.str("guildId")).ownerId) ? guilds.get(r.str("guildId")) : guildManagedBy(me);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String from = r.str("startTime"), to = r.str("endTime");
        List<Object[]> rows = new ArrayList<>(); // {roomId, days, income}
        for (Room room : rooms.values()) {
            String id = String.valueOf(room.roomSystemId);
            if (!g.members.contains(room.ownerId) || r.str("roomId") != null && !r.str("roomId").isEmpty() && !r.str("roomId").equals(id)) continue;
            Set<String> days = new java.util.HashSet<>();
            long income = 0;
            for (GiftSent s : giftsSent) {
                String d = day.format(new java.util.Date(s.time));
                if (!id.equals(s.roomId) || from != null && d.compareTo(from) < 0 || to != null && d.compareTo(to) > 0) continue;
                days.add(d);
                income += s.cost;
            }
            rows.add(new Object[]{id, (long) days.size(), income});
        }
        int field = (int) r.num("sortField", 0);
        if (field == 1 || field == 3) {
            int k = field == 1 ? 1 : 2;
            rows.sort((a, b) -> Long.compare((Long) a[k], (Long) b[k]));
            if (r.num("sortType", 1) == 1) java.util.Collections.reverse(rows);
        }
        int start = 0;
        for (int i = 0; i < rows.size(); i++) if (rows.get(i)[0].equals(r.str("lastId"))) start = i + 1;
        List<Object> out = new ArrayList<>();
        for (int i = start; i < rows.size() && out.size() < 20; i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("roomId", rows.get(i)[0]);
            m.put("activeDays", String.valueOf(rows.get(i)[1]));
            m.put("receiveGiftValue", rows.get(i)[2]);
            out.add(m);
        }
        return out;
    }

    /** Family tasks {id, name, experience}: "1" the daily check-in (signed by claiming it), "2" following another member. */
    private static final Object[][] FAMILY_TASKS = {{"1", "Daily check-in", 10L}, {"2", "Follow a family member", 20L}};
    /** Per family, member and task: the day (yyyymmdd) the task's experience was last claimed. */
    public final Map<String, Integer> familyTaskClaims = new HashMap<>();
    /** Per family: the experience each member earned from tasks. */
    public final Map<Long, Map<String, Long>> familyExperience = new HashMap<>();

    private static int today() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH);
    }

    /** isReceive: 0 not done (go, or sign for the check-in), 1 done and claimable, 2 claimed today. */
    private int familyTaskState(Family f, User me, String taskId) {
        if (Integer.valueOf(today()).equals(familyTaskClaims.get(f.familyId + "|" + me.userId + "|" + taskId))) return 2;
        if (!"2".equals(taskId)) return 0;
        for (String id : f.members.keySet()) if (!id.equals(me.userId) && follows.contains(me.userId + ">" + id)) return 1;
        return 0;
    }

    /** FamilyTaskList for a member: the interactive tasks with their state; no cumulative tasks. */
    private Object familyTasks(Family f, User me) {
        if (!f.members.containsKey(me.userId)) throw new ApiError(BAD_REQUEST, "You are not in this family");
        List<Object> interactive = new ArrayList<>();
        for (Object[] t : FAMILY_TASKS) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("taskId", t[0]);
            m.put("taskName", t[1]);
            m.put("experienceValue", t[2]);
            m.put("isReceive", familyTaskState(f, me, (String) t[0]));
            interactive.add(m);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("interactive", interactive);
        out.put("cumlative", new ArrayList<>());
        return out;
    }

    /** Claims a task's experience for today: the check-in any time, other tasks once done. */
    private Object receiveFamilyTask(ApiRequest r) {
        User me = me(r);
        Family f = family(r.str("familyId"));
        if (!f.members.containsKey(me.userId)) throw new ApiError(BAD_REQUEST, "You are not in this family");
        String id = r.str("taskId");
        for (Object[] t : FAMILY_TASKS) {
            if (!t[0].equals(id)) continue;
            int state = familyTaskState(f, me, id);
            if (state == 2) throw new ApiError(BAD_REQUEST, "Already received today");
            if (state == 0 && !"1".equals(id)) throw new ApiError(BAD_REQUEST, "The task is not done yet");
            familyTaskClaims.put(f.familyId + "|" + me.userId + "|" + id, today());
            familyExperience.computeIfAbsent(f.familyId, k -> new HashMap<>()).merge(me.userId, (Long) t[2], Long::sum);
            return true;
        }
        throw new ApiError(NOT_FOUND, "No such task");
    }

    /** FamilyStar pages of 20: the members by the experience they earned, most first (every type ranks the same). */
    private Object familyStars(ApiRequest r) {
        me(r);
        Family f = family(r.str("familyId"));
        Map<String, Long> exp = familyExperience.getOrDefault(f.familyId, Map.of());
        List<String> ids = new ArrayList<>(f.members.keySet());
        ids.sort((a, b) -> Long.compare(exp.getOrDefault(b, 0L), exp.getOrDefault(a, 0L)));
        int page = (int) Math.max(r.num("pageNum", 1), 1);
        List<Object> out = new ArrayList<>();
        for (int i = (page - 1) * 20; i < ids.size() && i < page * 20; i++) {
            User u = users.get(ids.get(i));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userId", ids.get(i));
            m.put("nickName", u == null ? null : u.nickName);
            m.put("headAvatar", u == null ? null : u.headAvatar);
            m.put("userRole", f.members.get(ids.get(i)));
            m.put("experienceValue", exp.getOrDefault(ids.get(i), 0L));
            m.put("type", r.str("type"));
            m.put("pageNum", page + 1); // the page a load-more after this item asks for
            out.add(m);
        }
        return out;
    }

    /** GuildInfo of the manager's agency: hosts besides the manager, and those who joined in the last 7 days. */
    private Map<String, Object> guildProfile(Guild g) {
        long weekAgo = System.currentTimeMillis() - 7 * 86_400_000L, total = 0, fresh = 0;
        for (String id : g.members) {
            if (id.equals(g.ownerId)) continue;
            total++;
            if (g.joinTimes.getOrDefault(id, 0L) >= weekAgo) fresh++;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("guildId", g.guildId);
        m.put("guildName", g.name);
        m.put("hostTotal", total);
        m.put("newNum", fresh);
        return m;
    }

    /** Ends the call (as callHangUp) and answers its MatchDetail: the seconds it lasted. */
    private Object voiceHangUp(ApiRequest r) {
        me(r);
        hangUpCall(r);
        String callId = r.str("callId");
        for (CallRecord c : callRecords) {
            if (callId == null || !callId.equals(c.callId)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("totalTime", c.duration == null ? 0 : c.duration);
            m.put("voiceType", (int) r.num("type", 0));
            return m;
        }
        throw new ApiError(NOT_FOUND, "No such call");
    }

    // ---- refused battle invitations, the lucky packet config ----

    /** Battle invitations the invited room's owner refused: invitation id -> the refusing room. */
    public final Map<String, Long> refusedBattleInvitations = new LinkedHashMap<>();

    private void routesBattleRefusalAndPacketConfig() {
        routes.put("content/battle/invitation/refuse", r -> {
            User me = me(r);
            Room room = room(r.str("roomId"));
            if (!room.ownerId.equals(me.userId)) throw new ApiError(BAD_REQUEST, "Only the room owner can answer a battle invitation");
            refusedBattleInvitations.put(r.str("invitationId"), room.roomSystemId);
            return null;
        });
        // room lucky packets: the form's limits (LuckyPacketConfigData); sending is routesRoomSettingsListsAndTools's
        routes.put("content/redPackage/redPackageConfig", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("redCoinMin", 100); m.put("redCoinMax", 100000); m.put("floatCoin", 100000);
            m.put("redNumMin", 1); m.put("redNumMax", 500); m.put("averageCoin", 10);
            return m;
        });
    }

    // ---- popups, attribution groups, the newbie seed ----

    /** Users who have been offered the new-user welcome popup. */
    private final Set<String> welcomed = new java.util.HashSet<>();

    private void routesPopupsAndSeeds() {
        // the new-user welcome popup: offered once, within a day of registering
        routes.put("user/popup/newuser/welcome", this::newUserWelcome);
        // the activity popups the operators have put up (id, image, imageType, url, position, order, maxNumOfPopupPreDay, offlineTime)
        routes.put("content/activityPopup/getActivityPopupList", r -> { me(r); return new ArrayList<>(activityPopups); });
        // the activity banner groups the operators have put up for a page position (home, room, familyOne ...)
        routes.put("content/index/activity", r -> activityBanners.getOrDefault(r.str("position"), List.of()));
        // the attribution area groups a tester may pick on the login screen, with each group's deep-link configuration
        routes.put("message/adjustWhite/getGroups", r -> {
            Map<String, Object> out = new LinkedHashMap<>();
            List<Object> groups = new ArrayList<>();
            for (Map.Entry<String, List<String>> g : referrerGroups.entrySet()) groups.add(Map.of("adGroupName", g.getKey(), "areaList", g.getValue()));
            out.put("groupInfos", groups);
            Map<String, Object> links = new LinkedHashMap<>();
            for (String name : referrerGroups.keySet()) links.put(name, Map.of("deeplink", Map.of("url", "melnorix://melnorix/app/main?group=" + name)));
            out.put("deepLinkConfig", links);
            return out;
        });
        // the newbie seed (magic beans) gift: once, within a day of registering; later asks get an error the chain passes
        routes.put("user/seed/info", r -> {
            User me = me(r);
            if (System.currentTimeMillis() - me.registerTimestamp >= 24L * 3600 * 1000 || !seeded.add(me.userId))
                throw new ApiError(BAD_REQUEST, "No newbie seed");
            return Map.of("context", "You got 100 magic beans as a new user");
        });
        // what the newbie's magic beans grew into: told once, after the seed was given; otherwise "no gift info" (121069)
        routes.put("user/seed/gift/info", r -> {
            User me = me(r);
            if (!seeded.contains(me.userId) || !seedResultsTold.add(me.userId)) throw new ApiError(121069, "No seed gift");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("giftUrl", baseUrl + "/files/gift-1001.png");
            m.put("context", "Your magic beans grew into a Rose");
            return m;
        });
    }

    /** Activity popups put up by the operators, as the app's ActDialogModel reads them. */
    public final List<Map<String, Object>> activityPopups = new ArrayList<>();

    /** Attribution area groups (name -> area codes) set up by the operators. */
    public final Map<String, List<String>> referrerGroups = new LinkedHashMap<>();

    /** Activity banners by page position: one list of {image, link} per banner group. */
    public final Map<String, List<List<Map<String, String>>>> activityBanners = new LinkedHashMap<>();

    /** Users who have been given the newbie seed, and those told what it grew into. */
    private final Set<String> seeded = new java.util.HashSet<>(), seedResultsTold = new java.util.HashSet<>();

    /** result 1 with the welcome package for a user registered less than a day ago and not yet offered it; else 0. */
    private Object newUserWelcome(ApiRequest r) {
        User me = me(r);
        Map<String, Object> out = new LinkedHashMap<>();
        boolean fresh = System.currentTimeMillis() - me.registerTimestamp < 24L * 3600 * 1000;
        if (!fresh || !welcomed.add(me.userId)) {
            out.put("result", 0);
            return out;
        }
        List<Object> equipment = new ArrayList<>();
        String[][] items = {{"1", "Welcome Frame"}, {"2", "Welcome Ride"}, {"3", "Welcome Bubble"}};
        for (String[] e : items) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("equipmentId", Integer.parseInt(e[0]));
            m.put("equipmentName", e[1]);
            equipment.add(m);
        }
        Map<String, Object> discount = new LinkedHashMap<>();
        discount.put("discountRate", 50);
        discount.put("discountDesc", "First recharge");
        Map<String, Object> control = new LinkedHashMap<>();
        control.put("jumpButtonName", "Go");
        control.put("abTestGroup", 0);
        control.put("equipmentList", equipment);
        control.put("discountList", List.of(discount));
        out.put("result", 1);
        out.put("popupControl", control);
        return out;
    }

    // ---- matching (games tab matching page, match-friends screen) ----

    /** Free text matches a user gets; each text match made uses one. */
    static final int FREE_TEXT_MATCHES = 3;
    /** Matches made (FindingResModel as answered), by user, oldest first. */
    public final Map<String, List<Map<String, Object>>> matches = new HashMap<>();
    private long nextMatchId = 1;

    private void routesMatching() {
        routes.put("content/starMate/findFriend/init", r -> matchPage(me(r)));
        routes.put("content/starMate/findFriend/getOnlineUserList", r -> { User me = me(r); List<Object> out = new ArrayList<>(); for (User u : onlineOthers(me)) { Map<String, Object> m = new LinkedHashMap<>(); m.put("headAvatar", u.headAvatar); m.put("nickname", u.nickName); m.put("userId", u.userId); m.put("viewId", u.userViewId); out.add(m); } return out; });
        // may I text-match: while free text matches are left (else the app offers the paid anchors)
        routes.put("content/match/textCheck", r -> { User me = me(r); Map<String, Object> m = new LinkedHashMap<>(); m.put("isAuth", freeTextLeft(me) > 0); m.put("restFreeTimes", freeTextLeft(me)); return m; });
        routes.put("content/match/textMatch", r -> textMatch(me(r)));
        routes.put("content/match/end", r -> { me(r); return true; });
        // the card shown when a search ends without a partner (errorMode set by the app)
        routes.put("content/match/callFail/module", r -> { me(r); Map<String, Object> m = new LinkedHashMap<>(); m.put("text", "Nobody is free to chat right now. Try again later."); m.put("restFreeTimes", freeTextLeft(me(r))); Map<String, Object> mod = new LinkedHashMap<>(); mod.put("title", "Try again"); mod.put("btnText", "Retry"); m.put("module", mod); return m; });
    }

    /** Logged-in users (holding a session) other than me and not blocked either way. */
    private List<User> onlineOthers(User me) {
        List<User> out = new ArrayList<>();
        for (String id : new LinkedHashSet<>(sessions.values())) {
            User u = users.get(id);
            if (u == null || u.userId.equals(me.userId) || blocks.contains(me.userId + ">" + id) || blocks.contains(id + ">" + me.userId)) continue;
            out.add(u);
        }
        return out;
    }

    private int freeTextLeft(User me) {
        int used = 0;
        for (Map<String, Object> m : matches.getOrDefault(me.userId, List.of())) if (Integer.valueOf(4).equals(m.get("type"))) used++;
        return Math.max(0, FREE_TEXT_MATCHES - used);
    }

    /** FindFriendsEnterModel: the cards (voice, text with the free text matches left, party, ludo) and my switches. */
    private Object matchPage(User me) {
        int online = onlineOthers(me).size();
        List<Object> buttons = new ArrayList<>();
        for (String[] b : new String[][]{{"voice", "Voice match"}, {"text", "Text match"}, {"party", "Party"}, {"ludo", "Ludo"}}) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("type", b[0]);
            m.put("buttonName", b[1]);
            m.put("onlineCnt", String.valueOf(online));
            m.put("buttonText", online + " online");
            m.put("restFreeTimes", "text".equals(b[0]) ? freeTextLeft(me) : 0);
            // the new-user guide's card: the button whose subType is the user's new-user type
            m.put("subType", "voice".equals(b[0]) || "text".equals(b[0]) ? b[0] + "chat" : b[0]);
            m.put("cardSubTitle", online + " people are waiting to meet you");
            m.put("cardButtonText", "Join now");
            buttons.add(m);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("buttonInfos", buttons);
        out.put("voiceOpenStatus", switches.getOrDefault(me.userId + ":match2", 0));
        out.put("textOpenStatus", switches.getOrDefault(me.userId + ":match3", 0));
        out.put("gender", me.gender);
        return out;
    }

    /** Pairs me with a logged-in user for a text chat (type 4); 31 when my free matches are used up, 32 when nobody is there. */
    private Object textMatch(User me) {
        if (freeTextLeft(me) <= 0) throw new ApiError(31, "Your free matches for today are used up");
        List<User> others = onlineOthers(me);
        if (others.isEmpty()) throw new ApiError(32, "Nobody is free to chat right now");
        User u = others.get(0);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", 4);
        m.put("matchId", String.valueOf(nextMatchId++));
        m.put("userId", me.userId);
        m.put("headAvatar", me.headAvatar);
        m.put("gender", me.gender);
        m.put("matchUserId", u.userId);
        m.put("matchNickName", u.nickName);
        m.put("matchHeadAvatar", u.headAvatar);
        m.put("matchGender", u.gender);
        matches.computeIfAbsent(me.userId, k -> new ArrayList<>()).add(m);
        m.put("restFreeTimes", freeTextLeft(me));
        return m;
    }

    // ---- room battles from an accepted invitation ----

    /** A battle between two rooms: the inviting room first; each room's battle value. */
    public static final class Battle {
        public String battleId;
        public long[] rooms;
        public long start, lengthMs;
        public final Map<Long, Long> values = new HashMap<>();
    }

    /** Battle invitations sent and not yet answered: invitation id -> {inviting room, invited room, minutes, when sent}. */
    public final Map<String, long[]> battleInvitations = new LinkedHashMap<>();
    /** Battles by id. */
    public final Map<String, Battle> battles = new LinkedHashMap<>();
    private int nextBattleId = 1;

    private void routesRoomBattles() {
        routes.put("content/battle/invitation/send", r -> {
            Room from = roomOwnedBy(me(r), r.str("roomId"));
            Room to = room(r.str("inviteRoomId"));
            String id = "inv-" + nextBattleId++;
            battleInvitations.put(id, new long[]{from.roomSystemId, to.roomSystemId, r.num("durationType", 10), System.currentTimeMillis()});
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("invitationId", id);
            m.put("remainingTime", 30);
            m.put("interval", 30);
            m.put("roomCover", to.cover);
            return m;
        });
        routes.put("content/battle/invitation/agree", r -> {
            Room room = roomOwnedBy(me(r), r.str("roomId"));
            long[] inv = battleInvitations.get(r.str("invitationId"));
            if (inv == null || inv[1] != room.roomSystemId) throw new ApiError(NOT_FOUND, "The invitation has expired");
            battleInvitations.remove(r.str("invitationId"));
            battleInvitationAnswers.put(r.str("invitationId"), 1);
            startBattle(inv[0], inv[1], inv[2]);
            return null;
        });
        // the battle slot is taken while the invited room switches to battle seats, and given back after
        routes.put("content/battle/occupy", r -> { roomOwnedBy(me(r), r.str("roomId")); return true; });
        routes.put("content/battle/release", r -> { me(r); return true; });
        routes.put("content/battle/detail", r -> {
            me(r);
            Battle b = battles.get(r.str("battleId"));
            if (b == null) throw new ApiError(NOT_FOUND, "The battle is over");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("remainingTime", (int) Math.max(0, (b.start + b.lengthMs - System.currentTimeMillis()) / 1000));
            m.put("currentStatus", 4);
            m.put("roomBattleInfo", battleRooms(b));
            return m;
        });
        // a room's seats as its group's "seatN" attributes, which the opponent shows
        routes.put("content/battle/getMicList", r -> {
            me(r);
            List<Object> list = new ArrayList<>();
            for (Map.Entry<Integer, Seat> e : room(r.str("roomId")).seats.entrySet()) {
                Seat seat = e.getValue();
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("status", seat.locked ? 2 : seat.userId == null ? 0 : 1);
                v.put("mute", !seat.micOn);
                v.put("forceMute", false);
                v.put("user", seat.userId == null ? "" : seat.userId);
                list.add(Map.of("key", "seat" + e.getKey(), "value", gson.toJson(v)));
            }
            return gson.toJson(list);
        });
        routes.put("content/battle/battleValueOnMic", r -> {
            me(r);
            List<Object> list = new ArrayList<>();
            JsonElement ids = r.params.get("onMicUserIds");
            if (ids != null && ids.isJsonArray()) for (JsonElement id : ids.getAsJsonArray()) {
                list.add(Map.of("userId", id.getAsString(), "battleValue", 0L));
            }
            return list;
        });
        routes.put("content/battle/muteQuery", r -> {
            me(r);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("adminOrOwnerMute", false);
            m.put("subBeMuted", false);
            return m;
        });
    }

    /** The running battle [roomId] is in, or null. */
    private Battle battleOf(long roomId) {
        for (Battle b : battles.values()) {
            if (System.currentTimeMillis() < b.start + b.lengthMs && (b.rooms[0] == roomId || b.rooms[1] == roomId)) return b;
        }
        return null;
    }

    /** Both rooms of [b] as BattleRoomModel reads them: the inviting room red, the invited blue. */
    private List<Object> battleRooms(Battle b) {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            Room room = rooms.get(b.rooms[i]);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("roomSystemId", b.rooms[i]);
            m.put("roomColor", i == 0 ? "red" : "blue");
            m.put("battleValue", b.values.getOrDefault(b.rooms[i], 0L));
            m.put("roomName", room == null ? null : room.name);
            m.put("roomCover", room == null ? null : room.cover);
            out.add(m);
        }
        return out;
    }

    // ---- common: titles worn, emoji groups, paid call dial, lucky packet records ----

    /** Titles each user holds (TitleDetailData fields: titleId, name, description, imgUrl ...), as the server grants them. */
    public final Map<String, List<Map<String, Object>>> titles = new LinkedHashMap<>();
    public static final int NOT_ENOUGH_COINS_FOR_CALL = 120037;

    private void routesTitlesEmojisAndCallDial() {
        routes.put("user/snackUser/wearing", r -> {
            String id = r.str("visitUserId");
            User u = users.get(id == null || id.isEmpty() ? me(r).userId : id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("titleList", u == null ? List.of() : titles.getOrDefault(u.userId, List.of()));
            m.put("badgeList", List.of());
            return m;
        });
        // the emoji panel's groups (server config): basic emojis for all, VIP emojis from VIP level 3
        routes.put("content/emoji/getEmojiByType", r -> {
            me(r);
            List<Object> out = new ArrayList<>();
            for (String[] g : new String[][]{{"1", "Basic", "smile,laugh,wink", "0"}, {"2", "VIP", "crown,diamond", "3"}}) {
                if (r.str("type") != null && !r.str("type").isEmpty() && !g[0].equals(r.str("type"))) continue;
                List<Object> infos = new ArrayList<>();
                for (String id : g[2].split(",")) {
                    Map<String, Object> e = new LinkedHashMap<>();
                    e.put("id", id);
                    e.put("type", g[0]);
                    e.put("useLevel", Integer.parseInt(g[3]));
                    infos.add(e);
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("type", g[0]);
                m.put("enName", g[1]);
                m.put("name", g[1]);
                m.put("infos", infos);
                out.add(m);
            }
            return out;
        });
        // a paid call from chat: the caller needs a minute's price in coins (else 120037, the app offers a recharge)
        routes.put("content/match/dial", r -> {
            User me = me(r);
            User callee = users.get(r.str("matchUserId"));
            if (callee == null) throw new ApiError(NOT_FOUND, "No such user");
            if (me.coins < MATE_PRICE_PER_MINUTE) throw new ApiError(NOT_ENOUGH_COINS_FOR_CALL, "Not enough coins for a call");
            CallRecord c = new CallRecord();
            c.id = nextCallRecordId++;
            c.userId = me.userId;
            c.callId = "call-" + c.id;
            c.time = System.currentTimeMillis();
            callRecords.add(c);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", String.valueOf(c.id));
            m.put("roomId", c.callId);
            m.put("price", String.valueOf(MATE_PRICE_PER_MINUTE));
            m.put("userId", callee.userId);
            return m;
        });
        // the lucky packets sent in a room (or family), newest first, paged on by the last redId shown
        routes.put("content/redPackage/redPackageRecords", r -> {
            User me = me(r);
            String where = r.str("roomId"), family = r.str("familyId"), after = r.str("redId");
            if (where == null || where.isEmpty()) where = family;
            List<Object> out = new ArrayList<>();
            List<Packet> all = new ArrayList<>(packets.values());
            java.util.Collections.reverse(all);
            for (Packet p : all) {
                if (where == null || !where.equals(p.roomId) && !where.equals(p.familyId)) continue;
                if (after != null && !after.isEmpty() && Long.parseLong(p.redId) >= Long.parseLong(after)) continue;
                out.add(packetJson(p, me));
            }
            return out;
        });
    }

    // ---- chat and social: follows, family invitations, match calls ----

    /** Close friends (starred chats) by user, in the order starred. */
    public final Map<String, Set<String>> stars = new HashMap<>();
    /** Family invitations sent: family id -> invited users. */
    public final Map<Long, Set<String>> familyInvites = new HashMap<>();
    /** Match calls: call id -> the users who revealed their identity in it. */
    public final Map<String, Set<String>> revealed = new HashMap<>();

    private void routesFollowsInvitesAndCalls() {
        // close friends (the Chummy conversation page): star, unstar, list (StartList.watchList)
        routes.put("user/snackUser/watch", r -> stars.computeIfAbsent(me(r).userId, k -> new LinkedHashSet<>()).add(r.str("userId")));
        routes.put("user/snackUser/unWatch", r -> stars.computeIfAbsent(me(r).userId, k -> new LinkedHashSet<>()).remove(r.str("userId")));
        routes.put("user/snackUser/watch/list", r -> { Map<String, Object> m = new LinkedHashMap<>(); m.put("watchList", new ArrayList<>(stars.getOrDefault(me(r).userId, Set.of()))); return m; });
        // family invites: my friends in no family (paged by the last user id), each marked once invited
        routes.put("user/family/getNoFamilyFriendList", r -> {
            User me = me(r);
            Family f = family(r.str("familyId"));
            String lastId = r.str("lastId");
            boolean after = lastId == null || lastId.isEmpty();
            List<Object> out = new ArrayList<>();
            for (User u : users.values()) {
                if (!after) { after = u.userId.equals(lastId); continue; }
                if (u.userId.equals(me.userId) || !isFriend(me.userId, u.userId) || familyOf(u.userId) != null) continue;
                Map<String, Object> b = brief(u);
                b.put("inviteStatus", familyInvites.getOrDefault(f.familyId, Set.of()).contains(u.userId) ? 1 : 0);
                if (out.size() < 20) out.add(b);
            }
            return out;
        });
        routes.put("user/family/inviteFriend", r -> {
            User me = me(r);
            Family f = family(r.str("familyId"));
            if (!f.members.containsKey(me.userId)) throw new ApiError(BAD_REQUEST, "You are not in this family");
            User u = users.get(r.str("personId"));
            if (u == null) throw new ApiError(NOT_FOUND, "No such user");
            if (familyOf(u.userId) != null) throw new ApiError(ALREADY_EXISTS, "The user is already in a family");
            return familyInvites.computeIfAbsent(f.familyId, k -> new LinkedHashSet<>()).add(u.userId);
        });
        // chat packets: may I still open it (true), or only see its details (false: claimed, or none left)
        routes.put("content/redPackage/clickRedPackageResult", r -> {
            User me = me(r);
            Packet p = packet(r.str("redId"));
            return !p.claims.containsKey(me.userId) && p.claims.size() < p.num;
        });
        // a match call's detail (MatchDetail) as I see it, and revealing identities in it
        routes.put("content/match/voiceDialDetail", r -> voiceDialDetail(me(r), r.str("callId")));
        routes.put("content/match/revealIdentity", r -> {
            User me = me(r);
            String callId = r.str("callId");
            if (callPeer(me, callId) == null) throw new ApiError(NOT_FOUND, "No such call");
            if ("1".equals(r.str("type"))) revealed.computeIfAbsent(callId, k -> new LinkedHashSet<>()).add(me.userId);
            return null;
        });
    }

    /** The other side of a call: the user whose call record (the accepted call) holds the call id. */
    private User callPeer(User me, String callId) {
        for (CallRecord c : callRecords) {
            if (callId != null && callId.equals(c.callId) && !c.userId.equals(me.userId)) return users.get(c.userId);
        }
        return null;
    }

    private Object voiceDialDetail(User me, String callId) {
        User other = callPeer(me, callId);
        if (other == null) throw new ApiError(NOT_FOUND, "No such call");
        Set<String> shown = revealed.getOrDefault(callId, Set.of());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("otherUserId", other.userId);
        m.put("otherNickName", shown.contains(other.userId) ? other.nickName : null);
        m.put("otherHeadAvatar", shown.contains(other.userId) ? other.headAvatar : null);
        m.put("meInfoPublic", shown.contains(me.userId));
        m.put("otherInfoPublic", shown.contains(other.userId));
        m.put("voiceType", 0);
        return m;
    }

    // ---- room lock, rocket, banners and the mic queue of rooms where the mic is by invitation ----

    /** Banners the operators have put up, by page position (floorOne: Home > Popular): {image, link} each. */
    public final Map<String, List<Map<String, String>>> indexBanners = new LinkedHashMap<>();

    /** Per room: until when (ms) its owner has bought the room lock. */
    public final Map<Long, Long> roomLocks = new HashMap<>();
    /** The room lock's offers: {type, price in coins, days}. */
    private static final long[][] ROOM_LOCK_OFFERS = {{1, 1000, 7}, {2, 3000, 30}};

    /** The room rocket's levels: the coins of gifts sent in the room since midnight (UTC) that each level needs. */
    private static final long[] ROCKET_LEVELS = {10_000, 50_000, 200_000};

    private void routesRocketContributors() {
        // the rocket's launch result: who fuelled the room's rocket today, the biggest senders first
        routes.put("content/rocket/contributorList", r -> {
            me(r);
            Room room = room(r.str("roomId"));
            Map<String, Long> coins = new LinkedHashMap<>();
            for (GiftSent g : rocketGifts(room)) coins.merge(g.fromUserId, g.cost, Long::sum);
            List<Object> contributors = new ArrayList<>();
            coins.entrySet().stream().sorted((a, b) -> Long.compare(b.getValue(), a.getValue())).limit(3).forEach(e -> {
                User u = users.get(e.getKey());
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("userId", e.getKey());
                c.put("nickName", u == null ? e.getKey() : u.nickName);
                c.put("headAvatar", u == null ? null : u.headAvatar);
                c.put("coinAmount", e.getValue());
                contributors.add(c);
            });
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("rewardList", new ArrayList<>());
            m.put("contributorList", contributors);
            m.put("otherRewardList", new ArrayList<>());
            return m;
        });
    }

    /** The gifts that fuel [room]'s rocket: those sent in it since midnight (UTC). */
    private List<GiftSent> rocketGifts(Room room) {
        long day = 86_400_000L, now = System.currentTimeMillis(), since = now - now % day;
        List<GiftSent> out = new ArrayList<>();
        for (GiftSent g : giftsSent) if (String.valueOf(room.roomSystemId).equals(g.roomId) && g.time >= since) out.add(g);
        return out;
    }

    private void routesRoomLockRocketAndMicQueue() {
        // the lengths (seconds) a room team PK can be set to run
        routes.put("content/room/pk/getTimeConfig", r -> List.of(300, 600, 900));
        routes.put("content/rocket/infoV2", r -> {
            me(r);
            Room room = room(r.str("roomId"));
            long day = 86_400_000L, now = System.currentTimeMillis(), since = now - now % day, value = 0;
            for (GiftSent g : rocketGifts(room)) value += g.cost;
            List<Object> levels = new ArrayList<>();
            long reached = 0, next = ROCKET_LEVELS[ROCKET_LEVELS.length - 1];
            for (int i = ROCKET_LEVELS.length - 1; i >= 0; i--) {
                if (value >= ROCKET_LEVELS[i]) { reached = ROCKET_LEVELS[i]; break; }
                next = ROCKET_LEVELS[i];
            }
            for (int i = 0; i < ROCKET_LEVELS.length; i++) {
                levels.add(Map.of("level", String.valueOf(i + 1), "levelValue", ROCKET_LEVELS[i], "openStatus", value >= ROCKET_LEVELS[i] ? 1 : 0, "rewardList", List.of()));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("levelValue", reached);
            m.put("currentValue", value);
            m.put("levelNextValue", next);
            m.put("levelList", levels);
            m.put("resetTime", since + day);
            m.put("currentTime", now);
            m.put("rules", "Gifts sent in the room fuel the rocket; it resets at midnight.");
            return m;
        });
        routes.put("content/room/lockRoom/getConfig", r -> {
            List<Object> list = new ArrayList<>();
            for (long[] o : ROOM_LOCK_OFFERS) list.add(Map.of("type", o[0], "price", String.valueOf(o[1]), "days", o[2]));
            return list;
        });
        routes.put("content/room/lockRoom/purchase", r -> {
            User me = me(r);
            Room room = roomOwnedBy(me, r.str("roomSystemId"));
            long[] offer = null;
            for (long[] o : ROOM_LOCK_OFFERS) if (o[0] == r.num("type", 0)) offer = o;
            if (offer == null) throw new ApiError(BAD_REQUEST, "No such offer");
            if (me.coins < offer[1]) throw new ApiError(NOT_ENOUGH_COINS, "Insufficient balance");
            me.coins -= offer[1];
            long from = Math.max(System.currentTimeMillis(), roomLocks.getOrDefault(room.roomSystemId, 0L));
            roomLocks.put(room.roomSystemId, from + offer[2] * 86_400_000L);
            return true;
        });
        routes.put("content/room/lockRoom/availableTime", r -> {
            Room room = room(r.str("roomSystemId"));
            return Math.max(0, (roomLocks.getOrDefault(room.roomSystemId, 0L) - System.currentTimeMillis()) / 1000);
        });
        routes.put("content/index/banner", r -> indexBanners.getOrDefault(r.str("position"), List.of()));
        routes.put("content/room/applicationMicList", r -> {
            User me = me(r);
            Room room = room(r.str("roomId"));
            List<Object> list = new ArrayList<>();
            for (String id : room.micQueue) if (users.containsKey(id)) list.add(brief(users.get(id)));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("total", list.size());
            m.put("lastId", 0);
            m.put("userList", list);
            m.put("inQueue", room.micQueue.contains(me.userId));
            return m;
        });
        // the owner or an admin answers an application: 0 agrees (a free seat is offered), any other value refuses
        routes.put("content/room/operationApplicationMic", r -> {
            Room room = roomOwnedBy(me(r), r.str("roomId"));
            String who = r.str("applyUserId");
            if (!room.micQueue.remove(who)) throw new ApiError(BAD_REQUEST, "The user is not waiting for the mic");
            if (r.num("operation", 1) != 0) return null;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("roomId", room.roomSystemId);
            m.put("userId", who);
            m.put("micPosition", freeSeat(room));
            return m;
        });
        routes.put("content/room/cancelApplicationMic", r -> {
            User me = me(r);
            room(r.str("roomId")).micQueue.remove(me.userId);
            return null;
        });
    }

    /** In a room with the mic by invitation, anyone but the owner and admins joins the queue (180015) instead of taking a seat. */
    private void queueForMic(Room room, String userId) {
        if (room.takeMicPermission != 3 || room.ownerId.equals(userId) || room.admins.contains(userId)) return;
        room.micQueue.add(userId);
        throw new ApiError(180015, "Waiting for the host to let you on the mic");
    }

    /** The first seat after the owner's that nobody holds and is not locked. */
    private int freeSeat(Room room) {
        for (int i = 1; ; i++) {
            Seat s = room.seats.get(i);
            if (s == null || (s.userId == null && !s.locked)) return i;
        }
    }

    // ---- wallet and gift: lucky gifts, the home screen's floating banners, the surprise recharge wheel ----

    /** The wheel's prizes (the server's data): {prizeId, name}; a draw wins them in turn. */
    private static final String[][] WHEEL_PRIZES = {{"1", "+20% coins"}, {"2", "+50% coins"}, {"3", "Double coins"}, {"4", "Frame 7 days"}, {"5", "+10% coins"}, {"6", "Car 3 days"}};
    /** Draws on the surprise wheel, in order: {userId, prizeId, day (yyyy-MM-dd)}; each user draws once a day. */
    public final List<String[]> wheelDraws = new ArrayList<>();
    /** Gifts of at least this many coins sent at once in a room go on every user's home screen as a floating banner. */
    public static final long BIG_GIFT_COINS = 1000;

    private void routesFloatingBannersAndSurpriseWheel() {
        for (GiftDef g : luckyGifts) files.put("gift-" + g.purchaseId + ".png", PNG_1x1);
        routes.put("user/activity/floating/screen/msg/list", r -> { me(r); return bigGiftBanners(); });
        routes.put("content/surpriseTurntable/info", r -> wheelInfo(me(r)));
        routes.put("content/surpriseTurntable/lottery", r -> wheelDraw(me(r)));
        // the game tab's game center page: the game catalogue by category (no banners or top icons are kept here)
        routes.put("user/popup/lucky/combo/bonus/rule", r -> {
            me(r);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", "Lucky gifts");
            m.put("content", "Every lucky gift you send wins back half of its price in coins.");
            m.put("rewardPoolTitle", "Rewards");
            m.put("tips", "Awards go straight to your balance.");
            List<Object> pool = new ArrayList<>();
            for (GiftDef g : luckyGifts) pool.add(Map.of("imageUrl", baseUrl + "/files/gift-" + g.purchaseId + ".png", "rewardName", g.displayName, "rewardDesc", "Wins " + Math.max(1, g.price / 2) + " coins"));
            m.put("rewardPoolList", pool);
            return m;
        });
    }

    /** The sender's lucky award for a send that cost [cost]: half of it (at least 1), added to the balance. */
    private List<Object> luckyAwards(User me, long cost) {
        long award = Math.max(1, cost / 2);
        me.coins += award;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", me.userId);
        m.put("headAvatar", me.headAvatar);
        m.put("award", award);
        return List.of(m);
    }

    /** The latest ten big gifts sent in rooms, newest first, as ScreenMsgListData. */
    private List<Object> bigGiftBanners() {
        List<Object> out = new ArrayList<>();
        for (int i = giftsSent.size() - 1; i >= 0 && out.size() < 10; i--) {
            GiftSent s = giftsSent.get(i);
            if (s.roomId == null || s.cost < BIG_GIFT_COINS) continue;
            User from = users.get(s.fromUserId), to = users.get(s.toUserId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("uuid", "gift-" + i);
            m.put("activityId", String.valueOf(i));
            m.put("activityUrl", "chatapp://room.example/LantaRen/LantaRenActivity?room_id=" + s.roomId);
            m.put("content", "sent " + gift(s.giftId).displayName + " x" + s.giftNum + " to " + (to == null ? s.toUserId : to.nickName));
            m.put("userId", s.fromUserId);
            m.put("nickName", from == null ? s.fromUserId : from.nickName);
            m.put("headAvatar", from == null ? null : from.headAvatar);
            m.put("time", s.time);
            out.add(m);
        }
        return out;
    }

    private String wheelDay() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    private boolean drewToday(User me) {
        for (String[] d : wheelDraws) if (d[0].equals(me.userId) && d[2].equals(wheelDay())) return true;
        return false;
    }

    /** RechargeLotteryInfo: the prizes, the latest three winners, seconds left today, and whether today's draw is left. */
    private Object wheelInfo(User me) {
        List<Object> prizes = new ArrayList<>();
        for (int i = 0; i < WHEEL_PRIZES.length; i++) prizes.add(Map.of("prizeId", WHEEL_PRIZES[i][0], "prizeName", WHEEL_PRIZES[i][1], "index", i));
        List<String> winners = new ArrayList<>();
        for (int i = wheelDraws.size() - 1; i >= 0 && winners.size() < 3; i--) {
            User u = users.get(wheelDraws.get(i)[0]);
            winners.add((u == null ? wheelDraws.get(i)[0] : u.nickName) + " won " + wheelPrize(wheelDraws.get(i)[1]));
        }
        Calendar end = Calendar.getInstance();
        end.set(Calendar.HOUR_OF_DAY, 23); end.set(Calendar.MINUTE, 59); end.set(Calendar.SECOND, 59);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("prizePoolConfigList", prizes);
        m.put("winningBroadcastList", winners);
        m.put("countdown", Math.max(0, (end.getTimeInMillis() - System.currentTimeMillis()) / 1000));
        m.put("drawTimesTips", drewToday(me) ? "Come back tomorrow for another draw" : "1 free draw today");
        return m;
    }

    private String wheelPrize(String id) {
        for (String[] p : WHEEL_PRIZES) if (p[0].equals(id)) return p[1];
        return id;
    }

    /** One draw a day per user; the prizes are won in turn; the prize waits on the user's next recharge pack. */
    private Object wheelDraw(User me) {
        if (drewToday(me)) throw new ApiError(BAD_REQUEST, "You have used today's draw");
        String[] prize = WHEEL_PRIZES[wheelDraws.size() % WHEEL_PRIZES.length];
        wheelDraws.add(new String[]{me.userId, prize[0], wheelDay()});
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", 1);
        m.put("titleDesc", "You won " + prize[1]);
        m.put("subTitleDesc", "It comes with your next recharge pack");
        m.put("prizeId", prize[0]);
        return m;
    }

    // ---- user part: badges, CP relations, game center, game tasks ----

    /** The badge catalogue (the server's data): badgeId, name, type (10 honor, 20 achievement, 30 activity), position (0 personal, 1 room), rating (1 C .. 4 S), points. */
    private static final Object[][] BADGES = {
            {"501", "Rising Star", 20, 0, 1, 10}, {"502", "Gift Master", 20, 0, 3, 50}, {"503", "Summer Star", 30, 0, 2, 30},
            {"504", "Room Pillar", 20, 1, 2, 20}, {"505", "Party King", 30, 1, 4, 80}, {"506", "Legend", 10, 0, 4, 100}};
    /** Per user: the badges they hold (granted by the server's events). */
    public final Map<String, Set<String>> badgesHeld = new HashMap<>();
    /** Per user and position ("u1:0"): the worn badge ids in wear order, as the app saved them. */
    public final Map<String, List<String>> badgesWorn = new HashMap<>();
    /** CP / confidant bonds: "a|b" (ids sorted) -> type (0 CP, 1 confidant); pending invitations "from>to" -> type. */
    public final Map<String, Integer> bonds = new LinkedHashMap<>(), intimacyInvites = new LinkedHashMap<>();
    /** Bonds one side asked to disband ("a|b"); restorable. */
    public final Set<String> bondsDisbanding = new LinkedHashSet<>();
    /** Game-center tasks each user has collected ("u1:2"). */
    public final Set<String> gameTasksCollected = new LinkedHashSet<>();
    /** The game-center tasks (the server's data): id, title, reward coins. */
    private static final Object[][] GAME_TASKS = {{1L, "Send a gift", 20}, {2L, "Follow a friend", 10}, {3L, "Play a game", 30}};
    /** The newbie task chain (the server's data; the float ball's card): type, payload, task text. */
    private static final String[][] NEWBIE_TASKS = {{"SEND_MESSAGE", "Hi, I'm $username$!", "Say hi in a room"}, {"TO_FOLLOW", null, "Follow a room"}, {"SEND_GIFT", null, "Send a gift"}, {"TO_IN_MIC", null, "Take a mic"}};
    private static final long[] INTIMACY_LEVELS = {0, 100, 520, 1314, 5200, 13140};

    private void routesBadgesCpAndGameCenter() {
        routes.put("user/badge/badgeWall", r -> badgeWall(me(r), (int) r.num("tab", 0), (int) r.num("lastId", 0)));
        routes.put("user/badge/badgeBag", r -> badgeBag(me(r), (int) r.num("position", 0)));
        routes.put("user/badge/saveBadgeBag", this::saveBadgeBag);
        routes.put("user/badge/scoreRanking", r -> { me(r); List<Object> out = new ArrayList<>(); for (User u : badgeRanking()) out.add(badgeScore(u)); return out; });
        routes.put("user/badge/wearing", r -> unlockedBadges(r.str("visitUserId") == null ? me(r) : user(r.str("visitUserId"))));
        routes.put("user/badge/badgeDetail", r -> {
            // the badges asked for, as the user in "other" (the visited one; else me) holds them
            User u = r.str("other") == null ? me(r) : user(r.str("other"));
            List<String> ids = new ArrayList<>();
            JsonArray asked = r.array("badgeIds");
            if (asked != null) for (JsonElement e : asked) ids.add(e.getAsString());
            List<Object> out = new ArrayList<>();
            for (Object[] b : BADGES) if (ids.contains((String) b[0])) out.add(badgeDetail(b, u));
            return out;
        });
        routes.put("user/badge/getUserScore", r -> badgeScore(user(r.str("userId") == null ? me(r).userId : r.str("userId"))));
        routes.put("user/intimacy/getIntimacyList", r -> intimacyList(r.str("personId") == null ? me(r).userId : r.str("personId")));
        routes.put("user/intimacy/taskList", r -> { me(r); List<Object> out = new ArrayList<>(); String[] t = {"Send gifts to each other", "Chat every day", "Sit on mics together"}; for (int i = 0; i < t.length; i++) { Map<String, Object> m = new LinkedHashMap<>(); m.put("id", i + 1); m.put("title", t[i]); m.put("desc", t[i] + " to raise your intimacy"); m.put("taskUrl", null); out.add(m); } return out; });
        routes.put("user/intimacy/invitation/send", r -> { User me = me(r); String to = user(r.str("targetUserId")).userId; intimacyInvites.put(me.userId + ">" + to, (int) r.num("type", 0)); return null; });
        routes.put("user/intimacy/invitation/confirm", r -> {
            User me = me(r);
            String from = r.str("fromUserId", "inviteUserId", "userId");
            Integer type = intimacyInvites.remove(from + ">" + me.userId);
            if (type == null) throw new ApiError(NOT_FOUND, "The invitation has expired");
            bonds.put(bondKey(from, me.userId), type);
            return null;
        });
        // disbanding: status 1 asks to disband a bond (it stays, marked, and can be restored), 2 restores it
        routes.put("user/intimacy/disBind/getDisBindList", r -> intimacyList(me(r).userId));
        routes.put("user/intimacy/disBind/changeStatus", r -> {
            User me = me(r);
            String key = bondKey(me.userId, me.userId.equals(r.str("fromUserId")) ? r.str("toUserId") : r.str("fromUserId"));
            if (!bonds.containsKey(key)) throw new ApiError(NOT_FOUND, "No such relation");
            if ("1".equals(r.str("status"))) bondsDisbanding.add(key); else bondsDisbanding.remove(key);
            return "ok";
        });
        routes.put("content/game/gameCenter", r -> gameCenterPage(me(r)));
        routes.put("content/game/levelReward", r -> { User me = me(r); Map<String, Object> m = new LinkedHashMap<>(); m.put("isShow", true); Map<String, Object> today = new LinkedHashMap<>(); today.put("coinValue", gameExp(me) / 10); today.put("status", 0); m.put("todayReward", today); return m; });
        // a new user's newbie chain: its tasks, none done yet, the first one current
        routes.put("content/task/newbie", r -> { me(r); List<Object> tasks = new ArrayList<>(); for (int i = 0; i < NEWBIE_TASKS.length; i++) { Map<String, Object> t = new LinkedHashMap<>(); t.put("taskId", i + 1); t.put("taskType", NEWBIE_TASKS[i][0]); t.put("payload", NEWBIE_TASKS[i][1]); t.put("taskInfo", NEWBIE_TASKS[i][2]); t.put("button", "Go"); t.put("taskNumber", String.valueOf(i + 1)); t.put("prizeCount", "10"); t.put("taskStatus", -1); tasks.add(t); } Map<String, Object> m = new LinkedHashMap<>(); m.put("taskStep", 1); m.put("totalCount", tasks.size()); m.put("taskList", tasks); return m; });
        routes.put("content/gameCenterTask/showStatus", r -> { User me = me(r); Map<String, Object> m = new LinkedHashMap<>(); m.put("showGameCenterTask", true); m.put("showNewBieBenefit", true); m.put("openNewBieBenefit", false); m.put("openMoneyBox", false); boolean can = false; for (Object[] t : GAME_TASKS) can |= gameTaskStatus(me, (long) t[0]) == 1; m.put("taskCanCollected", can); return m; });
        // the coin seller's (designee's) customers: other users, newest first; one chat each, GROUP_SENDS group messages a day
        routes.put("user/snackUser/designee/recommendUser", r -> designeeCustomers(me(r)));
        routes.put("user/snackUser/designee/msgList", r -> { me(r); return List.of("Hi! Need coins? I can top you up.", "Welcome! Ask me for coin offers any time."); });
        routes.put("user/snackUser/designee/sendMsg", r -> {
            User me = me(r);
            String to = user(r.str("sendToUser")).userId;
            if (!designeeChats.add(me.userId + ">" + to)) throw new ApiError(DESIGNEE_CHATTED, "You have already chatted with this user");
            return true;
        });
        routes.put("user/snackUser/designee/sendGroupMsg", r -> {
            User me = me(r);
            JsonArray ids = r.array("userIds");
            if (designeeGroupSendsLeft(me) <= 0) throw new ApiError(BAD_REQUEST, "No group messages left today");
            if (ids == null || ids.isEmpty() || r.str("msg") == null) throw new ApiError(BAD_REQUEST, "Choose users and a message");
            designeeGroupSends.add(me.userId);
            return null;
        });
        // titles: the catalogue, the ones I hold (status 1 held, 2 worn, with my wear order) and what I wear
        routes.put("user/title/wall", r -> titles(me(r), false));
        routes.put("user/title/mine", r -> titles(me(r), true));
        routes.put("user/title/detail", r -> { List<Object> out = new ArrayList<>(); for (Object t : titles(user(r.str("personId") == null ? me(r).userId : r.str("personId")), false)) if (r.str("titleId") == null || r.str("titleId").equals(String.valueOf(((Map<?, ?>) t).get("titleId")))) out.add(t); return out; });
        routes.put("user/title/wear", r -> {
            User me = me(r);
            TreeMap<Long, Long> byOrder = new TreeMap<>();
            if (r.arrayBody != null) for (JsonElement e : r.arrayBody) {
                JsonObject o = e.getAsJsonObject();
                long id = o.get("titleId").getAsLong();
                if (!titlesHeld.getOrDefault(me.userId, Set.of()).contains(id)) throw new ApiError(BAD_REQUEST, "You don't have this title");
                byOrder.put(o.get("order").getAsLong(), id);
            }
            if (byOrder.size() > 6) throw new ApiError(BAD_REQUEST, "Too many titles");
            titlesWorn.put(me.userId, new ArrayList<>(byOrder.values()));
            return null;
        });
        // game level: experience from the game-center rewards collected
        routes.put("content/game/level", r -> {
            User me = me(r);
            long exp = gameExp(me);
            int level = (int) (exp / GAME_LEVEL_EXP);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("currentExp", exp);
            m.put("currentLevel", level);
            m.put("gameLevel", level);
            m.put("lastLevel", Math.max(0, level - 1));
            m.put("nextLevel", level + 1);
            m.put("startExp", level * GAME_LEVEL_EXP);
            m.put("endExp", (level + 1) * GAME_LEVEL_EXP);
            m.put("upgraded", false);
            m.put("levelRewardRateList", new ArrayList<>());
            m.put("upgradeRightList", new ArrayList<>());
            return m;
        });
        routes.put("content/gameCenterTask/taskList", r -> gameTaskList(me(r)));
        routes.put("content/gameCenterTask/collect", r -> {
            User me = me(r);
            long id = r.num("taskId", -1);
            if (gameTaskStatus(me, id) != 1) throw new ApiError(BAD_REQUEST, "This task is not finished yet");
            gameTasksCollected.add(me.userId + ":" + id);
            for (Object[] t : GAME_TASKS) if ((long) t[0] == id) me.coins += (int) t[2];
            return true;
        });
    }

    /** Coin sellers' one-to-one chats ("seller>user") and group sends (one entry per send). */
    public final Set<String> designeeChats = new LinkedHashSet<>();
    public final List<String> designeeGroupSends = new ArrayList<>();
    private static final int GROUP_SENDS = 3, DESIGNEE_CHATTED = 121121;

    private int designeeGroupSendsLeft(User me) {
        int used = 0;
        for (String id : designeeGroupSends) if (id.equals(me.userId)) used++;
        return GROUP_SENDS - used;
    }

    /** SmallCoinSellerRecModel: the customers (Rec) and the group messages left. */
    private Object designeeCustomers(User me) {
        List<User> others = new ArrayList<>();
        for (User u : users.values()) if (!u.userId.equals(me.userId) && !blocks.contains(me.userId + ">" + u.userId) && !blocks.contains(u.userId + ">" + me.userId)) others.add(u);
        others.sort((a, b) -> Long.compare(b.registerTimestamp, a.registerTimestamp));
        List<Object> recs = new ArrayList<>();
        for (User u : others) {
            Map<String, Object> m = brief(u);
            m.put("registerDay", String.valueOf(u.registerTimestamp == 0 ? 0 : (System.currentTimeMillis() - u.registerTimestamp) / 86_400_000L));
            m.put("isChated", designeeChats.contains(me.userId + ">" + u.userId));
            recs.add(m);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("recList", recs);
        out.put("sendCount", designeeGroupSendsLeft(me));
        return out;
    }

    /** The title catalogue (the server's data): titleSeriesId, name. */
    private static final Object[][] TITLES = {{701L, "Night Owl"}, {702L, "Top Gifter"}, {703L, "Room Star"}};
    private static final long GAME_LEVEL_EXP = 500;
    /** Per user: the titles they hold (granted by the server's events), and the ones worn in order, as the app saved them. */
    public final Map<String, Set<Long>> titlesHeld = new HashMap<>();
    public final Map<String, List<Long>> titlesWorn = new HashMap<>();

    /** TitleDetailData of the catalogue (or of my held titles only). */
    private List<Object> titles(User u, boolean heldOnly) {
        List<Object> out = new ArrayList<>();
        List<Long> worn = titlesWorn.getOrDefault(u.userId, List.of());
        for (Object[] t : TITLES) {
            boolean held = titlesHeld.getOrDefault(u.userId, Set.of()).contains((Long) t[0]);
            if (heldOnly && !held) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("titleId", t[0]);
            m.put("titleSeriesId", t[0]);
            m.put("name", t[1]);
            m.put("imgUrl", baseUrl + "/files/title-" + t[0] + ".png");
            m.put("iconUrl", baseUrl + "/files/title-" + t[0] + ".png");
            m.put("status", worn.contains((Long) t[0]) ? 2 : held ? 1 : 0);
            m.put("order", worn.indexOf((Long) t[0]) + 1);
            out.add(m);
        }
        return out;
    }

    private Map<String, Object> badgeDetail(Object[] b, User me) {
        boolean held = badgesHeld.getOrDefault(me.userId, Set.of()).contains((String) b[0]);
        Map<String, Object> level = new LinkedHashMap<>();
        level.put("level", 1);
        level.put("imgUrl", baseUrl + "/files/badge-" + b[0] + ".png");
        level.put("iconUrl", baseUrl + "/files/badge-" + b[0] + ".png");
        level.put("badgeRating", b[4]);
        level.put("points", b[5]);
        level.put("unlocked", held);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("badgeId", b[0]);
        m.put("position", b[3]);
        m.put("type", b[2]);
        m.put("badgeName", b[1]);
        m.put("unlocked", held);
        m.put("currentLevel", held ? 1 : 0);
        m.put("levelBadges", List.of(level));
        m.put("wear", badgesWorn.getOrDefault(me.userId + ":" + b[3], List.of()).contains((String) b[0]));
        m.put("permanent", true);
        return m;
    }

    /** The wall's tabs: 0 personal achievement badges, 1 personal event badges, 2 room badges; pages of 20 after the cursor. */
    private Object badgeWall(User me, int tab, int lastId) {
        List<Object> details = new ArrayList<>();
        int i = 0, last = lastId;
        for (Object[] b : BADGES) {
            boolean in = tab == 2 ? (int) b[3] == 1 : (int) b[3] == 0 && (int) b[2] == (tab == 1 ? 30 : 20);
            if (!in || ++i <= lastId || details.size() >= 20) continue;
            details.add(badgeDetail(b, me));
            last = i;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("lastId", last);
        m.put("details", details);
        return m;
    }

    /** My held badges of a position (BadgeSimpleData), with the wear order I saved. */
    private Object badgeBag(User me, int position) {
        List<String> worn = badgesWorn.getOrDefault(me.userId + ":" + position, List.of());
        List<Object> out = new ArrayList<>();
        for (Object[] b : BADGES) {
            if ((int) b[3] != position || !badgesHeld.getOrDefault(me.userId, Set.of()).contains((String) b[0])) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("badgeId", b[0]);
            m.put("badgeName", b[1]);
            m.put("wear", worn.contains((String) b[0]));
            m.put("imgUrl", baseUrl + "/files/badge-" + b[0] + ".png");
            m.put("iconUrl", baseUrl + "/files/badge-" + b[0] + ".png");
            m.put("badgeRating", b[4]);
            m.put("points", b[5]);
            m.put("order", worn.indexOf((String) b[0]) + 1);
            out.add(m);
        }
        return out;
    }

    /** BadgeWearingSaveData {wears: [{badgeId, order}], position}: keeps the held ones in order (10 personal slots, 5 room). */
    private Object saveBadgeBag(ApiRequest r) {
        User me = me(r);
        int position = (int) r.num("position", 0);
        Set<String> held = badgesHeld.getOrDefault(me.userId, Set.of());
        TreeMap<Long, String> byOrder = new TreeMap<>();
        JsonArray wears = r.array("wears");
        if (wears != null) for (JsonElement e : wears) {
            JsonObject o = e.getAsJsonObject();
            String id = o.get("badgeId").getAsString();
            if (!held.contains(id)) throw new ApiError(BAD_REQUEST, "You don't have this badge");
            byOrder.put(o.has("order") ? o.get("order").getAsLong() * 1000 + byOrder.size() : byOrder.size(), id);
        }
        List<String> worn = new ArrayList<>(byOrder.values());
        if (worn.size() > (position == 0 ? 10 : 5)) throw new ApiError(BAD_REQUEST, "Too many badges");
        badgesWorn.put(me.userId + ":" + position, worn);
        return true;
    }

    /** AllUnlockBadgeResponse: a user's held badges (both positions), their points, rank (0 when unranked) and count. */
    private Object unlockedBadges(User u) {
        List<Object> list = new ArrayList<>((List<?>) badgeBag(u, 0));
        list.addAll((List<?>) badgeBag(u, 1));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("badgeList", list);
        m.put("badgePoints", badgePoints(u));
        m.put("rank", badgeRanking().indexOf(u) + 1);
        m.put("total", list.size());
        return m;
    }

    private long badgePoints(User u) {
        long sum = 0;
        for (Object[] b : BADGES) if (badgesHeld.getOrDefault(u.userId, Set.of()).contains((String) b[0])) sum += (int) b[5];
        return sum;
    }

    /** Users holding badges, most points first. */
    private List<User> badgeRanking() {
        List<User> out = new ArrayList<>();
        for (User u : users.values()) if (badgePoints(u) > 0) out.add(u);
        out.sort((a, b) -> Long.compare(badgePoints(b), badgePoints(a)));
        return out;
    }

    /** BadgeScoreRankingData: rank ("" when unranked), total points and the count per rating. */
    private Map<String, Object> badgeScore(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.userId);
        m.put("nickName", u.nickName);
        m.put("headAvatar", u.headAvatar);
        int rank = badgeRanking().indexOf(u);
        m.put("ranking", rank < 0 ? "" : String.valueOf(rank + 1));
        m.put("totalScore", String.valueOf(badgePoints(u)));
        List<Object> ratings = new ArrayList<>();
        for (int rating = 4; rating >= 1; rating--) {
            int num = 0;
            long score = 0;
            for (Object[] b : BADGES) if ((int) b[4] == rating && badgesHeld.getOrDefault(u.userId, Set.of()).contains((String) b[0])) { num++; score += (int) b[5]; }
            if (num == 0) continue;
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("badgeRating", rating);
            d.put("num", num);
            d.put("score", score);
            ratings.add(d);
        }
        m.put("ratingList", ratings);
        return m;
    }

    private static String bondKey(String a, String b) {
        return a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a;
    }

    /** Intimacy between two users: the coins of the gifts they sent each other. */
    private long intimacy(String a, String b) {
        long sum = 0;
        for (GiftSent g : giftsSent) if ((a.equals(g.fromUserId) && b.equals(g.toUserId)) || (b.equals(g.fromUserId) && a.equals(g.toUserId))) sum += g.cost;
        return sum;
    }

    /** IntimacyListRp: the person's CP (cpList) and confidants, with level and experience from their gifts. */
    private Object intimacyList(String personId) {
        List<Object> cps = new ArrayList<>(), confidants = new ArrayList<>();
        for (Map.Entry<String, Integer> e : bonds.entrySet()) {
            String[] ab = e.getKey().split("\\|");
            if (!ab[0].equals(personId) && !ab[1].equals(personId)) continue;
            User u = users.get(ab[0].equals(personId) ? ab[1] : ab[0]);
            if (u == null) continue;
            long exp = intimacy(personId, u.userId);
            int level = 0;
            while (level + 1 < INTIMACY_LEVELS.length && exp >= INTIMACY_LEVELS[level + 1]) level++;
            Map<String, Object> m = brief(u);
            m.put("showId", u.userViewId);
            m.put("type", e.getValue());
            m.put("intimacyExp", exp);
            m.put("intimacyStartExp", INTIMACY_LEVELS[level]);
            m.put("intimacyEndExp", INTIMACY_LEVELS[Math.min(level + 1, INTIMACY_LEVELS.length - 1)]);
            m.put("intimacyDays", 1);
            m.put("intimacyStatus", bondsDisbanding.contains(e.getKey()) ? 2 : 1);
            m.put("intimacyLevel", level);
            m.put("intimacyNextLevel", Math.min(level + 1, INTIMACY_LEVELS.length - 1));
            (e.getValue() == 0 ? cps : confidants).add(m);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("showLevel", 1);
        out.put("cpList", cps);
        out.put("confidantList", confidants);
        return out;
    }

    /** Game experience: the game-center task rewards collected. */
    private long gameExp(User me) {
        long exp = 0;
        for (Object[] t : GAME_TASKS) if (gameTasksCollected.contains(me.userId + ":" + t[0])) exp += (int) t[2] * 10L;
        return exp;
    }

    /** GameCenterRp: level, task and ranking icons, the recommended games (the catalogue's) and all games. */
    private Object gameCenterPage(User me) {
        List<Object> icons = new ArrayList<>(), recommend = new ArrayList<>(), all = new ArrayList<>();
        for (String id : new String[]{"level", "task", "rank"}) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("icon", baseUrl + "/files/game-icon-" + id + ".png");
            m.put("notification", "level".equals(id) && gameExp(me) > 0);
            icons.add(m);
        }
        Map<String, List<Object>> byTab = new LinkedHashMap<>();
        for (Object[] g : GAMES) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", g[1]);
            m.put("icon", baseUrl + "/files/game-" + g[1] + ".png");
            m.put("gameName", g[2]);
            m.put("participants", onlineOthers(me).size());
            m.put("link", g[4] == null ? null : baseUrl + g[4]);
            m.put("fullScreenLink", "melnorix://melnorix/game?type=" + g[3] + "&gameId=" + g[1] + ("1".equals(g[3]) ? "&accessKey=key-" + g[1] : ""));
            recommend.add(m);
            byTab.computeIfAbsent((String) g[0], k -> new ArrayList<>()).add(m); // GameItemRp: id, icon, gameName, fullScreenLink
        }
        for (Map.Entry<String, List<Object>> e : byTab.entrySet()) all.add(Map.of("categoryName", e.getKey(), "gameList", e.getValue()));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("topIconList", icons);
        out.put("bannerList", new ArrayList<>());
        out.put("playedList", new ArrayList<>());
        out.put("recommendGameList", recommend);
        out.put("allGameList", all);
        return out;
    }

    /** 0 not done (go), 1 done and not collected, 2 collected; from what the user did: sent a gift, followed someone, took a game task reward. */
    private int gameTaskStatus(User me, long id) {
        if (gameTasksCollected.contains(me.userId + ":" + id)) return 2;
        boolean done = false;
        if (id == 1) for (GiftSent g : giftsSent) done |= me.userId.equals(g.fromUserId);
        if (id == 2) for (String f : follows) done |= f.startsWith(me.userId + ">");
        if (id == 3) done = !thirdGameTokens.isEmpty() && thirdGameTokens.containsValue(me.userId);
        return done ? 1 : 0;
    }

    /** GameCenterTaskModel: the tasks with their status and coin reward. */
    private Object gameTaskList(User me) {
        List<Object> list = new ArrayList<>();
        for (Object[] t : GAME_TASKS) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", t[0]);
            m.put("title", t[1]);
            m.put("status", gameTaskStatus(me, (long) t[0]));
            m.put("linkUrl", "melnorix://melnorix/main?bottomIndex=" + ((long) t[0] == 3 ? "game" : "home"));
            Map<String, Object> reward = new LinkedHashMap<>();
            reward.put("icon", baseUrl + "/files/coin.png");
            reward.put("num", t[2]);
            reward.put("type", 5);
            m.put("rewardList", List.of(reward));
            list.add(m);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("countDown", 0);
        out.put("taskList", list);
        return out;
    }

    // ---- the room turntable (content/turntable/*) ----

    /** A room's turntable: whether it is on, who may spin it, its items and its spins, newest first. */
    static final class Turntable {
        int openStatus, userAuth, managerAuth, clickType, nextItemId = 1;
        final List<String[]> items = new ArrayList<>(), custom = new ArrayList<>(); // {id, title}
        final List<Map<String, Object>> history = new ArrayList<>();
    }

    private final Map<Long, Turntable> turntables = new HashMap<>();
    /** The wheels the server recommends (title, then items), and how long a spin runs before its result stands. */
    private static final String[][] TURNTABLE_RECOMMENDED = {
            {"Truth or dare", "Truth", "Dare", "Sing a song", "Tell a joke", "Pass", "Compliment someone"},
            {"Who goes next", "Host", "Seat 1", "Seat 2", "Seat 3", "Seat 4", "Everyone"}};
    private static final long TURNTABLE_SPIN_MS = 5_000;

    private void routesTurntable() {
        routes.put("content/turntable/turntableInfo", r -> { me(r); Room room = room(r.str("roomId")); return turntableJson(room, "config"); });
        routes.put("content/turntable/turntableSwitch", r -> {
            Room room = roomOwnedBy(me(r), r.str("roomId"));
            Turntable t = turntable(room);
            t.openStatus = "1".equals(r.str("switchStatus")) ? 1 : 0;
            if (t.openStatus == 1 && t.items.isEmpty()) placeItems(t, recommendedItems(0));
            return turntableJson(room, t.openStatus == 1 ? "open" : "close");
        });
        routes.put("content/turntable/start", r -> {
            Room room = roomOwnedBy(me(r), r.str("roomId"));
            Turntable t = turntable(room);
            if (t.openStatus == 0) throw new ApiError(BAD_REQUEST, "The turntable is off");
            t.clickType = 1;
            return turntableJson(room, "start");
        });
        routes.put("content/turntable/go", r -> {
            User me = me(r);
            Room room = room(r.str("roomId"));
            Turntable t = turntable(room);
            if (t.openStatus == 0 || t.items.isEmpty()) throw new ApiError(BAD_REQUEST, "The turntable is off");
            boolean manager = room.ownerId.equals(me.userId) || room.admins.contains(me.userId);
            boolean seated = room.seats.values().stream().anyMatch(s -> me.userId.equals(s.userId));
            if (t.userAuth == 1 && !seated || t.userAuth == 2 && !manager) throw new ApiError(BAD_REQUEST, "No permission to spin");
            if (t.managerAuth != 0 && t.clickType == 0) throw new ApiError(BAD_REQUEST, "Wait for the host to start the turntable");
            if (t.managerAuth != 0) t.clickType = 0; // each start allows one spin
            String[] result = t.items.get(random.nextInt(t.items.size()));
            long now = System.currentTimeMillis();
            Map<String, Object> spin = new LinkedHashMap<>();
            spin.put("headAvatar", me.headAvatar);
            spin.put("userName", me.nickName);
            spin.put("turntableItem", result[1]);
            spin.put("turntableTime", now);
            spin.put("systemTimeStamp", now);
            t.history.add(0, spin);
            Map<String, Object> m = turntableJson(room, "go");
            m.put("userId", me.userId);
            m.put("userName", me.nickName);
            m.put("headAvatar", me.headAvatar);
            m.put("resultId", result[0]);
            m.put("endTimeStamp", now + TURNTABLE_SPIN_MS);
            return m;
        });
        routes.put("content/turntable/turntableHistoryList", r -> { me(r); return turntable(room(r.str("roomId"))).history; });
        routes.put("content/turntable/systemRecommendList", r -> {
            me(r);
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < TURNTABLE_RECOMMENDED.length; i++) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", String.valueOf(i + 1));
                m.put("title", TURNTABLE_RECOMMENDED[i][0]);
                m.put("systemRecommendItem", recommendedItems(i));
                out.add(m);
            }
            return out;
        });
        routes.put("content/turntable/systemRecommendReplace", r -> {
            Room room = roomOwnedBy(me(r), r.str("roomId"));
            int i = (int) r.num("id", 0) - 1;
            if (i < 0 || i >= TURNTABLE_RECOMMENDED.length) throw new ApiError(NOT_FOUND, "No such turntable");
            placeItems(turntable(room), recommendedItems(i));
            return turntableJson(room, "config");
        });
        routes.put("content/turntable/customList", r -> {
            me(r);
            List<Object> out = new ArrayList<>();
            for (String[] c : turntable(room(r.str("roomId"))).custom) out.add(Map.of("id", c[0], "title", c[1]));
            return out;
        });
        routes.put("content/turntable/customSave", r -> {
            Room room = roomOwnedBy(me(r), r.str("roomId"));
            Turntable t = turntable(room);
            JsonArray deleted = r.array("deleteList"), titles = r.array("titleList");
            if (deleted != null) for (JsonElement d : deleted) t.custom.removeIf(c -> c[0].equals(d.getAsString()));
            for (JsonElement e : titles == null ? new JsonArray() : titles) {
                JsonObject o = e.getAsJsonObject();
                String id = o.has("id") && !o.get("id").isJsonNull() ? o.get("id").getAsString() : null;
                String title = o.get("title").getAsString();
                String[] kept = t.custom.stream().filter(c -> c[0].equals(id)).findFirst().orElse(null);
                if (kept != null) kept[1] = title; else t.custom.add(new String[]{String.valueOf(t.nextItemId++), title});
            }
            t.items.clear();
            for (String[] c : t.custom) t.items.add(c.clone());
            return turntableJson(room, "config");
        });
        routes.put("content/turntable/authList", r -> {
            me(r);
            Turntable t = turntable(room(r.str("roomId")));
            List<Object> rows = new ArrayList<>();
            String[] who = {"Everyone", "Users on a seat", "Host and admins"};
            for (int i = 0; i < who.length; i++) rows.add(Map.of("id", i, "title", who[i]));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("managerStatus", t.managerAuth);
            m.put("managerTitle", "The host starts each spin");
            m.put("authListItem", rows);
            m.put("userStatus", t.userAuth);
            return m;
        });
        routes.put("content/turntable/authSet", r -> {
            Room room = roomOwnedBy(me(r), r.str("roomId"));
            Turntable t = turntable(room);
            t.userAuth = (int) r.num("userAuth", t.userAuth);
            t.managerAuth = (int) r.num("managerAuth", t.managerAuth);
            return turntableJson(room, "config");
        });
    }

    private Turntable turntable(Room room) {
        return turntables.computeIfAbsent(room.roomSystemId, k -> new Turntable());
    }

    /** The items of the [i]th recommended wheel (its title first in TURNTABLE_RECOMMENDED). */
    private static List<String> recommendedItems(int i) {
        return List.of(TURNTABLE_RECOMMENDED[i]).subList(1, TURNTABLE_RECOMMENDED[i].length);
    }

    /** Puts [titles] on the wheel, each under a new item id. */
    private static void placeItems(Turntable t, List<String> titles) {
        t.items.clear();
        for (String title : titles) t.items.add(new String[]{String.valueOf(t.nextItemId++), title});
    }

    /** The turntable as the app's ValriLorModel reads it; a reply is the push the app gets over its long connection (messageType 0). */
    private Map<String, Object> turntableJson(Room room, String type) {
        Turntable t = turntable(room);
        long now = System.currentTimeMillis();
        List<Object> items = new ArrayList<>();
        for (String[] i : t.items) items.add(Map.of("id", i[0], "itemTitle", i[1]));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("roomId", String.valueOf(room.roomSystemId));
        m.put("type", type);
        m.put("messageType", 0);
        m.put("openStatus", t.openStatus);
        m.put("turntableStatus", t.openStatus);
        m.put("userAuth", t.userAuth);
        m.put("managerAuth", t.managerAuth);
        m.put("clickType", t.clickType);
        m.put("timeStamp", now);
        m.put("systemTimeStamp", now);
        m.put("endTimeStamp", now);
        m.put("turntableItem", items);
        return m;
    }

    private void routesMiniDataCard() {
        // the private chat's card of the other user (IMMiniDataCard): profile, photo wall, online while they hold a session
        routes.put("content/match/getMiniDynamicInfo", r -> {
            me(r);
            User u = user(r.str("personId"));
            Map<String, Object> m = brief(u);
            m.put("level", 1);
            m.put("vipLevel", 0);
            m.put("bio", u.bio);
            List<Object> photos = new ArrayList<>();
            for (Map<String, Object> ph : photosOf(u.userId)) photos.add(ph.get("url"));
            m.put("photoList", photos);
            m.put("activeStatus", sessions.containsValue(u.userId) ? 1 : 0);
            m.put("fastReplyMsg", new ArrayList<>());
            return m;
        });
    }

    // ---- room chat and audience ----

    private void routesRoomChatAndAudience() {
        // the owner or an admin clears the room's chat (the app tells the room's members over the room's IM group)
        routes.put("content/room/chat/clear", r -> { roomOwnedBy(me(r), r.str("roomSystemId", "roomId")); return true; });
        // the room's online users (the asker among them) as AudienceData: the count and the first [count]
        routes.put("content/room/topOnline", r -> {
            User me = me(r);
            Room room = room(r.str("roomId", "roomSystemId"));
            room.online.add(me.userId);
            List<Object> list = new ArrayList<>();
            for (String id : room.online) {
                User u = users.get(id);
                if (u != null && list.size() < r.num("count", 3)) list.add(brief(u));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("onlineNum", room.online.size());
            m.put("onlineList", list);
            return m;
        });
    }

    // ---- room lucky packets: one packet for its claim dialog (a push, a link), and the room's packets the user may still claim (the badge) ----
    private void routesRoomLuckyPackets() {
        routes.put("content/redPackage/redPackageInfo", r -> packetJson(packet(r.str("redId")), me(r)));
        routes.put("content/redPackage/unClickRedPackage", r -> {
            User me = me(r);
            List<Object> out = new ArrayList<>();
            for (Packet p : packets.values()) {
                Map<String, Object> m = packetJson(p, me);
                if (p.roomId != null && p.roomId.equals(r.str("roomId")) && (int) m.get("redStatus") == 1) out.add(m);
            }
            return out;
        });
    }

    // ---- room extras: a mate's dial, room themes ----

    /** The theme (a room background the owner bought) each room uses. */
    public final Map<Long, String> roomThemes = new HashMap<>();

    /** A room's team PK: its teams (user ids), rule, punishment, and when it started and ends (or was stopped). */
    public static final class Pk {
        public long start, end;
        public Integer rule, includedRed;
        public String punishment;
        public final List<String> blue = new ArrayList<>(), red = new ArrayList<>();
    }

    /** Battle invitations answered (1 agreed) or cancelled by the inviting room (-2), by invitation id. */
    public final Map<String, Integer> battleInvitationAnswers = new HashMap<>();

    /** A room looking for a random battle: its matching id, duration, when it started, status (0 waiting, 1 matched, -2 cancelled). */
    public static final class Matching {
        public String id, durationType;
        public long roomId, start;
        public int status;
    }

    public final Map<String, Matching> matchings = new LinkedHashMap<>();
    private static final int BATTLE_MATCH_SECONDS = 60, BATTLE_INVITE_SECONDS = 30;

    /** The battle between two rooms that starts when one accepts the other's invitation or a match pairs them. */
    private Battle startBattle(long first, long second, long minutes) {
        Battle b = new Battle();
        b.battleId = String.valueOf(nextBattleId++);
        b.rooms = new long[]{first, second};
        b.start = System.currentTimeMillis();
        b.lengthMs = minutes * 60_000L;
        for (long id : b.rooms) b.values.put(id, 0L);
        battles.put(b.battleId, b);
        return b;
    }

    private Map<String, Object> battleQueryJson(int status, long remainingSeconds) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("remainingTime", Math.max(0, remainingSeconds));
        m.put("currentStatus", status);
        return m;
    }

    /** The last team PK of each room. */
    public final Map<Long, Pk> pks = new HashMap<>();

    /** The PK as PkInfo reads it: status 0 while it runs, 1 once ended; each team's score is the gifts its members got in the room meanwhile. */
    private Map<String, Object> pkJson(long roomId, Pk pk) {
        long now = System.currentTimeMillis();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("pkStatus", now < pk.end ? 0 : 1);
        m.put("pkRule", pk.rule);
        m.put("includedRed", pk.includedRed);
        m.put("startTime", pk.start);
        m.put("currTime", now);
        m.put("endTime", pk.end);
        m.put("pkPunishment", pk.punishment);
        long[] score = new long[2];
        for (GiftSent g : giftsSent) {
            if (!String.valueOf(roomId).equals(g.roomId) || g.time < pk.start || g.time > pk.end) continue;
            if (pk.blue.contains(g.toUserId)) score[0] += g.cost;
            if (pk.red.contains(g.toUserId)) score[1] += g.cost;
        }
        m.put("blueScore", score[0]);
        m.put("redScore", score[1]);
        List<Object> blue = new ArrayList<>(), red = new ArrayList<>();
        for (String id : pk.blue) if (users.containsKey(id)) blue.add(brief(users.get(id)));
        for (String id : pk.red) if (users.containsKey(id)) red.add(brief(users.get(id)));
        m.put("blueUserInfo", blue);
        m.put("redUserInfo", red);
        return m;
    }

    private void routesRoomExtras() {
        // a caller dials a mate taking calls (DialRes): the call's id and the 1v1 room it opens
        routes.put("user/mater/dial", r -> {
            me(r);
            User mate = users.get(r.str("materId"));
            if (mate == null || !mates.containsKey(mate.userId) || mates.get(mate.userId).onCallState != 1) throw new ApiError(BAD_REQUEST, "The mate is not taking calls");
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("id", String.valueOf(nextCallRecordId++));
            out.put("roomId", String.valueOf(nextRoomId++));
            return out;
        });
        // room themes: the popular ones on sale (bought through the mall's buyEquipment), the user's own, and the one a room uses
        routes.put("content/roomTheme/popular", r -> { me(r); List<Object> out = new ArrayList<>(); for (Object[] it : MALL_ITEMS) if ((Integer) it[3] == ROOM_THEME_TAG) out.add(mallItem(it)); return out; });
        routes.put("content/roomTheme/user", r -> {
            User me = me(r);
            List<Object> out = new ArrayList<>();
            for (Owned o : equipment) {
                if (!o.userId.equals(me.userId) || o.tagType != ROOM_THEME_TAG || o.endTime < System.currentTimeMillis()) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("purchaseId", o.purchaseId);
                m.put("coverUrl", baseUrl + "/files/gift-1001.png");
                m.put("imageUrl", baseUrl + "/files/gift-1001.png");
                m.put("endTime", o.endTime - System.currentTimeMillis());
                m.put("themeType", "1");
                m.put("auditStatus", 1);
                m.put("text", o.name);
                out.add(m);
            }
            return out;
        });
        // team PK: the owner (or an admin) starts one with two teams for timeConfig seconds and may stop it early
        routes.put("content/room/pk/create", r -> {
            Room room = roomOwnedBy(me(r), r.str("roomSystemId", "roomId"));
            Pk running = pks.get(room.roomSystemId);
            if (running != null && running.end > System.currentTimeMillis()) throw new ApiError(BAD_REQUEST, "A PK is already running");
            Pk pk = new Pk();
            JsonArray blue = r.array("blueUserList"), red = r.array("redUserList");
            if (blue != null) for (JsonElement e : blue) pk.blue.add(e.getAsString());
            if (red != null) for (JsonElement e : red) pk.red.add(e.getAsString());
            if (pk.blue.isEmpty() || pk.red.isEmpty()) throw new ApiError(BAD_REQUEST, "Each team needs a member");
            pk.start = System.currentTimeMillis();
            pk.end = pk.start + r.num("timeConfig", 600) * 1000;
            pk.rule = (int) r.num("pkRule", 1);
            pk.includedRed = (int) r.num("includedRed", 0);
            pk.punishment = r.str("pkPunishment");
            pks.put(room.roomSystemId, pk);
            return pkJson(room.roomSystemId, pk);
        });
        routes.put("content/room/pk/end", r -> {
            Room room = roomOwnedBy(me(r), r.str("roomSystemId", "roomId"));
            Pk pk = pks.get(room.roomSystemId);
            if (pk == null) throw new ApiError(BAD_REQUEST, "No PK is running");
            pk.end = Math.min(pk.end, System.currentTimeMillis());
            return pkJson(room.roomSystemId, pk);
        });
        routes.put("content/room/pk/selectByRoomId", r -> { me(r); Room room = room(r.str("roomId")); Pk pk = pks.get(room.roomSystemId); return pk == null ? null : pkJson(room.roomSystemId, pk); });
        // room battles: rooms taking invitations to invite, an invitation's state and its cancelling
        routes.put("content/battle/invitation/recommend", r -> {
            me(r);
            List<Object> out = new ArrayList<>();
            if (r.str("lastId") != null) return out; // one page
            for (long id : battleInvitationsOn) {
                Room x = rooms.get(id);
                if (x == null || String.valueOf(id).equals(r.str("roomId")) || battleOf(id) != null) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("roomSystemId", String.valueOf(id));
                m.put("roomName", x.name);
                m.put("roomId", String.valueOf(id));
                m.put("country", x.country);
                m.put("roomCover", x.cover);
                m.put("onlinePeopleNum", String.valueOf(x.online.size()));
                out.add(m);
            }
            return out;
        });
        routes.put("content/battle/invitation/query", r -> {
            me(r);
            String id = r.str("invitationId");
            if (refusedBattleInvitations.containsKey(id)) return battleQueryJson(2, 0);
            if (battleInvitationAnswers.containsKey(id)) return battleQueryJson(battleInvitationAnswers.get(id), 0);
            long[] inv = battleInvitations.get(id);
            if (inv == null) throw new ApiError(NOT_FOUND, "No such invitation");
            long left = BATTLE_INVITE_SECONDS - (System.currentTimeMillis() - inv[3]) / 1000;
            return battleQueryJson(left > 0 ? 0 : -1, left);
        });
        routes.put("content/battle/invitation/cancel", r -> {
            Room room = roomOwnedBy(me(r), r.str("roomId"));
            long[] inv = battleInvitations.get(r.str("invitationId"));
            if (inv == null || inv[0] != room.roomSystemId) throw new ApiError(NOT_FOUND, "No such invitation");
            battleInvitations.remove(r.str("invitationId"));
            battleInvitationAnswers.put(r.str("invitationId"), -2);
            return null;
        });
        // random battles: a room waits up to a minute for another room matching for the same length
        routes.put("content/battle/matching/start", r -> {
            Room room = roomOwnedBy(me(r), r.str("roomId"));
            long now = System.currentTimeMillis();
            Matching m = new Matching();
            m.id = "match-" + (matchings.size() + 1);
            m.roomId = room.roomSystemId;
            m.durationType = r.str("durationType");
            m.start = now;
            for (Matching other : matchings.values()) {
                if (other.status != 0 || other.roomId == m.roomId || now - other.start > BATTLE_MATCH_SECONDS * 1000L
                        || !java.util.Objects.equals(other.durationType, m.durationType) || battleOf(other.roomId) != null) continue;
                other.status = m.status = 1;
                Battle b = startBattle(other.roomId, m.roomId, r.num("durationType", 10));
                // each room is told that its matched battle begins (sourceType "0": a match), as the server pushes it to the room
                for (long id : b.rooms) com.tencent.imsdk.v2.ImServerApi.sendCustomMessage(String.valueOf(id), gson.toJson(Map.of("action", 301,
                        "type", "ENTER_ROOM_BATTLE", "roomId", id, "battleId", b.battleId, "operatorId", rooms.get(id).ownerId, "sourceType", "0")));
                break;
            }
            matchings.put(m.id, m);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("remainingTime", BATTLE_MATCH_SECONDS);
            out.put("matchingId", m.id);
            out.put("interval", 2);
            return out;
        });
        routes.put("content/battle/matching/query", r -> {
            me(r);
            Matching m = matchings.get(r.str("matchingId"));
            if (m == null) throw new ApiError(NOT_FOUND, "No such matching");
            long left = BATTLE_MATCH_SECONDS - (System.currentTimeMillis() - m.start) / 1000;
            return battleQueryJson(m.status == 0 && left <= 0 ? -1 : m.status, left);
        });
        routes.put("content/battle/matching/cancel", r -> {
            me(r);
            Matching m = matchings.get(r.str("matchingId"));
            if (m != null && m.status == 0) m.status = -2;
            return null;
        });
        // searching rooms by name or id (SearchRoomParentBean), 20 a page; other types search people
        Handler people = routes.get("content/index/search");
        routes.put("content/index/search", r -> {
            if (!"room".equals(r.str("type"))) return people.handle(r);
            User me = me(r);
            String key = r.str("str") == null ? "" : r.str("str").trim().toLowerCase(Locale.ROOT);
            List<Object> found = new ArrayList<>();
            for (Room x : rooms.values()) {
                if (key.isEmpty() || x.blacklist.contains(me.userId)) continue;
                if (x.name != null && x.name.toLowerCase(Locale.ROOT).contains(key) || key.equals(String.valueOf(x.roomSystemId))) found.add(roomJson(x, me));
            }
            int page = (int) Math.max(1, r.num("pageNum", 1));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("room", new ArrayList<>(found.subList(Math.min(found.size(), (page - 1) * 20), Math.min(found.size(), page * 20))));
            return out;
        });
        routes.put("content/roomTheme/use", r -> {
            User me = me(r);
            Room room = roomOwnedBy(me, r.str("roomId"));
            String purchaseId = r.str("purchaseId");
            if (equipment.stream().noneMatch(o -> o.userId.equals(me.userId) && o.purchaseId.equals(purchaseId) && o.endTime >= System.currentTimeMillis())) throw new ApiError(NOT_FOUND, "No such theme");
            roomThemes.put(room.roomSystemId, purchaseId);
            return true;
        });
    }

    // ---- aristocracy buy and send, currency exchange, app config, gift titles, resource preload, the home recharge bubble ----

    /** Aristocracy tiers (the server's catalogue): productId, title, price in coins, identity level. */
    private static final Object[][] ARISTOCRAT_TIERS = {{"aristo_knight", "Knight", 3000.0, "1"}, {"aristo_duke", "Duke", 30000.0, "2"}};
    /** The app version under review: installs of any other version show the recharge and agent tabs (online_max_version_android). */
    public int onlineMaxVersionAndroid = 0;
    /** Coins-to-game-coin and game-coin-to-red-diamond packages: purchaseId, amount got, price paid; the first is the 1:1 rate for any count. */
    private static final Object[][] GAME_COIN_PACKAGES = {{"game_rate", 1L, 1.0}, {"game_100", 100L, 100.0}, {"game_1000", 1000L, 1000.0}};
    private static final Object[][] RED_DIAMOND_PACKAGES = {{"red_rate", 1L, 1.0}, {"red_100", 100L, 100.0}, {"red_1000", 1000L, 1000.0}};

    /** The files fetched from the file host, in order (the app's picture loads and preloads). */
    public final List<String> filesServed = new ArrayList<>();

    private void routesAristocracyExchangeAndPreload() {
        routes.put("user/userAristocrat/open", r -> {
            User me = me(r);
            giveAristocrat(me, me, r.str("orderProductId"));
            return true;
        });
        routes.put("user/userAristocrat/sendAristocrat", r -> {
            User me = me(r);
            giveAristocrat(me, user(r.str("receiveUserId")), r.str("purchaseId"));
            return Map.of("orderStatus", "SUCCESS");
        });
        routes.put("order/purchase/gamePoint/list", r -> { me(r); return packageList(GAME_COIN_PACKAGES); });
        routes.put("order/purchase/redDiamond/list", r -> { me(r); return packageList(RED_DIAMOND_PACKAGES); });
        routes.put("user/userAccount/coinsExchangeGameCoins", r -> {
            User me = me(r);
            long[] paidGot = exchange(GAME_COIN_PACKAGES, r.str("purchaseId"), r.num("coins", 0), me.coins, "coins");
            me.coins -= paidGot[0];
            me.gameCoins += paidGot[1];
            book(me, 1, false, paidGot[0], "Exchanged for game coins");
            book(me, 3, true, paidGot[1], "Exchanged from coins");
            return true;
        });
        routes.put("user/userAccount/gameCoinsExchangeRed", r -> {
            User me = me(r);
            long[] paidGot = exchange(RED_DIAMOND_PACKAGES, r.str("purchaseId"), r.num("gameCoins", 0), me.gameCoins, "game coins");
            me.gameCoins -= paidGot[0];
            me.redDiamonds += paidGot[1];
            book(me, 3, false, paidGot[0], "Exchanged for red diamonds");
            book(me, 4, true, paidGot[1], "Exchanged from game coins");
            return true;
        });
        routes.put("message/snackMessage/getApolloConfigByList", r -> Map.of("online_max_version_android", onlineMaxVersionAndroid));
        // the local pay channels are open to every signed-in user (the wallet's Recharge and Agent tabs)
        routes.put("order/payChannel/view/status", r -> { me(r); return true; });
        routes.put("user/giftWall/title/detail", r -> {
            User me = me(r);
            String id = r.str("visitUserId");
            User u = id == null || id.isEmpty() ? me : user(id);
            GiftDef g = gift(r.str("giftId"));
            Map<String, Integer> received = new LinkedHashMap<>();
            Map<String, Long> senders = new LinkedHashMap<>();
            for (GiftSent s : giftsSent) {
                if (!s.toUserId.equals(u.userId)) continue;
                received.merge(s.giftId, s.giftNum, Integer::sum);
                if (s.giftId.equals(g.purchaseId)) senders.merge(s.fromUserId, (long) s.giftNum, Long::sum);
            }
            Map<String, Object> m = wallGift(g, received, 0);
            // The title goes to whoever sent the wall's owner the most of this gift.
            String top = senders.entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse(null);
            m.put("titled", top == null ? 0 : 1);
            if (top != null) {
                m.put("titledBy", users.get(top).nickName);
                m.put("titledByHeadAvatar", users.get(top).headAvatar);
                m.put("userViewId", users.get(top).userViewId);
            }
            m.put("lightedNum", 1);
            m.put("titledCondition", "Send the most " + g.displayName + " to hold its title");
            return m;
        });
        // every gift's picture, the whole set at start-up (splash) and again for the main screen
        routes.put("order/purchase/resourcesPriority", r -> Map.of("purchaseUrls", giftUrls(), "otherUrls", List.of()));
        routes.put("order/purchase/resources", r -> Map.of("gifts", giftUrls(), "others", List.of()));
        // the home tab's bubble: the surprise wheel while the user has not drawn today, the low pack until a first paid order
        routes.put("content/surpriseTurntable/showStatus", r -> {
            User me = me(r);
            boolean paid = orders.stream().anyMatch(o -> me.userId.equals(o.get("userId")) && "PAID".equals(o.get("status")));
            return Map.of("lotteryStatus", drewToday(me) ? 0 : 1, "lowRechargeCondition", paid ? 0 : 1);
        });
    }

    private void giveAristocrat(User payer, User owner, String productId) {
        for (Object[] t : ARISTOCRAT_TIERS) {
            if (!t[0].equals(productId)) continue;
            long price = (long) (double) (Double) t[2];
            if (payer.coins < price) throw new ApiError(NOT_ENOUGH_COINS, "Insufficient balance");
            payer.coins -= price;
            book(payer, 1, false, price, (payer == owner ? "Aristocracy: " : "Aristocracy gift: ") + t[1]);
            owner.aristocrat = productId;
            return;
        }
        throw new ApiError(NOT_FOUND, "No such aristocracy");
    }

    private List<String> giftUrls() {
        List<String> out = new ArrayList<>();
        for (GiftDef g : gifts) out.add(baseUrl + "/files/gift-" + g.purchaseId + ".png");
        for (GiftDef g : luckyGifts) out.add(baseUrl + "/files/gift-" + g.purchaseId + ".png");
        return out;
    }

    /** A DiamondList of [packages]: the rate product apart, the fixed packages listed. */
    private Object packageList(Object[][] packages) {
        List<Object> list = new ArrayList<>();
        for (Object[] p : packages) list.add(Map.of("purchaseId", p[0], "amount", p[1], "price", p[2]));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("exchangeProduct", list.remove(0));
        out.put("list", list);
        return out;
    }

    /** What an exchange of package [id] (or [count] at the rate product) pays and gets, from a [balance] of [what]. */
    private long[] exchange(Object[][] packages, String id, long count, long balance, String what) {
        for (Object[] p : packages) {
            if (!p[0].equals(id)) continue;
            long paid = (long) (double) (Double) p[2], got = (Long) p[1];
            if (p == packages[0]) {
                if (count <= 0) throw new ApiError(BAD_REQUEST, "Enter the " + what + " to exchange");
                paid *= count;
                got *= count;
            }
            if (balance < paid) throw new ApiError(BAD_REQUEST, "Not enough " + what);
            return new long[]{paid, got};
        }
        throw new ApiError(NOT_FOUND, "No such package");
    }

    // ---- the CP invite picker's recent contacts; offline calls ----

    /** Calls saved by their callers for callees away from the app: callee -> {id, message, deadTime} (OfflineCallSender's fields). */
    public final Map<String, Map<String, String>> offlineCalls = new LinkedHashMap<>();

    /** Greetings (accosts) sent from the paid-chat anchor list: "from>to". */
    public final Set<String> accosts = new LinkedHashSet<>();

    private void routesRecentContactsAndOfflineCalls() {
        // whether the caller may send a lucky packet: they need the coins of the smallest one (redPackageConfig's redCoinMin)
        routes.put("content/redPackage/sendPackage/check", r -> {
            User me = me(r);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("success", me.coins >= 100);
            if (me.coins < 100) { m.put("title", "Not enough coins"); m.put("content", "A lucky packet needs at least 100 coins."); }
            return m;
        });
        // the captain makes a member a family admin (the member list's menu)
        routes.put("user/family/setAdmin", r -> {
            Family f = family(r.str("familyId"));
            Integer mine = f.members.get(me(r).userId);
            if (mine == null || mine != ROLE_CAPTAIN) throw new ApiError(BAD_REQUEST, "No permission");
            String id = r.str("personId");
            if (id == null || !f.members.containsKey(id)) throw new ApiError(BAD_REQUEST, "The user is not in this family");
            f.members.put(id, ROLE_ADMIN);
            return null;
        });
        // a call's price as the incoming-call view shows it (the dialled record's per-minute price)
        routes.put("content/match/call/spendDesc", r -> {
            me(r);
            for (CallRecord c : callRecords) if (String.valueOf(c.id).equals(r.str("callId"))) return MATE_PRICE_PER_MINUTE + " coins/min";
            throw new ApiError(NOT_FOUND, "No such call");
        });
        // the activity center popup (TTActBean): the room events not ended, newest first, by their banners
        routes.put("content/activityCenter/bannerList", r -> {
            me(r);
            List<Event> list = new ArrayList<>(events.values());
            Collections.reverse(list);
            List<Object> out = new ArrayList<>();
            for (Event e : list) {
                if (parseMillis(e.endTime) > 0 && parseMillis(e.endTime) <= System.currentTimeMillis()) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", String.valueOf(e.id));
                m.put("image", e.banner);
                m.put("startTime", e.startTime);
                m.put("endTime", e.endTime);
                out.add(m);
            }
            return out;
        });
        // AccostInfo: how many anchors were greeted (no gift overlay: imgUrl stays empty)
        routes.put("user/accost/sends", r -> {
            User me = me(r);
            JsonArray to = r.array("toUserIdList");
            if (to == null || to.size() == 0) throw new ApiError(BAD_REQUEST, "toUserIdList is required");
            for (JsonElement e : to) accosts.add(me.userId + ">" + user(e.getAsString()).userId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("giftNum", to.size());
            return m;
        });
        // a call waits for its callee until fetched or past its deadTime (0 = no deadline); OfflineCall {id, message}
        routes.put("content/match/saveOfflineCall", r -> {
            me(r);
            Map<String, String> c = new LinkedHashMap<>();
            c.put("id", r.str("id"));
            c.put("message", r.str("message"));
            c.put("deadTime", r.str("deadTime"));
            offlineCalls.put(user(r.str("calledUserId")).userId, c);
            return null;
        });
        routes.put("content/match/getOfflineCall", r -> {
            Map<String, String> c = offlineCalls.remove(me(r).userId);
            long dead = c == null || c.get("deadTime") == null ? 0 : Long.parseLong(c.get("deadTime"));
            if (c == null || dead != 0 && dead < System.currentTimeMillis()) return null;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", c.get("id"));
            m.put("message", c.get("message"));
            return m;
        });
        // RecentContactRp: the users I followed, who followed me or with whom I exchanged gifts, latest first, in one page
        routes.put("user/intimacy/recentContact", r -> {
            User me = me(r);
            List<String> ids = new ArrayList<>();
            for (String f : follows) {
                String[] ab = f.split(">");
                if (ab[0].equals(me.userId)) ids.add(ab[1]); else if (ab[1].equals(me.userId)) ids.add(ab[0]);
            }
            for (GiftSent g : giftsSent) {
                if (me.userId.equals(g.fromUserId)) ids.add(g.toUserId); else if (me.userId.equals(g.toUserId)) ids.add(g.fromUserId);
            }
            Collections.reverse(ids);
            List<Object> contacts = new ArrayList<>();
            boolean first = r.str("startIndex") == null || "0".equals(r.str("startIndex"));
            for (String id : new LinkedHashSet<>(ids)) if (first && users.containsKey(id)) contacts.add(brief(users.get(id)));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("contacts", contacts);
            m.put("startIndex", String.valueOf(contacts.size()));
            m.put("timeStamp", String.valueOf(System.currentTimeMillis()));
            m.put("topStartIndex", "0");
            m.put("topTimeStamp", "0");
            m.put("completeFlag", 1);
            return m;
        });
    }

    // ---- a mate's profile ----

    private void routesMateProfile() {
        // a mate's profile as the call dialog (RecommendMater) and the 1v1 room (UserInfo) read it: the call price, and the asker's coins
        routes.put("user/mater/userInfo", r -> {
            User me = me(r);
            User u = user(r.str("userId") == null ? me.userId : r.str("userId"));
            MateState mate = mates.get(u.userId);
            Map<String, Object> m = brief(u);
            m.put("price", MATE_PRICE_PER_MINUTE);
            m.put("voiceIntroduction", mate == null ? "" : mate.voiceUrl);
            m.put("voiceDuration", mate == null ? 0 : mate.duration);
            m.put("coinBalance", me.coins);
            m.put("freeDuration", 0);
            return m;
        });
    }
}
