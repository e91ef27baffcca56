/*
 * Snapshot of a ReportBuilder's report fields that can be turned into a JSON object or a readable
 * string. The constructor copies each builder field once. After that, toJson and toString read
 * only these final fields, so reassigning builder fields later doesn't change an existing payload.
 */
package app.analytics3;

import com.galviza.audiolive.common.network.NetEventModel;
import com.galviza.audiolive.common.report.ReportBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportPayload {

    public final String eventName;

    public final String itemId;

    public final String refer;

    public final String actionParam;

    public final String label;

    public final String extra;

    public final String extra1;

    public final String extra2;

    public final String extra3;

    public final String extra4;

    public final long abTest;

    public final NetEventModel netEventModel;

    public ReportPayload(ReportBuilder builder) {
        this.eventName = builder.eventName;
        this.itemId = builder.itemId;
        this.label = builder.label;
        this.refer = builder.refer;
        this.actionParam = builder.actionParam;
        this.extra = builder.extra;
        this.extra1 = builder.extra1;
        this.extra2 = builder.extra2;
        this.extra3 = builder.extra3;
        this.extra4 = builder.extra4;
        this.abTest = builder.abTest;
        this.netEventModel = builder.netEventModel;
    }


    /**
     * eventName and abTest are left out of the JSON. With Android's org.json, putting a null value
     * removes the key, so unset string fields are absent rather than written as null.
     */
    public JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("itemId", itemId);
            obj.put("label", this.label);
            obj.put("refer", refer);
            obj.put("actionParam", actionParam);
            obj.put("extra", extra);
            obj.put("extra1", extra1);
            obj.put("extra2", extra2);
            obj.put("extra3", extra3);
            obj.put("extra4", extra4);
            // net_model holds the nested object from toJsonObject and is added only when a model
            // was set.
            if (netEventModel != null) {
                obj.put("net_model", netEventModel.toJsonObject());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    @Override
    public String toString() {
        return "Report{" +
                "eventName='" + eventName + '\'' +
                ", itemId='" + itemId + '\'' +
                ", refer='" + refer + '\'' +
                ", actionParam='" + actionParam + '\'' +
                ", label='" + label + '\'' +
                ", extra='" + extra + '\'' +
                ", extra1='" + extra1 + '\'' +
                ", extra2='" + extra2 + '\'' +
                ", extra3='" + extra3 + '\'' +
                ", extra4='" + extra4 + '\'' +
                ", abTest=" + abTest +
                '}';
    }
}
