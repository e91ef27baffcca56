/*
 * Follow flags mapped by Gson, each an Int compared against 1, plus a mapping of those flags to a
 * one-character relation code.
 */
package com.tencent.qcloud.tuikit.tuichat.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class FollowReleationModel(
    @SerializedName("follower")
    var isFollower: Int = 0,  //是否被别人关注
    @SerializedName("following")
    var isFollowing: Int = 0, //是否关注别人
    var followerStatus: Int = 0, //是否互粉
    @SerializedName("isCloseChat")
    var isCloseChat: Int = 0 //是否聊天已关闭
) {

    /**
     * Branches run in order: isFollower=1 with followerStatus=1 gives "3"; isFollowing=1 with
     * followerStatus=1 but isFollower=0 matches no branch and gives "4".
     */
    fun getFollowRelation():String{
        if(isFollower==1&&followerStatus==1){
            return "3"
        }else if(isFollowing==1&&followerStatus!=1){
            return "1"
        }else if(isFollowing!=1&&followerStatus==1){
            return "2"
        }else {
            return "4"
        }

    }

    fun isFollowingOfBoolean()=(isFollowing==1)



}
