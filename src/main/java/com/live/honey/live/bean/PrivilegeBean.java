/*
 * Bundles member counts, a list of privilege items, a user and product info, all exposed only
 * through getters with no setters in this class. ProductInfo holds the classify, price, count,
 * image and product id of one product. Item holds a title, subtitle and logo.
 */
package com.live.honey.live.bean;

import com.live.honey.bean.User;
import com.welvavik.core.api.base.BaseApiBean;

import java.util.List;

public class PrivilegeBean extends BaseApiBean {
    private MemberBean members;
    private List<Item> privileges;
    private User user;
    private ProductInfo productInfo;

    public MemberBean getMembers() {
        return members;
    }

    public List<Item> getPrivileges() {
        return privileges;
    }

    public ProductInfo getProductInfo() {
        return productInfo;
    }

    public User getUser() {
        return user;
    }

    public static class ProductInfo {
        private String classify;
        /**
         * price and count are plain ints; this class keeps no currency or unit and does no
         * arithmetic on them.
         */
        private int price;
        private int count;
        private String image;
        private String productId;//商品id

        public String getClassify() {
            return classify;
        }

        public int getCount() {
            return count;
        }

        public String getImage() {
            return image;
        }

        public int getPrice() {
            return price;
        }

        public String getProductId() {
            return productId;
        }
    }

    public static class Item {
        private String title;
        private String subTitle;
        private String logo;

        public String getLogo() {
            return logo;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }
    }
}
