package app.message

import com.google.gson.annotations.SerializedName

// app 端消息通知面板
data class CommonAppNotify(

   @SerializedName("background")
   val background: String? = null, // 背景图
   @SerializedName("image1")
   val image1: String? = null, // 左边图
   @SerializedName("content1")
   val content1: String? = null, // 第一行文字：#内容#
   @SerializedName("content2")
   val content2: String? = null, // 第二行文字：内容
   @SerializedName("image2")
   val image2: String? = null, // 右边图
   @SerializedName("content3")
   val content3: String? = null, // 第三行文字：#内容#
   @SerializedName("button")
   val button: String? = null, // 底部按钮文字
   @SerializedName("duration")
   val duration: Long? = 4000L, // 显示时长, 默认4s
   @SerializedName("titleColor")
   val titleColor: String? = null, // 标题字体颜色
   @SerializedName("bodyColor")
   val bodyColor: String? = null, // 正文文字颜色

   // 房间推荐提醒
   @SerializedName("isRoomRecommend")
   val isRoomRecommend: Boolean = false, // 是否是房间推荐
   @SerializedName("roomId")
   val roomId: Long? = null, // 房间id
   @SerializedName("roomType")
   val roomType: Int = -1, // 房间类型
   @SerializedName("gameId")
   val gameId: String = "", // 游戏id
)
