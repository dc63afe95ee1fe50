package xbiz.digiMatch.diffUtils.structs;

import evnovik.ocrlibrary.Application;
import evnovik.ocrlibrary.LibApplication;

/**
 * Represents an edit operation.
 * 
 */
public final class EditOp {
	public EditType type;

	public int spos, dpos;

	@Override
	public String toString(){
		Object builder = LibApplication.newInstance(16);
		LibApplication.invokeVoid(builder, 15);
		builder = LibApplication.invokeWithObject(builder, LibApplication.invokeObject(LibApplication.invokeObject(this, 75), 2686), 3);
		builder = LibApplication.invokeWithObject(builder, Application.decodeString(""), 3);
		builder = LibApplication.invokeWithInt(builder, LibApplication.invokeInt(this, 68), 170);
		builder = LibApplication.invokeWithObject(builder, Application.decodeString(""), 3);
		builder = LibApplication.invokeWithInt(builder, LibApplication.invokeInt(this, 81), 170);
		builder = LibApplication.invokeWithObject(builder, Application.decodeString(""), 3);
		return (String) LibApplication.invokeObject(builder, 14);
	}
}
