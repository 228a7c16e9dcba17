/*
 * Stand-in: a small replacement for a class of an external utility library that cannot be had,
 * written from its callers in this project. Only the members they call.
 */
package com.sohu.rd.td.util.unuselist;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * A pool of released objects, kept by class name so they can be handed out again.
 */
public class UnUseList {
	private static final UnUseList instance = new UnUseList();

	private final Map<String, LinkedList<Object>> freeMap = new HashMap<String, LinkedList<Object>>();

	public static UnUseList instance() {
		return instance;
	}

	/**
	 * A released instance of the class, or a new one made by its no-arg constructor.
	 */
	public synchronized Object newInstance(String className) throws Exception {
		LinkedList<Object> freeList = freeMap.get(className);
		if (freeList != null && !freeList.isEmpty())
			return freeList.removeFirst();
		return Class.forName(className).newInstance();
	}

	public synchronized void release(Object obj) {
		String className = obj.getClass().getName();
		LinkedList<Object> freeList = freeMap.get(className);
		if (freeList == null) {
			freeList = new LinkedList<Object>();
			freeMap.put(className, freeList);
		}
		freeList.add(obj);
	}
}
