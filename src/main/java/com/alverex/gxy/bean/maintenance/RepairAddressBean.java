/*
 * Wraps a list of repair points. Each ResultBean carries an int id, a name, phone, address text, a
 * distance as a double and a remark. The static nested class can be built on its own, without an
 * outer RepairAddressBean.
 */
package com.alverex.gxy.bean.maintenance;

import java.util.List;

/**
 * Reply with the repair points.
 */
public class RepairAddressBean {

    /**
     * Null until setResult is called; a missing list and an empty list are different states here.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * An int, so it reads 0 when never set, which cannot be told apart from a stored 0.
         */
        private int repairAddress_id;
        private String repairName;
        private String repairPhone;
        private String repairAddress;
        /**
         * Stored as given, with no unit conversion or rounding here, so a value like 1.23456 comes
         * back unchanged.
         */
        private double distance;
        private String remark;

        public int getRepairAddress_id() {
            return repairAddress_id;
        }

        public void setRepairAddress_id(int repairAddress_id) {
            this.repairAddress_id = repairAddress_id;
        }

        public String getRepairName() {
            return repairName;
        }

        public void setRepairName(String repairName) {
            this.repairName = repairName;
        }

        public String getRepairPhone() {
            return repairPhone;
        }

        public void setRepairPhone(String repairPhone) {
            this.repairPhone = repairPhone;
        }

        public String getRepairAddress() {
            return repairAddress;
        }

        public void setRepairAddress(String repairAddress) {
            this.repairAddress = repairAddress;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
