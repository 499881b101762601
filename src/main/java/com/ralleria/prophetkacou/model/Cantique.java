/*
 * Holds the data of one entry: its number, title, paroles text, audio link, file name,
 * chantreNumber and duration. The constructor fills every field, and getters and setters read and
 * change each one.
 */
package com.ralleria.prophetkacou.model;

public class Cantique {

	private int number;
	private String title;
	private String audioLink;
	private String fileName;
	private String paroles;
	private int chantreNumber;
	private int duration;

	/**
	 * Argument order differs from field order: paroles comes third, before audioLink and fileName.
	 * A call that swaps two of these strings still compiles and silently stores them in the wrong
	 * fields.
	 */
	public Cantique(int number, String title, String paroles, String audioLink, String fileName,
                    int chantreNumber, int duration) {
		this.number = number;
		this.title = title;
		this.paroles = paroles;
		this.audioLink = audioLink;
		this.fileName = fileName;
		this.chantreNumber = chantreNumber;
		this.duration = duration;
	}

    public String getParoles() {
        return paroles;
    }

    public void setParoles(String paroles) {
        this.paroles = paroles;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAudioLink() {
		return audioLink;
	}

	public void setAudioLink(String audioLink) {
		this.audioLink = audioLink;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public int getChantreNumber() {
		return chantreNumber;
	}

	public void setChantreNumber(int chantreNumber) {
		this.chantreNumber = chantreNumber;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}
}
