/*
 * Describes one video study record and carries it between Android components as a Parcelable. The
 * record holds the video address, the learner, the enterprise, course and video ids, timing, the
 * question count and the quiz questions themselves. Callers fill it through a constructor and the
 * setters; setTime sets duration, start and end together. writeToParcel and the Parcel constructor
 * share one fixed field order that ends with the typed quiz list and the sign. ExamQuizListBean
 * has its own Parcelable pair, and the list depends on it.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** 添加视频学习记录
 */
public class AddVideoLogBean implements Parcelable {


    /**
     * duration : 20
     * endDate : 1537870242
     * enterpriseId : 6
     * examCount : 2
     * learnUserId : 6
     * learnUserName : 企业1
     * startDate : 1537870282
     * tid : 1
     * title : 视频1
     * uid : 1
     * url : /uploads/20190104/7fbfa65d747c4dd4cf69f2b00535cbd0.mp4
     * vid : 1
     * videoTime : 20
     * vtype : 1
     */

    public String sign;
    public String url;
    public int duration;
    /**
     * Start and end dates are held as strings while duration is an int.
     */
    public String endDate;
    public int enterpriseId;
    public int learnUserId;
    public String learnUserName;
    public String startDate;
    public int tid;
    public String title;
    public int vid;
    public int vtype;
    public int uid;
    public int videoTime;
    public int examCount;

    /**
     * Sets only the address; every other field keeps its default of 0 or null until it is set.
     */
    public AddVideoLogBean(String url) {
        this.url = url;
    }
    /**
     * No-argument constructor; all fields start at 0 or null.
     */
    public AddVideoLogBean() {
    }

    /**
     * 添加视频学习记录
     * @param url 视频地址
     * @param enterpriseId 企业Id
     * @param learnUserId 学习人Id
     * @param learnUserName 学习人姓名
     * @param tid 课程id
     * @param title 学习标题
     * @param vid 视频Id
     * @param vtype 类型
     * @param uid
     * @param videoTime 学习时间
     * @param examCount 试题数量
     */
    public AddVideoLogBean(String url, int enterpriseId, int learnUserId, String learnUserName, int tid, String title, int vid, int vtype, int uid, int videoTime, int examCount) {
        // Each parameter is assigned to the field of the same name. Duration, startDate, endDate,
        // sign and examQuizList are left unset here.
        this.url = url;
        this.enterpriseId = enterpriseId;
        this.learnUserId = learnUserId;
        this.learnUserName = learnUserName;
        this.vid = vid;
        this.vtype = vtype;
        this.tid = tid;
        this.title = title;
        this.videoTime = videoTime;
        this.uid = uid;
        this.examCount = examCount;
    }

    /**
     * app安全课件添加视频学习记录
     * @param url
     * @param enterpriseId
     * @param learnUserId
     * @param learnUserName
     * @param title
     * @param vid
     * @param vtype
     * @param videoTime
     * @param examCount
     */
    public AddVideoLogBean(String url, int enterpriseId, int learnUserId, String learnUserName,String title, int vid, int vtype, int videoTime, int examCount) {
        // Same as the fuller constructor but without tid and uid, which stay 0.
        this.url = url;
        this.enterpriseId = enterpriseId;
        this.learnUserId = learnUserId;
        this.learnUserName = learnUserName;
        this.vid = vid;
        this.vtype = vtype;
        this.videoTime = videoTime;
        this.examCount = examCount;
        this.title = title;
    }

    /**
     * The accessors below read and write the public fields directly with no checks; only setTime
     * changes a value on the way in.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(int enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public int getLearnUserId() {
        return learnUserId;
    }

    public void setLearnUserId(int learnUserId) {
        this.learnUserId = learnUserId;
    }

    public String getLearnUserName() {
        return learnUserName;
    }

    public void setLearnUserName(String learnUserName) {
        this.learnUserName = learnUserName;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    public int getVtype() {
        return vtype;
    }

    public void setVtype(int vtype) {
        this.vtype = vtype;
    }

    public int getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(int videoTime) {
        this.videoTime = videoTime;
    }

    /**
     * A duration of 0 is stored as 1, so the stored duration is never 0 after this call. For
     * example, setTime(0, s, e) stores 1 and setTime(25, s, e) stores 25; negative values pass
     * through unchanged. The dates are stored as given, and their order is not checked.
     */
    public void setTime(int duration, String startDate, String endDate){
        this.duration = duration == 0 ? 1:duration;
        this.startDate = startDate;
        this.endDate = endDate;
    }
    public int getExamCount() {
        return examCount;
    }

    public void setExamCount(int examCount) {
        this.examCount = examCount;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * This field is declared after the accessors but serialized before sign. It may be null:
     * writeTypedList then writes a null marker, and the Parcel constructor reads back null.
     */
    public List<ExamQuizListBean> examQuizList;

    public List<ExamQuizListBean> getExamQuizList() {
        return examQuizList;
    }

    public void setExamQuizList(List<ExamQuizListBean> examQuizList) {
        this.examQuizList = examQuizList;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the wire format: url, duration, endDate, enterpriseId, learnUserId,
     * learnUserName, startDate, tid, title, vid, vtype, uid, videoTime, examCount, quiz list,
     * sign. Adding, removing or reordering a write without the same change in the Parcel
     * constructor shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeInt(this.duration);
        dest.writeString(this.endDate);
        dest.writeInt(this.enterpriseId);
        dest.writeInt(this.learnUserId);
        dest.writeString(this.learnUserName);
        dest.writeString(this.startDate);
        dest.writeInt(this.tid);
        dest.writeString(this.title);
        dest.writeInt(this.vid);
        dest.writeInt(this.vtype);
        dest.writeInt(this.uid);
        dest.writeInt(this.videoTime);
        dest.writeInt(this.examCount);
        // Each quiz item is written through ExamQuizListBean.writeToParcel, so that method decides
        // which of its fields travel.
        dest.writeTypedList(this.examQuizList);
        dest.writeString(this.sign);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Nothing is validated, so a
     * parcel written with a different layout puts values into the wrong fields.
     */
    protected AddVideoLogBean(Parcel in) {
        this.url = in.readString();
        this.duration = in.readInt();
        this.endDate = in.readString();
        this.enterpriseId = in.readInt();
        this.learnUserId = in.readInt();
        this.learnUserName = in.readString();
        this.startDate = in.readString();
        this.tid = in.readInt();
        this.title = in.readString();
        this.vid = in.readInt();
        this.vtype = in.readInt();
        this.uid = in.readInt();
        this.videoTime = in.readInt();
        this.examCount = in.readInt();
        // Needs ExamQuizListBean.CREATOR to rebuild each item. A list that was null when written
        // comes back as null, not as an empty list.
        this.examQuizList = in.createTypedArrayList(ExamQuizListBean.CREATOR);
        this.sign = in.readString();
    }

    /**
     * Android uses this to rebuild instances from a parcel and to allocate typed arrays of them.
     */
    public static final Creator<AddVideoLogBean> CREATOR = new Creator<AddVideoLogBean>() {
        @Override
        public AddVideoLogBean createFromParcel(Parcel source) {
            return new AddVideoLogBean(source);
        }

        @Override
        public AddVideoLogBean[] newArray(int size) {
            return new AddVideoLogBean[size];
        }
    };

    /**
     * One quiz question with four option texts, a standard answer, an explanation, a title and
     * ids; the sample above shows the Object-typed ids as null.
     */
    public static  class ExamQuizListBean implements Parcelable {
        /**
         * answerExplain : 答案解析
         * cateId : null
         * classifyId : null
         * enterpriseId : 24
         * id : 66
         * industryTYpeId : null
         * optionA : 是的发生的
         * optionB : 阿斯顿发送到
         * optionC : 撒打发第三方
         * optionD : 三分地发送到发送到
         * riskPointId : null
         * standardAnswer : A
         * subjectType : null
         * title : 题目描述2
         */

        private String answerExplain;
        /**
         * These four Object fields take whatever value is assigned to them. They are not written
         * to the parcel, so a copy rebuilt from a parcel has them null.
         */
        private Object cateId;
        private Object classifyId;
        private int enterpriseId;
        private int id;
        private Object industryTYpeId;
        private String optionA;
        private String optionB;
        private String optionC;
        private String optionD;
        private Object riskPointId;
        private String standardAnswer;
        /**
         * Typed String even though the sample shows null; it is the first value in this class's
         * parcel.
         */
        private String subjectType;
        private String title;

        public String getAnswerExplain() {
            return answerExplain;
        }

        public void setAnswerExplain(String answerExplain) {
            this.answerExplain = answerExplain;
        }

        public Object getCateId() {
            return cateId;
        }

        public void setCateId(Object cateId) {
            this.cateId = cateId;
        }

        public Object getClassifyId() {
            return classifyId;
        }

        public void setClassifyId(Object classifyId) {
            this.classifyId = classifyId;
        }

        public int getEnterpriseId() {
            return enterpriseId;
        }

        public void setEnterpriseId(int enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getIndustryTYpeId() {
            return industryTYpeId;
        }

        public void setIndustryTYpeId(Object industryTYpeId) {
            this.industryTYpeId = industryTYpeId;
        }

        public String getOptionA() {
            return optionA;
        }

        public void setOptionA(String optionA) {
            this.optionA = optionA;
        }

        public String getOptionB() {
            return optionB;
        }

        public void setOptionB(String optionB) {
            this.optionB = optionB;
        }

        public String getOptionC() {
            return optionC;
        }

        public void setOptionC(String optionC) {
            this.optionC = optionC;
        }

        public String getOptionD() {
            return optionD;
        }

        public void setOptionD(String optionD) {
            this.optionD = optionD;
        }

        public Object getRiskPointId() {
            return riskPointId;
        }

        public void setRiskPointId(Object riskPointId) {
            this.riskPointId = riskPointId;
        }

        public String getStandardAnswer() {
            return standardAnswer;
        }

        public void setStandardAnswer(String standardAnswer) {
            this.standardAnswer = standardAnswer;
        }

        public String getSubjectType() {
            return subjectType;
        }

        public void setSubjectType(String subjectType) {
            this.subjectType = subjectType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes ten of the fourteen fields, starting with subjectType and ending with id; the
         * Parcel constructor below reads them in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.subjectType);
            dest.writeInt(this.enterpriseId);
            dest.writeString(this.optionA);
            dest.writeString(this.optionB);
            dest.writeString(this.optionC);
            dest.writeString(this.optionD);
            dest.writeString(this.answerExplain);
            dest.writeString(this.standardAnswer);
            dest.writeString(this.title);
            dest.writeInt(this.id);
        }

        /**
         * Empty constructor for creating a question and filling it through the setters.
         */
        public ExamQuizListBean() {
        }

        /**
         * This constructor is public and mirrors writeToParcel field for field.
         */
        public ExamQuizListBean(Parcel in) {
            this.subjectType = in.readString();
            this.enterpriseId = in.readInt();
            this.optionA = in.readString();
            this.optionB = in.readString();
            this.optionC = in.readString();
            this.optionD = in.readString();
            this.answerExplain = in.readString();
            this.standardAnswer = in.readString();
            this.title = in.readString();
            this.id = in.readInt();
        }

        /**
         * AddVideoLogBean's Parcel constructor passes this to createTypedArrayList to rebuild the
         * quiz list.
         */
        public static final Parcelable.Creator<ExamQuizListBean> CREATOR = new Parcelable.Creator<ExamQuizListBean>() {
            @Override
            public ExamQuizListBean createFromParcel(Parcel source) {
                return new ExamQuizListBean(source);
            }

            @Override
            public ExamQuizListBean[] newArray(int size) {
                return new ExamQuizListBean[size];
            }
        };
    }
}
