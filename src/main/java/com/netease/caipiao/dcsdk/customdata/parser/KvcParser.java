/*
 * Turns a dotted key path with optional bracketed parts, such as "list[2].name" or "a[b.c].d",
 * into a flat list of Node segments. parse rewrites the string in three steps before splitting it:
 * it turns '-' into '.', then uses getBracketInfo to find matched bracket pairs, then uses replace
 * to hide each dot inside brackets as '-'. Each resulting segment becomes a Node. A bracketed part
 * becomes an Index that holds either an integer or, through a recursive parse, its own list of
 * nodes.
 */
package com.netease.caipiao.dcsdk.customdata.parser;

import android.text.TextUtils;

import com.netease.caipiao.dcsdk.customdata.type.json.Index;
import com.netease.caipiao.dcsdk.customdata.type.json.Node;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.regex.Pattern;

public class KvcParser {

    private static final char CHAR_DOT = '.';

    private static final char CHAR_LEFT_SQUARE_BRACKET = '[';

    private static final char CHAR_RIGHT_SQUARE_BRACKET = ']';

    private static final String STRING_DOT_REPLACEMENT = "-";

    /**
     * Marks a dot that sat inside brackets so the split in parse leaves it alone; because step 1
     * of parse first turns every input '-' into '.', a literal '-' can never survive as part of a
     * name.
     */
    private static final char CHAR_DOT_REPLACEMENT = '-';

    private KvcParser() {

    }

    /**
     * Pairs brackets with a stack, so nested pairs match correctly; pairs are listed in the order
     * their ']' appears, inner before outer. Returns null for a null or empty path.
     */
    private static List<BracketInfo> getBracketInfo(String keyPath) {
        if (!TextUtils.isEmpty(keyPath)) {
            Stack<BracketInfo> stack = new Stack<>();
            List<BracketInfo> list = new ArrayList<>();
            for (int i = 0; i < keyPath.length(); i++) {
                char ch = keyPath.charAt(i);
                if (ch == CHAR_LEFT_SQUARE_BRACKET) {
                    BracketInfo bracketInfo = new BracketInfo();
                    bracketInfo.setStart(i);
                    stack.push(bracketInfo);
                } else if (ch == CHAR_RIGHT_SQUARE_BRACKET && !stack.isEmpty()) {
                    BracketInfo bracketInfo = stack.pop();
                    bracketInfo.setEnd(i);
                    list.add(bracketInfo);
                }
            }
            return list;
        }
        return null;
    }

    /**
     * Returns null for a null or empty path, and also when splitting leaves no segments, as for
     * "." where String.split drops every trailing empty string.
     */
    public static List<Node> parse(String keyPath) {
        if (!TextUtils.isEmpty(keyPath)) {
            // 第1步：先将所有的'-'字符(如果有)替换为'.'字符。
            keyPath = keyPath.replace(CHAR_DOT_REPLACEMENT, CHAR_DOT);

            // 第2步：查找所有的'['和']'字符对的位置，将括号内的'.'替换为'-'。
            List<BracketInfo> bracketInfoList = getBracketInfo(keyPath);
            // replace keeps the string's length, so bracket positions found on the earlier string
            // still hold after each rewrite.
            if (bracketInfoList != null && bracketInfoList.size() > 0) {
                for (BracketInfo info : bracketInfoList) {
                    int start = info.getStart();
                    int end = info.getEnd();
                    keyPath = replace(keyPath, start, end, CHAR_DOT, CHAR_DOT_REPLACEMENT);
                }
            }

            // 第3步：将点即'.'分割为字符串数组
            String[] array = keyPath.split(Pattern.quote(String.valueOf(CHAR_DOT)));

            if (array != null && array.length > 0) {
                List<Node> nodeList = new ArrayList<>();
                for (String string : array) {
                    Node node = new Node();
                    if (!TextUtils.isEmpty(string)) {
                        int leftSquareBracketIndex = string.indexOf(CHAR_LEFT_SQUARE_BRACKET);
                        if (leftSquareBracketIndex != -1) {
                            String name = string.substring(0, leftSquareBracketIndex);
                            // Takes the text between the first '[' and the segment's last
                            // character, which assumes the segment ends in ']'; "list[2]" gives
                            // name "list" and index text "2".
                            String index = string.substring(leftSquareBracketIndex + 1, string.length() - 1);
                            node.setName(name);
                            Index idx = new Index();
                            // A '-' here can only be a hidden dot, so the index is itself a path:
                            // for "a[b.c].d" the segment "a[b-c]" gives index text "b-c", which
                            // the recursive call turns back into "b.c" and parses as nodes b and
                            // c.
                            if (string.contains(STRING_DOT_REPLACEMENT)) {
                                idx.setNodes(parse(index));
                            } else {
                                try {
                                    idx.setIndex(Integer.parseInt(index));
                                } catch (NumberFormatException e) {
                                    // Non-numeric index text such as "key" in "a[key]" becomes a
                                    // nested one-node list.
                                    idx.setNodes(parse(index));
                                }
                            }
                            node.setIndex(idx);
                        } else {
                            node.setName(string);
                        }
                    }
                    nodeList.add(node);
                }
                return nodeList;
            }
        }
        return null;
    }

    /**
     * Rewrites characters from start up to but not including end, and copies the rest unchanged.
     * Bounds that are negative, reversed or past the end return the text as it was.
     */
    private static String replace(String text, int start, int end, char oldChar, char newChar) {
        if (!TextUtils.isEmpty(text) && start >= 0 && end > start && end < text.length()) {
            StringBuilder builder = new StringBuilder();
            builder.append(text.substring(0, start));
            for (; start < end; start++) {
                if (text.charAt(start) == oldChar) {
                    builder.append(newChar);
                } else {
                    builder.append(text.charAt(start));
                }
            }
            return builder.append(text.substring(end)).toString();
        }
        return text;
    }

    /**
     * Holds one matched bracket pair; -1 means a position not yet set.
     */
    public static class BracketInfo {

        private int start = -1;

        private int end = -1;

        public BracketInfo() {

        }

        public int getEnd() {
            return end;
        }

        public int getStart() {
            return start;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public void setStart(int start) {
            this.start = start;
        }
    }
}
