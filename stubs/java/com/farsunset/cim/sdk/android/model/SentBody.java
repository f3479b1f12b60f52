// Stand-in for the CIM socket client SDK's request model (com.farsunset.cim).
package com.farsunset.cim.sdk.android.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SentBody implements Serializable {

    private static final long serialVersionUID = 1L;

    private String key;
    private long timestamp = System.currentTimeMillis();
    private final Map<String, String> data = new HashMap<>();

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public long getTimestamp() { return timestamp; }
    public void put(String k, String v) { data.put(k, v); }
    public String get(String k) { return data.get(k); }
}
