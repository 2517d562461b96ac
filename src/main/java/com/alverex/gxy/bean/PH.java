/*
 * Holds a limit, a used count and a type code, and derives the remainder from the first two.
 */
package com.alverex.gxy.bean;

public class PH {

    /**
     * insureLimit : 90
     * insureNum : 23
     * insureType : 7
     */

    private int insureLimit;
    private int insureNum;
    private int insureType;

    /**
     * Computes the result on every call, so it reflects later setter calls. With the sample values
     * 90 and 23 it returns 67, and it goes negative when insureNum exceeds insureLimit.
     */
    public int getResidue() {
        return insureLimit - insureNum;
    }

    public int getInsureType() {
        return insureType;
    }

    public int getInsureLimit() {
        return insureLimit;
    }

    public int getInsureNum() {
        return insureNum;
    }

    public void setInsureLimit(int insureLimit) {
        this.insureLimit = insureLimit;
    }

    public void setInsureNum(int insureNum) {
        this.insureNum = insureNum;
    }

    public void setInsureType(int insureType) {
        this.insureType = insureType;
    }
}
