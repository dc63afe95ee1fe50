/*
 * Holds a mutable record of three ints, spos, dpos and length, with a toString that renders all
 * three between decoded separator strings.
 */
package xbiz.digiMatch.diffUtils.structs;

import evnovik.ocrlibrary.Application;
import evnovik.ocrlibrary.LibApplication;

/**
 * Represents a matching block.
 * 
 */
public final class MatchingBlock {
	/**
	 * Nothing ties length to spos or dpos here; a zero or negative length is stored exactly as
	 * set.
	 */
	public int spos, dpos, length;

	@Override
	public String toString(){
		// The builder is replaced by each call's result, and each int is appended after a
		// separator, so a step left out would drop both that value and its separator from the
		// text.
		Object builder = LibApplication.i_20(16);
		LibApplication.invoke_40(builder, 15);
		builder = LibApplication.invoke_28(builder, Application.decodeString(""), 3);
		builder = LibApplication.invoke_24(builder, LibApplication.invoke_6(this, 666), 170);
		builder = LibApplication.invoke_28(builder, Application.decodeString(""), 3);
		builder = LibApplication.invoke_24(builder, LibApplication.invoke_6(this, 2929), 170);
		builder = LibApplication.invoke_28(builder, Application.decodeString(""), 3);
		builder = LibApplication.invoke_24(builder, LibApplication.invoke_6(this, 860), 170);
		builder = LibApplication.invoke_28(builder, Application.decodeString(""), 3);
		return (String) LibApplication.invoke_22(builder, 14);
	}
}
