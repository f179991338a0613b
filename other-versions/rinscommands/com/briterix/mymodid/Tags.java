package com.briterix.mymodid;

/**
 * Build tags of the mod.
 *
 * @see com.briterix.mymodid.MyMod
 */
public class Tags {

    /* Tags for the Mod */
    public static final String MODID = "rinscommands";
    /**
     * MODNAME and MODID differ only in case.
     */
    public static final String MODNAME = "RinsCommands";
    public static final String VERSION = "v0.0.1-master.1+4a1eab0673-dirty";

    /**
     * Matches the package of these classes.
     */
    public static final String GROUPNAME = "com.briterix.mymodid";

    // Make Tags uninstantiable
    private Tags() {}
}
