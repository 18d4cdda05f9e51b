/*
 * A message carrying an int type and a Bundle. Both are fixed at construction and have no setters.
 */
package com.talvevio.hncdz.model.event;

import android.os.Bundle;

/**
 * EventBus 消息：type 区分事件，bundle 携带参数
 */
public class BusEvent {

    private int type;
    private Bundle bundle;

    public BusEvent(int type, Bundle bundle) {
        this.type = type;
        this.bundle = bundle;
    }

    public int getType() {
        return type;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
