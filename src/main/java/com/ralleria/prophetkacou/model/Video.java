package com.ralleria.prophetkacou.model;

/**
 * A row of table video: a YouTube video id, its title and description, and its type (1 for
 * an interview).
 */
public class Video {

	private String link;
	private String title;
	private String description;
	private int type;

	public Video(String link, String title, String description, int type) {
		this.link = link;
		this.title = title;
		this.description = description;
		this.type = type;
	}

	public String getLink() { return link; }

	public String getTitle() { return title; }

	public String getDescription() { return description; }
}
