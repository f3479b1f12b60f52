/*
 * Describes one hidden-danger report and lets Android pass it between components as a Parcelable.
 * A fresh instance gets a random uuid from the no-argument constructor, while a parcelled copy
 * keeps the uuid that was written, so that value survives the round trip. writeToParcel and the
 * Parcel constructor move every field in the same fixed order: ints with writeInt/readInt and
 * Strings with writeString/readString. CREATOR is the entry point Android uses to rebuild
 * instances.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

public class HiddenDangers implements Parcelable{
    /**
     * 是否是巡检监管(0,1),0不是，1是
     */
    public int isMonitorInspect;
    public int enterpriseId;
    // 隐患分类
    public int classify;
    /**
     * 危险等级（1,一般，2较大，3重大)
     */
    public int dangerLevel;
    public int rectifyUserId;
    public String rectifyUserName;
    // 隐患大类
    public int subClassify;
    public int discoverUserId;
    public String dangerDesc;
    public String dangerPhoto;
    public String dangerPosition;
    public String dangerName;
    public String discoverUserName;
    public String discoverTime;
    public String rectifyTerm;
    public int riskPointLevel;
    public int riskPointId;
    public int inspectContentId;

    public String source;
    /**
     * 整改状态
     */
    public int rectifyState;

    /**
     * Produces a 32-character hex id: UUID.toString gives 36 characters including 4 hyphens, and
     * removing them leaves 32. Only this constructor generates it; the Parcel constructor reads
     * uuid instead.
     */
    public HiddenDangers(){
        uuid = UUID.randomUUID().toString().replaceAll("-","");
    }

    /**
     * Public and not final, so it can be overwritten after construction. It is never regenerated
     * when other fields change.
     */
    public String uuid;

    public String copyFor;

    /**
     * 安全措施
     */
    public String rectifyMeasure;
    /**
     * 整改费用
     */
    public String rectifyMoney;
    /**
     * 整改后的安全措施 - 照片
     */
    public String rectifyPhoto;
    public String rectifyTime;
    /**
     * 纬度
     */
    public String latitude;
    /**
     * 经度
     */
    public String longitude;
    /**
     * 整改要求
     */
    public String rectifyRequire;
    /**
     * 隐患区域
     */
    public String hdArea;
    /**
     * 隐患时间
     */
    public String effects;
    /**
     * 隐患签名
     */
    public String rectifySign;
    /**
     * 整改类型
     */
    public int rectifyType;
    /**
     * 整改类型名称
     */
    public String rectifyTypeName;

    public String hiddenCheckType;
    /**
     * 隐患级别二级
     * 1：高危隐患
     * 2：一般隐患
     * 3：无隐患
     * 4：待定
     *
     */
    public String hiddenLevelSub;
    /**
     * 隐患是否重复出现
     * 1：是
     * 2：否
     */
    public String repeatShow;
    /**
     * 对于排查中的好的经验做法和奖励建议
     */
    public String awardAdvice;
    /**
     * 隐患类------"隐患分类"
     * 1.人员
     * 2.设备设施
     * 3.作业环境
     * 4.其他
     */
    public String hiddenLgType;
    /**
     * 整改部门
     */
    public String dutyArea;

    /**
     * 原因分析
     */
    public String reasonAnalysis;

    /**
     * 整改措施
     */
    public String rectifyMeasures;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Parcel data carries no field
     * names, so inserting, removing or reordering a line on only one side shifts every later
     * value; for example, an int would be read where a String was written. A new field needs a
     * matching read and write at the same position.
     */
    protected HiddenDangers(Parcel in) {
        isMonitorInspect = in.readInt();
        enterpriseId = in.readInt();
        classify = in.readInt();
        dangerLevel = in.readInt();
        rectifyUserId = in.readInt();
        rectifyUserName = in.readString();
        subClassify = in.readInt();
        discoverUserId = in.readInt();
        dangerDesc = in.readString();
        dangerPhoto = in.readString();
        dangerPosition = in.readString();
        dangerName = in.readString();
        discoverUserName = in.readString();
        discoverTime = in.readString();
        rectifyTerm = in.readString();
        riskPointLevel = in.readInt();
        riskPointId = in.readInt();
        inspectContentId = in.readInt();
        source = in.readString();
        rectifyState = in.readInt();
        // Restores the written uuid rather than generating a new one, so the copy keeps the
        // sender's identity.
        uuid = in.readString();
        copyFor = in.readString();
        rectifyMeasure = in.readString();
        rectifyMoney = in.readString();
        rectifyPhoto = in.readString();
        rectifyTime = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        rectifyRequire = in.readString();
        hdArea = in.readString();
        effects = in.readString();
        rectifySign = in.readString();
        rectifyType = in.readInt();
        rectifyTypeName = in.readString();
        hiddenCheckType = in.readString();
        hiddenLevelSub = in.readString();
        repeatShow = in.readString();
        awardAdvice = in.readString();
        hiddenLgType = in.readString();
        dutyArea = in.readString();
        reasonAnalysis = in.readString();
        rectifyMeasures = in.readString();
    }

    /**
     * 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Null Strings are written as null and come back as null from readString. Int fields always
     * carry a value, which is 0 when never set.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isMonitorInspect);
        dest.writeInt(enterpriseId);
        dest.writeInt(classify);
        dest.writeInt(dangerLevel);
        dest.writeInt(rectifyUserId);
        dest.writeString(rectifyUserName);
        dest.writeInt(subClassify);
        dest.writeInt(discoverUserId);
        dest.writeString(dangerDesc);
        dest.writeString(dangerPhoto);
        dest.writeString(dangerPosition);
        dest.writeString(dangerName);
        dest.writeString(discoverUserName);
        dest.writeString(discoverTime);
        dest.writeString(rectifyTerm);
        dest.writeInt(riskPointLevel);
        dest.writeInt(riskPointId);
        dest.writeInt(inspectContentId);
        dest.writeString(source);
        dest.writeInt(rectifyState);
        dest.writeString(uuid);
        dest.writeString(copyFor);
        dest.writeString(rectifyMeasure);
        dest.writeString(rectifyMoney);
        dest.writeString(rectifyPhoto);
        dest.writeString(rectifyTime);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(rectifyRequire);
        dest.writeString(hdArea);
        dest.writeString(effects);
        dest.writeString(rectifySign);
        dest.writeInt(rectifyType);
        dest.writeString(rectifyTypeName);
        dest.writeString(hiddenCheckType);
        dest.writeString(hiddenLevelSub);
        dest.writeString(repeatShow);
        dest.writeString(awardAdvice);
        dest.writeString(hiddenLgType);
        dest.writeString(dutyArea);
        dest.writeString(reasonAnalysis);
        // The last write here must match the last read in the Parcel constructor; both end with
        // rectifyMeasures.
        dest.writeString(rectifyMeasures);
    }

    /**
     * Android uses this to rebuild instances, and HiddenDangers2 also passes it to read its typed
     * list.
     */
    public static final Creator<HiddenDangers> CREATOR = new Creator<HiddenDangers>() {
        @Override
        public HiddenDangers createFromParcel(Parcel in) {
            return new HiddenDangers(in);
        }

        @Override
        public HiddenDangers[] newArray(int size) {
            return new HiddenDangers[size];
        }
    };
}
