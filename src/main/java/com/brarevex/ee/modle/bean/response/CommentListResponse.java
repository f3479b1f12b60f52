package com.brarevex.ee.modle.bean.response;

public class CommentListResponse {

    public static class ObjectBean {
    }
}
