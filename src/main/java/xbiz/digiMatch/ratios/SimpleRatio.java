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
		double ratio = LibApplication.invokeDoubleWithObject(s1, s2, 2453) * 100.0D;
		return (int) LibApplication.invokeOnDouble(ratio, 407);
	}

	@Override
	public int apply(String s1, String s2, ToStringFunction<String> stringFunction){
		return LibApplication.invokeIntWithTwoObjects(this, LibApplication.invokeWithObject(stringFunction, s1, 584), LibApplication.invokeWithObject(stringFunction, s2, 584), 1828);
	}
}
