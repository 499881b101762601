package com.ralleria.prophetkacou.model;

/**
 * A row of table temoignage: the witness and the testimony.
 */
public class Testimony {

	private String title;
	private String content;

	public Testimony(String title, String content) {
		this.title = title;
		this.content = content;
	}

	public String getTitle() { return title; }

	public String getContent() { return content; }
}
