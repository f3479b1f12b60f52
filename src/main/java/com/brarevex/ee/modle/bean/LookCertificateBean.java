/*
 * Holds a certificate name and photo string and implements Parcelable so instances can travel in a
 * Parcel. writeToParcel writes certName then certPhoto, and the Parcel constructor, reached
 * through CREATOR, reads them back in that order.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LookCertificateBean implements Parcelable {


    /**
     * certName : ssssssssssss
     * certPhoto : sssssssssssssss
     */

    private String certName;
    private String certPhoto;

    /**
     * An explicit no-arg constructor is needed because declaring the Parcel constructor removes
     * Java's default one.
     */
    public LookCertificateBean() {
    }

    public String getCertName() {
        return certName;
    }

    public String getCertPhoto() {
        return certPhoto;
    }

    public void setCertName(String certName) {
        this.certName = certName;
    }

    public void setCertPhoto(String certPhoto) {
        this.certPhoto = certPhoto;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: swapping these two lines without swapping the reads would exchange name
        // and photo on the receiving side.
        dest.writeString(this.certName);
        dest.writeString(this.certPhoto);
    }

    protected LookCertificateBean(Parcel in) {
        this.certName = in.readString();
        this.certPhoto = in.readString();
    }

    public static final Parcelable.Creator<LookCertificateBean> CREATOR = new Parcelable.Creator<LookCertificateBean>() {
        @Override
        public LookCertificateBean createFromParcel(Parcel source) {
            return new LookCertificateBean(source);
        }

        @Override
        public LookCertificateBean[] newArray(int size) {
            return new LookCertificateBean[size];
        }
    };
}
