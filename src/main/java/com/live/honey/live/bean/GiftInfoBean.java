/*
 * Carries what the gift tray and gift effect players need for one gift send. createGiftData fills
 * it in three passes: first from the sender, receiver, combo and effect data of a PbGift message,
 * then from the catalogue ProductItem (price, name, weight, channel, tray type, interval, video
 * ids, fallback image), whose channel overrides the message's, and last a fallback that takes the
 * effect id from the product and its type from EffectManager. createHighestPriorityTrayInfo
 * instead builds a TYPE_5 entry with an empty sender. The is*Gift checks read channel and
 * effectType, and clone gives a copy whose maps and avatar list can be changed without touching
 * the source.
 */
package com.live.honey.live.bean;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.live.honey.bean.DisplayExt;
import com.live.honey.gift.effect.EffectManager;
import com.live.honey.gift.giftdata.bean.ProductListItem;
import com.live.honey.live.proto.PbGift;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * //礼物盘展示信息
 * "channel":2, //0-小礼物动效，1-大礼物动效，2-高级礼物
 */

public class GiftInfoBean
{
    public static final int CLASSIFY_GIFT = 1;
    public static final int CLASSIFY_EFFECT = 2;
    public static final int TYPE_1 = 1;//高级礼物tray
    public static final int TYPE_2 = 2;//普通礼物tray
    public static final int TYPE_3 = 3;//到总值优先礼物tray
    public static final int TYPE_4 = 4;//全局服务器紧急推送seat  eg:停止直播推流  只显示1s
    public static final int TYPE_5 = 5;//当前全局text，通知swag超过当前值排名
    public static final int TYPE_6 = 6;//全局服务器紧急推送seat  eg:停止直播推流  只显示1s

    public static final int UI_EFFECT_FULL = 0;
    public static final int UI_EFFECT_SIMPLE = 1;

    /**
     * Set first from the message's effect and then overwritten by the product's effect attributes
     * when those exist; a value of 2 makes isHighGift and isShowEffectGift return true.
     */
    public int channel;//礼物通道：0小礼物 1大礼物 2高级礼物
    public int type;
    public String key;
    public String userId;
    public String toUserId;
    public String productId;
    public String avatarUrl;
    public String avatarBorderUrl;
    public String dynamicAvatarBorder; // avatarBorderUrl 为单机头像框通道，动态头像框走新增字段，用来区分通道
    public String giftUrl;
    public String nick;
    public String msg;
    public int count;
    public int price;
    /**
     * Copied from the product's effect attributes in createGiftData, or in
     * createHighestPriorityTrayInfo the caller's weight plus a fixed 100,000,000.
     */
    public long weight;
    public int buyInterval;
    public int totalCount;
    public String giftTrayId;
    public long joinQueueOrder;
    public boolean comboGift = true;
    public boolean isGone;
    public String productName;
    public String aroundBackground; // 商品风格四：礼物牌角标背景样式对应景框【类似礼物餐牌背景】【十进制码】
    public String alphaBackground;  // 商品风格四：礼物牌角标背景半透明样式对应景框【十进制码】
    public String textColor;        // 商品风格四：sweg值颜色【十六进制码】
    public String particleEffect;   // 礼物送礼特效资源标识（静态图）
    public boolean isHighFaceGift;
    public String action;
    /**
     * Keyed by the buy-times value from the message (count); createGiftData adds one entry whose
     * CountInfo holds only the message's buyCount.
     */
    public HashMap<Integer, CountInfo> countInfoMaps = new HashMap<>();
    public HashMap<Integer, Sponsor> sponsorMaps = new HashMap<>();
    public String effectId;
    public String effectType;
    public String effectExt;
    public DisplayExt displayExt; // 展示信息：用于礼物动效资源和跑道资源展示
    public String trade_no;
    public boolean hasAmbientEffect;//是否需要环境光效
    public String videoEffectIdUp;
    public String videoEffectIdDown;
    public boolean useOldResource; //是否使旧版本的资源 true：旧版本资源 false：新版本资源
    public String iconUrl;
    public String uniqueId; // 自定义id（用于送礼多组礼物跑道区分）
    public int effectClassify; // 1-全屏礼物，VAP  2-小礼物/SVGA礼物，SVGA/VAP  3-互动动效，SVGA (仅app分类定义)

    public String uniqueKey;    // 送礼的时候标识最后一次请求的key
    public String comboKey;     // 同一波连击的唯一标识， 结合uid+productid+连击次数
    public List<String> comboUserAvatars; // 送礼用户头像数组， 最多三个
    public int comboUserCnt;    // 送礼总人数，连击人数
    public int sendType;    // int 赠送类型： 0-默认， 1-小助手赠送
    public String trayBackground;   //  盘面高级礼物主题背景
    public String trayShimmerIcon;  //  动态勋章

    /**
     * Every read goes through giftPb.getMsg(), so the message must carry a payload; item may be
     * null, and then price, name, weight, type and interval keep their earlier values and effectId
     * can stay empty. Calling it twice on one bean leaves the second message's values, but
     * countInfoMaps keeps entries from both calls when their counts differ.
     */
    public void createGiftData(PbGift giftPb, ProductListItem.ProductItem item) {
        effectClassify = 1; // 设置默认分类 全屏礼物

        this.productId = giftPb.getMsg().getProductId();
        this.userId = giftPb.getMsg().getSenderId();
        this.toUserId = giftPb.getMsg().getStarId();
        this.avatarUrl = giftPb.getMsg().getAvatar();
        this.action = giftPb.getMsg().getAction();
        this.avatarBorderUrl = giftPb.getMsg().getAvatarBorder();
        this.dynamicAvatarBorder = giftPb.getMsg().getDynamicAvatarBorder();
        this.giftUrl = giftPb.getMsg().getGiftUrl();
        this.msg = giftPb.getMsg().getReceiverName();
        this.nick = giftPb.getMsg().getNickname();
        // count and totalCount both start at the same buy-times value; e.g. buyTimeNew 5 with
        // buyCount 10 gives count 5, totalCount 5 and countInfoMaps {5: CountInfo(buyCount 10)}.
        this.count = giftPb.getMsg().getBuyTimeNew();
        this.totalCount = giftPb.getMsg().getBuyTimeNew();
        this.countInfoMaps.put(this.count, new CountInfo(giftPb.getMsg().getBuyCount()));
        this.uniqueKey = giftPb.getMsg().getUniqueKey();
        this.comboKey = giftPb.getMsg().getComboKey();
        // The list is stored as returned, not copied here; clone gives each copy its own
        // ArrayList.
        if (giftPb.getMsg().getComboUserAvatarsList() != null) {
            this.comboUserAvatars = giftPb.getMsg().getComboUserAvatarsList();
        } else {
            this.comboUserAvatars = new ArrayList<>();
        }
        this.comboUserCnt = giftPb.getMsg().getComboUserCnt();
        this.sendType = giftPb.getMsg().getSendType();
        this.trayBackground = giftPb.getMsg().getTrayBackground();
        this.trayShimmerIcon = giftPb.getMsg().getTrayShimmerIcon();

        // Effect id, ext and channel come from the message first; an empty effect type leaves
        // effectType as it was.
        if (giftPb.getMsg().getEffect() != null) {
            this.effectId = giftPb.getMsg().getEffect().getEffectId();
            this.effectExt = giftPb.getMsg().getEffect().getEffectExt();
            this.channel = giftPb.getMsg().getEffect().getChannel();
            if (!TextUtils.isEmpty(giftPb.getMsg().getEffect().getType())) {
                this.effectType = giftPb.getMsg().getEffect().getType();
            }
        }

        // Catalogue values override the message where both exist: with message channel 0 and
        // product channel 2, channel ends as 2.
        if (item != null) {
            this.price = item.getPrice();
            this.productName = item.getName();
            if (item.getEffectAttr() != null) {
                this.weight = item.getEffectAttr().getWeight();
                // comboGift becomes true if the product shows combos or the buy count is above
                // zero: showCombo false with count 0 gives false, with count 3 gives true. Without
                // effect attributes it keeps its prior value.
                boolean showCombo = item.getEffectAttr().isShowCombo();
                // 仅当超级连击时才判断商品面板是否展示连击
                this.comboGift = showCombo || this.count > 0;
                this.channel = item.getEffectAttr().getChannel();
                // Tray display type comes from the product; the buy interval after it is converted
                // from seconds to milliseconds, so 3 becomes 3000.
                this.type = item.getEffectAttr().getTrayEffect(); // 展示类型：1或2
                // 商品接口返回单位为秒  做转换处理
                this.buyInterval = item.getEffectAttr().getBuyInterval() * 1000;
            }
            if (item.getExtraEffect() != null) {
                videoEffectIdUp = item.getExtraEffect().getVideoIdUp();
                videoEffectIdDown = item.getExtraEffect().getVideoIdDown();
            }
            // 当pb里面没有礼物图片，用商机里面的
            if (TextUtils.isEmpty(giftUrl)) {
                // Only reached with a product present, so a message lacking a gift image and no
                // product leaves giftUrl empty.
                giftUrl = item.getImage();
            }
        }

        // effectId 为空时回退为 productId
        if (TextUtils.isEmpty(effectId)) {
            // Without a product effectId stays empty, and the lookup below then runs with that
            // empty id.
            if (item != null) {
                effectId = item.getProductId();
            }
            // The effect registry is asked only when no type arrived with the message; a null
            // result leaves effectType unset.
            if (TextUtils.isEmpty(effectType) && EffectManager.getInstance().getEffectById(effectId) != null) {
                effectType = EffectManager.getInstance().getEffectById(effectId).getType();
            }
        }

        this.iconUrl = giftPb.getMsg().getIconUrl();
    }

    // 官频消息礼物楼层背景图（动态增加seat）
    public void createHighestPriorityTrayInfo(String imageUrl, long weight, String receiverAvatar) {
        // Builds a TYPE_5 entry rather than a real gift: productId holds the image URL and
        // toUserId holds the receiver avatar, sender and avatar fields are emptied, counts are 1
        // and isGone is set. Channel is set to TYPE_2, whose value 2 makes isHighGift true. The
        // weight is raised by 100,000,000, so a caller weight of 500 is stored as 100,000,500.
        type = TYPE_5;
        productId = imageUrl;
        count = 1;
        totalCount = 1;
        this.weight = weight + 100_000_000L;
        userId = "";
        this.avatarUrl = "";
        giftUrl = "";
        this.isGone = true;
        channel = TYPE_2;
        this.toUserId = receiverAvatar;
        this.avatarBorderUrl = "";
        this.dynamicAvatarBorder = "";
    }

    // 游戏礼物
    public boolean isGameGift() {
        // Exact, case-sensitive match on "game"; a null effectType gives false, and the svga and
        // video checks below behave the same way.
        return "game".equals(effectType);
    }

    // 高级礼物
    public boolean isHighGift() {
        // True for channel 2, whether it came from the message effect, the product attributes or
        // createHighestPriorityTrayInfo.
        return channel == 2;
    }

    // SVGA礼物
    public boolean isSVGAGift() {
        return "svga".equals(effectType);
    }

    // 是否展示动效，high代表面板，同时展示SVGA和VAP,低级礼物只展示SVGA
    public boolean isShowEffectGift() {
        // Returns exactly isHighGift, so any change to the high-channel rule changes this result
        // too.
        return isHighGift();
    }

    // video类型
    public boolean isVideoType() {
        return "video".equals(effectType);
    }

    /**
     * Prints every field; CountInfo and Sponsor do not override toString, so map values print in
     * the default Object form.
     */
    @Override
    public String toString() {
        return "GiftInfoBean{" +
            "channel=" + channel +
            ", type=" + type +
            ", key='" + key + '\'' +
            ", userId='" + userId + '\'' +
            ", toUserId='" + toUserId + '\'' +
            ", productId='" + productId + '\'' +
            ", avatarUrl='" + avatarUrl + '\'' +
            ", avatarBorderUrl='" + avatarBorderUrl + '\'' +
            ", dynamicAvatarBorder='" + dynamicAvatarBorder + '\'' +
            ", giftUrl='" + giftUrl + '\'' +
            ", nick='" + nick + '\'' +
            ", msg='" + msg + '\'' +
            ", count=" + count +
            ", price=" + price +
            ", weight=" + weight +
            ", buyInterval=" + buyInterval +
            ", totalCount=" + totalCount +
            ", giftTrayId='" + giftTrayId + '\'' +
            ", joinQueueOrder=" + joinQueueOrder +
            ", comboGift=" + comboGift +
            ", isGone=" + isGone +
            ", productName='" + productName + '\'' +
            ", aroundBackground='" + aroundBackground + '\'' +
            ", alphaBackground='" + alphaBackground + '\'' +
            ", textColor='" + textColor + '\'' +
            ", particleEffect='" + particleEffect + '\'' +
            ", isHighFaceGift=" + isHighFaceGift +
            ", action='" + action + '\'' +
            ", countInfoMaps=" + countInfoMaps +
            ", sponsorMaps=" + sponsorMaps +
            ", effectId='" + effectId + '\'' +
            ", effectType='" + effectType + '\'' +
            ", effectExt='" + effectExt + '\'' +
            ", displayExt=" + displayExt +
            ", trade_no='" + trade_no + '\'' +
            ", hasAmbientEffect=" + hasAmbientEffect +
            ", videoEffectIdUp='" + videoEffectIdUp + '\'' +
            ", videoEffectIdDown='" + videoEffectIdDown + '\'' +
            ", useOldResource=" + useOldResource +
            ", iconUrl='" + iconUrl + '\'' +
            ", uniqueId='" + uniqueId + '\'' +
            ", effectClassify='" + effectClassify + '\'' +
            ", uniqueKey='" + uniqueKey + '\'' +
            ", comboKey='" + comboKey + '\'' +
            ", comboUserAvatars=" + comboUserAvatars +
            ", comboUserCnt=" + comboUserCnt +
            ", sendType=" + sendType +
            ", trayBackground='" + trayBackground + '\'' +
            ", trayShimmerIcon='" + trayShimmerIcon + '\'' +
            '}';
    }

    /**
     * One display variant for a given count; the one-argument constructor leaves the styling
     * fields null and avatarBgSize 0, and neither constructor sets comboIncrease, so it stays 0
     * until assigned.
     */
    public static class CountInfo {
        public String avatarBgUrl; // 头像背景图片url
        public float avatarBgSize; // 头像背景图占接送方头像的比例
        public String brandIcon; // 角标
        public int buyCount;    // 礼物数量(送礼数量)
        public String textColor;
        public String alphaBackground;
        public String aroundBackground;
        public int comboIncrease;

        public CountInfo(String avatarBgUrl, float avatarBgSize, String brandIcon, int buyCount, String textColor, String alphaBackground, String aroundBackground) {
            this.avatarBgUrl = avatarBgUrl;
            this.avatarBgSize = avatarBgSize;
            this.brandIcon = brandIcon;
            this.buyCount = buyCount;
            this.textColor = textColor;
            this.alphaBackground = alphaBackground;
            this.aroundBackground = aroundBackground;
        }

        public CountInfo(int buyCount) {
            this.buyCount = buyCount;
        }
    }

    /**
     * Stores prefix, suffix and action exactly as given, with no checks, so any of them may be
     * null.
     */
    public static class Sponsor {
        public String sponsorPrefix; // 可为空，按业务区别处理: 背景图根据是否为空展示
        public String sponsorSuffix; // 可为空，按业务区别处理: 背景图根据是否为空展示
        public String sponsorAction; // 文本（或者图片）跳转目前使用（sponsorSuffix） 按业务区别处理

        public Sponsor(String sponsorPrefix, String sponsorSuffix, String sponsorAction) {
            this.sponsorPrefix = sponsorPrefix;
            this.sponsorSuffix = sponsorSuffix;
            this.sponsorAction = sponsorAction;
        }
    }

    /**
     * Builds the copy field by field instead of using Object.clone, so a field added to the class
     * must also be copied here or the copy keeps its default. The lint suppression covers the
     * HashMap with Integer keys.
     */
    @SuppressLint("UseSparseArrays")
    @Override
    public GiftInfoBean clone() {
        GiftInfoBean giftInfoBean = new GiftInfoBean();
        giftInfoBean.giftTrayId = giftTrayId;
        giftInfoBean.type = type;
        giftInfoBean.key = key;
        giftInfoBean.userId = userId;
        giftInfoBean.toUserId = toUserId;
        giftInfoBean.productId = productId;
        giftInfoBean.avatarUrl = avatarUrl;
        giftInfoBean.avatarBorderUrl = avatarBorderUrl;
        giftInfoBean.dynamicAvatarBorder = dynamicAvatarBorder;
        giftInfoBean.giftUrl = giftUrl;
        giftInfoBean.nick = nick;
        giftInfoBean.msg = msg;
        giftInfoBean.count = count;
        giftInfoBean.price = price;
        giftInfoBean.weight = weight;
        giftInfoBean.totalCount = totalCount;
        giftInfoBean.buyInterval = buyInterval;
        giftInfoBean.joinQueueOrder = joinQueueOrder;
        giftInfoBean.comboGift = comboGift;
        giftInfoBean.isGone = isGone;
        giftInfoBean.productName = productName;

        giftInfoBean.isHighFaceGift = isHighFaceGift;

        // New maps let the copy add or remove entries on its own, but the CountInfo and Sponsor
        // objects inside, like displayExt below, are shared, so editing one changes both beans.
        giftInfoBean.countInfoMaps = new HashMap<>(countInfoMaps);
        giftInfoBean.sponsorMaps = new HashMap<>(sponsorMaps);
        giftInfoBean.aroundBackground = aroundBackground;
        giftInfoBean.alphaBackground = alphaBackground;
        giftInfoBean.textColor = textColor;
        giftInfoBean.particleEffect = particleEffect;
        giftInfoBean.effectId = effectId;
        giftInfoBean.effectType = effectType;
        giftInfoBean.effectExt = effectExt;
        giftInfoBean.displayExt = displayExt;
        giftInfoBean.trade_no = trade_no;
        giftInfoBean.action = action;
        giftInfoBean.hasAmbientEffect = hasAmbientEffect; // 环境光效
        giftInfoBean.channel = channel;
        giftInfoBean.videoEffectIdUp = videoEffectIdUp;
        giftInfoBean.videoEffectIdDown = videoEffectIdDown;
        giftInfoBean.useOldResource = useOldResource;
        giftInfoBean.iconUrl = iconUrl;
        giftInfoBean.uniqueId = uniqueId;
        giftInfoBean.effectClassify = effectClassify;
        giftInfoBean.uniqueKey = uniqueKey;
        giftInfoBean.comboKey = comboKey;
        // A null avatar list stays null in the copy; otherwise the copy gets its own ArrayList of
        // the same strings.
        if (comboUserAvatars != null)
            giftInfoBean.comboUserAvatars = new ArrayList<>(this.comboUserAvatars);
        giftInfoBean.comboUserCnt = comboUserCnt;
        giftInfoBean.sendType = sendType;
        giftInfoBean.trayBackground = trayBackground;
        giftInfoBean.trayShimmerIcon = trayShimmerIcon;
        return giftInfoBean;
    }
}
