package com.brarevex.ee.modle.bean.response;

public class OtherSearchResponse {

    public static class ObjectBean {

        public static class DwDangerSourceViewListBean {
        }

        public static class DwFourColorViewListBean {
        }

        public static class DwRiskPointViewListBean {
        }

        public static class DwVideoViewListBean {
        }

        public static class DwZyApplyViewListBean {
        }
    }
}
