/*
 * Holds one match result, a string with its score and index, fixed in the constructor except for
 * string. Ordering goes through two compareTo overloads, and toString renders all three fields
 * between decoded separators.
 */
package xbiz.digiMatch.model;

import evnovik.ocrlibrary.Application;
import evnovik.ocrlibrary.LibApplication;

/**
 * A matched string with its score and index.
 */
public class ExtractedResult implements Comparable{
	private String string;

	private int score;

	private int index;

	@Override
	public int compareTo(Object o){
		// Collections.sort and other raw Comparable callers reach this overload, not the typed
		// one, so sort order rests on this call.
		return LibApplication.invoke_8(this, o, 2371);
	}

	/**
	 * Inputs are not checked; a null string is stored and later handed to toString as is.
	 */
	public ExtractedResult(String string, int score, int index){
		LibApplication.invoke_51(this, string, 1614);
		LibApplication.invoke_42(this, score, 2559);
		LibApplication.invoke_42(this, index, 1541);
	}

	/**
	 * Selected only when the argument's static type is ExtractedResult; it passes one int from
	 * each result to a single call.
	 */
	public int compareTo(ExtractedResult result){
		return LibApplication.invoke(LibApplication.invoke_6(this, 798), LibApplication.invoke_6(result, 798), 878);
	}

	public String getString(){
		return (String) LibApplication.invoke_22(this, 1567);
	}

	/**
	 * Score and index are left unchanged when the string is replaced.
	 */
	public void setString(String string){
		LibApplication.invoke_51(this, string, 1614);
	}

	public int getScore(){
		return LibApplication.invoke_6(this, 993);
	}

	public int getIndex(){
		return LibApplication.invoke_6(this, 1900);
	}

	@Override
	public String toString(){
		Object builder = LibApplication.i_20(16);
		LibApplication.invoke_40(builder, 15);
		builder = LibApplication.invoke_28(builder, Application.decodeString(""), 3);
		builder = LibApplication.invoke_28(builder, LibApplication.invoke_22(this, 1567), 3);
		builder = LibApplication.invoke_28(builder, Application.decodeString(""), 3);
		builder = LibApplication.invoke_24(builder, LibApplication.invoke_6(this, 993), 170);
		builder = LibApplication.invoke_28(builder, Application.decodeString(""), 3);
		builder = LibApplication.invoke_24(builder, LibApplication.invoke_6(this, 1900), 170);
		builder = LibApplication.invoke_28(builder, Application.decodeString(""), 3);
		return (String) LibApplication.invoke_22(builder, 14);
	}
}
