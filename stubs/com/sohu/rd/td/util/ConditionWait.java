/*
 * Stand-in: a small replacement for a class of an external utility library that cannot be had,
 * written from its callers in this project. Only the members they call.
 */
package com.sohu.rd.td.util;

/**
 * A wait on this object's monitor that ends once condition() holds.
 */
public abstract class ConditionWait {

	public abstract boolean condition();

	/**
	 * Wakes every thread waiting in conditionWait so it tests the condition again.
	 */
	public synchronized void signal() {
		notifyAll();
	}

	public synchronized void conditionWait() throws InterruptedException {
		while (!condition())
			wait();
	}
}
