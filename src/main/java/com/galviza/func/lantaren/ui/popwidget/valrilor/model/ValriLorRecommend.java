/*
 * Gson-mapped holder of an id, a title and an untyped list under "systemRecommendItem", accessed
 * only through plain getters and setters.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor.model;

import com.google.gson.annotations.SerializedName;
import com.galviza.audiolive.common.data.IKeep;

import java.util.List;

public class ValriLorRecommend implements IKeep {

    @SerializedName("id")
    private String id;

    /**
     * Declared as List<Object>, so Gson fills it with generic values, maps for JSON objects and
     * doubles for numbers, not a typed model. Callers must cast each element.
     */
    @SerializedName("systemRecommendItem")
    private List<Object> systemRecommendItem;

    @SerializedName("title")
    private String title;

    public String getId() {
        return this.id;
    }

    public List<Object> getSystemRecommendItem() {
        return this.systemRecommendItem;
    }

    public String getTitle() {
        return this.title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSystemRecommendItem(List<Object> systemRecommendItem) {
        this.systemRecommendItem = systemRecommendItem;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
