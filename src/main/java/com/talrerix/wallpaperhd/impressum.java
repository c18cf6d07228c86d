/*
 * Holds a long, placement, and a nested ilamporai record.
 */
package com.talrerix.wallpaperhd;

public class impressum {
    public long placement;
    public ilamporai burgess;
    }
