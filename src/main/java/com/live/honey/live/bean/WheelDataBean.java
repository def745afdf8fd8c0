/*
 * Represents one round of a wheel game: its id, stage, reward and price values, timing, owner,
 * winner and losers, remaining and all joiners, the products on offer, and a gift sent by the
 * winner. The static pbToWheelData builds an instance by copying a Live.WheelData field by field.
 * It wraps each nested Live.WheelRole, product and gift into the local WheelRole, RouletteProduct
 * and WinnerSendGift types. Every field has a getter; only some have setters. toString produces
 * the text that pbToWheelData logs after each conversion.
 */
package com.live.honey.live.bean;

import com.elmelin.hiui.HJLOG;
import com.live.honey.live.proto.Live;
import com.welvavik.core.api.base.BaseApiBean;

import java.util.ArrayList;
import java.util.List;

public class WheelDataBean extends BaseApiBean {
    private String gameId;
    private WheelRole owner;
    /**
     * Copied as the raw integer from the message; this class gives the values no names or meaning.
     */
    private int stage;
    private int reward;
    private int totalNum;
    private int price;
    private int gems;
    private long serverTime;
    private String activityImage;
    private String activityAction;
    /**
     * Has a getter but no setter, and is left out of toString.
     */
    private int countdown;

    private WheelRole winner;
    /**
     * After pbToWheelData, loser, remainJoiner, joiners and products are non-null lists, possibly
     * empty.
     */
    private List<WheelRole> loser;

    private List<WheelRole> remainJoiner;

    private List<WheelRole> joiners;

    private List<RouletteProduct> products;

    private WinnerSendGift winnerSendGift;

    public String getActivityAction() {
        return activityAction;
    }

    public String getActivityImage() {
        return activityImage;
    }

    public int getCountdown() {
        return countdown;
    }

    public String getGameId() {
        return gameId;
    }

    public int getGems() {
        return gems;
    }

    public List<WheelRole> getJoiners() {
        return joiners;
    }

    public List<WheelRole> getLoser() {
        return loser;
    }

    public WheelRole getOwner() {
        return owner;
    }

    public int getPrice() {
        return price;
    }

    public List<RouletteProduct> getProducts() {
        return products;
    }

    public List<WheelRole> getRemainJoiner() {
        return remainJoiner;
    }

    public int getReward() {
        return reward;
    }

    public long getServerTime() {
        return serverTime;
    }

    public int getStage() {
        return stage;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public WheelRole getWinner() {
        return winner;
    }

    public WinnerSendGift getWinnerSendGift() {
        return winnerSendGift;
    }

    public void setActivityAction(String activityAction) {
        this.activityAction = activityAction;
    }

    public void setActivityImage(String activityImage) {
        this.activityImage = activityImage;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setLoser(List<WheelRole> loser) {
        this.loser = loser;
    }

    public void setOwner(WheelRole owner) {
        this.owner = owner;
    }

    public void setProducts(List<RouletteProduct> products) {
        this.products = products;
    }

    public void setRemainJoiner(List<WheelRole> remainJoiner) {
        this.remainJoiner = remainJoiner;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setWinner(WheelRole winner) {
        this.winner = winner;
    }

    /**
     * countdown and winnerSendGift are not included in this text.
     */
    @Override
    public String toString() {
        return "WheelDataBean{" +
                "gameId='" + gameId + '\'' +
                ", owner=" + owner +
                ", stage=" + stage +
                ", reward=" + reward +
                ", totalNum=" + totalNum +
                ", price=" + price +
                ", gems=" + gems +
                ", serverTime=" + serverTime +
                ", activityImage='" + activityImage + '\'' +
                ", activityAction='" + activityAction + '\'' +
                ", loser=" + loser +
                ", remainJoiner=" + remainJoiner +
                ", winner=" + winner +
                ", joiners=" + joiners +
                ", products=" + products +
                '}';
    }

    /**
     * Copies scalar fields directly. Each list field gets a new ArrayList before its loop, so the
     * result never has a null list. winner, owner and winnerSendGift stay null when the message's
     * getter returns null.
     */
    public static WheelDataBean pbToWheelData(Live.WheelData data) {
        WheelDataBean bean = new WheelDataBean();
        bean.gameId = data.getGameId();
        bean.reward = data.getReward();
        bean.stage = data.getStage();
        bean.totalNum = data.getTotalNum();
        bean.gems = data.getGems();
        bean.price = data.getPrice();
        // The loser list is created here but filled only after the remaining scalars are copied.
        bean.loser = new ArrayList<>();
        bean.serverTime = data.getServerTime();
        bean.activityAction = data.getActivityAction();
        bean.activityImage = data.getActivityImage();
        bean.countdown = data.getCountdown();

        if (data.getLoserList() != null) {
            for (Live.WheelRole loser : data.getLoserList()) {
                // Each loser keeps uid, nickname, avatar and color; avatarBmp is left null for
                // later code to set.
                WheelRole wheelRole = new WheelRole(loser.getUid(), loser.getNickname(), loser.getAvatar(), loser.getColor());
                bean.loser.add(wheelRole);
            }
        }

        bean.remainJoiner = new ArrayList<>();
        if (data.getRemainJoinerList() != null) {
            for (Live.WheelRole remainJoiner : data.getRemainJoinerList()) {
                WheelRole wheelRole = new WheelRole(remainJoiner.getUid(), remainJoiner.getNickname(), remainJoiner.getAvatar(), remainJoiner.getColor());
                bean.remainJoiner.add(wheelRole);
            }
        }

        // Winner and owner are single roles built the same way as the list entries, with all four
        // string values kept.
        if (data.getWinner() != null) {
            Live.WheelRole winner = data.getWinner();
            bean.winner = new WheelRole(winner.getUid(), winner.getNickname(), winner.getAvatar(), winner.getColor());
        }

        if (data.getOwner() != null) {
            Live.WheelRole owner = data.getOwner();
            bean.owner = new WheelRole(owner.getUid(), owner.getNickname(), owner.getAvatar(), owner.getColor());
        }
        bean.joiners = new ArrayList<>();
        if (data.getJoinersList() != null) {
            for (Live.WheelRole joiner : data.getJoinersList()) {
                // Joiners keep only uid and avatar, and nickname and color become empty strings,
                // so readers get "" instead of the message's values. Matching still works because
                // WheelRole compares by uid only.
                WheelRole wheelRole = new WheelRole(joiner.getUid(), "", joiner.getAvatar(), "");
                bean.joiners.add(wheelRole);
            }
        }

        bean.products = new ArrayList<>();
        if (data.getProductsList() != null) {
            for (Live.WheelData.WheelDataProduct product : data.getProductsList()) {
                // The six values are passed by position, so this order must match the
                // RouletteProduct constructor: id, image, count, classify, label image, expire
                // days.
                RouletteProduct rouletteProduct = new RouletteProduct(product.getProductId(), product.getImage(), product.getCount(),
                        product.getClassify(), product.getLabelImg(), product.getExpireDay());
                bean.products.add(rouletteProduct);
            }
        }

        if (data.getWinnerSendGift() != null) {
            Live.WheelData.WinnerSendGift winnerSendGift = data.getWinnerSendGift();
            // Only the gift image and send count are kept from the message.
            bean.winnerSendGift = new WheelDataBean.WinnerSendGift(winnerSendGift.getGiftImg(), winnerSendGift.getSendCount());
        }
        // The whole bean is handed to HJLOG, through toString and under the tag WheelDataBean, on
        // every conversion.
        HJLOG.INSTANCE.e("WheelDataBean", "wheelDataBean = " + bean.toString());
        return bean;
    }

    /**
     * One product shown on the wheel. Its fields are private and set only by the constructor, with
     * getters and no setters.
     */
    public static class RouletteProduct {
        private String productId;
        private String image;
        private int count;
        private int classify;
        private String labelImg;
        private int expireDay;

        public RouletteProduct(String productId, String image, int count, int classify, String labelImg, int expireDay) {
            this.productId = productId;
            this.image = image;
            this.count = count;
            this.classify = classify;
            this.labelImg = labelImg;
            this.expireDay = expireDay;
        }

        public int getClassify() {
            return classify;
        }

        public int getCount() {
            return count;
        }

        public int getExpireDay() {
            return expireDay;
        }

        public String getImage() {
            return image;
        }

        public String getLabelImg() {
            return labelImg;
        }

        public String getProductId() {
            return productId;
        }

        @Override
        public String toString() {
            return "RouletteProduct{" +
                    "productId='" + productId + '\'' +
                    ", image='" + image + '\'' +
                    ", count=" + count +
                    ", classify=" + classify +
                    ", labelImg='" + labelImg + '\'' +
                    ", expireDay=" + expireDay +
                    '}';
        }
    }

    /**
     * Image and count of the gift the winner sends. Unlike RouletteProduct it has setters, so
     * holders can change it after conversion.
     */
    public static class WinnerSendGift {
        private String giftImg;
        private int sendCount;

        public WinnerSendGift(String giftImg, int sendCount) {
            this.giftImg = giftImg;
            this.sendCount = sendCount;
        }

        public String getGiftImg() {
            return giftImg;
        }

        public int getSendCount() {
            return sendCount;
        }

        public void setGiftImg(String giftImg) {
            this.giftImg = giftImg;
        }

        public void setSendCount(int sendCount) {
            this.sendCount = sendCount;
        }

        @Override
        public String toString() {
            return "WinnerSendGift{" +
                    "giftImg='" + giftImg + '\'' +
                    ", sendCount='" + sendCount + '\'' +
                    '}';
        }
    }
}
