/*
 * Groups search results from JSON into four lists: families under family, and users under friend,
 * noJoinFamilyFriend and user, all three of which hold BlockedUserInfo. Gson leaves a list null
 * when its key is absent, so callers must check for null before iterating.
 */
package com.galviza.audiolive.common.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchUserParentBean implements IKeep{
    @SerializedName("family")
    private List<RecommendFamilyListDTO> family;
    @SerializedName("friend")
    private List<BlockedUserInfo> friend;
    @SerializedName("noJoinFamilyFriend")
    private List<BlockedUserInfo> noJoinFamilyFriend;
    @SerializedName("user")
    private List<BlockedUserInfo> user;

    public List<RecommendFamilyListDTO> getFamily() {
        return family;
    }

    public List<BlockedUserInfo> getFriend() {
        return friend;
    }

    public List<BlockedUserInfo> getNoJoinFamilyFriend() {
        return noJoinFamilyFriend;
    }

    public List<BlockedUserInfo> getUser() {
        return user;
    }

    public void setFamily(List<RecommendFamilyListDTO> family) {
        this.family = family;
    }

    public void setFriend(List<BlockedUserInfo> friend) {
        this.friend = friend;
    }

    /**
     * Stores the given list itself as the field, not a copy.
     */
    public void setNoJoinFamilyFriend(
            List<BlockedUserInfo> noJoinFamilyFriend) {
        this.noJoinFamilyFriend = noJoinFamilyFriend;
    }

    public void setUser(List<BlockedUserInfo> user) {
        this.user = user;
    }
}
