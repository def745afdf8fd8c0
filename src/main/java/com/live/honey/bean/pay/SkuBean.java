/*
 * Carries one product's store listing entirely as strings; with no setters or constructor, nothing
 * in this class assigns the fields.
 */
package com.live.honey.bean.pay;

public class SkuBean {

    private String description;
    private String price;
    /**
     * Price in micros kept as text: a caller needing a number must parse it, and micros are
     * millionths, so 4990000 stands for 4.99.
     */
    private String price_amount_micros;
    private String price_currency_code;
    private String productId;
    private String skuDetailsToken;
    private String title;
    private String type;

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_amount_micros() {
        return price_amount_micros;
    }

    public String getPrice_currency_code() {
        return price_currency_code;
    }

    public String getProductId() {
        return productId;
    }

    public String getSkuDetailsToken() {
        return skuDetailsToken;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
