/*
 * Models a reply whose object wraps a list of file entries. Each entry has an int id and text
 * values for file, name, state and creation time.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class InstitutionFilesBean {

    public int code;
    public String message;
    public InstitutionFilesBean.ObjectBean object;

    public static class ObjectBean {

        /**
         * Null when the reply leaves it out.
         */
        private List<InstitutionFilesBean.ObjectBean.ListBean> list;

        public List<InstitutionFilesBean.ObjectBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String createTime;
            private String file;
            private String fname;
            private int id;
            /**
             * The state is text rather than a number, so checks on it compare strings.
             */
            private String state;

            public int getId() {
                return id;
            }

            public String getFile() {
                return file;
            }

            public String getState() {
                return state;
            }

            public String getFname() {
                return fname;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
