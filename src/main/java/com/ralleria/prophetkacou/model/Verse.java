/*
 * Carries one verse (its number, text, owning sermon number, extra info and concordance) and makes
 * it Parcelable so it can travel in Intents and Bundles. The Parcel constructor reads the fields
 * back in the exact order writeToParcel writes them.
 */
package com.ralleria.prophetkacou.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Verse implements Parcelable {
    private int number, sermonNumber;
    private String content, info, concordance;

    public Verse(int number, String content, int sermonNumber, String info, String concordance) {
        this.number = number;
        this.content = content;
        this.sermonNumber = sermonNumber;
        this.info = info;
        this.concordance = concordance;
    }

    /**
     * Reading order must mirror writeToParcel: int, string, int, string, string; reordering either
     * side shifts values into the wrong fields.
     */
    protected Verse(Parcel in) {
        number = in.readInt();
        content = in.readString();
        sermonNumber = in.readInt();
        info = in.readString();
        concordance = in.readString();
    }

    /**
     * Android looks up this static CREATOR by name to rebuild Verse objects and arrays from a
     * Parcel.
     */
    public static final Creator<Verse> CREATOR = new Creator<Verse>() {
        @Override
        public Verse createFromParcel(Parcel in) {
            return new Verse(in);
        }

        @Override
        public Verse[] newArray(int size) {
            return new Verse[size];
        }
    };

    public String getConcordance() {
        return concordance;
    }

    public void setConcordance(String concordance) {
        this.concordance = concordance;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(number);
        dest.writeString(content);
        dest.writeInt(sermonNumber);
        dest.writeString(info);
        dest.writeString(concordance);
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getSermonNumber() {
        return sermonNumber;
    }

    public void setSermonNumber(int sermonNumber) {
        this.sermonNumber = sermonNumber;
    }

}
