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
        public long birthDayMillis, registerTimestamp, coins, diamonds;
    }

    public static final class Seat {
        public String userId;
        public boolean micOn = true, locked;
    }

    public static final class Room {
        public long roomSystemId;
        public String ownerId, name, cover, announcement, welcome, password, country;
        public long createdAt, income;
        public int enterRoomPermission = 1, takeMicPermission = 1;
        public final Set<String> members = new LinkedHashSet<>(), online = new LinkedHashSet<>();
        public final Set<String> followers = new LinkedHashSet<>(), admins = new LinkedHashSet<>(), blacklist = new LinkedHashSet<>();
        public final TreeMap<Integer, Seat> seats = new TreeMap<>();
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
        routesUs();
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
            if (r.str("displayName") != null) u.nickName = r.str("displayName");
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
            status = on ? (follows.contains(id + ">" + me.userId) ? 2 : 1) : 0;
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
            if (in) out.add(brief(u));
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
        m.put("gameCoinsBalance", 0);
        m.put("redDiamondsBalance", 0);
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
        m.put("time", System.currentTimeMillis() - r.createdAt);
        m.put("type", 0);
        if (viewer != null) {
            m.put("isJoin", r.members.contains(viewer.userId));
            m.put("isFollow", r.followers.contains(viewer.userId));
            m.put("isAdministrator", r.admins.contains(viewer.userId));
            if (viewer.userId.equals(r.ownerId)) m.put("enterPassword", r.password);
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
        return m;
    }

    private void applyRoomFields(Room room, ApiRequest r) {
        String name = r.str("roomName", "name");
        if (name != null) room.name = name;
        if (r.str("announcement") != null) room.announcement = r.str("announcement");
        if (r.str("welcomeLanguage", "welcomeMessage") != null) room.welcome = r.str("welcomeLanguage", "welcomeMessage");
        if (r.str("roomCover") != null && r.str("roomCover").startsWith("http")) room.cover = r.str("roomCover");
        if (r.params.has("enterPassword")) room.password = r.str("enterPassword");
        if (r.str("enterRoomPermission") != null) room.enterRoomPermission = (int) r.num("enterRoomPermission", 1);
        if (r.str("takeMicPermission") != null) room.takeMicPermission = (int) r.num("takeMicPermission", 1);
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
        if (r.str("lastId") != null && !"0".equals(r.str("lastId"))) return new ArrayList<>();
        List<Room> list = new ArrayList<>(rooms.values());
        list.removeIf(x -> x.blacklist.contains(me.userId));
        list.sort((a, b) -> b.online.size() != a.online.size() ? b.online.size() - a.online.size() : Long.compare(b.createdAt, a.createdAt));
        List<Object> out = new ArrayList<>();
        for (Room x : list) out.add(roomJson(x, me));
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
            if (other != room && other.online.remove(me.userId)) leaveSeats(other, me.userId);
        }
        room.online.add(me.userId);
        return null;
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
        boolean online = r.str("type") != null && r.str("type").toLowerCase().contains("online");
        Collection<String> ids = online ? room.online : room.members;
        List<Object> list = new ArrayList<>();
        for (String id : ids) {
            User u = users.get(id);
            if (u == null) continue;
            Map<String, Object> b = brief(u);
            b.put("isAdmin", room.admins.contains(id));
            b.put("isOwner", room.ownerId.equals(id));
            list.add(b);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("total", list.size());
        m.put("totalMemberNum", room.members.size());
        m.put("lastId", 0);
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
        throw new ApiError(NOT_FOUND, "Gift does not exist");
    }

    private Object giftList(ApiRequest r) {
        me(r);
        List<Object> list = new ArrayList<>();
        for (GiftDef g : gifts) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("purchaseId", g.purchaseId);
            m.put("displayName", g.displayName);
            m.put("price", g.price);
            m.put("currency", 1);
            m.put("url", baseUrl + "/files/gift-" + g.purchaseId + ".png");
            m.put("giftType", 0);
            list.add(m);
        }
        Map<String, Object> tab = new LinkedHashMap<>();
        tab.put("tab", "Gift");
        tab.put("tabEn", "Gift");
        tab.put("tabId", "1");
        tab.put("list", list);
        List<Object> out = new ArrayList<>();
        out.add(tab);
        return out;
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
        m.put("payUrl", null);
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

    /** FamilyInfo / FamilyInfo2: {familyInfo, isJoin, userRole}; body null when there is no family. */
    private Object familyInfo(Family f, User u) {
        if (f == null) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("familyInfo", null);
            m.put("isJoin", 0);
            m.put("userRole", 0);
            return m;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("familyInfo", familyX(f, u));
        Integer role = u == null ? null : f.members.get(u.userId);
        m.put("isJoin", role != null ? 1 : 0);
        m.put("userRole", role != null ? role : 0);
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

    private void routesUs() {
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
}
