package com.brarevex.ee.modle.bean;

public class ProjectManageDetailBean {

    public static class ObjectBean {

        public static class AssessmentRecordListBean {
        }

        public static class CurrentCheckRecordListBean {

            public static class ItemListBean {
            }
        }

        public static class JobProjJpkBean {
        }

        public static class JobProjToolListBean {
        }

        public static class JobProjUserListBean {

            public static class JobUserCertListBean {
            }
        }
    }
}
