/*
 * Holds a code and a message around one ObjectBean, which carries a list of ExamQuizListBean
 * question records. The outer code, message and object are public fields, while both nested types
 * keep private fields that are reachable only through their getters and setters. Every accessor
 * reads or writes its field directly, so lists are shared by reference and nothing is validated. A
 * null object or a null examQuizList has to be checked before walking down to the questions.
 */
package com.brarevex.ee.modle.response;

import java.util.List;

public class CheckSpXjStudyStateResponse {

    public int code;
    public String message;
    /**
     * object is a single ObjectBean, not a list, unlike holders whose object field carries many
     * records.
     */
    public ObjectBean object;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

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

        private String createDate;
        private String descs;
        /**
         * duration and videoTime are separate ints with no unit stated and no rule linking them;
         * both read 0 when unset.
         */
        private int duration;
        private int enterpriseId;
        /**
         * examCount is stored on its own and is not derived from examQuizList, so it can differ
         * from that list's size.
         */
        private int examCount;
        /**
         * Stored and returned by reference, so a caller that edits the list from getExamQuizList
         * edits this object's list.
         */
        private List<ExamQuizListBean> examQuizList;
        private int id;
        private String name;
        /**
         * status and vtype are bare ints whose allowed values are not defined here.
         */
        private int status;
        private int uploadUserId;
        private String uploadUserName;
        /**
         * url is kept as an unparsed string, and nothing checks its form.
         */
        private String url;
        private int videoTime;
        private int vtype;

        public String getCreateDate() {
            return createDate;
        }

        public String getDescs() {
            return descs;
        }

        public int getDuration() {
            return duration;
        }

        public int getEnterpriseId() {
            return enterpriseId;
        }

        public int getExamCount() {
            return examCount;
        }

        public List<ExamQuizListBean> getExamQuizList() {
            return examQuizList;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getStatus() {
            return status;
        }

        public int getUploadUserId() {
            return uploadUserId;
        }

        public String getUploadUserName() {
            return uploadUserName;
        }

        public String getUrl() {
            return url;
        }

        public int getVideoTime() {
            return videoTime;
        }

        public int getVtype() {
            return vtype;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setDescs(String descs) {
            this.descs = descs;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setEnterpriseId(int enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public void setExamCount(int examCount) {
            this.examCount = examCount;
        }

        public void setExamQuizList(List<ExamQuizListBean> examQuizList) {
            this.examQuizList = examQuizList;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUploadUserId(int uploadUserId) {
            this.uploadUserId = uploadUserId;
        }

        public void setUploadUserName(String uploadUserName) {
            this.uploadUserName = uploadUserName;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVideoTime(int videoTime) {
            this.videoTime = videoTime;
        }

        public void setVtype(int vtype) {
            this.vtype = vtype;
        }

        /**
         * One question: a title, four option strings A to D, a standardAnswer string, an
         * answerExplain text and several numeric ids. The fields leave room for exactly four
         * options, and any option left unset stays null.
         */
        public static class ExamQuizListBean {

            private String answerExplain;
            private int cateId;
            private int classifyId;
            private int enterpriseId;
            private int id;
            /**
             * The getter and setter keep this field's capitalization, getIndustryTYpeId and
             * setIndustryTYpeId, so callers must use that exact spelling.
             */
            private int industryTYpeId;
            private String optionA;
            private String optionB;
            private String optionC;
            private String optionD;
            /**
             * riskPointId, cateId and classifyId are plain ints that read 0 when missing; no link
             * to other records is checked.
             */
            private int riskPointId;
            /**
             * standardAnswer and subjectType are strings whose format is not set here, and nothing
             * compares standardAnswer against the option fields.
             */
            private String standardAnswer;
            private String subjectType;
            private String title;

            public String getAnswerExplain() {
                return answerExplain;
            }

            public int getCateId() {
                return cateId;
            }

            public int getClassifyId() {
                return classifyId;
            }

            public int getEnterpriseId() {
                return enterpriseId;
            }

            public int getId() {
                return id;
            }

            public int getIndustryTYpeId() {
                return industryTYpeId;
            }

            public String getOptionA() {
                return optionA;
            }

            public String getOptionB() {
                return optionB;
            }

            public String getOptionC() {
                return optionC;
            }

            public String getOptionD() {
                return optionD;
            }

            public int getRiskPointId() {
                return riskPointId;
            }

            public String getStandardAnswer() {
                return standardAnswer;
            }

            public String getSubjectType() {
                return subjectType;
            }

            public String getTitle() {
                return title;
            }

            public void setAnswerExplain(String answerExplain) {
                this.answerExplain = answerExplain;
            }

            public void setCateId(int cateId) {
                this.cateId = cateId;
            }

            public void setClassifyId(int classifyId) {
                this.classifyId = classifyId;
            }

            public void setEnterpriseId(int enterpriseId) {
                this.enterpriseId = enterpriseId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIndustryTYpeId(int industryTYpeId) {
                this.industryTYpeId = industryTYpeId;
            }

            public void setOptionA(String optionA) {
                this.optionA = optionA;
            }

            public void setOptionB(String optionB) {
                this.optionB = optionB;
            }

            public void setOptionC(String optionC) {
                this.optionC = optionC;
            }

            public void setOptionD(String optionD) {
                this.optionD = optionD;
            }

            public void setRiskPointId(int riskPointId) {
                this.riskPointId = riskPointId;
            }

            public void setStandardAnswer(String standardAnswer) {
                this.standardAnswer = standardAnswer;
            }

            public void setSubjectType(String subjectType) {
                this.subjectType = subjectType;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
