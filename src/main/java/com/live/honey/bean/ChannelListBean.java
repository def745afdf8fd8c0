/*
 * Models a payment channel list response that is read almost entirely through getters, so its
 * values come from deserialisation. The top level holds countries with one selected, a currency
 * text, and two lists of pay channel Types, one of them named "hide". Each Type lists purchasable
 * Items and may have a Banner. An Item may carry an ExtraPack, whose body groups two recharge
 * sections and a vip section. The recharge sections list ExtraPackListItem entries, whose type
 * also serves as their multi-item view type. Country adapts its code and name to CountryBean's
 * key, text and country accessors.
 */
package com.live.honey.bean;

import com.welvavik.core.api.base.BaseApiBean;

import java.util.List;

import thirdpart.com.chad.library.adapter.base.entity.MultiItemEntity;

public class ChannelListBean extends BaseApiBean {
    private List<Country> countryList;
    private String currencyDesc;
    /**
     * This list has the same Type shape as payTypeList but is kept as a separate list. Nothing
     * here merges the two lists or removes duplicates.
     */
    private List<Type> hidePayTypeList;
    private List<Type> payTypeList;
    /**
     * Nothing here checks that this value is one of the entries in countryList.
     */
    private Country selectedCountry;

    public List<Country> getCountryList() {
        return countryList;
    }

    public String getCurrencyDesc() {
        return currencyDesc;
    }

    public List<Type> getHidePayTypeList() {
        return hidePayTypeList;
    }

    public List<Type> getPayTypeList() {
        return payTypeList;
    }

    public Country getSelectedCountry() {
        return selectedCountry;
    }


    /**
     * Maps its own two fields onto the CountryBean accessors: getKey returns the code, and both
     * getCountry and getText return the name. For example, code "FR" with name "France" gives key
     * "FR" and text "France".
     */
    public static class Country extends CountryBean {
        private String countryCode;
        private String countryName;

        @Override
        public String getCountry() {
            return getCountryName();
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getCountryName() {
            return countryName;
        }

        @Override
        public String getKey() {
            return getCountryCode();
        }

        @Override
        public String getText() {
            return getCountryName();
        }
    }

    /**
     * Has no setters, so countDown stays 0 and imgUrl stays null unless the response fills them.
     */
    public static class Banner {
        private int countDown;
        private String imgUrl;

        public int getCountDown() {
            return countDown;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }

    /**
     * Any part of the body may be absent, leaving it null, so callers must check body and each
     * section before using them.
     */
    public static class ExtraPack {
        private ExtraPackBody body;
        private String title;

        public ExtraPackBody getBody() {
            return body;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class ExtraPackBody {
        private ExtraPackBodyRecharge firstRecharge;
        private ExtraPackBodyRecharge gearRecharge;
        private ExtraPackBodyVip vip;

        public ExtraPackBodyRecharge getFirstRecharge() {
            return firstRecharge;
        }

        public ExtraPackBodyRecharge getGearRecharge() {
            return gearRecharge;
        }

        public ExtraPackBodyVip getVip() {
            return vip;
        }
    }

    public static class ExtraPackBodyRecharge {
        private List<ExtraPackListItem> extraPackList;
        private String title;

        public List<ExtraPackListItem> getExtraPackList() {
            return extraPackList;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class ExtraPackBodyVip {
        private String desc;
        private String descColor;
        private String img;
        private String title;

        public String getDesc() {
            return desc;
        }

        public String getDescColor() {
            return descColor;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * getItemType returns the same type field as getType, so the list adapter's view type always
     * equals the data type. For example, an entry with type 1 is shown with the view registered
     * for 1.
     */
    public static class ExtraPackListItem implements MultiItemEntity {
        private String desc;
        private String descColor;
        private String img;
        private int type;

        public String getDesc() {
            return desc;
        }

        public String getDescColor() {
            return descColor;
        }

        public String getImg() {
            return img;
        }

        @Override
        public int getItemType() {
            return type;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Describes one purchasable entry. The amount values are longs, the price is an int in cents,
     * and the money values are display strings. Only currency type and price cents have setters.
     */
    public static class Item {
        private long amount;
        private long baseAmount;
        private String currencyType;
        /**
         * Has no getDiffAmount accessor; this value is read through getRewardAmount.
         */
        private long diffAmount;
        private String discount;
        private ExtraPack extraPack;
        private String icon;
        private String label;
        private String money;
        private String pid;
        private int priceAmountCents;
        private String productType;
        private String skuId;
        /**
         * These two fields are public with no accessors, so callers read them directly.
         */
        public String baseMoney;
        public String feeMoney;
        private String subject;

        public long getAmount() {
            return amount;
        }

        public long getBaseAmount() {
            return baseAmount;
        }

        public String getCurrencyType() {
            return currencyType;
        }

        public String getDiscount() {
            return discount;
        }

        public ExtraPack getExtraPack() {
            return extraPack;
        }

        public String getIcon() {
            return icon;
        }

        public String getLabel() {
            return label;
        }

        public String getMoney() {
            return money;
        }

        public String getPid() {
            return pid;
        }

        public int getPriceAmountCents() {
            return priceAmountCents;
        }

        public String getProductType() {
            return productType;
        }

        /**
         * Returns diffAmount under the name reward.
         */
        public long getRewardAmount() {
            return diffAmount;
        }

        public String getSkuId() {
            return skuId;
        }

        public String getSubject() {
            return subject;
        }

        /**
         * Item's two setters let callers overwrite currency and price after loading, while every
         * other field stays as received.
         */
        public void setCurrencyType(String currencyType) {
            this.currencyType = currencyType;
        }

        public void setPriceAmountCents(int priceAmountCents) {
            this.priceAmountCents = priceAmountCents;
        }
    }



    /**
     * Represents one pay channel. Its Items are in lists, a Banner is optional, and the isOpen and
     * isPullUp flags are false unless set by the response.
     */
    public static class Type {
        private String action;
        private Banner banner;
        private String channel;
        private String icon;
        private boolean isOpen;
        private boolean isPullUp;
        private List<Item> lists;
        private String provider;
        private String specialText;
        private String tag;
        private String title;
        private int type;

        public String getAction() {
            return action;
        }

        public Banner getBanner() {
            return banner;
        }

        public String getChannel() {
            return channel;
        }

        public String getIcon() {
            return icon;
        }

        public List<Item> getLists() {
            return lists;
        }

        public String getProvider() {
            return provider;
        }

        public String getSpecialText() {
            return specialText;
        }

        public String getTag() {
            return tag;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public boolean isOpen() {
            return isOpen;
        }

        public boolean isPullUp() {
            return isPullUp;
        }
    }
}
