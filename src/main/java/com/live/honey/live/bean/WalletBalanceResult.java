/*
 * Holds a user's wallet state as returned by the API: balances for gems, gold, beans, silver and
 * game coins, flags that switch wallet features on, and the action strings, URLs, rule texts,
 * banners and identity data that go with them. Getters and setters expose the private fields,
 * while the game-coin and silver fields are public and used directly. It implements Android's
 * Parcelable so it can be flattened into a Parcel and rebuilt. writeToParcel and the Parcel
 * constructor must walk the fields in the same order, and CREATOR connects that constructor to the
 * platform.
 */
package com.live.honey.live.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.live.honey.bean.BannerBean;
import com.live.honey.bean.IdentifyStruct;
import com.welvavik.core.api.base.BaseApiBean;

import java.util.ArrayList;
import java.util.List;

public class WalletBalanceResult extends BaseApiBean implements Parcelable {
    /**
     * Kept as a double, unlike the other balances, which are strings. It starts at 0, so an
     * unfilled value reads as zero, and it goes through the Parcel with writeDouble and
     * readDouble.
     */
    public double gameCoins = 0;

    /**
     * Balances are held as the strings received; this class does no numeric parsing.
     */
    private String gems;
    private String gold;
    private String billUrl;
    private String exchangeGold;
    private String beans;
    private boolean showBeans;
    private boolean showGoldForGems;
    private String goldForGemsAction;
    private boolean showCashRuleEntrance;
    private String cashRuleUrl;
    private String clauseUrl;
    /**
     * Exposed through isIdentify(); the identity details themselves sit in identifyStruct.
     */
    private boolean isIdentify;
    private String withdrawRecordName;
    private String withdrawRecordUrl;
    private List<String> descAndRulesHtml;
    private List<BannerBean> banners;
    public List<BannerBean> gameCoinBanners;
    private IdentifyStruct identifyStruct;
    private String withdrawAction;

    /**
     * Public flag and action pair for the game-coin exchange, read and written directly rather
     * than through accessors.
     */
    public boolean showGameCoinsForGems;
    public String gameCoinsForGemsAction;

    /**
     * silverSupport goes with the silver balance and silverExchangeAction; all three are public
     * and are the last values in the Parcel.
     */
    public boolean silverSupport;
    public String silver;
    public String silverExchangeAction;


    public WalletBalanceResult() {
    }

    public List<BannerBean> getBanners() {
        return banners;
    }

    public String getBeans() {
        return beans;
    }

    public String getBillUrl() {
        return billUrl;
    }

    public String getCashRuleUrl() {
        return cashRuleUrl;
    }

    public String getClauseUrl() {
        return clauseUrl;
    }

    public List<String> getDescAndRulesHtmls() {
        return descAndRulesHtml;
    }

    public String getExchangeGold() {
        return exchangeGold;
    }

    public String getGems() {
        return gems;
    }

    public String getGold() {
        return gold;
    }

    public String getGoldForGemsAction() {
        return goldForGemsAction;
    }

    public IdentifyStruct getIdentifyStruct() {
        return identifyStruct;
    }

    public String getWithdrawAction() {
        return withdrawAction;
    }

    public String getWithdrawRecordName() {
        return withdrawRecordName;
    }

    public String getWithdrawRecordUrl() {
        return withdrawRecordUrl;
    }

    public boolean isIdentify() {
        return isIdentify;
    }

    public boolean isShowBeans() {
        return showBeans;
    }

    public boolean isShowCashRuleEntrance() {
        return showCashRuleEntrance;
    }

    public boolean isShowGoldForGems() {
        return showGoldForGems;
    }

    public void setBanners(List<BannerBean> banners) {
        this.banners = banners;
    }

    public void setBeans(String beans) {
        this.beans = beans;
    }

    public void setBillUrl(String billUrl) {
        this.billUrl = billUrl;
    }

    public void setCashRuleUrl(String cashRuleUrl) {
        this.cashRuleUrl = cashRuleUrl;
    }

    public void setClauseUrl(String clauseUrl) {
        this.clauseUrl = clauseUrl;
    }

    public void setExchangeGold(String exchangeGold) {
        this.exchangeGold = exchangeGold;
    }

    public void setGems(String gems) {
        this.gems = gems;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public void setShowBeans(boolean showBeans) {
        this.showBeans = showBeans;
    }

    public void setShowCashRuleEntrance(boolean showCashRuleEntrance) {
        this.showCashRuleEntrance = showCashRuleEntrance;
    }

    public void setWithdrawAction(String withdrawAction) {
        this.withdrawAction = withdrawAction;
    }

    public void setWithdrawRecordUrl(String withdrawRecordUrl) {
        this.withdrawRecordUrl = withdrawRecordUrl;
    }

    /**
     * Returns 0 because none of the flattened fields carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This sequence of writes is the wire format. The Parcel constructor must read each value back
     * in exactly this order and with the matching type, or every later field is read from the
     * wrong place.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.gems);
        dest.writeString(this.gold);
        dest.writeString(this.exchangeGold);
        dest.writeString(this.beans);
        // Booleans are written as a single byte, 1 for true and 0 for false; the reader turns any
        // non-zero byte back into true.
        dest.writeByte(this.showGoldForGems ? (byte) 1 : (byte) 0);
        dest.writeString(this.goldForGemsAction);
        dest.writeByte(this.showCashRuleEntrance ? (byte) 1 : (byte) 0);
        dest.writeString(this.cashRuleUrl);
        dest.writeString(this.billUrl);
        dest.writeString(this.clauseUrl);
        dest.writeByte(this.isIdentify ? (byte) 1 : (byte) 0);
        dest.writeString(this.withdrawRecordName);
        // A null list is written as a length of -1, so it comes back as null from
        // createStringArrayList or createTypedArrayList rather than as an empty list.
        dest.writeStringList(this.descAndRulesHtml);
        dest.writeTypedList(this.banners);
        // writeParcelable stores the object's class name before its content, so the reader needs a
        // class loader that can find IdentifyStruct.
        dest.writeParcelable(this.identifyStruct, flags);
        dest.writeByte(this.showBeans ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.gameCoins);
        dest.writeByte(this.showGameCoinsForGems ? (byte) 1 : (byte) 0);
        dest.writeString(this.gameCoinsForGemsAction);

        // New fields are appended here and at the same place in the constructor, so earlier
        // positions stay unchanged.
        dest.writeByte(this.silverSupport ? (byte) 1 : (byte) 0);
        dest.writeString(this.silver);
        dest.writeString(this.silverExchangeAction);
    }

    /**
     * Rebuilds an instance by reading the Parcel in the order writeToParcel wrote it. For example,
     * the fifth value is the showGoldForGems byte, so a 1 there yields true.
     */
    public WalletBalanceResult(Parcel in) {
        this.gems = in.readString();
        this.gold = in.readString();
        this.exchangeGold = in.readString();
        this.beans = in.readString();
        this.showGoldForGems = in.readByte() != 0;
        this.goldForGemsAction = in.readString();
        this.showCashRuleEntrance = in.readByte() != 0;
        this.cashRuleUrl = in.readString();
        this.billUrl = in.readString();
        this.clauseUrl = in.readString();
        this.isIdentify = in.readByte() != 0;
        this.withdrawRecordName = in.readString();
        if (descAndRulesHtml == null) descAndRulesHtml = new ArrayList<>();
        descAndRulesHtml = in.createStringArrayList();
        if (banners == null) banners = new ArrayList<>();
        banners = in.createTypedArrayList(BannerBean.CREATOR);
        // The IdentifyStruct class loader lets the Parcel create the class named in the stream; a
        // null that was written comes back as null.
        this.identifyStruct = in.readParcelable(IdentifyStruct.class.getClassLoader());
        this.showBeans = in.readByte() != 0;
        this.gameCoins = in.readDouble();
        this.showGameCoinsForGems = in.readByte() != 0;
        this.gameCoinsForGemsAction = in.readString();

        this.silverSupport = in.readByte() != 0;
        this.silver = in.readString();
        this.silverExchangeAction = in.readString();
    }

    /**
     * Android reads this static field to recreate instances; newArray only allocates a typed array
     * of the given size with null slots.
     */
    public static final Creator<WalletBalanceResult> CREATOR = new Creator<WalletBalanceResult>() {
        @Override
        public WalletBalanceResult createFromParcel(Parcel source) {
            return new WalletBalanceResult(source);
        }

        @Override
        public WalletBalanceResult[] newArray(int size) {
            return new WalletBalanceResult[size];
        }
    };
}
