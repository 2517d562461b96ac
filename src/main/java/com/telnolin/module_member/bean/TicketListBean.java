/*
 * Holds one entry of a combination card list: the order's package id and name plus the package's
 * own id, name, description, store, creation date and invalid flag, each behind a direct getter
 * and setter. It carries the same fields as TicketInfoBean.DetailBean plus
 * order_ticket_package_id, yet the two classes are unrelated, so converting between them means
 * copying each field.
 */
package com.telnolin.module_member.bean;

public class TicketListBean
{
    /**
     * order_ticket_package_id and ticket_package_id are separate ints, both 0 when unset, and no
     * code here links them.
     */
    private int order_ticket_package_id;
    private String order_ticket_package_name;

    private String description;
    private String createdDate;
    private String dependenceId;
    /**
     * isInvalid is an int flag, so its values are whatever the source supplies.
     */
    private int isInvalid;
    private String store_id;
    private int ticket_package_id;
    private String ticket_package_name;

    public int getOrder_ticket_package_id() {
        return order_ticket_package_id;
    }

    public void setOrder_ticket_package_id(int order_ticket_package_id) {
        this.order_ticket_package_id = order_ticket_package_id;
    }

    public String getOrder_ticket_package_name() {
        return order_ticket_package_name;
    }

    public void setOrder_ticket_package_name(String order_ticket_package_name) {
        this.order_ticket_package_name = order_ticket_package_name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getDependenceId() {
        return dependenceId;
    }

    public void setDependenceId(String dependenceId) {
        this.dependenceId = dependenceId;
    }

    public int getIsInvalid() {
        return isInvalid;
    }

    public void setIsInvalid(int isInvalid) {
        this.isInvalid = isInvalid;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public int getTicket_package_id() {
        return ticket_package_id;
    }

    public void setTicket_package_id(int ticket_package_id) {
        this.ticket_package_id = ticket_package_id;
    }

    public String getTicket_package_name() {
        return ticket_package_name;
    }

    public void setTicket_package_name(String ticket_package_name) {
        this.ticket_package_name = ticket_package_name;
    }
}
