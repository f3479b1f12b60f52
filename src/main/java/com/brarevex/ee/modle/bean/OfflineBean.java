package com.brarevex.ee.modle.bean;

/**
 * EventBus event posted when an offline cache task ("risk", "task", "hd", "user", "xj", "danger")
 * has finished.
 */
public class OfflineBean {

    private String type;

    public OfflineBean(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
