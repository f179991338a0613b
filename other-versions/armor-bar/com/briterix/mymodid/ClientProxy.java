/*
 * Client proxy that adds nothing to CommonProxy's inherited initialization hooks.
 */
package com.briterix.mymodid;

public class ClientProxy extends CommonProxy {}
