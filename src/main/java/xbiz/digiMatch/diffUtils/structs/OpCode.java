/*
 * Holds a mutable record of an edit kind and two index pairs, sbeg/send and dbeg/dend, with a
 * toString that renders the kind and all four ints.
 */
package xbiz.digiMatch.diffUtils.structs;

import evnovik.ocrlibrary.Application;
import evnovik.ocrlibrary.LibApplication;

/**
 * Represents an opcode.
 * 
 */
public final class OpCode {
	public EditType type;

	/**
	 * Each pair is stored as given; nothing here requires beg to be less than or equal to end.
	 */
	public int sbeg, send;

	public int dbeg, dend;

	@Override
	public String toString(){
		// The first appended value comes from two nested LibApplication calls on this, not from an
		// int read; four int values follow, each after a decoded separator, with builder
		// reassigned at every step and the final call giving the String.
		Object builder = LibApplication.i_20(16);
		LibApplication.invoke_40(builder, 15);
		builder = LibApplication.invoke_28(builder, LibApplication.invoke_22(LibApplication.invoke_22(this, 243), 2686), 3);
		builder = LibApplication.invoke_28(builder, Application.decodeString(""), 3);
		builder = LibApplication.invoke_24(builder, LibApplication.invoke_6(this, 540), 170);
		builder = LibApplication.invoke_28(builder, Application.decodeString(""), 3);
		builder = LibApplication.invoke_24(builder, LibApplication.invoke_6(this, 2353), 170);
		builder = LibApplication.invoke_28(builder, Application.decodeString(""), 3);
		builder = LibApplication.invoke_24(builder, LibApplication.invoke_6(this, 2616), 170);
		builder = LibApplication.invoke_28(builder, Application.decodeString(""), 3);
		builder = LibApplication.invoke_24(builder, LibApplication.invoke_6(this, 868), 170);
		builder = LibApplication.invoke_28(builder, Application.decodeString(""), 3);
		return (String) LibApplication.invoke_22(builder, 14);
	}
}
