/*
 * Event describing a purchase request: product, count, classify, scene and target users. Getters
 * turn the list of target ids into either a single remote id or a JSON array string.
 */
package com.live.honey.live.event;

import com.google.gson.Gson;
import com.lanritia.eventext.base.BaseEvent;

import java.util.List;

public class BuyProductEvent extends BaseEvent {
    private int buyType;
    private int count;
    private String productId;
    private String classify;
    private String callback;
    private int giftType;
    private int coinType;
    private String starId;
    private int scene;
    private boolean fromGiftProduct = false;
    private int sendGiftType = 0;
    private List<String> starIds;

    /**
     * This constructor sets the gift and coin types but leaves callback null.
     */
    public BuyProductEvent(String productId, List<String> starIds, int count, String classify, int scene, int giftType, int coinType) {
        this.productId = productId;
        this.count = count;
        this.classify = classify;
        this.starIds = starIds;
        this.scene = scene;
        this.giftType = giftType;
        this.coinType = coinType;
    }

    public int getBuyType() {
        return buyType;
    }

    public String getCallback() {
        return callback;
    }

    public String getClassify() {
        return classify;
    }

    public int getCoinType() {
        return coinType;
    }

    public int getCount() {
        return count;
    }

    public int getGiftType() {
        return giftType;
    }

    public String getProductId() {
        return productId;
    }

    public String getRemoteId() {
        // Returns an id only when the list holds exactly one entry. For example, ["u1"] gives
        // "u1", while ["u1","u2"], an empty list or null give "".
        if (starIds != null && !starIds.isEmpty() && starIds.size() <= 1) {
            return starIds.get(0);
        } else {
            return "";
        }
    }

    public int getScene() {
        return scene;
    }

    public int getSendGiftType() {
        return sendGiftType;
    }

    /**
     * The source tag is fixed and does not depend on any field.
     */
    public String getSrc() {
        return "ChatRoom";
    }

    public String getStarId() {
        return starId;
    }

    // JSON 数组形式的 starIds
    public String getStarIds() {
        // Serialises every id with Gson, so ["u1","u2"] becomes ["u1","u2"] as a JSON string. A
        // null or empty list gives "" rather than "[]".
        if (starIds != null && !starIds.isEmpty()) {
            return new Gson().toJson(starIds);
        } else {
            return "";
        }
    }

    public void setGiftProduct(boolean fromGiftProduct) {
        this.fromGiftProduct = fromGiftProduct;
    }

    public void setSendGiftType(int sendGiftType) {
        this.sendGiftType = sendGiftType;
    }

    public void setStarIds(List<String> starIds) {
        this.starIds = starIds;
    }

    /**
     * This constructor sets callback instead, so giftType and coinType stay 0.
     */
    public BuyProductEvent(String productId, List<String> starIds, int count, String classify, int scene, String callback) {
        this.productId = productId;
        this.count = count;
        this.classify = classify;
        this.starIds = starIds;
        this.callback = callback;
        this.scene = scene;
    }
}
