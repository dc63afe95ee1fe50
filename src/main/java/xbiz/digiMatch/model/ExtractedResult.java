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
		return LibApplication.invokeIntWithObject(this, o, 2371);
	}

	public ExtractedResult(String string, int score, int index){
		LibApplication.storeObject(this, string, 1614);
		LibApplication.storeInt(this, score, 2559);
		LibApplication.storeInt(this, index, 1541);
	}

	public int compareTo(ExtractedResult result){
		return LibApplication.invokeOnInts(LibApplication.invokeInt(this, 798), LibApplication.invokeInt(result, 798), 878);
	}

	public String getString(){
		return (String) LibApplication.invokeObject(this, 1567);
	}

	public void setString(String string){
		LibApplication.storeObject(this, string, 1614);
	}

	public int getScore(){
		return LibApplication.invokeInt(this, 993);
	}

	public int getIndex(){
		return LibApplication.invokeInt(this, 1900);
	}

	@Override
	public String toString(){
		Object builder = LibApplication.newInstance(16);
		LibApplication.invokeVoid(builder, 15);
		builder = LibApplication.invokeWithObject(builder, Application.decodeString(""), 3);
		builder = LibApplication.invokeWithObject(builder, LibApplication.invokeObject(this, 1567), 3);
		builder = LibApplication.invokeWithObject(builder, Application.decodeString(""), 3);
		builder = LibApplication.invokeWithInt(builder, LibApplication.invokeInt(this, 993), 170);
		builder = LibApplication.invokeWithObject(builder, Application.decodeString(""), 3);
		builder = LibApplication.invokeWithInt(builder, LibApplication.invokeInt(this, 1900), 170);
		builder = LibApplication.invokeWithObject(builder, Application.decodeString(""), 3);
		return (String) LibApplication.invokeObject(builder, 14);
	}
}
