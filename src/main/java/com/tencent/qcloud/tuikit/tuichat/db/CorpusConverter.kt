/*
 * Converts corpus entries between the grouped network model and flat Room rows, in both
 * directions. convertFromDb splits stored rows by type into the model's first three lists.
 * convertFromHttp flattens the voice, text and image lists back into one list of rows.
 */
package com.tencent.qcloud.tuikit.tuichat.db

import com.tencent.qcloud.tuikit.tuichat.model.CorpusList
import com.tencent.qcloud.tuikit.tuichat.model.CorpusListAllModel
import java.util.Collections

object CorpusConverter {

    /**
     * Null input gives null. Rows whose type is not 1, 2 or 3, including null, are dropped. For
     * example, types [1, 3, 4] fill the first and third lists and lose the type 4 row. The
     * remaining fields are null or 0.
     */
    fun convertFromDb(list: List<CorpusDbBean>?): CorpusListAllModel? {
        list ?: return null
        return CorpusListAllModel(
            convertSingle(list.filter { it.type == 1 })?.let { ArrayList(it) },
            convertSingle(list.filter { it.type == 2 })?.let { ArrayList(it) },
            convertSingle(list.filter { it.type == 3 })?.let { ArrayList(it) },
            null,
            null,
            null,
            0,
            0
        )
    }

    private fun convertSingle(list: List<CorpusDbBean>?): List<CorpusList>? {
        list ?: return null
        return list.map {
            CorpusList(id = it.topicId, type  = it.type, displayName = it.displayName, url = it.url, text = it.text, nativePath = it.nativePath, nativeDuration = it.nativeDuration)
        }
    }

    fun convertFromHttp(model: CorpusListAllModel?, needShuffle: Boolean = false): List<CorpusDbBean>? {
        model ?: return null
        val list = ArrayList<CorpusDbBean>()

        // Shuffling stays inside each group, so voice rows always come before text rows, which
        // come before image rows. Each row keeps id 0, so Room gives it a new key on insert.
        convertHttpSingle(model.voiceCorpusList)?.let {
            if (needShuffle) {
                Collections.shuffle(it)
            }
            list.addAll(it)
        }
        convertHttpSingle(model.textCorpusList)?.let {
            if (needShuffle) {
                Collections.shuffle(it)
            }
            list.addAll(it)
        }
        convertHttpSingle(model.imageCorpusList)?.let {
            if (needShuffle) {
                Collections.shuffle(it)
            }
            list.addAll(it)
        }
        return list
    }

    private fun convertHttpSingle(list: List<CorpusList>?): MutableList<CorpusDbBean>? {
        list ?: return null
        return list.map {
            CorpusDbBean(topicId = it.id, displayName = it.displayName, type = it.type, url = it.url, text = it.text, nativePath = it.nativePath, nativeDuration = it.nativeDuration)
        }.toMutableList()
    }
}
