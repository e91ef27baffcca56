/*
 * One segment of a key path: a name and an optional Index, which either gives a position or nests
 * further segments. KvcParser builds these from a path string, and fromJsonObject and toJsonObject
 * move them to and from JSON with the fields "name" and "index".
 */
package com.netease.caipiao.dcsdk.customdata.type.json;

import com.netease.caipiao.dcsdk.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class Node {

    private String name;

    private Index index;

    public Node() {

    }

    public static Node fromJsonObject(JSONObject jsonObject) {
        if (jsonObject != null) {
            Node node = new Node();
            node.setName(Utils.getStringFromJsonObject(jsonObject, "name"));
            // The index is read only when the key is present and not JSON null. optJSONObject
            // gives null when the value is not an object, and that null is passed on to
            // Index.fromJsonObject.
            if (jsonObject.has("index") && !jsonObject.isNull("index")) {
                JSONObject idx = jsonObject.optJSONObject("index");
                node.setIndex(Index.fromJsonObject(idx));
            }
            return node;
        }
        return null;
    }

    public Index getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public void setIndex(Index index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Mirrors fromJsonObject: "index" is written only when set. A null name is dropped, because
     * org.json's put removes the key for a null value.
     */
    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name);
            if (index != null) {
                JSONObject object = index.toJsonObject();
                jsonObject.put("index", object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public String toString() {
        return "Node{" +
                "name='" + name + '\'' +
                ", index=" + index +
                '}';
    }
}
