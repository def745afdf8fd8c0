/*
 * Holds the data model for a room's gift product list as read from JSON through Gson. The
 * top-level object carries the panel's categories, default fragment, background, default-product
 * table and a flat products list, and nested classes mirror each JSON sub-object. Product lookups
 * go two ways: getMenuProByID scans this object's own products list, while getNorProByID and
 * getDefaultProduct ask the RoomProductDataManager singleton, so their results depend on that
 * manager's current contents rather than on this instance. Every class implements Serializable so
 * the whole tree can go through Java serialization, and ProductItem also supports a shallow clone.
 */
package com.live.honey.gift.giftdata.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.live.honey.gift.giftdata.giftcache.RoomProductDataManager;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * Apart from the three lookup methods, the class only stores and returns values, with no
 * validation in any setter.
 */
public class ProductListItem implements Serializable {

    /**
     * Starts true; the class has an implicit no-arg constructor that Gson uses, so the initializer
     * runs and the value stays true when the JSON omits this key.
     */
    private boolean hasCoupon = true;
    /**
     * Filled from the active_tips key; its ActivityEntity reads its action from the JSON key goto.
     */
    private ActivityEntity active_tips;
    private String bg_pic;
    private List<Classify> classify_map;
    private String default_fragment;
    /**
     * Table of product ids per room mode, read only through getDefaultProduct because its getter
     * is private.
     */
    private List<DefaultProduct> default_product;
    private List<String> ofen_use;
    /**
     * Searched linearly by getMenuProByID; a null list is allowed and simply yields no match
     * there.
     */
    private List<ProductItem> products;
    private int productv; // 版本号

    /**
     * Private, so callers reach default products only through getDefaultProduct's mode lookup.
     */
    private List<DefaultProduct> getDefault_product() {
        return default_product;
    }

    public ActivityEntity getActive_tips() {
        return active_tips;
    }

    public String getBg_pic() {
        return bg_pic;
    }

    public List<Classify> getClassify_map() {
        return classify_map;
    }

    /**
     * Returns the first entry, in list order, whose roomMode array contains mode, resolved through
     * getNorProByID against RoomProductDataManager rather than against this object's products.
     * Example: entries [{A, modes [1, 2]}, {B, modes [2]}] with mode 2 give the manager's product
     * for A, and mode 3 gives null. Requires default_product and every entry's roomMode array to
     * be non-null.
     */
    public ProductItem getDefaultProduct(int mode) {
        List<DefaultProduct> default_product = getDefault_product();
        for (DefaultProduct product : default_product) {
            int[] roomModes = product.getRoomMode();
            for (int roomMode : roomModes) {
                if (roomMode == mode) {
                    // Returns at the first matching entry even if the manager has nothing for that
                    // id, so later entries listing the same mode are never tried.
                    return getNorProByID(product.getProductId());
                }
            }
        }
        return null;
    }

    public String getDefault_fragment() {
        return default_fragment;
    }

    /**
     * Exact, case-sensitive linear scan of this instance's products list; with duplicate ids the
     * earliest item wins, and an empty id, a null list or no match gives null.
     */
    public ProductItem getMenuProByID(String id) {
        if (TextUtils.isEmpty(id)) return null;
        if (getProducts() != null) {
            for (int i = 0, ct = getProducts().size(); i < ct; i++) {
                ProductItem product = getProducts().get(i);
                // The call is made on the argument, so an item whose product id is null is skipped
                // rather than matched.
                if (id.equals(product.getProduct_id())) {
                    return product;
                }
            }
        }
        return null;
    }

    /**
     * Uses none of this instance's data and delegates to the RoomProductDataManager singleton; a
     * null or empty id returns null without consulting it.
     */
    public ProductItem getNorProByID(String id) {
        if (TextUtils.isEmpty(id)) return null;
        return RoomProductDataManager.getInstance().getProduct(id);
    }

    public List<String> getOfen_use() {
        return ofen_use;
    }

    public List<ProductItem> getProducts() {
        return products;
    }

    public int getProductv() {
        return productv;
    }

    public boolean isHasCoupon() {
        return hasCoupon;
    }

    public void setActive_tips(ActivityEntity active_tips) {
        this.active_tips = active_tips;
    }

    public void setBg_pic(String bg_pic) {
        this.bg_pic = bg_pic;
    }

    public void setClassify_map(List<Classify> classify_map) {
        this.classify_map = classify_map;
    }

    public void setDefault_fragment(String default_fragment) {
        this.default_fragment = default_fragment;
    }

    public void setDefault_product(List<DefaultProduct> default_product) {
        this.default_product = default_product;
    }

    public void setHasCoupon(boolean hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    public void setOfen_use(List<String> ofen_use) {
        this.ofen_use = ofen_use;
    }

    public void setProducts(List<ProductItem> products) {
        this.products = products;
    }

    public void setProductv(int productv) {
        this.productv = productv;
    }

    /**
     * One product entry. childProducts nests further ProductItem objects, so a product can hold a
     * tree of children.
     */
    public static class ProductItem implements Serializable, Cloneable {
        /**
         * 是否第一次播放特效
         */
        public boolean isFirstAnim;
        private ActInfo actInfo;
        private String action;
        /**
         * Ids only; childProducts holds the objects, and no code in this class keeps the two lists
         * in step.
         */
        private List<String> childIds;
        private List<ProductItem> childProducts; // 子礼物
        private String classify; // 商品分类
        private List<CombineBtn> combineBtns;
        private String desc;
        private String descColor;
        /**
         * Source of getNewEffect's level; may be null when the JSON omits it.
         */
        private EffectAttrEntity effectAttr;
        private EnableAttrEntity enableAttr;
        private ExtraEffectEntity extraEffect;
        private String image;
        private int index; // 排序
        private int isInChat; // 是否在聊天栏出现
        private int isPullDownShow; //是否是下拉礼物
        private String lockAction;
        private long millisecond;
        private String name; // 名称
        private NewArrivalEntity newArrival;
        private int price; // 价格
        /**
         * Returned by both getProductId and getProduct_id, and used by getSelectedChild as its
         * fallback.
         */
        private String productId;
        private ReverseEntity reverse;
        /**
         * A null or empty value makes getSelectedChild fall back to productId.
         */
        private String selectedChild; // 选中的子礼物
        private String seriesDesc;
        private String seriesName;
        private int seriesType;
        private int[] showConditions; // 展示条件
        private int stock; // 库存
        private String subClassify;
        private SwitchAttrEntity switchAttr;
        private TagEntity tag; // 标签
        private long version;
        private int wealthExp;
        private double wealthSpecialExp;
        private boolean lock;
        private boolean giftLock;
        private int userBehaviorShow;


        public ActInfo getActInfo() {
            return actInfo;
        }

        public String getAction() {
            return action;
        }

        public List<String> getChildIds() {
            return childIds;

        }

        public List<ProductItem> getChildProducts() {
            return childProducts;
        }

        public String getClassify() {
            return classify;
        }

        public List<CombineBtn> getCombineBtns() {
            return combineBtns;
        }

        public String getDesc() {
            return desc;
        }

        public String getDescColor() {
            return descColor;
        }

        public EffectAttrEntity getEffectAttr() {
            return effectAttr;
        }

        public EnableAttrEntity getEnableAttr() {
            return enableAttr;
        }

        public ExtraEffectEntity getExtraEffect() {
            return extraEffect;
        }

        public String getImage() {
            return image;
        }

        public int getIndex() {
            return index;
        }

        public int getIsInChat() {
            return isInChat;
        }

        public int getIsPullDownShow() {
            return isPullDownShow;
        }

        public String getLockAction() {
            return lockAction;
        }

        public long getMillisecond() {
            return millisecond;
        }

        public String getName() {
            return name;
        }

        public NewArrivalEntity getNewArrival() {
            return newArrival;
        }

        /**
         * Returns effectAttr.trayEffect, or 0 when effectAttr is null. The value is passed through
         * unchecked, so any int from the data comes back as it is, not only the NEW_EFFECT_LEVEL
         * values 0 to 5.
         */
        public int getNewEffect() {
            int level = 0;
            if (getEffectAttr() != null) {
                level = getEffectAttr().getTrayEffect();
            }
            return level;
        }

        public int getPrice() {
            return price;
        }

        public String getProductId() {
            return productId;
        }

        /**
         * Same value as getProductId; getMenuProByID compares ids through this name.
         */
        public String getProduct_id() {
            return productId;
        }

        public ReverseEntity getReverse() {
            return reverse;
        }

        /**
         * Falls back to productId when no child is selected: selectedChild null with productId
         * "p1" gives "p1", and selectedChild "c2" gives "c2". The result is empty only when
         * productId is empty too.
         */
        public String getSelectedChild() {
            if (!TextUtils.isEmpty(selectedChild)) return selectedChild;
            return productId;
        }

        public String getSeriesDesc() {
            return seriesDesc;
        }

        public String getSeriesName() {
            return seriesName;
        }

        public int getSeriesType() {
            return seriesType;
        }

        /**
         * Returns the stored array itself, so writes by a caller change this item and any clone
         * that shares it.
         */
        public int[] getShowConditions() {
            return showConditions;
        }

        public int getStock() {
            return stock;
        }

        public String getSubClassify() {
            return subClassify;
        }

        public SwitchAttrEntity getSwitchAttr() {
            return switchAttr;
        }

        public TagEntity getTag() {
            return tag;
        }

        public int getUserBehaviorShow() {
            return userBehaviorShow;
        }

        public long getVersion() {
            return version;
        }

        public int getWealthExp() {
            return wealthExp;
        }

        public double getWealthSpecialExp() {
            return wealthSpecialExp;
        }

        /**
         * Reads the same public field that setFirstAnim writes, so direct field access and the
         * accessors always agree.
         */
        public boolean isFirstAnim() {
            return isFirstAnim;
        }

        /**
         * This class has no setters for lock or giftLock, so from its own API they are only filled
         * by deserialization.
         */
        public boolean isGiftLock() {
            return giftLock;
        }

        public boolean isLock() {
            return lock;
        }

        public static final int COIN_TYPE_GOLD = 0;
        public static final int COIN_TYPE_SILVER = 1;

        /**
         * Public with no accessors, so it is read and written directly; toString leaves it out.
         */
        public int silverSupport;

        /**
         * Names for the values getNewEffect returns, kept next to the item so callers can compare
         * its result.
         */
        public static final int NEW_EFFECT_LEVEL_0 = 0;
        public static final int NEW_EFFECT_LEVEL_1 = 1;
        public static final int NEW_EFFECT_LEVEL_2 = 2;
        public static final int NEW_EFFECT_LEVEL_3 = 3;
        public static final int NEW_EFFECT_LEVEL_4 = 4;
        public static final int NEW_EFFECT_LEVEL_5 = 5;
        /**
         * 是否是幸运道具
         */
        public boolean isLuckGift;

        public void setAction(String action) {
            this.action = action;
        }

        /**
         * This class has no setter for childIds, so replacing childProducts leaves the id list as
         * it was.
         */
        public void setChildProducts(List<ProductItem> childProducts) {
            this.childProducts = childProducts;
        }

        public void setClassify(String classify) {
            this.classify = classify;
        }

        public void setCombineBtns(List<CombineBtn> combineBtns) {
            this.combineBtns = combineBtns;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setDescColor(String descColor) {
            this.descColor = descColor;
        }

        public void setEffectAttr(EffectAttrEntity effectAttr) {
            this.effectAttr = effectAttr;
        }

        public void setEnableAttr(EnableAttrEntity enableAttr) {
            this.enableAttr = enableAttr;
        }

        public void setExtraEffect(ExtraEffectEntity extraEffect) {
            this.extraEffect = extraEffect;
        }

        public void setFirstAnim(boolean firstAnim) {
            isFirstAnim = firstAnim;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setIsInChat(int isInChat) {
            this.isInChat = isInChat;
        }

        public void setIsPullDownShow(int isPullDownShow) {
            this.isPullDownShow = isPullDownShow;
        }

        public void setMillisecond(long millisecond) {
            this.millisecond = millisecond;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNewArrival(NewArrivalEntity newArrival) {
            this.newArrival = newArrival;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setReverse(ReverseEntity reverse) {
            this.reverse = reverse;
        }

        /**
         * Passing null or an empty string restores getSelectedChild's fallback to productId.
         */
        public void setSelectedChild(String selectedChild) {
            this.selectedChild = selectedChild;
        }

        public void setShowConditions(int[] showConditions) {
            this.showConditions = showConditions;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public void setSubClassify(String subClassify) {
            this.subClassify = subClassify;
        }

        public void setSwitchAttr(SwitchAttrEntity switchAttr) {
            this.switchAttr = switchAttr;
        }

        public void setTag(TagEntity tag) {
            this.tag = tag;
        }

        public void setUserBehaviorShow(int userBehaviorShow) {
            this.userBehaviorShow = userBehaviorShow;
        }

        public void setVersion(long version) {
            this.version = version;
        }

        @Override
        public String toString() {
            // Prints every instance field except silverSupport and isLuckGift. Child products
            // print recursively through this same method, nested entities without their own
            // toString print in Object's default form, showConditions prints as "null" when
            // absent, and selectedChild is printed raw rather than through getSelectedChild's
            // fallback.
            return "ProductItem{" +
                    "productId='" + productId + '\'' +
                    ", name='" + name + '\'' +
                    ", image='" + image + '\'' +
                    ", price=" + price +
                    ", desc='" + desc + '\'' +
                    ", descColor='" + descColor + '\'' +
                    ", version=" + version +
                    ", classify='" + classify + '\'' +
                    ", subClassify='" + subClassify + '\'' +
                    ", action='" + action + '\'' +
                    ", stock=" + stock +
                    ", millisecond=" + millisecond +
                    ", isPullDownShow=" + isPullDownShow +
                    ", index=" + index +
                    ", isInChat=" + isInChat +
                    ", showConditions=" + Arrays.toString(showConditions) +
                    ", userBehaviorShow=" + userBehaviorShow +
                    ", combineBtns=" + combineBtns +
                    ", tag=" + tag +
                    ", reverse=" + reverse +
                    ", newArrival=" + newArrival +
                    ", effectAttr=" + effectAttr +
                    ", switchAttr=" + switchAttr +
                    ", enableAttr=" + enableAttr +
                    ", extraEffect=" + extraEffect +
                    ", actInfo=" + actInfo +
                    ", wealthExp=" + wealthExp +
                    ", wealthSpecialExp=" + wealthSpecialExp +
                    ", childIds=" + childIds +
                    ", selectedChild='" + selectedChild + '\'' +
                    ", seriesType=" + seriesType +
                    ", seriesName='" + seriesName + '\'' +
                    ", seriesDesc='" + seriesDesc + '\'' +
                    ", lock=" + lock +
                    ", lockAction='" + lockAction + '\'' +
                    ", childProducts=" + childProducts +
                    ", giftLock=" + giftLock +
                    ", isFirstAnim=" + isFirstAnim +
                    '}';
        }

        @Override
        public ProductItem clone() throws CloneNotSupportedException {
            return (ProductItem) super.clone();
        }

        /**
         * Button entry with a count, a price and two titles; Gson fills it through the no-arg
         * constructor, and the two-argument form leaves both titles null.
         */
        public static class CombineBtn implements Serializable {
            private int count, price;
            private String sub_title, title;

            public CombineBtn() {
            }

            public CombineBtn(int count, int price) {
                this.count = count;
                this.price = price;
            }

            public int getCount() {
                return count;
            }

            public int getPrice() {
                return price;
            }

            public String getSub_title() {
                return sub_title;
            }

            public String getTitle() {
                return title;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public void setSub_title(String sub_title) {
                this.sub_title = sub_title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Fields here and in the other small entities carry no access modifier, so Gson fills them
         * by reflection and code in this package can also read them directly.
         */
        public static class EnableAttrEntity implements Serializable {
            String clickTxt;
            boolean enable;

            public String getClickTxt() {
                return clickTxt;
            }

            public boolean isEnable() {
                return enable;
            }

            public void setClickTxt(String clickTxt) {
                this.clickTxt = clickTxt;
            }

            public void setEnable(boolean enable) {
                this.enable = enable;
            }
        }

        /**
         * Effect settings; among its fields only trayEffect is read elsewhere in this file,
         * through getNewEffect.
         */
        public static class EffectAttrEntity implements Serializable {
            int buyInterval;
            int channel;
            String effectId;
            boolean showCombo;
            boolean showDefaultEffect;
            /**
             * Copied out as the level by getNewEffect, which uses 0 when the whole entity is
             * missing.
             */
            int trayEffect;
            int weight;

            public int getBuyInterval() {
                return buyInterval;
            }

            public int getChannel() {
                return channel;
            }

            public String getEffectId() {
                return effectId;
            }

            public int getTrayEffect() {
                return trayEffect;
            }

            public int getWeight() {
                return weight;
            }

            public boolean isShowCombo() {
                return showCombo;
            }

            public boolean isShowDefaultEffect() {
                return showDefaultEffect;
            }

            public void setBuyInterval(int buyInterval) {
                this.buyInterval = buyInterval;
            }

            public void setChannel(int channel) {
                this.channel = channel;
            }

            public void setEffectId(String effectId) {
                this.effectId = effectId;
            }

            public void setShowCombo(boolean showCombo) {
                this.showCombo = showCombo;
            }

            public void setShowDefaultEffect(boolean showDefaultEffect) {
                this.showDefaultEffect = showDefaultEffect;
            }

            public void setTrayEffect(int trayEffect) {
                this.trayEffect = trayEffect;
            }

            public void setWeight(int weight) {
                this.weight = weight;
            }
        }

        /**
         * Two video ids, each null when its key is absent from the JSON.
         */
        public static class ExtraEffectEntity implements Serializable {
            String videoIdDown;
            String videoIdUp;

            public String getVideoIdDown() {
                return videoIdDown;
            }

            public String getVideoIdUp() {
                return videoIdUp;
            }

            public void setVideoIdDown(String videoIdDown) {
                this.videoIdDown = videoIdDown;
            }

            public void setVideoIdUp(String videoIdUp) {
                this.videoIdUp = videoIdUp;
            }
        }

        /**
         * Its version is an int, unlike ProductItem's version, which is a long.
         */
        public static class NewArrivalEntity implements Serializable {
            boolean jump;
            String tip;
            int version;

            public String getTip() {
                return tip;
            }

            public int getVersion() {
                return version;
            }

            public boolean isJump() {
                return jump;
            }

            public void setJump(boolean jump) {
                this.jump = jump;
            }

            public void setTip(String tip) {
                this.tip = tip;
            }

            public void setVersion(int version) {
                this.version = version;
            }
        }

        /**
         * Same three fields as ActivityEntity, but here action is read from the JSON key action,
         * with no goto mapping.
         */
        public static class ReverseEntity implements Serializable {

            String action;
            String image;
            String text;

            public String getAction() {
                return action;
            }

            public String getImage() {
                return image;
            }

            public String getText() {
                return text;
            }

            public void setAction(String action) {
                this.action = action;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setText(String text) {
                this.text = text;
            }
        }

        /**
         * Boolean flags that stay false when their keys are missing from the JSON.
         */
        public static class SwitchAttrEntity implements Serializable {
            boolean downgradeOption;
            boolean traceBuyLogEnable;
            boolean traceImLogEnable;

            public boolean isDowngradeOption() {
                return downgradeOption;
            }

            public boolean isTraceBuyLogEnable() {
                return traceBuyLogEnable;
            }

            public boolean isTraceImLogEnable() {
                return traceImLogEnable;
            }

            public void setDowngradeOption(boolean downgradeOption) {
                this.downgradeOption = downgradeOption;
            }

            public void setTraceBuyLogEnable(boolean traceBuyLogEnable) {
                this.traceBuyLogEnable = traceBuyLogEnable;
            }

            public void setTraceImLogEnable(boolean traceImLogEnable) {
                this.traceImLogEnable = traceImLogEnable;
            }
        }

        /**
         * Colors are held as strings and are not parsed or checked in this class.
         */
        public static class TagEntity implements Serializable {
            String bgColor;
            String ftColor;
            String tagName;

            public String getBgColor() {
                return bgColor;
            }

            public String getFtColor() {
                return ftColor;
            }

            public String getTagName() {
                return tagName;
            }

            public void setBgColor(String bgColor) {
                this.bgColor = bgColor;
            }

            public void setFtColor(String ftColor) {
                this.ftColor = ftColor;
            }

            public void setTagName(String tagName) {
                this.tagName = tagName;
            }
        }
    }

    /**
     * Pairs a product id with the room modes it is the default for; one id may list several modes,
     * and getDefaultProduct takes the first entry that contains the requested mode.
     */
    public static class DefaultProduct implements Serializable {

        String productId;
        /**
         * Scanned element by element in getDefaultProduct, which expects it to be non-null.
         */
        int[] roomMode;

        public String getProductId() {
            return productId;
        }

        public int[] getRoomMode() {
            return roomMode;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setRoomMode(int[] roomMode) {
            this.roomMode = roomMode;
        }
    }

    public static class ActivityEntity implements Serializable {
        /**
         * goto is a Java keyword and cannot name a field, so the JSON key goto is mapped onto
         * action.
         */
        @SerializedName("goto")
        String action;
        String image;
        String text;

        public String getAction() {
            return action;
        }

        public String getImage() {
            return image;
        }

        public String getText() {
            return text;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * No setters, so its two fields are filled only by deserialization or by code in this package.
     */
    public static class ActInfo implements Serializable {
        String gotoAction;
        String imgUrl;

        public String getGotoAction() {
            return gotoAction;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }

    /**
     * Category entry for the panel: a key, a title, sub-categories, tips and an optional button
     * and entrance.
     */
    public static class Classify implements Serializable {
        private ClassifyButton button;
        private String classify;
        private Entrance entrance;
        /**
         * Gson matches the JSON key isShowEmpty to this field name, while the accessors are named
         * isShowEmpty and setShowEmpty.
         */
        private boolean isShowEmpty;
        private boolean red;
        private List<SubClassify> subClassify;
        private TitleTipBean tips;
        private String title;
        private int userBehavior;
        private long version;

        public ClassifyButton getButton() {
            return button;
        }

        public String getClassify() {
            return classify;
        }

        public Entrance getEntrance() {
            return entrance;
        }

        public List<SubClassify> getSubClassify() {
            return subClassify;
        }

        public TitleTipBean getTips() {
            return tips;
        }

        public String getTitle() {
            return title;
        }

        public int getUserBehavior() {
            return userBehavior;
        }

        public long getVersion() {
            return version;
        }

        public boolean isRed() {
            return red;
        }

        public boolean isShowEmpty() {
            return isShowEmpty;
        }

        public void setButton(ClassifyButton button) {
            this.button = button;
        }

        public void setClassify(String classify) {
            this.classify = classify;
        }

        public void setEntrance(Entrance entrance) {
            this.entrance = entrance;
        }

        /**
         * Returns this so calls chain, e.g. classify.setRed(true).setVersion(v); only setRed and
         * setVersion in this class return the instance.
         */
        public Classify setRed(boolean red) {
            this.red = red;
            return this;
        }

        public void setShowEmpty(boolean showEmpty) {
            this.isShowEmpty = showEmpty;
        }

        public void setSubClassify(List<SubClassify> subClassify) {
            this.subClassify = subClassify;
        }

        public void setTips(TitleTipBean tips) {
            this.tips = tips;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUserBehavior(int userBehavior) {
            this.userBehavior = userBehavior;
        }

        public Classify setVersion(long version) {
            this.version = version;
            return this;
        }

        @NonNull
        @Override
        public String toString() {
            // Leaves out entrance, isShowEmpty and userBehavior; tips prints through
            // TitleTipBean's own toString, while button and each SubClassify print in Object's
            // default form.
            return "Classify{" +
                    "classify='" + classify + '\'' +
                    ", title='" + title + '\'' +
                    ", version=" + version +
                    ", red=" + red +
                    ", tips=" + tips +
                    ", subClassify=" + subClassify +
                    ", button=" + button +
                    '}';
        }

        public static class ClassifyButton implements Serializable {
            /**
             * Flag is stored as received; this class does not act on it.
             */
            boolean addStarid;
            String clickAction;
            String smallGoto;
            String smallIcon;
            String text;

            public String getClickAction() {
                return clickAction;
            }

            public String getSmallGoto() {
                return smallGoto;
            }

            public String getSmallIcon() {
                return smallIcon;
            }

            public String getText() {
                return text;
            }

            public boolean isAddStarid() {
                return addStarid;
            }

            public void setAddStarid(boolean addStarid) {
                this.addStarid = addStarid;
            }

            public void setClickAction(String clickAction) {
                this.clickAction = clickAction;
            }

            public void setSmallGoto(String smallGoto) {
                this.smallGoto = smallGoto;
            }

            public void setSmallIcon(String smallIcon) {
                this.smallIcon = smallIcon;
            }

            public void setText(String text) {
                this.text = text;
            }
        }

        public static class Entrance implements Serializable {
            String action;
            /**
             * Gson reads the JSON key isEnable into this field, while the accessors are isEnable
             * and setEnable.
             */
            boolean isEnable;
            String text;
            TitleTipBean tips;

            public String getAction() {
                return action;
            }

            public String getText() {
                return text;
            }

            public TitleTipBean getTips() {
                return tips;
            }

            public boolean isEnable() {
                return isEnable;
            }

            public void setAction(String action) {
                this.action = action;
            }

            public void setEnable(boolean enable) {
                isEnable = enable;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setTips(TitleTipBean tips) {
                this.tips = tips;
            }
        }

        /**
         * A sub-category key with its title, listed under a parent Classify.
         */
        public static class SubClassify implements Serializable {
            String classify;
            String title;

            public String getClassify() {
                return classify;
            }

            public String getTitle() {
                return title;
            }

            public void setClassify(String classify) {
                this.classify = classify;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        public static class TitleTipBean implements Serializable {
            /**
             * Ints default to 0 when absent; this class attaches no unit or meaning to disappear
             * or disappear_time.
             */
            private int disappear;
            private int disappear_time;
            private String text;
            private String tipsid;
            private int type;

            public int getDisappear() {
                return disappear;
            }

            public int getDisappear_time() {
                return disappear_time;
            }

            public String getText() {
                return text;
            }

            public String getTipsid() {
                return tipsid;
            }

            public int getType() {
                return type;
            }

            public void setDisappear(int disappear) {
                this.disappear = disappear;
            }

            public void setDisappear_time(int disappear_time) {
                this.disappear_time = disappear_time;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setTipsid(String tipsid) {
                this.tipsid = tipsid;
            }

            public void setType(int type) {
                this.type = type;
            }

            @NonNull
            @Override
            public String toString() {
                // tipsid prints without quotes, unlike text, so a null and a literal "null" tipsid
                // look alike in the output.
                return "TitleTipBean{" +
                        "type=" + type +
                        ", tipsid=" + tipsid +
                        ", disappear=" + disappear +
                        ", disappear_time=" + disappear_time +
                        ", text='" + text + '\'' +
                        '}';
            }
        }
    }

    /**
     * Implements Serializable, as do ProductListItem and ProductItem, so it can be passed as a
     * Serializable extra. Its nested ProductItem entities are Serializable as well.
     */
    public static class RandomProductsEntity implements Serializable {
        /**
         * Stored beside products with no check that the listed items relate to this id.
         */
        private String parentProductid;
        /**
         * Null when the JSON omits it; callers iterating it should expect that.
         */
        private List<ProductItem> products;

        public String getParentProductid() {
            return parentProductid;
        }

        public List<ProductItem> getProducts() {
            return products;
        }

        public void setParentProductid(String parentProductid) {
            this.parentProductid = parentProductid;
        }

        public void setProducts(List<ProductItem> products) {
            this.products = products;
        }
    }
}
