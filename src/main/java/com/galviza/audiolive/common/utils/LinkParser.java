/*
 * Holds a lazy regex for anchor tags and LinkInfo, a plain holder of a link's position, title,
 * url, summary and priority that sorts by priority.
 */
package com.galviza.audiolive.common.utils;

import java.util.ArrayList;
import java.util.regex.Pattern;

public final class LinkParser {

    // Matches <a ... href="url">text</a>; group 1 is the url, group 2 the text.
    public static final Pattern linkPattern = Pattern.compile("<a[\\s\\S]+?href=\"(.*?)\"[\\s]*?>(.*?)</a>");

    public static final class LinkInfo implements Comparable<LinkInfo> {
        public int position;
        public String title;
        public String url;
        public String summary;
        public int priority;

        public LinkInfo() {
            new ArrayList<>();
        }

        @Override
        public int compareTo(LinkInfo o) {
            // Sorting is ascending, so lower priority values come first and equal priorities
            // compare as 0.
            if(this.priority < o.priority) {
                return -1;
            } else if(this.priority > o.priority) {
                return 1;
            }
            return 0;
        }
    }
}
