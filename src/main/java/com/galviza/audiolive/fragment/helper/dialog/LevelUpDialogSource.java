/*
 * Empty ChainLink implementation typed on ChainTrigger, adding no members.
 */
package com.galviza.audiolive.fragment.helper.dialog;

import app.chain.ChainLink;
import app.chain2.ChainTrigger;

public final class LevelUpDialogSource implements ChainLink<ChainTrigger> {
}
