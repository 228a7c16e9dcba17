/*
 * Stand-in: a small replacement for a class of an external utility library that cannot be had,
 * written from its callers in this project. Only the members they call.
 */
package com.sohu.rd.td.util.asx;

import com.sohu.rd.td.util.unuselist.UnUseList;

/**
 * Carries one object to a Task worker; released blocks go back to UnUseList for reuse.
 */
public class MessageBlock {
	private Object obj = null;

	public void init(Object obj) {
		this.obj = obj;
	}

	public Object obj() {
		return obj;
	}

	public void release() {
		obj = null;
		UnUseList.instance().release(this);
	}
}
