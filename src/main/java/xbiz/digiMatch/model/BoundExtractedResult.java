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
		return LibApplication.invokeIntWithObject(this, o, 1629);
	}

	public BoundExtractedResult(T referent, String string, int score, int index){
		LibApplication.storeObject(this, referent, 2723);
		LibApplication.storeObject(this, string, 2555);
		LibApplication.storeInt(this, score, 2249);
		LibApplication.storeInt(this, index, 1840);
	}

	public T getReferent(){
		return (T) LibApplication.invokeObject(this, 2402);
	}

	public String getString(){
		return (String) LibApplication.invokeObject(this, 931);
	}

	public void setString(String string){
		LibApplication.storeObject(this, string, 2555);
	}

	public int getScore(){
		return LibApplication.invokeInt(this, 1206);
	}

	public int getIndex(){
		return LibApplication.invokeInt(this, 2569);
	}

	@Override
	public String toString(){
		Object builder = LibApplication.newInstance(16);
		LibApplication.invokeVoid(builder, 15);
		builder = LibApplication.invokeWithObject(builder, Application.decodeString(""), 3);
		builder = LibApplication.invokeWithObject(builder, LibApplication.invokeObject(this, 931), 3);
		builder = LibApplication.invokeWithObject(builder, Application.decodeString(""), 3);
		builder = LibApplication.invokeWithInt(builder, LibApplication.invokeInt(this, 1206), 170);
		builder = LibApplication.invokeWithObject(builder, Application.decodeString(""), 3);
		builder = LibApplication.invokeWithInt(builder, LibApplication.invokeInt(this, 2569), 170);
		builder = LibApplication.invokeWithObject(builder, Application.decodeString(""), 3);
		return (String) LibApplication.invokeObject(builder, 14);
	}

	public int compareTo(BoundExtractedResult<T> result){
		return LibApplication.invokeOnInts(LibApplication.invokeInt(this, 730), LibApplication.invokeInt(result, 730), 878);
	}
}
