package com.weldazo.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;

public class IconCache2 {

	private String cacheKey;
	 private String cachePath;
	 private Context context;
	 private Bitmap bitmap;

	 private static IconCache2 instance = null;
	  
  private static final int MAX_POINTS = 100;
	private static final int MIN_POINTS = 24;
	
	IconCache2(Context context) {
		this.context = context;
	}

	/**
	 * Implement the Ramer-Douglas-Peucker algorithm.
	 * 
	 * @param points A list of points to simplify.
	 * @param errorBudget How much simplification to perform.
	 * @return The simplified list, or the given list if nothing was simplified.
	 */
	private static ArrayList<GeoPoint> simplify(ArrayList<GeoPoint> points, double errorBudget) {
		int lastIndex = points.size() - 1;
		// Fewer than three points return the same list object, not a new one.
		if (errorBudget <= 0.0 || lastIndex < 2) {
			// If there was no error budget or there is only 1 segment
			// Then we are done
			return points;
		}

		// We always keep the first and last point
		boolean[] keep = new boolean[lastIndex + 1]; // Default to "delete"
		for (int i = 1; i < lastIndex; i++) {
			keep[i] = false; // Not necessary
		}
		keep[lastIndex] = true; // End point always keep
		keep[0] = true; // Start point always keep

		// Recurse and build the "keep" array
		markKeptPoints(points, keep, errorBudget, 0, lastIndex);

		// Use the "keep" array to finalize into a list that we return
		ArrayList<GeoPoint> list = new ArrayList<GeoPoint>(points.size());
		// Kept points are copied in their original order.
		for (int i = 0; i < lastIndex + 1; i++) {
			if (keep[i]) {
				list.add(points.get(i));
			}
		}
		
		return list;
	}

	/**
	 * This is a recursive decimator.
	 * 
	 * @param points The set of points being decimated
	 * @param keep Points are marked for keep/delete in this array
	 * @param errorBudget How much error is allowed away from the segment
	 * @param firstIndex The first point in the segment about to be decimated
	 * @param lastIndex The last point in the segment about to be decimated
	 */
	private static void markKeptPoints(ArrayList<GeoPoint> points, boolean[] keep,
		double errorBudget, int firstIndex, int lastIndex) {
		// Only the left half recurses; the right half reuses this loop by moving firstIndex to the
		// split point.
		for (;;) {
			if (lastIndex <= firstIndex + 1) {
				// One or zero point between the points
				return;
			}
			
			// Find the point farthest away
			double maxDist2 = 0.0;
			int maxIndex = 0;
			double dist;

			GeoPoint start = points.get(firstIndex);
			GeoPoint end = points.get(lastIndex);
			for (int i = firstIndex + 1; i < lastIndex; i++) {
				GeoPoint p = points.get(i);
				dist = distanceToLine(p, start, end);
				if (dist > maxDist2) {
					maxDist2 = dist;
					maxIndex = i;
				}
			}

			// Distances are in E6 units, so errorBudget must be too. A zero distance never exceeds
			// the positive budget, so maxIndex 0 is never marked here.
			if (maxDist2 > errorBudget) {
				keep[maxIndex] = true;
				markKeptPoints(points, keep, errorBudget, firstIndex, maxIndex);
				firstIndex = maxIndex;
				continue;
			}
			
			break;
		}
	}

	/**
	 * Cheap planar distance of a point from a line, computed on the
	 * E6 coordinates without great circles.
	 * 
	 * @param point Distance point
	 * @param lineStart Start point of line
	 * @param lineEnd End point of line
	 * @return Distance away from line
	 */
	private static double distanceToLine(GeoPoint point, GeoPoint lineStart, GeoPoint lineEnd) {
		// Twice the triangle area from the shoelace sum, divided by the base length, gives the
		// perpendicular height. The *1. promotes the E6 products to double before they can
		// overflow int. Example: start (0,0), end (0,10), point (5,5) gives |-50|/2 = 25, then 25
		// / 10 * 2 = 5.
		return Math.abs(
		          ((lineStart.getLatitudeE6()*1. * lineEnd.getLongitudeE6()) + 
		           (lineEnd.getLatitudeE6()*1. * point.getLongitudeE6()) + 
		           (point.getLatitudeE6()*1. * lineStart.getLongitudeE6()) - 
		           (lineEnd.getLatitudeE6()*1. * lineStart.getLongitudeE6()) - 
		           (point.getLatitudeE6()*1. * lineEnd.getLongitudeE6()) - 
		           (lineStart.getLatitudeE6()*1. * point.getLongitudeE6())) / 2.0) / 
		          Math.hypot((lineStart.getLatitudeE6() - lineEnd.getLatitudeE6()), (lineStart.getLongitudeE6() - lineEnd.getLongitudeE6())) * 2.0;
	}
	 
	// -----------------------------------------------------------------------------------------------------------------
	
	static public IconCache2 getInstance(Context context) {
	  // The first call creates the instance; later calls return it and ignore their context.
	  if (instance == null)
	    instance = new IconCache2(context);
	  return instance;
	}

	// -----------------------------------------------------------------------------------------------------------------
	

	 
}
