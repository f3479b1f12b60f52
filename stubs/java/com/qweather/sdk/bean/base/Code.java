// Stand-in for the QWeather SDK's result code (com.qweather.sdk).
package com.qweather.sdk.bean.base;

public enum Code {
    OK("200"), NO_DATA("204"), BAD_REQUEST("400"), UNAUTHORIZED("401"), NO_SERVICE("-1");

    private final String code;

    Code(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
