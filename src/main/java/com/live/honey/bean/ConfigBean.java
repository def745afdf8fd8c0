/*
 * Carries the app's configuration values as an API bean, with plain accessors for most fields. The
 * one derived value is the media secret: getMediaSecret reads the encoded secret from the nested
 * MediaConfig, decodes it through DeviceUtils.base64Decode and caches the result in mediaSecret,
 * so later calls skip the decode. getUserLevelPage(String) builds a page address from the stored
 * userLevelPage plus a remoteId query parameter. UserConfig is a separate static holder for two
 * sign lists and is not tied to a ConfigBean instance.
 */
package com.live.honey.bean;

import android.text.TextUtils;

import com.live.honey.bean.im.AlertBean;
import com.live.honey.util.DeviceUtils;
import com.welvavik.core.api.base.BaseApiBean;

import java.util.List;

public class ConfigBean extends BaseApiBean {

    private String roomId;                          //聊天室ID
    private String privacyPolicyUrl;                //隐私协议URL
    private String userPolicyUrl;                   //用户协议URL
    private boolean needUpgrade;                    //是否需要更新
    private boolean showBeans;                      //是否显示贝壳
    private AlertBean upgrade;                      //更新详情对象
    private MediaConfig mediaConfig;                //AppID和AppSecret
    /**
     * Cache for the decoded secret; no setter writes it, and in this class only getMediaSecret
     * assigns it.
     */
    private String mediaSecret;
    private String upgradeAction;
    private List<String> safeDomains;
    private long roomHotListRefreshTime;
    private String userLevelPage;
    public int adminLevel;
    public List<MainTabConfig> tabConfig;
    private String nobilityStoreUrl;
    private boolean canSkipPhoto;
    private int tabMode;
    private int defaultLoading;
    public String feedbackAction;
    public String wealthGiftUrl;
    private FacebookFansData facebookFans;
    public boolean showCreateGroup;
    /**
     * Public and mutable like the other public fields, so any holder of the bean can change these
     * values directly.
     */
    public SplashScreenAd splashScreenAd;
    /**
     * Boxed Long, so it is null when never assigned; unboxing it into a long without a null check
     * throws NullPointerException.
     */
    public Long roomInviteTimeInterval;


    public int getDefaultLoading() {
        return defaultLoading;
    }

    public FacebookFansData getFacebookFans() {
        return facebookFans;
    }

    // 首次取用时把Base64编码的AppSecret解码并缓存
    public String getMediaSecret() {
        // TextUtils.isEmpty treats null and "" alike, so a cached empty string does not count as a
        // hit and the decode is tried again.
        if (!TextUtils.isEmpty(mediaSecret)) {
            return mediaSecret;
        } else if (getMediaConfig() != null && !TextUtils.isEmpty(getMediaConfig().getAppSecret())) {
            // Storing the decoded value means the decode normally runs once per bean; if it yields
            // an empty string, the next call decodes again.
            mediaSecret = DeviceUtils.base64Decode(getMediaConfig().getAppSecret());
        }
        return mediaSecret;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getUpgradeAction() {
        return upgradeAction;
    }

    public void setUpgradeAction(String upgradeAction) {
        this.upgradeAction = upgradeAction;
    }

    public List<String> getSafeDomains() {
        return safeDomains;
    }

    public void setSafeDomains(List<String> safeDomains) {
        this.safeDomains = safeDomains;
    }

    // 返回隐私协议URL
    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    // 返回用户协议URL
    public String getUserPolicyUrl() {
        return userPolicyUrl;
    }

    // 是否需要更新
    public boolean isNeedUpgrade() {
        return needUpgrade;
    }

    // 是否显示贝壳
    public boolean isShowBeans() {
        return showBeans;
    }

    // 得到更新的详情对象
    public AlertBean getUpgrade() {
        return upgrade;
    }

    public MediaConfig getMediaConfig() {
        return mediaConfig;
    }

    public long getRoomHotListRefreshTime() {
        return roomHotListRefreshTime;
    }

    public void setRoomHotListRefreshTime(long roomHotListRefreshTime) {
        this.roomHotListRefreshTime = roomHotListRefreshTime;
    }
    public String getUserLevelPage() {
        return userLevelPage;
    }

    public String getNobilityStoreUrl() {
        return nobilityStoreUrl;
    }

    /**
     * Appends the parameter with String.concat, so a null userLevelPage throws
     * NullPointerException; remoteId is added without encoding, e.g. "/level" with "42" gives
     * "/level?remoteId=42", and a null remoteId gives "/level?remoteId=null".
     */
    public String getUserLevelPage(String remoteId) {
        return userLevelPage.concat("?remoteId=" + remoteId);
    }

    public boolean isCanSkipPhoto() {
        return canSkipPhoto;
    }

    public int getTabMode() {
        return tabMode;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setPrivacyPolicyUrl(String privacyPolicyUrl) {
        this.privacyPolicyUrl = privacyPolicyUrl;
    }

    public void setUserPolicyUrl(String userPolicyUrl) {
        this.userPolicyUrl = userPolicyUrl;
    }

    public void setNeedUpgrade(boolean needUpgrade) {
        this.needUpgrade = needUpgrade;
    }

    public void setUpgrade(AlertBean upgrade) {
        this.upgrade = upgrade;
    }

    public void setShowBeans(boolean showBeans) {
        this.showBeans = showBeans;
    }

    public void setTabMode(int tabMode) {
        this.tabMode = tabMode;
    }

    public void setUserLevelPage(String userLevelPage) {
        this.userLevelPage = userLevelPage;
    }

    /**
     * Non-static inner class, so each instance keeps a reference to its enclosing ConfigBean;
     * appSecret holds the encoded form that getMediaSecret decodes.
     */
    public class MediaConfig {
        private String appId;
        private String appSecret;

        public String getAppId() {
            return appId;
        }

        public String getAppSecret() {
            return appSecret;
        }
    }
    /**
     * Static nested class with package-private lists, so code in this package can read and assign
     * them without the accessors.
     */
    public static class UserConfig {
        List<String> femaleRandomSigns;
        List<String> maleRandomSigns;

        public List<String> getFemaleRandomSigns() {
            return femaleRandomSigns;
        }

        public List<String> getMaleRandomSigns() {
            return maleRandomSigns;
        }

        public void setFemaleRandomSigns(List<String> femaleRandomSigns) {
            this.femaleRandomSigns = femaleRandomSigns;
        }

        public void setMaleRandomSigns(List<String> maleRandomSigns) {
            this.maleRandomSigns = maleRandomSigns;
        }
    }

    @Override
    public String toString() {
        return "ConfigBean{" +
                "roomId='" + roomId + '\'' +
                ", privacyPolicyUrl='" + privacyPolicyUrl + '\'' +
                ", userPolicyUrl='" + userPolicyUrl + '\'' +
                ", needUpgrade=" + needUpgrade +
                ", showBeans=" + showBeans +
                ", upgrade=" + upgrade +
                ", mediaConfig=" + mediaConfig +
                ", mediaSecret='" + mediaSecret + '\'' +
                ", upgradeAction='" + upgradeAction + '\'' +
                ", safeDomains=" + safeDomains +
                ", roomHotListRefreshTime=" + roomHotListRefreshTime +
                ", userLevelPage='" + userLevelPage + '\'' +
                ", nobilityStoreUrl='" + nobilityStoreUrl + '\'' +
                ", canSkipPhoto='" + canSkipPhoto + '\'' +
                ", tabMode='" + tabMode + '\'' +
                ", defaultLoading='" + defaultLoading + '\'' +
                ", showCreateGroup='" + showCreateGroup + '\'' +
                '}';
    }
}
