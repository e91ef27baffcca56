package com.tencent.qcloud.tuikit.tuichat.corpus

import app.util2.RxBus

/**
 * Bus event carrying the id of a deleted corpus.
 **/
class CorpusDelEvent(val corpusId: String?) : RxBus.BusEvent()
