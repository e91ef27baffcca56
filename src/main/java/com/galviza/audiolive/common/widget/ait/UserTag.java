package com.galviza.audiolive.common.widget.ait;

import java.util.regex.Pattern;

/**
 * An @mention in a text field: the mentioned user, the header that starts the mention and the
 * pattern that finds it again in the edited text.
 */
public class UserTag {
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

    /** The mention's text after the header: the user's nickname ("" when unknown). */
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
