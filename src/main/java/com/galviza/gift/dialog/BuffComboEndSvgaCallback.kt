package com.galviza.gift.dialog

/**
 * The buff-end movie, once parsed, is the win movie: it is filled with the coins won and the
 * finish text and played in svgaFinish ([BuffComboWinSvgaCallback]).
 */
typealias BuffComboEndSvgaCallback = BuffComboWinSvgaCallback
