/*
 * Models a reply that wraps one store record, and that record in turn carries one cloud-shop
 * record, as three nested plain holders. Callers reach shop data through
 * getResult().getStoreMall(). Any step can be null when its part was never set, so each level
 * needs a null check before going deeper.
 */
package com.alverex.gxy.bean;

/**
 * Reply with the store's cloud shop.
 */
public class MStoreMallBean {

    /**
     * Null until set. Check it before reading any store field, since the store data lives only
     * inside this object.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested class, so it can be created on its own without an outer MStoreMallBean
     * instance.
     */
    public static class ResultBean {

        private String store_id;
        private String storeName;
        private String address;
        private String fullAddress;
        private String contactPhone;
        /**
         * Kept as a plain String; nothing here parses or checks its format.
         */
        private String createdDate;
        private String imageUrl;
        /**
         * Null when no shop data was set. The nested shop object is reachable only through this
         * reference.
         */
        private StoreMallBean storeMall;

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getFullAddress() {
            return fullAddress;
        }

        public void setFullAddress(String fullAddress) {
            this.fullAddress = fullAddress;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public StoreMallBean getStoreMall() {
            return storeMall;
        }

        public void setStoreMall(StoreMallBean storeMall) {
            this.storeMall = storeMall;
        }

        /**
         * Also static, so an instance can be built and set on a ResultBean independently.
         */
        public static class StoreMallBean {

            private String mall_id;
            private String mallName;
            /**
             * The getter and setter names follow this field's capitalised spelling, so keep them
             * in step if it is renamed.
             */
            private String QRcodeUrl;
            private String description;
            /**
             * An int, so it reads 0 both when the count is zero and when it was never set.
             */
            private int seeNum;

            public String getMall_id() {
                return mall_id;
            }

            public void setMall_id(String mall_id) {
                this.mall_id = mall_id;
            }

            public String getMallName() {
                return mallName;
            }

            public void setMallName(String mallName) {
                this.mallName = mallName;
            }

            public String getQRcodeUrl() {
                return QRcodeUrl;
            }

            public void setQRcodeUrl(String QRcodeUrl) {
                this.QRcodeUrl = QRcodeUrl;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public int getSeeNum() {
                return seeNum;
            }

            public void setSeeNum(int seeNum) {
                this.seeNum = seeNum;
            }
        }
    }
}
