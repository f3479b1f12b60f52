package com.brarevex.ee.modle.bean.response;

public class AutoAnalysisResponse {

    public static class ObjectBean {

        public static class ContentBean {
        }

        public static class HylBean {
        }

        public static class KrqtBean {
        }

        public static class YdjzBean {
        }
    }
}
