/*
 * Stand-in: a small replacement for a class of an external utility library that cannot be had,
 * written from its callers in this project. Only the members they call.
 */
package com.sohu.rd.td.util;

/**
 * A mutable int, so a count kept in a map can grow in place.
 */
public class VariableInteger {
	private int value;

	public VariableInteger(int value) {
		this.value = value;
	}

	public void inc() {
		value++;
	}

	public int intValue() {
		return value;
	}
}
