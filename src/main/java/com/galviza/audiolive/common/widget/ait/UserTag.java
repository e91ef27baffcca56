package com.galviza.audiolive.common.widget.ait;

import java.util.regex.Pattern;

/**
 * A user mentioned ("@name") in a message being typed: the user's id and name, the header that
 * starts the mention, and the pattern that finds the mention's text in the input.
 */
public final class UserTag {
    private String id;
    private String nickname;
    private String tagHeader = "@";
    private Pattern pattern;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTagHeader() {
        return tagHeader;
    }

    public void setTagHeader(String tagHeader) {
        this.tagHeader = tagHeader;
    }

    /** The mention's text after the header: the user's name, or "" without one. */
    public String getText() {
        return nickname == null ? "" : nickname;
    }

    public Pattern getPattern() {
        return pattern;
    }

    public void setPattern(Pattern pattern) {
        this.pattern = pattern;
    }
}
