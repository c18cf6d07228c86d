/*
 * A plain holder whose public fields Gson fills by name from JSON; absent fields stay null or 0.
 * fork reads only threaten41.
 */
package com.talrerix.wallpaperhd;

public class ilamporai {
    public long released;
    public long mccain;
    public String parameter;
    public String sparkling;
    public String gerry;
    public String lexicon;
    public String threaten11;
    public String threaten12;
    public String threaten21;
    public String threaten22;
    public String threaten31;
    public String threaten32;
    public String threaten41;
    public String threaten42;
    public long timed;
    public long fishermen;
    public long michael;
}
