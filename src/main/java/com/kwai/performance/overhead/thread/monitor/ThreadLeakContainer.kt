/*
 * Groups thread leak records under one type string; @Keep stops shrinkers removing it.
 */
package com.kwai.performance.overhead.thread.monitor

import androidx.annotation.Keep

@Keep
data class ThreadLeakContainer(
  val type: String,
  val threads: List<ThreadLeakRecord>
)
