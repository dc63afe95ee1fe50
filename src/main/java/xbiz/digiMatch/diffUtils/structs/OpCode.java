package xbiz.digiMatch.diffUtils.structs;

import evnovik.ocrlibrary.Application;
import evnovik.ocrlibrary.LibApplication;

/**
 * Represents an opcode.
 * 
 */
public final class OpCode {
	public EditType type;

	public int sbeg, send;

	public int dbeg, dend;

	@Override
	public String toString(){
		Object builder = LibApplication.newInstance(16);
		LibApplication.invokeVoid(builder, 15);
		builder = LibApplication.invokeWithObject(builder, LibApplication.invokeObject(LibApplication.invokeObject(this, 243), 2686), 3);
		builder = LibApplication.invokeWithObject(builder, Application.decodeString(""), 3);
		builder = LibApplication.invokeWithInt(builder, LibApplication.invokeInt(this, 540), 170);
		builder = LibApplication.invokeWithObject(builder, Application.decodeString(""), 3);
		builder = LibApplication.invokeWithInt(builder, LibApplication.invokeInt(this, 2353), 170);
		builder = LibApplication.invokeWithObject(builder, Application.decodeString(""), 3);
		builder = LibApplication.invokeWithInt(builder, LibApplication.invokeInt(this, 2616), 170);
		builder = LibApplication.invokeWithObject(builder, Application.decodeString(""), 3);
		builder = LibApplication.invokeWithInt(builder, LibApplication.invokeInt(this, 868), 170);
		builder = LibApplication.invokeWithObject(builder, Application.decodeString(""), 3);
		return (String) LibApplication.invokeObject(builder, 14);
	}
}
