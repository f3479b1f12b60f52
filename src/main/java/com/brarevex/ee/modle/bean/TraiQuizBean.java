/*
 * Holds one quiz question with its options, score and the user's answer as public fields, and
 * passes it through an Android Parcel.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TraiQuizBean implements Parcelable {

    /**
     * Leaves every String null and score at 0, for code that fills the public fields afterwards.
     */
    public TraiQuizBean() {
    }

    /**
     * subjectType : D
     * title : 组织针对本部门或车间的各专业以及相关方、外包工程等与本单位相关的承包商进行事故应急预案的宣贯。（）
     * standardAnswer : A,B,C
     * answerExplain : 分值为：10。解析
     * optionA : 正确
     * optionB : 正确
     * optionC : 正确
     * optionD : 正确
     * score : 0
     * myAnswer : A
     */

    public String subjectType;
    public String title;
    public String standardAnswer;
    public String answerExplain;
    public String optionA;
    public String optionB;
    public String optionC;
    public String optionD;
    public int score;
    public String myAnswer;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nine Strings and one int, with score as the ninth of ten values; the Parcel
     * constructor must read them back in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.subjectType);
        dest.writeString(this.title);
        dest.writeString(this.standardAnswer);
        dest.writeString(this.answerExplain);
        dest.writeString(this.optionA);
        dest.writeString(this.optionB);
        dest.writeString(this.optionC);
        dest.writeString(this.optionD);
        dest.writeInt(this.score);
        dest.writeString(this.myAnswer);
    }

    /**
     * Mirrors writeToParcel value for value; any mismatch would misread myAnswer and every value
     * after the first difference.
     */
    protected TraiQuizBean(Parcel in) {
        this.subjectType = in.readString();
        this.title = in.readString();
        this.standardAnswer = in.readString();
        this.answerExplain = in.readString();
        this.optionA = in.readString();
        this.optionB = in.readString();
        this.optionC = in.readString();
        this.optionD = in.readString();
        this.score = in.readInt();
        this.myAnswer = in.readString();
    }

    /**
     * Android finds this field by name, and it rebuilds each item through the protected Parcel
     * constructor.
     */
    public static final Creator<TraiQuizBean> CREATOR = new Creator<TraiQuizBean>() {
        @Override
        public TraiQuizBean createFromParcel(Parcel source) {
            return new TraiQuizBean(source);
        }

        @Override
        public TraiQuizBean[] newArray(int size) {
            return new TraiQuizBean[size];
        }
    };
}
