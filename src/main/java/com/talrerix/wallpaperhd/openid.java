package com.talrerix.wallpaperhd;

/**
 * Parses a comma list of eight or more fields. If there are too few, or the first six are not
 * numbers, all numbers are 0 and both strings are "".
 */
public class openid {
    long firstDayLimit;
    long delay;
    long clickLimit;
    long firstShow;
    long showEvery;
    long maxShow;
    String network;
    String adUnitId;

    public openid(String s) {
        String[] separated = s.split(",");
        // Spaces are stripped before use and fields past the eighth are ignored. E.g. " 5, 2
        // ,9,1,0,3,Ab C,x" gives firstDayLimit 5, showEvery 1, network "abc".
        if(separated.length>7){
            if(isNumeric(separated[0].replace(" ",""))&&isNumeric(separated[1].replace(" ",""))&&isNumeric(separated[2].replace(" ",""))&&isNumeric(separated[3].replace(" ",""))&&isNumeric(separated[4].replace(" ",""))&&isNumeric(separated[5].replace(" ",""))){
                firstDayLimit = Long.parseLong(separated[0].replace(" ",""));
                delay = Long.parseLong(separated[1].replace(" ",""));
                clickLimit = Long.parseLong(separated[2].replace(" ",""));
                firstShow = Long.parseLong(separated[3].replace(" ",""));
                showEvery = Long.parseLong(separated[4].replace(" ",""));
                // showEvery is raised to at least 1 only here; the fallback branches leave it 0.
                if(showEvery<1){
                    showEvery=1;
                }
                maxShow = Long.parseLong(separated[5].replace(" ",""));
                network = separated[6].replace(" ","").toLowerCase();
                adUnitId = separated[7].replace(" ","");
            }else{
                firstDayLimit=0;
                delay=0;
                clickLimit=0;
                firstShow=0;
                showEvery=0;
                maxShow=0;
                network="";
                adUnitId="";
            }
        }else{
            firstDayLimit=0;
            delay=0;
            clickLimit=0;
            firstShow=0;
            showEvery=0;
            maxShow=0;
            network="";
            adUnitId="";
        }
    }

    public boolean isNumeric(String str) {
        try {
            Long.parseLong(str);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }
}
