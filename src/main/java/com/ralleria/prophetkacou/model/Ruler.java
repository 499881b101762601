/*
 * Holds a leader's number, name, phone numbers, email and page links. Only the name, phone numbers
 * and page links have getters.
 */
package com.ralleria.prophetkacou.model;

/**
 * The leader of an assembly, from table dirigeant, with his phone numbers.
 */
public class Ruler {

	private int number;
	private String name;
	/**
	 * The caller's array is stored and getTels returns that same reference, so a change through
	 * either one is seen by the other.
	 */
	private String[] tels;
	private String email;
	private String youTubePageLink;
	private String faceBookPageLink;

	public Ruler(int number, String name, String[] tels, String email, String youTubePageLink, String faceBookPageLink) {
		this.number = number;
		this.name = name;
		this.tels = tels;
		this.email = email;
		this.youTubePageLink = youTubePageLink;
		this.faceBookPageLink = faceBookPageLink;
	}

	public String getName() { return name; }

	public String[] getTels() { return tels; }

	public String getYouTubePageLink() { return youTubePageLink; }

	public String getFaceBookPageLink() { return faceBookPageLink; }
}
