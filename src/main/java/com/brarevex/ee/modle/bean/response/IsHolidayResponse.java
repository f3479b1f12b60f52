/*
 * Envelope whose object wraps one public int, isHoliday, which reads 0 when absent.
 */
package com.brarevex.ee.modle.bean.response;

public class IsHolidayResponse {

    public int code;
    public String message;
    public IsHolidayResponse.ObjectBean object;

    public static class ObjectBean {

        public int isHoliday;
    }
}
