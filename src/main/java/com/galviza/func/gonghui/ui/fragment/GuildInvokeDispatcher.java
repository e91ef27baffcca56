/*
 * Adapts three different three-argument callbacks to the Kotlin Function3 interface. It picks one
 * by the type fixed at construction and casts target and arguments to that callback's expected
 * types.
 */
package com.galviza.func.gonghui.ui.fragment;

import com.galviza.func.gonghui.ui.join.JoinAgencyFragment;
import com.galviza.login.act.LinkAccountActivity;

import app.guild.GuildMemberInfo;

import kotlin.jvm.functions.Function3;

public final class GuildInvokeDispatcher implements Function3<Object, Object, Object, Object> {

    // Selects which target's handler receives the invocation.
    public final int type;

    public final Object target;

    public GuildInvokeDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // Type 0 expects three Integer arguments, type 1 a String, a Boolean and a
        // GuildMemberInfo, and any other value a String, an Integer and a String. A mismatched
        // target or argument throws ClassCastException, while null arguments pass the casts
        // unchanged.
        switch (this.type) {
            case 0:
                return GuildHostBaseFragment.onOptionsSelected((GuildHostBaseFragment) this.target, (Integer) first, (Integer) second, (Integer) third);
            case 1:
                return JoinAgencyFragment.onGuildMemberInfo((JoinAgencyFragment) this.target, (String) first, (Boolean) second, (GuildMemberInfo) third);
            default:
                return LinkAccountActivity.onLinkAccountResult((LinkAccountActivity) this.target, (String) first, (Integer) second, (String) third);
        }
    }
}
