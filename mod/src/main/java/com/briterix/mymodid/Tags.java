/*
 * Holds the mod's version string as a constant; never instantiated.
 */
package com.briterix.mymodid;

public class Tags {
	public static final String VERSION = "1.0.2";

	private Tags() {}
}
