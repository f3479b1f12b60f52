package com.brarevex.ee.net.model.response;

public class WalkTrackResponse {

    public static class DataBean {

        public static class PosBean {
        }
    }
}
