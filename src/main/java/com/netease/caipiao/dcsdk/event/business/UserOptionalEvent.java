/*
 * Turns a caller-supplied Bundle of optional user-event values into a TalkUserOptionalMsg protobuf
 * message. setBundle must be called before toMessage, which otherwise returns null. Some values
 * fill typed message fields, while readtime, extra4 and the network timings from a nested
 * "net_model" Bundle become key/value items. These are appended after the common items from
 * CommonMsgUtils, followed by any info items from the base Event.
 */
package com.netease.caipiao.dcsdk.event.business;

import android.os.Bundle;

import com.google.protobuf.MessageLite;
import com.netease.caipiao.dcsdk.event.Event;
import com.netease.caipiao.dcsdk.event.ProtoEvent;
import com.netease.caipiao.dcsdk.event.utils.CommonMsgUtils;

import java.util.List;

public class UserOptionalEvent extends Event {

    /**
     * Null until setBundle is called.
     */
    private Bundle bundle;

    /**
     * @param bundle 可传的key值: itemId actionParam readtime extra extra1 extra2 extra3 extra4
     * label refer net_model
     */
    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public MessageLite toMessage() {
        if (bundle == null) {
            return null;
        }
        // 专属
        String itemId = bundle.getString("itemId", "");
        String actionParam = bundle.getString("actionParam", "");
        String readtime = bundle.getString("readtime", "");
        String extra = bundle.getString("extra", "");
        String extra1 = bundle.getString("extra1", "");
        String extra2 = bundle.getString("extra2", "");
        String extra3 = bundle.getString("extra3", "");
        String extra4 = bundle.getString("extra4", "");
        String label = bundle.getString("label", "");
        String refer = bundle.getString("refer", "");

        Bundle model = bundle.getParcelable("net_model");
        // The returned list is appended to in place, so it must be mutable. readtime and extra4
        // travel as map items, not as typed fields.
        List<ProtoEvent.MapItem> mapItems = CommonMsgUtils.getCommonMsg();
        mapItems.add(ProtoEvent.MapItem.newBuilder().setKey("readtime").setValue(readtime).build());
        mapItems.add(ProtoEvent.MapItem.newBuilder().setKey("extra4").setValue(extra4).build());
        // Network items are added only when a "net_model" Bundle is present. Each absent sub-key
        // gives an empty value, so that case adds all twelve keys with "" values.
        if (model != null) {
            mapItems.add(ProtoEvent.MapItem.newBuilder().setKey("net_total").setValue(model.getString("total_time", "")).build());
            mapItems.add(ProtoEvent.MapItem.newBuilder().setKey("net_dns").setValue(model.getString("dns_time", "")).build());
            mapItems.add(ProtoEvent.MapItem.newBuilder().setKey("net_sec").setValue(model.getString("secure_time", "")).build());
            mapItems.add(ProtoEvent.MapItem.newBuilder().setKey("net_con").setValue(model.getString("connect_time", "")).build());
            mapItems.add(ProtoEvent.MapItem.newBuilder().setKey("net_req").setValue(model.getString("request_time", "")).build());
            mapItems.add(ProtoEvent.MapItem.newBuilder().setKey("net_resp").setValue(model.getString("response_time", "")).build());
            mapItems.add(ProtoEvent.MapItem.newBuilder().setKey("net_ser").setValue(model.getString("serve_time", "")).build());
            mapItems.add(ProtoEvent.MapItem.newBuilder().setKey("net_resp_start").setValue(model.getString("response_start_time", "")).build());
            mapItems.add(ProtoEvent.MapItem.newBuilder().setKey("net_resp_size").setValue(model.getString("response_size", "")).build());
            mapItems.add(ProtoEvent.MapItem.newBuilder().setKey("http_code").setValue(model.getString("http_code", "")).build());
            mapItems.add(ProtoEvent.MapItem.newBuilder().setKey("extra_msg").setValue(model.getString("extra_msg", "")).build());
            mapItems.add(ProtoEvent.MapItem.newBuilder().setKey("bandwidth").setValue(model.getString("bandwidth", "")).build());
        }
        ProtoEvent.TalkUserOptionalMsg.Builder event = ProtoEvent.TalkUserOptionalMsg.newBuilder();
        event.setItemId(itemId);
        event.setActionParam(actionParam);
        event.setExtra(extra);
        event.setExtra1(extra1);
        event.setExtra2(extra2);
        event.setExtra3(extra3);
        event.setLabel(label);
        event.setRefer(refer);
        // Items keep their insertion order: common items, then readtime and extra4, then network
        // items, then the base info added below.
        event.setEventName(getEventName()).addAllItem(mapItems);

        // The check skips a null or empty info list, so addAllItem is never given null.
        if (getInfo() != null && getInfo().size() > 0)
            event.addAllItem(getInfo());
        return event.build();

    }

    @Override
    public String toString() {
        String superString = super.toString();

        // Prefixing with "" turns a null super string into "null" instead of returning null.
        return "" + superString;
    }

    @Override
    public short getType() {
        // The same constant type code is returned for every instance.
        return 1004;
    }
}
