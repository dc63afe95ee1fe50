/*
 * apply orders the two strings by an int taken from each, gets an array of blocks for the pair,
 * and scores the first against a window of the second at each block's offset. A window ratio above
 * 0.995 returns 100 at once; otherwise all ratios are collected and a value derived from them,
 * times 100, is the result.
 */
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

		// On a tie s2 is taken as shorter.
		if (LibApplication.invoke_6(s1, 20) < LibApplication.invoke_6(s2, 20)) {
			shorter = s1;
			longer = s2;
		} else {
			shorter = s2;
			longer = s1;
		}
		Object blocks = LibApplication.invoke_96(shorter, longer, 914);
		Object scores = LibApplication.i_20(236);
		LibApplication.invoke_40(scores, 238);
		for (Object block : ((Object[]) blocks)) {
			int distance = LibApplication.invoke_6(block, 2929) - LibApplication.invoke_6(block, 666);
			// A negative difference clamps the start to 0; for block values 7 and 2 the distance
			// is 5, so with shorter length 4 the window is 5 to 9, cut to 8 if longer has length
			// 8.
			int long_start = distance > 0 ? distance : 0;
			int long_end = long_start + LibApplication.invoke_6(shorter, 20);
			if (long_end > LibApplication.invoke_6(longer, 20)) {
				long_end = LibApplication.invoke_6(longer, 20);
			}
			Object long_substr = LibApplication.invoke_25(longer, long_start, long_end, 9);
			double ratio = LibApplication.invoke(shorter, long_substr, 2453);
			// A near-exact window stops the loop and skips the remaining blocks.
			if (ratio > 0.995) {
				return 100;
			} else {
				LibApplication.invoke_51(scores, LibApplication.invoke_18(ratio, 687), 302);
			}
		}
		return (int) LibApplication.invoke_9(LibApplication.invoke_2(LibApplication.invoke_22(scores, 2027), 1573) * 100, 407);
	}

	@Override
	public int apply(String s1, String s2, ToStringFunction<String> stringFunction){
		// Both strings are first mapped by calls taking stringFunction, and the mapped results go
		// with this into one more call.
		return LibApplication.invoke(this, LibApplication.invoke_28(stringFunction, s1, 584), LibApplication.invoke_28(stringFunction, s2, 584), 2295);
	}
}
