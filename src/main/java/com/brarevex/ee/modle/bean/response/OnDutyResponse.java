package com.brarevex.ee.modle.bean.response;

public class OnDutyResponse {

    public static class ObjectBean {

        public static class AlreadyKqClockinListBean {
        }

        public static class KqCycleUserListBean {
        }

        public static class NotKqClockinListBean {
        }
    }
}
