/*
 * Mutable holder for one handling record: company id, handler id and name, handle state, opinion,
 * result, a video reference and its own id. Only setters exist, so callers can write values but
 * can read them back only through reflection. Unset ints stay 0 and unset Strings stay null.
 */
package com.brarevex.ee.modle.bean.monitor;

public class MonitorSumbitRecord {

    private int compId;
    private String handleOpinion;
    private String handleResult;
    private int handleState;
    private int handleUserId;
    private String handleUserName;
    private String handleVideo;
    private int id;

    public void setId(int id) {
        this.id = id;
    }

    public void setCompId(int compId) {
        this.compId = compId;
    }

    public void setHandleResult(String handleResult) {
        this.handleResult = handleResult;
    }

    public void setHandleOpinion(String handleOpinion) {
        this.handleOpinion = handleOpinion;
    }

    public void setHandleVideo(String handleVideo) {
        this.handleVideo = handleVideo;
    }

    public void setHandleState(int handleState) {
        this.handleState = handleState;
    }

    public void setHandleUserId(int handleUserId) {
        this.handleUserId = handleUserId;
    }

    public void setHandleUserName(String handleUserName) {
        this.handleUserName = handleUserName;
    }
}
