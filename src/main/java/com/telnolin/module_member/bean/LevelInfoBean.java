/*
 * Models one member level in three parts: a detail block with the level's name, a day count, a
 * note and a creation date; the number of members at that level; and the list of cards the level
 * grants, each with a name, an id and a count. All state is plain fields behind accessors. The
 * nested static classes let one reply be parsed into the whole tree in a single step.
 */
package com.telnolin.module_member.bean;

import java.util.List;

/**
 * A member level with its member count and the cards it grants.
 */
public class LevelInfoBean {

    private DetailBean detail;
    /**
     * An int, so a reply without this key leaves it at 0 rather than null.
     */
    private int memberNumber;
    private List<CardListBean> cardList;

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public int getMemberNumber() {
        return memberNumber;
    }

    public void setMemberNumber(int memberNumber) {
        this.memberNumber = memberNumber;
    }

    public List<CardListBean> getCardList() {
        return cardList;
    }

    public void setCardList(List<CardListBean> cardList) {
        this.cardList = cardList;
    }

    public static class DetailBean {

        private String level_name;
        /**
         * Kept as a plain int day count; the bean does no date arithmetic with it or with
         * createdDate, which stays a string.
         */
        private int dateNumber;
        private String annotation;
        private String createdDate;

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public int getDateNumber() {
            return dateNumber;
        }

        public void setDateNumber(int dateNumber) {
            this.dateNumber = dateNumber;
        }

        public String getAnnotation() {
            return annotation;
        }

        public void setAnnotation(String annotation) {
            this.annotation = annotation;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }
    }

    public static class CardListBean {

        private String cardName;
        private int card_id;
        private int cardNumber;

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

        public int getCardNumber() {
            return cardNumber;
        }

        public void setCardNumber(int cardNumber) {
            this.cardNumber = cardNumber;
        }

        public CardListBean() {
        }

        /**
         * Fills all three fields at once, for building a card list in code rather than from a
         * reply.
         */
        public CardListBean(String cardName, int card_id, int cardNumber) {
            this.cardName = cardName;
            this.card_id = card_id;
            this.cardNumber = cardNumber;
        }
    }
}
