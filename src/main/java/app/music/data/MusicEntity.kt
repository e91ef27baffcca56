package app.music.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.galviza.audiolive.common.data.IKeep

/**
 * 房间音乐列表里的一首本地歌曲（music_table），以文件路径为主键
 */
@Entity(tableName = "music_table")
class MusicEntity : IKeep {
    @PrimaryKey
    @ColumnInfo(name = "path")
    @JvmField
    var path: String = ""

    @ColumnInfo(name = "music_title")
    var name: String? = null

    @ColumnInfo(name = "music_like")
    var like: Boolean = false

    //加入列表的时间
    @ColumnInfo(name = "time_stamp")
    var timeStamp: Long = 0

    //收藏的时间
    @ColumnInfo(name = "like_time_stamp")
    var likeTimeStamp: Long = 0

    //时长（毫秒），不入库
    @Ignore
    var duration: Int = 0
}
