package xbiz.digiMatch.ratios;

import xbiz.digiMatch.Ratio;
import xbiz.digiMatch.ToStringFunction;

import evnovik.ocrlibrary.LibApplication;

/**
 * Calculates a partial ratio between two strings.
 *
 */
public class PartialRatio implements Ratio{
	@Override
	public int apply(String s1, String s2){
		String shorter;

		String longer;

		if (LibApplication.invokeInt(s1, 20) < LibApplication.invokeInt(s2, 20)) {
			shorter = s1;
			longer = s2;
		} else {
			shorter = s2;
			longer = s1;
		}
		Object blocks = LibApplication.invokeArrayWithObject(shorter, longer, 914);
		Object scores = LibApplication.newInstance(236);
		LibApplication.invokeVoid(scores, 238);
		for (Object block : ((Object[]) blocks)) {
			int distance = LibApplication.invokeInt(block, 2929) - LibApplication.invokeInt(block, 666);
			int long_start = distance > 0 ? distance : 0;
			int long_end = long_start + LibApplication.invokeInt(shorter, 20);
			if (long_end > LibApplication.invokeInt(longer, 20)) {
				long_end = LibApplication.invokeInt(longer, 20);
			}
			Object long_substr = LibApplication.invokeWithTwoInts(longer, long_start, long_end, 9);
			double ratio = LibApplication.invokeDoubleWithObject(shorter, long_substr, 2453);
			if (ratio > 0.995) {
				return 100;
			} else {
				LibApplication.invokeVoidWithObject(scores, LibApplication.invokeOnDoubleToObject(ratio, 687), 302);
			}
		}
		return (int) LibApplication.invokeOnDouble(LibApplication.invokeDouble(LibApplication.invokeObject(scores, 2027), 1573) * 100, 407);
	}

	@Override
	public int apply(String s1, String s2, ToStringFunction<String> stringFunction){
		return LibApplication.invokeIntWithTwoObjects(this, LibApplication.invokeWithObject(stringFunction, s1, 584), LibApplication.invokeWithObject(stringFunction, s2, 584), 2295);
	}
}
