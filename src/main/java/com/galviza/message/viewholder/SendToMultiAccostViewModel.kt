package com.galviza.message.viewholder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galviza.audiolive.common.data.PaidChatAuthorInfo

class SendToMultiAccostViewModel : ViewModel() {
    val loading = MutableLiveData(true)
    val authors = MutableLiveData<List<PaidChatAuthorInfo>>()
    val selectedAuthors = ArrayList<PaidChatAuthorInfo>()
    val pendingAuthors = ArrayList<Any>()

    /** The ids of the selected users, in list order: the ones a send greets. */
    val selectedUserIds: List<String>
        get() = pendingAuthors.filterIsInstance<String>()
}
