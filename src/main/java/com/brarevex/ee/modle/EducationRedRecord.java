/*
 * Holds a menu-permission response: code and message around one ObjectBean. That bean names a menu
 * by code and name, carries a canDailyExam flag and a mark, and lists further menus as
 * MenuRolesBean with the same code, name and mark fields. All state is plain fields behind getters
 * and setters, with no checks.
 */
package com.brarevex.ee.modle;

import java.util.List;

public class EducationRedRecord {

    /**
     * message : success
     * code : 0
     * object : {"canDailyExam":1,"menuCode":"mobileEducationExam","menuName":"手机教育考试功能","mark":4,"menuRoles":[{"menuCode":"phoneInspection","mark":10,"menuName":"隐患点巡检"},{"menuCode":"mobileDailyInspection","mark":10,"menuName":"手机日检"},{"menuCode":"mobileSafetyBriefing","mark":10,"menuName":"手机班前站班"},{"menuCode":"mobileJobApplication","mark":34,"menuName":"手机作业活动"},{"menuCode":"mobileArrivalCertification","mark":6,"menuName":"手机到岗认证"},{"menuCode":"mobileJobTimer","mark":12,"menuName":"手机作业计时器"},{"menuCode":"mobileWeekInspection","mark":10,"menuName":"手机周检"},{"menuCode":"mobileMonthInspection","mark":10,"menuName":"手机月检"},{"menuCode":"mobileCreateYearlyPlan","mark":50,"menuName":"手机生成年规划"},{"menuCode":"mobileMakeAWeeklyPlan","mark":10,"menuName":"手机作周计划"}]}
     */

    public String message;
    /**
     * code is an int and defaults to 0 when never set, so an unset bean looks the same as the
     * sample's success code 0.
     */
    public int code;
    public ObjectBean object;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored ObjectBean itself, or null if none was set.
     */
    public ObjectBean getObject() {
        return object;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {
        /**
         * canDailyExam : 1
         * menuCode : mobileEducationExam
         * menuName : 手机教育考试功能
         * mark : 4
         * menuRoles : [{"menuCode":"phoneInspection","mark":10,"menuName":"隐患点巡检"},{"menuCode":"mobileDailyInspection","mark":10,"menuName":"手机日检"},{"menuCode":"mobileSafetyBriefing","mark":10,"menuName":"手机班前站班"},{"menuCode":"mobileJobApplication","mark":34,"menuName":"手机作业活动"},{"menuCode":"mobileArrivalCertification","mark":6,"menuName":"手机到岗认证"},{"menuCode":"mobileJobTimer","mark":12,"menuName":"手机作业计时器"},{"menuCode":"mobileWeekInspection","mark":10,"menuName":"手机周检"},{"menuCode":"mobileMonthInspection","mark":10,"menuName":"手机月检"},{"menuCode":"mobileCreateYearlyPlan","mark":50,"menuName":"手机生成年规划"},{"menuCode":"mobileMakeAWeeklyPlan","mark":10,"menuName":"手机作周计划"}]
         */

        private int canDailyExam;
        private String menuCode;
        private String menuName;
        /**
         * Declared double, so whole numbers such as the sample's 4 are held as 4.0, and fractional
         * marks are kept too.
         */
        private double mark;
        /**
         * Null until set; getMenuRoles hands back this same list, so changes made through it show
         * up in the bean.
         */
        private List<MenuRolesBean> menuRoles;

        public int getCanDailyExam() {
            return canDailyExam;
        }

        public double getMark() {
            return mark;
        }

        public String getMenuCode() {
            return menuCode;
        }

        public String getMenuName() {
            return menuName;
        }

        public List<MenuRolesBean> getMenuRoles() {
            return menuRoles;
        }

        public void setCanDailyExam(int canDailyExam) {
            this.canDailyExam = canDailyExam;
        }

        public void setMark(double mark) {
            this.mark = mark;
        }

        public void setMenuCode(String menuCode) {
            this.menuCode = menuCode;
        }

        public void setMenuName(String menuName) {
            this.menuName = menuName;
        }

        public void setMenuRoles(List<MenuRolesBean> menuRoles) {
            this.menuRoles = menuRoles;
        }

        /**
         * Repeats the parent's menuCode, menuName and mark but has no canDailyExam or nested list,
         * so roles go only one level deep.
         */
        public static class MenuRolesBean {
            /**
             * menuCode : phoneInspection
             * mark : 10
             * menuName : 隐患点巡检
             */

            private String menuCode;
            /**
             * Also a double; e.g. the sample's 34 is read back from getMark as 34.0.
             */
            private double mark;
            private String menuName;

            public double getMark() {
                return mark;
            }

            public String getMenuCode() {
                return menuCode;
            }

            public String getMenuName() {
                return menuName;
            }

            public void setMark(double mark) {
                this.mark = mark;
            }

            public void setMenuCode(String menuCode) {
                this.menuCode = menuCode;
            }

            public void setMenuName(String menuName) {
                this.menuName = menuName;
            }
        }
    }
}
