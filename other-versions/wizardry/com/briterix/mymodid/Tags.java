/*
 * Holds the mod's identity strings as static constants that other code reads by class name.
 */
package com.briterix.mymodid;

public class Tags {

    /**
     * Literal constants are copied into the classes that use them, so those classes must be
     * recompiled after an edit.
     */
    public static final String MODID = "wizardry";
    public static final String MODNAME = "Quillwren's Wizardry";
    public static final String VERSION = "1.7.10-1.1.6fork2-1-7-10+8d3fc80714-dirty";
    public static final String GROUPNAME = "quillwren.wizardry";

    private Tags() {
        // Constants holder; not instantiated
    }
}
