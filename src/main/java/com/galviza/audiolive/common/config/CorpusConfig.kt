/*
 * Reads the corpus sort strategy (default 0) and show count (default 2) from the apollo store on
 * first access, and fixes the cache duration at 20.
 */
package com.galviza.audiolive.common.config

import app.util2.SpKv

object CorpusConfig {
    var corpusSortStrategy:Int = 0
    var corpusShowNum:Int = 0
    var corpusCacheDuration:Long = 0
    var corpusLastUpdate:Long = 0
    init {
        corpusSortStrategy = SpKv.getInstance("apollo").preferences.getInt("corpus.sort.strategy",0)
        corpusShowNum = SpKv.getInstance("apollo").preferences.getInt("corpus.show.num",2)
        corpusCacheDuration = 20
    }
}
