// Stand-in for the CIM socket client SDK's reply model (com.farsunset.cim).
package com.farsunset.cim.sdk.android.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ReplyBody implements Serializable {

    private static final long serialVersionUID = 1L;

    private String key;
    private String code;
    private String message;
    private long timestamp;
    private final Map<String, String> data = new HashMap<>();

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    public void put(String k, String v) { data.put(k, v); }
    public String get(String k) { return data.get(k); }
}
