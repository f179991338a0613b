/*
 * Holds a build version string constant; the private constructor prevents instances.
 */
package com.briterix.mymodid;

public class Tags {

    public static final String VERSION = "master-packages-master+33f0cf7609-dirty";

    private Tags() {}
}
