/*
 * Pairs a combination card's details with the cards it contains: DetailBean describes the
 * combination and each nested CardListBean gives one card's name, id and count. The outer class
 * stores and returns the list and detail objects as given, without copying, so changes made
 * through a returned reference affect this bean. Both nested types are static, so they can be
 * created without an outer instance.
 */
package com.telnolin.module_member.bean;

import java.util.List;

/**
 * Inside this file the nested CardListBean shadows com.telnolin.module_member.bean.CardListBean, so
 * cardList holds the three-field nested type, not the full card bean.
 */
public class TicketInfoBean {
    /**
     * Null until setCardList runs. A null list and an empty list are both possible and are not
     * told apart here.
     */
    private List<CardListBean> cardList;
    private DetailBean detail;

    public List<CardListBean> getCardList() {
        return cardList;
    }

    public void setCardList(List<CardListBean> cardList) {
        this.cardList = cardList;
    }

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public static class CardListBean {
        private String cardName;  // 组合卡名称
        private int card_id;      // 组合卡id
        private int cardNumber;         // 组合卡张数

        /**
         * As the only constructor, it requires all three values, so this nested type has no no-arg
         * constructor, unlike the top-level CardListBean.
         */
        public CardListBean(String cardName, int card_id, int cardNumber) {
            this.cardName = cardName;
            this.card_id = card_id;
            this.cardNumber = cardNumber;
        }

        public int getCardNumber() {
            return cardNumber;
        }

        public void setCardNumber(int cardNumber) {
            this.cardNumber = cardNumber;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public int getCard_id() {
            return card_id;
        }

        public void setCard_id(int card_id) {
            this.card_id = card_id;
        }
    }

    /**
     * Uses the default constructor, so every field starts null or 0 until set. It has the same
     * fields as TicketListBean except order_ticket_package_id.
     */
    public static class DetailBean {
        private String createdDate;
        private String dependenceId;
        private String description; // 备注说明
        /**
         * isInvalid is an int flag, and this code fixes no meaning for its values.
         */
        private int isInvalid;
        private String store_id; // 门店id
        private int ticket_package_id;   // 组合卡id
        private String ticket_package_name; // 组合卡名字
        /**
         * Stored separately from ticket_package_name and not derived from it.
         */
        private String order_ticket_package_name; //名字

        public String getOrder_ticket_package_name() {
            return order_ticket_package_name;
        }

        public void setOrder_ticket_package_name(String order_ticket_package_name) {
            this.order_ticket_package_name = order_ticket_package_name;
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

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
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
}
