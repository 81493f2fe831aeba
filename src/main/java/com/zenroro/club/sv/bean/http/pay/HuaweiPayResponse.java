/*
 * Carries the order parameters for a Huawei payment: data is a HuaweiPayData whose fields are read
 * back through its getters. Every field is stored and returned unchanged. No signing, formatting
 * or checking happens in this class.
 */
package com.zenroro.club.sv.bean.http.pay;

import com.mt.http.bean.HttpBaseResponse;

/**
 * 华为支付接口通道
 */
public class HuaweiPayResponse extends HttpBaseResponse {

    private HuaweiPayData data;

    public HuaweiPayData getData() {
        return data;
    }

    public void setData(HuaweiPayData data) {
        this.data = data;
    }

    /**
     * Inner, non-static class, so new needs an enclosing HuaweiPayResponse instance. Its fields
     * are reached only through the getters and setters below.
     */
    public class HuaweiPayData {
        /**
         * Kept as a String, so the amount's text form, such as its decimal places, passes through
         * without numeric rounding.
         */
        private String amount;  //商品金额
        /**
         * One of only two int fields, the other being sdkChannel. Both read 0 when never set,
         * while the String fields read null.
         */
        private int applicationID; //商户appid
        private String country;  //国家
        private String currency; //货币
        private String extReserved; //透传参数
        private String merchantId; //商户号
        private String merchantName; //商户名
        private String productDesc; //商品描述
        private String productName;  //商品名字
        /**
         * Kept as a String, so identifiers with letters or leading zeros survive unchanged.
         */
        private String requestId;  //请求Id/订单id
        /**
         * No meaning is attached here; it is stored and returned unchanged like the rest.
         */
        private int sdkChannel;
        /**
         * Like sdkChannel, given no meaning here and passed through unchanged.
         */
        private String serviceCatalog;
        /**
         * Stored as received; this class neither computes nor verifies it.
         */
        private String sign;   //订单验签
        private String url; //支付接口地址
        private String urlVer; //华为公钥版本id

        public String getAmount() {
            return amount;
        }

        public int getApplicationID() {
            return applicationID;
        }

        public String getCountry() {
            return country;
        }

        public String getCurrency() {
            return currency;
        }

        public String getExtReserved() {
            return extReserved;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getProductDesc() {
            return productDesc;
        }

        public String getProductName() {
            return productName;
        }

        public String getRequestId() {
            return requestId;
        }

        public int getSdkChannel() {
            return sdkChannel;
        }

        public String getServiceCatalog() {
            return serviceCatalog;
        }

        public String getSign() {
            return sign;
        }

        public String getUrl() {
            return url;
        }

        public String getUrlVer() {
            return urlVer;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setApplicationID(int applicationID) {
            this.applicationID = applicationID;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setExtReserved(String extReserved) {
            this.extReserved = extReserved;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public void setMerchantld(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setProductDesc(String productDesc) {
            this.productDesc = productDesc;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        public void setSdkChannel(int sdkChannel) {
            this.sdkChannel = sdkChannel;
        }

        public void setServiceCatalog(String serviceCatalog) {
            this.serviceCatalog = serviceCatalog;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUrlVer(String urlVer) {
            this.urlVer = urlVer;
        }
    }
}
