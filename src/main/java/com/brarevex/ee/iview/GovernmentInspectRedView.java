package com.brarevex.ee.iview;

public interface GovernmentInspectRedView {
    void getRedSuccess(int todoNum);
    void getRedError(String msg);
}
