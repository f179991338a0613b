/*
 * Holds the mod version as a compile-time constant, which annotation attributes require.
 */
package com.briterix.mymodid;

public class Tags {
    public static final String VERSION = "1.0.0";

    private Tags() {
        // Prevent instantiation
    }
}
