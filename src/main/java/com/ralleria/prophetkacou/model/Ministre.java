/*
 * Holds one person's record: a number, a name, several phone numbers, an email, a chargeNumber,
 * initialPays and two page links. The constructor fills every field, and paired getters and
 * setters read and change them one at a time.
 */
package com.ralleria.prophetkacou.model;

public class Ministre {

	private int number;
	private String name;
	/**
	 * The array is stored by reference and getTels returns the same array, so a change made
	 * through either reference shows up on both sides.
	 */
	private String[] tels;
	private String email;
	private int chargeNumber;
	private String initialPays;
	private String youTubePageLink;
	private String faceBookPageLink;

	/**
	 * Eight arguments, six of them strings. The order of the two page links, YouTube then
	 * Facebook, must match at each call, because the compiler cannot catch a swap.
	 */
	public Ministre(int number, String name, String[] tels, String email, int chargeNumber,
					String initialPays, String youTubePageLink, String faceBookPageLink) {
		this.number = number;
		this.name = name;
		this.tels = tels;
		this.email = email;
		this.chargeNumber = chargeNumber;
		this.initialPays = initialPays;
		this.youTubePageLink = youTubePageLink;
		this.faceBookPageLink = faceBookPageLink;
	}

	public String getYouTubePageLink() { return youTubePageLink; }

	public void setYouTubePageLink(String youTubePageLink) { this.youTubePageLink = youTubePageLink; }

	public String getFaceBookPageLink() { return faceBookPageLink; }

	public void setFaceBookPageLink(String faceBookPageLink) { this.faceBookPageLink = faceBookPageLink; }

	public int getNumber() { return number; }

	public void setNumber(int number) { this.number = number; }

	public String getName() { return name; }

	public void setName(String name) { this.name = name; }

	public String[] getTels() { return tels; }

	public void setTels(String[] tels) { this.tels = tels; }

	public String getEmail() { return email; }

	public void setEmail(String email) {
		this.email = email;
	}

	public int getChargeNumber() {
		return chargeNumber;
	}

	public void setChargeNumber(int chargeNumber) {
		this.chargeNumber = chargeNumber;
	}

	public String getInitialPays() {
		return initialPays;
	}

	public void setInitialPays(String initialPays) {
		this.initialPays = initialPays;
	}
}
