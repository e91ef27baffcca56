/*
 * Holds a PK notification's type, jump link, both teams' nicknames and avatars, and an optional
 * duration, and parcels them. writeToParcel writes the six strings, then a 0/1 flag and, only when
 * duration is non-null, the Long itself. createFromParcel reads them back in the same order, so
 * the two methods must change together. testPkNotify builds a sample notification and posts it on
 * the RxBus instance inside a PkNotifyEvent.
 */
package com.galviza.audiolive.common.data.custommsg

import android.os.Parcel
import android.os.Parcelable
import com.galviza.audiolive.common.data.IKeep
import com.galviza.audiolive.common.helper.PkNotifyEvent
import app.util2.RxBus
import java.util.concurrent.ThreadPoolExecutor

//pk通知数据结构
data class PkNotify(
    var type :String? = null, //类型
    var jumpUrl :String? = null, //跳转链接
    var blueNickName :String? = null,//蓝队昵称
    var redNickName :String? = null,//红队昵称
    var blueHeadAvatar :String? = null,//蓝队头像
    var redHeadAvatar :String? = null,//红队头像
    var duration :Long? = null//时长
) :IKeep, Parcelable {

    override fun toString(): String {
        return "PkNotify(type=$type, jumpUrl=$jumpUrl, blueNickName=$blueNickName, redNickName=$redNickName, blueHeadAvatar=$blueHeadAvatar, redHeadAvatar=$redHeadAvatar, duration=$duration)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(jumpUrl)
        dest.writeString(blueNickName)
        dest.writeString(redNickName)
        dest.writeString(blueHeadAvatar)
        dest.writeString(redHeadAvatar)
        // The flag lets a null duration survive the round trip, because a bare Long could not tell
        // null apart from a real value such as 0.
        if (duration == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeLong(duration!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PkNotify> {


        override fun createFromParcel(parcel: Parcel): PkNotify {
            return PkNotify(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                }
            )
        }

        override fun newArray(size: Int): Array<PkNotify?> {
            return arrayOfNulls(size)
        }
        //测试代码
        @JvmStatic
        fun testPkNotify() {
            val executor: ThreadPoolExecutor = RxBus.executor
            // Uses fixed sample names and avatar links, and duration keeps its null default, so
            // subscribers receive no duration.
            RxBus.Holder.INSTANCE.post(
                PkNotifyEvent(
                    PkNotify(
                        "PK_NOTIFY",
                        "www.google.com",
                        "Player2",
                        "Player1",
                        "https://cdn.example/test/content/image/ba84bc324d36734d8f8f94eaa9953e05.jpg",
                        "https://cdn.example/test/content/image/ba84bc324d36734d8f8f94eaa9953e05.jpg"
                    )
                )
            )
        }
    }
}
