/*
 * Holds one row of the confirmes table as nine values, of which the getters expose only the name,
 * the detail and the four links; the number, the charge and the country initials stay in private
 * fields.
 */
package com.ralleria.prophetkacou.model;

/**
 * A row of table confirmes. The constructor takes sigle_pays (column 8) before charge (column 7).
 */
public class Servant {

	private int number;
	private String name;
	private String detail;
	private String imageLink;
	private String videoLink;
	private String youtubePageLink;
	private String facebookPageLink;
	private String charge;
	private String initialPays;

	/**
	 * Both the country initials and the charge are Strings, so a caller that passes them in column
	 * order still compiles and silently swaps the two.
	 */
	public Servant(int number, String name, String detail, String imageLink, String videoLink, String youtubePageLink, String facebookPageLink, String initialPays, String charge) {
		this.number = number;
		this.name = name;
		this.detail = detail;
		this.imageLink = imageLink;
		this.videoLink = videoLink;
		this.youtubePageLink = youtubePageLink;
		this.facebookPageLink = facebookPageLink;
		this.initialPays = initialPays;
		this.charge = charge;
	}

	public String getName() { return name; }

	public String getDetail() { return detail; }

	public String getImageLink() { return imageLink; }

	public String getVideoLink() { return videoLink; }

	public String getYoutubePageLink() { return youtubePageLink; }

	public String getFacebookPageLink() { return facebookPageLink; }
}
