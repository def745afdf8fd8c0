/*
 * Plain holder of a tag, an action string and two int prices, with a getter and setter for each.
 * It does not extend BaseApiBean, and nothing ties price to totalPrice.
 */
package com.live.honey.bean;

public class PriorMatchBean {
    private String tag;
    private int price;
    private int totalPrice;
    private String action;

    public String getAction() {
        return action;
    }

    public int getPrice() {
        return price;
    }

    public String getTag() {
        return tag;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }
}
