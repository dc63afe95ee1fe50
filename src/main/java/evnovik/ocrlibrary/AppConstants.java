/*
 * Holds string constants named after Indian states and territories, each set once at class load
 * from Application.decodeString; the code gives no rule on their content beyond that.
 */
package evnovik.ocrlibrary;

public class AppConstants{
	public static final String KERALA = Application.decodeString("");

	public static final String JAMMU_AND_KASHMIR = Application.decodeString("");

	public static final String PUDUCHERRY = Application.decodeString("");

	public static final String RAJASTHAN = Application.decodeString("");

	public static final String ASSAM = Application.decodeString("");

	public static final String MAHARASHTRA = Application.decodeString("");

	public static final String HARYANA = Application.decodeString("");

	public static final String TRIPURA = Application.decodeString("");

	public static final String KARNATAKA = Application.decodeString("");
}
