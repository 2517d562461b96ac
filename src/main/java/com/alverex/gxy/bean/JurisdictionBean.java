/*
 * Holds a set of int permission flags together with a dependenceId and a store_id, each reached
 * through a plain get/set pair. A flag that was never set reads as 0, and any other int is stored
 * as given. Every field is a primitive or a String, so the whole object can be written out by Java
 * serialization.
 */
package com.alverex.gxy.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure. Adding or
 * removing members changes that value, and data serialized from the old shape will no longer read
 * back.
 */
public class JurisdictionBean implements Serializable{

    /**
     * dependenceId : 241f0dd858bc4583867a9613868fce02
     * editCard : 1
     * editMemberLevel : 1
     * editTicketPackage : 0
     * sendCard : 0
     * sendMemberLevel : 0
     * sendTicketPackage : 0
     */

    private String dependenceId;
    /**
     * Declares two separate int fields in one statement. Each has its own accessors and starts at
     * 0.
     */
    private int editCard,annulUserCard;

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    /**
     * Declared after its accessors, which Java allows. It is null until set.
     */
    private String store_id;

    public int getAnnulUserCard() {
        return annulUserCard;
    }

    public void setAnnulUserCard(int annulUserCard) {
        this.annulUserCard = annulUserCard;
    }

    public int getCheckPrice() {
        return checkPrice;
    }

    public void setCheckPrice(int checkPrice) {
        this.checkPrice = checkPrice;
    }

    /**
     * Absent from the sample list above, so it stays 0 unless the source provides it.
     */
    private int checkPrice;

    private int editMemberLevel;
    private int editTicketPackage;
    private int sendCard;
    private int sendMemberLevel;
    private int sendTicketPackage;

    /**
     * A separate flag from sendMemberLevel. Nothing in this class derives one from the other or
     * keeps them consistent.
     */
    private int twoSendMemberLevel;

    public int getTwoSendMemberLevel() {
        return twoSendMemberLevel;
    }

    public void setTwoSendMemberLevel(int twoSendMemberLevel) {
        this.twoSendMemberLevel = twoSendMemberLevel;
    }

    public int getEditCard() {
        return editCard;
    }

    public void setEditCard(int editCard) {
        this.editCard = editCard;
    }

    public String getDependenceId() {
        return dependenceId;
    }

    public void setDependenceId(String dependenceId) {
        this.dependenceId = dependenceId;
    }

    public int getEditMemberLevel() {
        return editMemberLevel;
    }

    public void setEditMemberLevel(int editMemberLevel) {
        this.editMemberLevel = editMemberLevel;
    }

    public int getEditTicketPackage() {
        return editTicketPackage;
    }

    public void setEditTicketPackage(int editTicketPackage) {
        this.editTicketPackage = editTicketPackage;
    }

    public int getSendCard() {
        return sendCard;
    }

    public void setSendCard(int sendCard) {
        this.sendCard = sendCard;
    }

    public int getSendMemberLevel() {
        return sendMemberLevel;
    }

    public void setSendMemberLevel(int sendMemberLevel) {
        this.sendMemberLevel = sendMemberLevel;
    }

    public int getSendTicketPackage() {
        return sendTicketPackage;
    }

    public void setSendTicketPackage(int sendTicketPackage) {
        this.sendTicketPackage = sendTicketPackage;
    }
}
