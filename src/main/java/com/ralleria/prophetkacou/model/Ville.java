package com.ralleria.prophetkacou.model;

/**
 * A city of table ville and the initials of its country, sorted by name.
 */
public class Ville implements Comparable<Ville> {

	private int number;
	private String name;
	private String initialPays;

	public Ville(int number, String name, String initialPays) {
		this.number = number;
		this.name = name;
		this.initialPays = initialPays;
	}

	public int getNumber() { return number; }

	public String getName() { return name; }

	@Override
	public int compareTo(Ville other) {
		return name.compareTo(other.name);
	}
}
