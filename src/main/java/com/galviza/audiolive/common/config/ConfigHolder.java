/*
 * Holds four shared callback objects, each created once when the class loads and constructed with
 * an integer argument.
 */
package com.galviza.audiolive.common.config;

import com.melnorix.user.ui.ResultDispatcher;
import com.galviza.audiolive.MultiActionFunction;

import app.dispatch3.CatchingMapper;

import org.jetbrains.annotations.NotNull;

public final class ConfigHolder {
    @NotNull
    public static final ResultDispatcher userUiHandler = new ResultDispatcher(2);
    @NotNull
    public static final MultiActionFunction appCallback = new MultiActionFunction(1);
    @NotNull
    public static final CatchingMapper countdownCallback = new CatchingMapper(1);
    /**
     * Id 0 selects the branch of invoke that builds the ranking page URL.
     */
    @NotNull
    public static final RankingUrlFunction rankingUrlFunction = new RankingUrlFunction(0);
}
