/*
 * Keeps one index configuration object, stored as JSON in shared preferences and optionally held
 * in a static field, and exposes its nested values through null-guarded static getters and
 * setters. Every read goes through loadIndexBean, which prefers the static copy and otherwise
 * parses the stored JSON again on each call. Every write follows the order load, mutate, then
 * saveIndexBean, which replaces the static copy and rewrites the stored JSON, so after the first
 * save all reads share one in-memory instance. Missing data yields null, 0 or false instead of an
 * exception.
 */
package com.live.honey.module.config;

import android.text.TextUtils;

import com.live.honey.bean.CallHeartBeat;
import com.live.honey.bean.ChargePackage;
import com.live.honey.bean.CountryRankConfig;
import com.live.honey.bean.FirstCharge;
import com.live.honey.bean.GuildMemberSign;
import com.live.honey.bean.IndexBean;
import com.live.honey.bean.IndexDataBean;
import com.live.honey.bean.PersonalAnchor;
import com.live.honey.bean.RankExtraConfig;
import com.live.honey.bean.RankSubtype;
import com.live.honey.bean.RoomCategory;
import com.live.honey.util.CommonUtil;
import com.welvavik.core.util.json.JsonUtil;
import com.blankj.utilcode.util.SPUtils;

import java.util.List;
import java.util.Map;

public class IndexUtil {

    /**
     * Null until saveIndexBean runs, because loading does not fill it, so before the first save
     * each getter parses the JSON again and returns objects no other call shares. After a save,
     * getters return parts of this same instance, so a change made to a returned object is seen by
     * later reads but reaches storage only on the next save.
     */
    public static IndexBean cachedIndexBean;

    /**
     * Sets the list to null rather than empty, so hasCateLists and getCateLists report no
     * categories afterwards.
     */
    public static void clearCateLists() {
        IndexBean indexBean = loadIndexBean();
        if (indexBean != null && indexBean.getIndexDataBean() != null) {
            indexBean.getIndexDataBean().setCateLists(null);
        }
        // Saves even when nothing was cleared, which also fills the static copy; with no stored
        // bean, null is passed on to saveIndexBean.
        saveIndexBean(indexBean);
    }

    public static int getOnlineUserCnt() {
        IndexBean indexBean = loadIndexBean();
        if (indexBean != null && indexBean.getIndexDataBean() != null) {
            return indexBean.getIndexDataBean().getOnlineUserCnt();
        }
        // 0 covers both a missing config and a real count of zero, so callers cannot tell the two
        // apart.
        return 0;
    }

    public static CallHeartBeat getCallHeartBeat() {
        IndexBean indexBean = loadIndexBean();
        if (indexBean != null && indexBean.getIndexDataBean() != null) {
            return indexBean.getIndexDataBean().getCallHeartBeat();
        }
        return null;
    }

    public static CountryRankConfig getCountryRankConfig() {
        IndexBean indexBean = loadIndexBean();
        if (indexBean != null && indexBean.getIndexDataBean() != null) {
            return indexBean.getIndexDataBean().getCountryRankConfig();
        }
        return null;
    }

    public static FirstCharge getFirstCharge() {
        IndexBean indexBean = loadIndexBean();
        if (indexBean != null && indexBean.getIndexDataBean() != null) {
            return indexBean.getIndexDataBean().getFirstCharge();
        }
        return null;
    }

    public static ChargePackage getFirstChargePackage() {
        // Goes through getFirstCharge, so a missing index bean, data bean or FirstCharge all give
        // null here.
        FirstCharge firstCharge = getFirstCharge();
        if (firstCharge != null) {
            return firstCharge.getFirstChargePackage();
        }
        return null;
    }

    public static GuildMemberSign getGuildMemberSign() {
        IndexBean indexBean = loadIndexBean();
        if (indexBean != null && indexBean.getIndexDataBean() != null) {
            return indexBean.getIndexDataBean().getGuildMemberSign();
        }
        return null;
    }

    public static ChargePackage getUnlimitedChat() {
        FirstCharge firstCharge = getFirstCharge();
        if (firstCharge != null) {
            return firstCharge.getUnlimitedChat();
        }
        return null;
    }

    // Returns the in-memory bean if set, otherwise parses the persisted JSON without caching it.
    public static IndexBean loadIndexBean() {
        if (cachedIndexBean != null) {
            return cachedIndexBean;
        }
        // The preferences file name and the key are the same string, and saveIndexBean writes to
        // the same pair, so the two must change together.
        String json = SPUtils.getInstance("SP_NAME_INDEX").getString("SP_NAME_INDEX", "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JsonUtil.getInstance().fromJson(json, IndexBean.class);
    }

    public static IndexDataBean getIndexDataBean() {
        IndexBean indexBean = loadIndexBean();
        if (indexBean != null) {
            return indexBean.getIndexDataBean();
        }
        return null;
    }

    public static PersonalAnchor getPersonalAnchor() {
        IndexBean indexBean = loadIndexBean();
        if (indexBean != null && indexBean.getIndexDataBean() != null) {
            return indexBean.getIndexDataBean().getPersonalAnchor();
        }
        return null;
    }

    public static Map<String, List<RankSubtype>> getRankConfig() {
        IndexBean indexBean = loadIndexBean();
        if (indexBean != null && indexBean.getIndexDataBean() != null) {
            return indexBean.getIndexDataBean().getRankConfig();
        }
        return null;
    }

    public static RankExtraConfig getRankExtraConfig() {
        IndexBean indexBean = loadIndexBean();
        if (indexBean != null && indexBean.getIndexDataBean() != null) {
            return indexBean.getIndexDataBean().getRankExtraConfig();
        }
        return null;
    }

    public static boolean getReceiveGiftShake() {
        IndexBean indexBean = loadIndexBean();
        if (indexBean != null && indexBean.getIndexDataBean() != null) {
            return indexBean.getIndexDataBean().getReceiveGiftShake();
        }
        // False is also the result when no config has been stored, so the flag reads as off by
        // default.
        return false;
    }

    public static ChargePackage getRoomAccumulateChargePackage() {
        FirstCharge firstCharge = getFirstCharge();
        if (firstCharge != null) {
            return firstCharge.getRoomAccumulateChargePackage();
        }
        return null;
    }

    public static List<RoomCategory> getCateLists() {
        IndexBean indexBean = loadIndexBean();
        if (indexBean != null && indexBean.getIndexDataBean() != null) {
            // May return an empty list exactly as stored; hasCateLists treats empty and null
            // alike, so use it for a presence check.
            return indexBean.getIndexDataBean().getCateLists();
        }
        return null;
    }

    public static boolean getShowGreetFoldEntrance() {
        IndexBean indexBean = loadIndexBean();
        if (indexBean != null && indexBean.getIndexDataBean() != null) {
            return indexBean.getIndexDataBean().getShowGreetFoldEntrance();
        }
        return false;
    }

    public static int getSuperExposure() {
        IndexBean indexBean = loadIndexBean();
        if (indexBean != null && indexBean.getIndexDataBean() != null) {
            return indexBean.getIndexDataBean().getSuperExposure();
        }
        return 0;
    }

    public static int getCallPageEntrance() {
        IndexBean indexBean = loadIndexBean();
        if (indexBean != null && indexBean.getIndexDataBean() != null) {
            return indexBean.getIndexDataBean().getCallPageEntrance();
        }
        return 0;
    }

    public static int getWalletActionType() {
        IndexBean indexBean = loadIndexBean();
        if (indexBean != null && indexBean.getIndexDataBean() != null) {
            return indexBean.getIndexDataBean().getWalletActionType();
        }
        return 0;
    }

    public static boolean hasCateLists() {
        IndexBean indexBean = loadIndexBean();
        if (indexBean != null && indexBean.getIndexDataBean() != null) {
            // True only for a non-null, non-empty list, so an empty stored list counts as no
            // categories, the same as null after clearCateLists.
            return !CommonUtil.isNullOrEmpty(indexBean.getIndexDataBean().getCateLists());
        }
        return false;
    }

    public static void saveIndexBean(IndexBean indexBean) {
        // Set before serializing so later loads return this instance directly instead of parsing
        // again; passing null resets the in-memory copy, so the next load reads storage again.
        cachedIndexBean = indexBean;
        String json = JsonUtil.getInstance().toJson(indexBean);
        SPUtils.getInstance("SP_NAME_INDEX").put("SP_NAME_INDEX", json);
    }

    public static void setFirstChargePackage(ChargePackage chargePackage) {
        IndexBean indexBean = loadIndexBean();
        // Replaces the package only when a FirstCharge already exists and never creates one, so
        // without it the argument is dropped while the unchanged bean is still saved.
        if (indexBean != null && indexBean.getIndexDataBean() != null && indexBean.getIndexDataBean().getFirstCharge() != null) {
            indexBean.getIndexDataBean().getFirstCharge().setFirstChargePackage(chargePackage);
        }
        saveIndexBean(indexBean);
    }

    public static void setUnlimitedChat(ChargePackage chargePackage) {
        IndexBean indexBean = loadIndexBean();
        if (indexBean != null && indexBean.getIndexDataBean() != null && indexBean.getIndexDataBean().getFirstCharge() != null) {
            // Same guard as setFirstChargePackage: with no FirstCharge the value is discarded, but
            // the bean is still written back.
            indexBean.getIndexDataBean().getFirstCharge().setUnlimitedChat(chargePackage);
        }
        saveIndexBean(indexBean);
    }

    public static void setPersonalAnchor(PersonalAnchor p) {
        IndexBean indexBean = loadIndexBean();
        if (indexBean != null && indexBean.getIndexDataBean() != null) {
            // A null p is stored as is, so getPersonalAnchor returns null afterwards.
            indexBean.getIndexDataBean().setPersonalAnchor(p);
        }
        saveIndexBean(indexBean);
    }

    public static void setRoomAccumulateChargePackage(ChargePackage chargePackage) {
        IndexBean indexBean = loadIndexBean();
        if (indexBean != null && indexBean.getIndexDataBean() != null && indexBean.getIndexDataBean().getFirstCharge() != null) {
            // Same guard and write-back as the other FirstCharge setters.
            indexBean.getIndexDataBean().getFirstCharge().setRoomAccumulateChargePackage(chargePackage);
        }
        saveIndexBean(indexBean);
    }
}
