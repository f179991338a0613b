/*
 * Unchecked exception signalling that config IDs were rewritten and a restart is needed.
 */
package com.briterix.mymodid;

public class IDFixedException extends RuntimeException {

    public IDFixedException() {
        super("id fixed u can restart the game now");
    }
}
