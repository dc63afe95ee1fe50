/*
 * Holds one match result: a referent of type T, its matched string, a score and an index, all set
 * in the constructor, with only string changeable later. Two compareTo overloads exist: the raw
 * Comparable one passes this and the other object to LibApplication, and the typed one passes an
 * int from each result to one call. toString renders string, score and index.
 */
package xbiz.digiMatch.model;

import evnovik.ocrlibrary.Application;
import evnovik.ocrlibrary.LibApplication;

/**
 * A matched string bound to its referent, with its score and index.
 *
 * @param <T> Type of the result.
 */
public class BoundExtractedResult<T> implements Comparable{
	private T referent;

	private String string;

	private int score;

	private int index;

	@Override
	public int compareTo(Object o){
		// Sorting through raw Comparable, as Collections.sort does, reaches this overload rather
		// than the typed one below, so ordering there depends on this call.
		return LibApplication.invoke_8(this, o, 1629);
	}

	/**
	 * No argument is checked, so a null referent or string is stored as given.
	 */
	public BoundExtractedResult(T referent, String string, int score, int index){
		LibApplication.invoke_51(this, referent, 2723);
		LibApplication.invoke_51(this, string, 2555);
		LibApplication.invoke_42(this, score, 2249);
		LibApplication.invoke_42(this, index, 1840);
	}

	public T getReferent(){
		return (T) LibApplication.invoke_22(this, 2402);
	}

	public String getString(){
		return (String) LibApplication.invoke_22(this, 931);
	}

	/**
	 * Replacing string leaves score and index as they were, so they may no longer match the new
	 * text.
	 */
	public void setString(String string){
		LibApplication.invoke_51(this, string, 2555);
	}

	public int getScore(){
		return LibApplication.invoke_6(this, 1206);
	}

	public int getIndex(){
		return LibApplication.invoke_6(this, 2569);
	}

	@Override
	public String toString(){
		Object builder = LibApplication.i_20(16);
		LibApplication.invoke_40(builder, 15);
		builder = LibApplication.invoke_28(builder, Application.decodeString(""), 3);
		builder = LibApplication.invoke_28(builder, LibApplication.invoke_22(this, 931), 3);
		builder = LibApplication.invoke_28(builder, Application.decodeString(""), 3);
		builder = LibApplication.invoke_24(builder, LibApplication.invoke_6(this, 1206), 170);
		builder = LibApplication.invoke_28(builder, Application.decodeString(""), 3);
		builder = LibApplication.invoke_24(builder, LibApplication.invoke_6(this, 2569), 170);
		builder = LibApplication.invoke_28(builder, Application.decodeString(""), 3);
		return (String) LibApplication.invoke_22(builder, 14);
	}

	/**
	 * Chosen at compile time only when the argument is typed as BoundExtractedResult; it returns
	 * one call's result on an int from each side.
	 */
	public int compareTo(BoundExtractedResult<T> result){
		return LibApplication.invoke(LibApplication.invoke_6(this, 730), LibApplication.invoke_6(result, 730), 878);
	}
}
