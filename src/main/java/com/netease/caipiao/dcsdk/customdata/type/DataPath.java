/*
 * Holds a named key path as a list of Node segments and converts it to and from a JSON object with
 * a "key" string and a "nodes" array. fromJsonObject and toJsonObject use the same field names, so
 * a path written by one can be read back by the other. Each Node converts itself, so the nesting
 * of indexes is carried through by Node and Index.
 */
package com.netease.caipiao.dcsdk.customdata.type;

import android.view.View;

import com.netease.caipiao.dcsdk.customdata.type.json.Node;
import com.netease.caipiao.dcsdk.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataPath {

    private String key;

    private List<Node> nodes;

    public DataPath() {

    }

    /**
     * Returns null only for a null input. When "nodes" is missing or empty, nodes stays null.
     * Entries for which Node.fromJsonObject returns null are skipped.
     */
    public static DataPath fromJsonObject(JSONObject jsonObject) {
        if (jsonObject != null) {
            DataPath dataPath = new DataPath();
            dataPath.setKey(Utils.getStringFromJsonObject(jsonObject, "key"));
            JSONArray nodes = jsonObject.optJSONArray("nodes");
            if (nodes != null && nodes.length() > 0) {
                try {
                    List<Node> nodeList = new ArrayList<>();
                    for (int i = 0; i < nodes.length(); i++) {
                        JSONObject nodeObj = nodes.getJSONObject(i);
                        Node node = Node.fromJsonObject(nodeObj);
                        if (node != null) {
                            nodeList.add(node);
                        }
                    }
                    dataPath.setNodes(nodeList);
                } catch (JSONException e) {
                    // do nothing.
                }
            }
            return dataPath;
        }
        return null;
    }

    /**
     * Equality and hashCode fall back to object identity, so two paths with the same key and nodes
     * are not equal.
     */
    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    public Object locateData(View rootView) {
        return null;
    }

    public String getKey() {
        return key;
    }

    public List<Node> getNodes() {
        return nodes;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setNodes(List<Node> nodes) {
        this.nodes = nodes;
    }

    /**
     * Putting a null key removes that mapping in org.json, so a null key is left out. "nodes" is
     * written only when the list is non-empty, and null entries are skipped.
     */
    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", key);
            if (nodes != null && nodes.size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < nodes.size(); i++) {
                    Node node = nodes.get(i);
                    if (node != null) {
                        JSONObject object = node.toJsonObject();
                        jsonArray.put(object);
                    }
                }
                jsonObject.put("nodes", jsonArray);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public String toString() {
        return "DataPath{" +
                "key='" + key + '\'' +
                ", nodes=" + nodes +
                '}';
    }
}
