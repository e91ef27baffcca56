package com.netease.caipiao.dcsdk.customdata.type.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The bracket part of a data-path node, as KvcParser reads it: "a[3]" gives a numeric index 3,
 * "a[b.c]" gives a nested path of nodes (b, c) whose value picks the element.
 */
public class Index {

    private int index = -1;

    private List<Node> nodes;

    public Index() {

    }

    /**
     * Reads "index" (default -1) and "nodes"; elements of "nodes" that are not JSON objects are
     * skipped. A null object gives null.
     */
    public static Index fromJsonObject(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        Index idx = new Index();
        idx.setIndex(jsonObject.optInt("index", -1));
        JSONArray array = jsonObject.optJSONArray("nodes");
        if (array != null && array.length() > 0) {
            List<Node> nodeList = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                Node node = Node.fromJsonObject(array.optJSONObject(i));
                if (node != null) {
                    nodeList.add(node);
                }
            }
            idx.setNodes(nodeList);
        }
        return idx;
    }

    public int getIndex() {
        return index;
    }

    public List<Node> getNodes() {
        return nodes;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setNodes(List<Node> nodes) {
        this.nodes = nodes;
    }

    /**
     * Writes "index", and "nodes" only when set.
     */
    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("index", index);
            if (nodes != null) {
                JSONArray array = new JSONArray();
                for (Node node : nodes) {
                    array.put(node.toJsonObject());
                }
                jsonObject.put("nodes", array);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public String toString() {
        return "Index{" +
                "index=" + index +
                ", nodes=" + nodes +
                '}';
    }
}
