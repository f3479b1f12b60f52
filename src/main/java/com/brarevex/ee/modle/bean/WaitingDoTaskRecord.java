/*
 * Carries code, message and a list of WaitingDoTaskBean from the jpush package as object.
 */
package com.brarevex.ee.modle.bean;

import com.brarevex.ee.jpush.WaitingDoTaskBean;
import java.util.List;

public class WaitingDoTaskRecord {

    public int code;
    public String message;
    public List<WaitingDoTaskBean> object;
}
