/*
 * Generic event pairing a string tag with an untyped payload that receivers must cast.
 */
package com.dornerio.tbapp.models.events;

public class EventBusVo {
    public Object data;
    public String tag;

    public EventBusVo(String tag, Object data) {
        this.tag = tag;
        this.data = data;
    }
}
