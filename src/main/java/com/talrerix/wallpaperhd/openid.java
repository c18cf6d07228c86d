package com.talrerix.wallpaperhd;

/**
 * Parses a comma list of eight or more fields. If there are too few, or the first six are not
 * numbers, all numbers are 0 and both strings are "".
 */
public class openid {
    long nabarun;
    long diggs;
    long fisheries;
    long authored;
    long kissing;
    long nightmare;
    String airways;
    String aadesh;

    public openid(String s) {
        String[] separated = s.split(",");
        // Spaces are stripped before use and fields past the eighth are ignored. E.g. " 5, 2
        // ,9,1,0,3,Ab C,x" gives nabarun 5, kissing 1, airways "abc".
        if(separated.length>7){
            if(isNumeric(separated[0].replace(" ",""))&&isNumeric(separated[1].replace(" ",""))&&isNumeric(separated[2].replace(" ",""))&&isNumeric(separated[3].replace(" ",""))&&isNumeric(separated[4].replace(" ",""))&&isNumeric(separated[5].replace(" ",""))){
                nabarun = Long.parseLong(separated[0].replace(" ",""));
                diggs = Long.parseLong(separated[1].replace(" ",""));
                fisheries = Long.parseLong(separated[2].replace(" ",""));
                authored = Long.parseLong(separated[3].replace(" ",""));
                kissing = Long.parseLong(separated[4].replace(" ",""));
                // kissing is raised to at least 1 only here; the fallback branches leave it 0.
                if(kissing<1){
                    kissing=1;
                }
                nightmare = Long.parseLong(separated[5].replace(" ",""));
                airways = separated[6].replace(" ","").toLowerCase();
                aadesh = separated[7].replace(" ","");
            }else{
                nabarun=0;
                diggs=0;
                fisheries=0;
                authored=0;
                kissing=0;
                nightmare=0;
                airways="";
                aadesh="";
            }
        }else{
            nabarun=0;
            diggs=0;
            fisheries=0;
            authored=0;
            kissing=0;
            nightmare=0;
            airways="";
            aadesh="";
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
