/*
 * Declares an empty public class with no fields or methods.
 */
package com.briterix.mymodid;

public class Config {
}
