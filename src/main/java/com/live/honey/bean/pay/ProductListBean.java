/*
 * Holds a payment type string and a list of products, each with two numeric amounts, a string map,
 * an id, and two slots for store data: a billing-library SkuDetails and a SkuBean that other code
 * fills through setters.
 */
package com.live.honey.bean.pay;

import com.android.billingclient.api.SkuDetails;
import com.welvavik.core.api.base.BaseApiBean;

import java.util.List;
import java.util.Map;

public class ProductListBean extends BaseApiBean {

    private String payType;

    private List<ProductBean> products;

    public String getPayType() {
        return payType;
    }

    public List<ProductBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductBean> products) {
        this.products = products;
    }


    /**
     * Non-static inner class, so each ProductBean instance is tied to an enclosing ProductListBean
     * instance.
     */
    public class ProductBean {

        /**
         * amount, money and jsonExt have getters only, so nothing in this code assigns them.
         */
        private double amount;

        private Map<String, String> jsonExt;

        private double money;

        private String pid;

        private SkuDetails skuDetails;

        private SkuBean skuBean;

        public double getAmount() {
            return amount;
        }

        public Map<String, String> getJsonExt() {
            return jsonExt;
        }

        public double getMoney() {
            return money;
        }

        public String getPid() {
            return pid;
        }

        public SkuBean getSkuBean() {
            return skuBean;
        }

        public SkuDetails getSkuDetails() {
            return skuDetails;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setSkuBean(SkuBean skuBean) {
            this.skuBean = skuBean;
        }

        public void setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
        }
    }


}
