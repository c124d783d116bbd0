/*
 * Holds a list of Charge entries under prmOut, read and replaced whole through its getter and
 * setter.
 */
package com.yt.massage.bean.classity;

import java.util.List;

public class PayForMyOrder {
    
    private List<Charge> prmOut; 

    public List<Charge> getPrmOut() {
        return prmOut;
    }

    public void setPrmOut(List<Charge> prmOut) {
        this.prmOut = prmOut;
    } 

}
