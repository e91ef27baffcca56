/*
 * Turns parameter strings into ParamItem records appended to a list in call order. Each string is
 * tested against four patterns from g_2, and the first one that matches decides how the name and
 * value are filled in.
 */
package app.server.route;

import androidx.annotation.NonNull;

import com.yanzhenjie.andserver.util.g_2;

import java.util.LinkedList;

public final class ParamCollector implements g_2 {

    public final LinkedList params = new LinkedList<>();

    /**
     * Add param.
     */
    public final void addParam(@NonNull String param) {
        // The patterns are tried in this order, so a string that matches several takes the first
        // branch, and a string that matches none is dropped without error.
        if (param.matches(g_2.e)) {
            String param1 = param;
            // Only the first two pieces are used: for "a=b" the name comes from "a" and the value
            // is "b".
            String[] split = param1.split("=");
            ParamItem paramItem = new ParamItem();
            paramItem.name = android.support.v4.media.a_2.d(1, 0, split[0]);
            paramItem.value = split[1];
            // Only items from this first pattern are flagged as encoded, and their name passes
            // through a_2.d rather than being stored raw.
            paramItem.encoded = true;
            params.add(paramItem);
        } else if (param.matches(g_2.c_3)) {
            String param2 = param;
            String[] split2 = param2.split("=");
            ParamItem paramItem2 = new ParamItem();
            paramItem2.name = split2[0];
            paramItem2.value = split2[1];
            params.add(paramItem2);
        } else if (param.matches(g_2.d)) {
            ParamItem paramItem3 = new ParamItem();
            // The first character is removed from the stored name, and the item is marked as a
            // wildcard with a null value.
            paramItem3.name = param.substring(1);
            paramItem3.wildcard = true;
            params.add(paramItem3);
        } else if (param.matches(g_2.b)) {
            ParamItem paramItem4 = new ParamItem();
            // The whole string becomes the name; value stays null and both flags stay false.
            paramItem4.name = param;
            params.add(paramItem4);
        }
    }

    /**
     * Param item.
     */
    public static final class ParamItem {

        public String name;
        public boolean wildcard;
        public String value;
        public boolean encoded;
    }
}
