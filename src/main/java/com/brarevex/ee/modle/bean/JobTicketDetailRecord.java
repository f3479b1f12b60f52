/*
 * Response envelope holding a status code, a message and a FireParamBean payload.
 */
package com.brarevex.ee.modle.bean;

public class JobTicketDetailRecord {
    public int code; //200,
    public String message; //操作成功",
    public FireParamBean object;
}
