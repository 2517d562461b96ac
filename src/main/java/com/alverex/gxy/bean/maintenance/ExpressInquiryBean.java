/*
 * Models the tracking reply as nested holders. The outer bean keeps one ResultBean with a state
 * name and a list of ShipperInfoBean entries, and each entry pairs a date string with a logistics
 * text. The nested classes are static, so they can be created without an outer instance.
 */
package com.alverex.gxy.bean.maintenance;

import java.util.List;

/**
 * Reply of the express tracking query.
 */
public class ExpressInquiryBean {

    /**
     * Null until set, so a call like getResult().getShipperInfo() needs a null check at both
     * steps.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String stateName;
        private List<ShipperInfoBean> shipperInfo;

        public String getStateName() {
            return stateName;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }

        public List<ShipperInfoBean> getShipperInfo() {
            return shipperInfo;
        }

        public void setShipperInfo(List<ShipperInfoBean> shipperInfo) {
            this.shipperInfo = shipperInfo;
        }

        /**
         * Each entry is just two strings; no ordering by date is applied here, so the list keeps
         * whatever order it was given.
         */
        public static class ShipperInfoBean {

            private String date;
            private String logisticsInfo;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getLogisticsInfo() {
                return logisticsInfo;
            }

            public void setLogisticsInfo(String logisticsInfo) {
                this.logisticsInfo = logisticsInfo;
            }
        }
    }
}
