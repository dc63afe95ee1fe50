package xbiz.digiMatch.diffUtils.structs;

import evnovik.ocrlibrary.Application;
import evnovik.ocrlibrary.LibApplication;

/**
 * Represents a matching block.
 * 
 */
public final class MatchingBlock {
	public int spos, dpos, length;

	@Override
	public String toString(){
		Object builder = LibApplication.newInstance(16);
		LibApplication.invokeVoid(builder, 15);
		builder = LibApplication.invokeWithObject(builder, Application.decodeString(""), 3);
		builder = LibApplication.invokeWithInt(builder, LibApplication.invokeInt(this, 666), 170);
		builder = LibApplication.invokeWithObject(builder, Application.decodeString(""), 3);
		builder = LibApplication.invokeWithInt(builder, LibApplication.invokeInt(this, 2929), 170);
		builder = LibApplication.invokeWithObject(builder, Application.decodeString(""), 3);
		builder = LibApplication.invokeWithInt(builder, LibApplication.invokeInt(this, 860), 170);
		builder = LibApplication.invokeWithObject(builder, Application.decodeString(""), 3);
		return (String) LibApplication.invokeObject(builder, 14);
	}
}
