/*
 * Pairs an optional gift bubble with an optional gift carousel in one result.
 */
package com.galviza.audiolive.common.data

data class GiftBubbleResultData(
    val bubble: GiftBubbleData?,
    val carousel: GiftCarouselData?,
): IKeep
