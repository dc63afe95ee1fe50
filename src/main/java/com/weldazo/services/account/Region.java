/*
 * Lists region codes as three-letter strings; the default is null, so no region parameter is
 * added.
 */
package com.weldazo.services.account;

public class Region {

   public static final String REGION_DEFAULT = null;
   public static final String REGION_BHUTAN = "btn";
   public static final String REGION_BANGLADESH = "bgd";
   public static final String REGION_SRILANKA = "lka";
   public static final String REGION_NEPAL= "npl";

}
