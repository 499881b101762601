package com.ralleria.prophetkacou.model;

/**
 * A singer of table chantre, listed by position.
 */
public class Chantre {

	private int number;
	private String name;
	private int position;

	public Chantre(int number, String name, int position) {
		this.number = number;
		this.name = name;
		this.position = position;
	}

	public int getNumber() { return number; }

	public String getName() { return name; }
}
