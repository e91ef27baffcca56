/*
 * Holds a request model, a fragment and a text. A later execute call passes them unchanged to
 * MatchFriendsFragment.runFinding.
 */
package com.galviza.audiolive.fragment.friend;

/**
 * @Description: 匹配请求执行
 */
public final class MatchRequestRunner {
    public final FindingReqModel model;
    public final MatchFriendsFragment fragment;
    public final String text;

    public MatchRequestRunner(FindingReqModel model, MatchFriendsFragment fragment, String text) {
        this.model = model;
        this.fragment = fragment;
        this.text = text;
    }

    public final void execute() {
        MatchFriendsFragment.runFinding(this.model, this.fragment, this.text);
    }
}
