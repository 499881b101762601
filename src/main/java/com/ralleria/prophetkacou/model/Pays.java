/*
 * Holds a country's name and initial, and orders countries by name.
 */
package com.ralleria.prophetkacou.model;

/**
 * A country of table pays, sorted by name.
 */
public class Pays implements Comparable<Pays> {

	private String name;
	private String initial;

	public Pays(String name, String initial) {
		this.name = name;
		this.initial = initial;
	}

	public String getName() { return name; }

	public String getInitial() { return initial; }

	@Override
	public int compareTo(Pays other) {
		// This is case-sensitive code-unit order, so "Zambie" sorts before "angola". A null name
		// throws NullPointerException.
		return name.compareTo(other.name);
	}
}
