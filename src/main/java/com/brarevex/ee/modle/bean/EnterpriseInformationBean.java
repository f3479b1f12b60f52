/*
 * Carries a code, a message and an EnterpriseInfoBean across Android Parcels: writeToParcel writes
 * them in that order and the Parcel constructor reads them back in the same order, which must stay
 * matched.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarevex.ee.modle.EnterpriseInfoBean;

public class EnterpriseInformationBean implements Parcelable {
    public int code;
    public String message;
    public EnterpriseInfoBean object;


    protected EnterpriseInformationBean(Parcel in) {
        code = in.readInt();
        message = in.readString();
        // Uses EnterpriseInfoBean's class loader to rebuild the nested object; a null written by
        // writeParcelable comes back as null.
        object = in.readParcelable(EnterpriseInfoBean.class.getClassLoader());
    }

    public static final Creator<EnterpriseInformationBean> CREATOR = new Creator<EnterpriseInformationBean>() {
        @Override
        public EnterpriseInformationBean createFromParcel(Parcel in) {
            return new EnterpriseInformationBean(in);
        }

        @Override
        public EnterpriseInformationBean[] newArray(int size) {
            return new EnterpriseInformationBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(message);
        dest.writeParcelable(object, flags);
    }
}
