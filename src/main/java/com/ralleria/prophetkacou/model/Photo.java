package com.ralleria.prophetkacou.model;

/**
 * A row of table photo: the image link and its description.
 */
public class Photo {

	private String link;
	private String description;

	public Photo(String link, String description) {
		this.link = link;
		this.description = description;
	}

	public String getLink() { return link; }

	public String getDescription() { return description; }
}
