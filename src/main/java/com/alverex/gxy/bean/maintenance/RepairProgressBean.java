/*
 * Wraps the list of progress nodes of a repair. Each node holds a creation date string, a node
 * name and an int isBack marker.
 */
package com.alverex.gxy.bean.maintenance;

import java.util.List;

/**
 * Reply with the progress nodes of a repair.
 */
public class RepairProgressBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String createdDate;
        private String nodeName;
        private int isBack;

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public String getNodeName() {
            return nodeName;
        }

        public void setNodeName(String nodeName) {
            this.nodeName = nodeName;
        }

        public int getIsBack() {
            return isBack;
        }

        public void setIsBack(int isBack) {
            this.isBack = isBack;
        }

        /**
         * Declared explicitly because adding the name-only constructor removes Java's implicit
         * no-argument constructor.
         */
        public ResultBean() {
        }

        /**
         * Sets only the name; createdDate stays null and isBack stays 0.
         */
        public ResultBean(String nodeName) {
            this.nodeName = nodeName;
        }
    }
}
