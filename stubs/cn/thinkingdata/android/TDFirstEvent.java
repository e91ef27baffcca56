// Stand-in for the ThinkingData analytics SDK's TDFirstEvent (cn.thinkingdata.android): an event reported once per
// device (or per first-check id).
package cn.thinkingdata.android;

import org.json.JSONObject;

public class TDFirstEvent {
    private final String eventName;
    private final JSONObject properties;
    private String firstCheckId;

    public TDFirstEvent(String eventName, JSONObject properties) {
        this.eventName = eventName;
        this.properties = properties;
    }

    public void setFirstCheckId(String firstCheckId) {
        this.firstCheckId = firstCheckId;
    }

    public String getFirstCheckId() {
        return firstCheckId;
    }

    public String getEventName() {
        return eventName;
    }

    public JSONObject getProperties() {
        return properties;
    }
}
