/*
 * Holds a nested user record of a numeric id, a name and a certificate number, filled either
 * through setters after the empty constructor or through one of two value constructors.
 */
package com.brarevex.ee.modle.bean;

public class JobTicketBean {

    public static class User{
        private String certNo;
        private int id;
        private String name;

        public User() {
        }

        public String getCertNo() {
            return certNo;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setCertNo(String certNo) {
            this.certNo = certNo;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public User(int id, String name, String certNo) {
            this.id = id;
            this.name = name;
            this.certNo = certNo;
        }

        /**
         * Leaves certNo null, so use the three-argument constructor or setCertNo whenever the
         * certificate number is needed.
         */
        public User(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}
