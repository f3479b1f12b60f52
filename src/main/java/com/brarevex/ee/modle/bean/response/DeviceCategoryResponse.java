package com.brarevex.ee.modle.bean.response;

public class DeviceCategoryResponse {
}
