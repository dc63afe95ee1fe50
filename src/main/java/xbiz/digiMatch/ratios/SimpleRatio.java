/*
 * Turns a ratio from one LibApplication call on the two strings into an int by scaling it by 100
 * and passing it through one more call.
 */
package xbiz.digiMatch.ratios;

import xbiz.digiMatch.Ratio;
import xbiz.digiMatch.ToStringFunction;

import evnovik.ocrlibrary.LibApplication;

/**
 * Calculates a simple ratio between two strings.
 *
 */
public class SimpleRatio implements Ratio{
	@Override
	public int apply(String s1, String s2){
		double ratio = LibApplication.invoke(s1, s2, 2453) * 100.0D;
		return (int) LibApplication.invoke_9(ratio, 407);
	}

	@Override
	public int apply(String s1, String s2, ToStringFunction<String> stringFunction){
		// The strings are mapped through calls taking stringFunction before scoring, so the
		// originals are not compared directly.
		return LibApplication.invoke(this, LibApplication.invoke_28(stringFunction, s1, 584), LibApplication.invoke_28(stringFunction, s2, 584), 1828);
	}
}
