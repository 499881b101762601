package com.ralleria.prophetkacou.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A database file that LeanCloud lists, read by Gson from its fields of the same names. Sorted
 * by title. Parcelable so that it can travel in an Intent or Bundle. Every field must be both written and
 * read, in the same order.
 */
public class LeanDatabase implements Parcelable, Comparable<LeanDatabase> {

	private int version;
	private String title;
	private String fileName;
	private String fileLink;
	private String flagLink;

	/**
	 * Leaves all strings null and version 0 until the setters are called.
	 */
	public LeanDatabase() {
		
	}

	public LeanDatabase(String title, String fileName, String fileLink, String flagLink, int version) {
		this.title = title;
		this.fileName = fileName;
		this.fileLink = fileLink;
		this.flagLink = flagLink;
		this.version = version;
	}

	/**
	 * Reads must match writeToParcel exactly: four strings, then the int version. Reordering
	 * either side shifts every field.
	 */
	protected LeanDatabase(Parcel in) {
		title = in.readString();
		fileName = in.readString();
		fileLink = in.readString();
		flagLink = in.readString();
		version = in.readInt();
	}

	public int getVersion() { return version; }

	public String getTitle() { return title; }
	
	public String getFileLink() { return fileLink; }
	
	public String getFileName() { return fileName; }

	public String getFlagLink() { return flagLink; }
	
	public void setTitle(String title) { this.title = title; }
	
	public void setFileName(String fileName) { this.fileName = fileName; }
	
	public void setFileLink(String fileLink) { this.fileLink = fileLink; }

	public void setFlagLink(String flagLink) { this.flagLink = flagLink; }

	public void setVersion(int version) { this.version = version; }

	@Override
	public int compareTo(LeanDatabase other) {
		return title.compareTo(other.title);
	}

	@Override
	public int describeContents() {
		// 0 because the object holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Same order as read in LeanDatabase(Parcel)
		dest.writeString(title);
		dest.writeString(fileName);
		dest.writeString(fileLink);
		dest.writeString(flagLink);
		dest.writeInt(version);
	}

	public static final Parcelable.Creator<LeanDatabase> CREATOR = new Parcelable.Creator<LeanDatabase>() {

		@Override
		public LeanDatabase createFromParcel(Parcel in) {
			return new LeanDatabase(in);
		}

		@Override
		public LeanDatabase[] newArray(int size) {
			return new LeanDatabase[size];
		}
	};
}
