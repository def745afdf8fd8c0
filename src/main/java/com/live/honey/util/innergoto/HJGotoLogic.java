/*
 * Routes in-app "goto" actions to the screen, dialog, event or network request they name. handle
 * switches on the action string from GotoParser and reads most parameters as a JSON object from
 * getParams(). It then starts an activity, shows a dialog, posts an event through
 * NotifyDispatcher, or sends a request whose reply is another goto string that GotoHelper.openGoto
 * feeds back into the router. There are two voice-call chains. requestMemberVoiceCall runs a
 * pre-check, and its result sends control either to requestVoiceCall (the recharge dialog) or to
 * requestCallWaiting (the member waiting dialog). The class keeps no state of its own; it relies
 * on the top activity from ActivityUtils and on app-wide singletons.
 */
package com.live.honey.util.innergoto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.elmelin.hiui.HJLOG;
import com.lanritia.eventext.NotifyDispatcher;
import com.live.honey.AppManager;
import com.live.honey.R;
import com.live.honey.account.SimpleUser;
import com.live.honey.base.ContainerToolbarActivity;
import com.live.honey.bean.CallPageIndexDataKt;
import com.live.honey.bean.ChatParams;
import com.live.honey.bean.ConfigBean;
import com.live.honey.bean.CountryListBean;
import com.live.honey.bean.ModuleData;
import com.live.honey.bean.OtherUserWrapper;
import com.live.honey.bean.User;
import com.live.honey.bean.call.CallWaitingBean;
import com.live.honey.bean.call.MemberVoiceCallPreBean;
import com.live.honey.bean.call.VoiceCallParams;
import com.live.honey.bean.group.GroupInfo;
import com.live.honey.bean.guild.UserInRoomBean;
import com.live.honey.live.LiveActivity;
import com.live.honey.live.bean.LiveRoomExtBean;
import com.live.honey.live.bean.WheelDataBean;
import com.live.honey.live.component.roomshare.RoomShareFollowersDialog;
import com.live.honey.live.component.voiceConnection.media.ConnectManager;
import com.live.honey.live.event.BuyProductEvent;
import com.live.honey.live.event.CreateWheelEvent;
import com.live.honey.live.event.GotoLuckWheelEvent;
import com.live.honey.live.event.OfficialMsgEvent;
import com.live.honey.live.event.ShowBottomMoreDialogEvent;
import com.live.honey.live.event.ShowCollectRemindEvent;
import com.live.honey.live.event.ShowGiftPanelEvent;
import com.live.honey.live.event.ShowTreasureBoxEvent;
import com.live.honey.live.event.ShowUserCardEvent;
import com.live.honey.live.event.ShowWheelEvent;
import com.live.honey.live.repository.GameRepository;
import com.live.honey.live.soundeffect.event.ShowGotoChannelEvent;
import com.live.honey.module.bindaccount.AccountBindStatusActivity;
import com.live.honey.module.bindaccount.BindAccountActivity;
import com.live.honey.module.config.ConfigUtil;
import com.live.honey.module.dialog.BaseListDialog;
import com.live.honey.module.dialog.GlobalDialogHelper;
import com.live.honey.module.drama.DramaListActivity;
import com.live.honey.module.feed.ui.MomentCreateActivity;
import com.live.honey.module.feed.ui.MomentDetailActivity;
import com.live.honey.module.feed.ui.MomentListActivity;
import com.live.honey.module.genderverification.GenderVerificationActivity;
import com.live.honey.module.group.GroupChatActivity;
import com.live.honey.module.group.GroupUserSelectActivity;
import com.live.honey.module.guild.api.UserInRoomRequest;
import com.live.honey.module.hot.live.hot.CountryRoomActivity;
import com.live.honey.module.login.ConfigRepository;
import com.live.honey.module.main.MainActivity;
import com.live.honey.module.main.MainTabManager;
import com.live.honey.module.match.MatchCardActivity;
import com.live.honey.module.me.api.OtherProfileRequest;
import com.live.honey.module.me.ui.ProfileEditActivity;
import com.live.honey.module.me.util.OtherProfileJumpHelper;
import com.live.honey.module.message.chat.ChatActivity;
import com.live.honey.module.message.inform.InformFragment;
import com.live.honey.module.phone.PhoneVerifyCodeActivity;
import com.live.honey.module.rank.RankActivity;
import com.live.honey.module.setting.BlackListActivity;
import com.live.honey.module.setting.PrivacySettingActivity;
import com.live.honey.module.share.SCShareUtil;
import com.live.honey.module.voice.VoiceCallReport;
import com.live.honey.module.voice.VoiceCallRepository;
import com.live.honey.module.voice.VoiceCallStartEngine;
import com.live.honey.module.voice.dialog.EditProfileAlbumDialog;
import com.live.honey.module.voice.dialog.VoiceCallMemberWaitingDialog;
import com.live.honey.module.voice.dialog.VoiceCallWaitingDialog;
import com.live.honey.module.voice.list.VoiceCallListActivity;
import com.live.honey.module.wallet.GooglePlayReviewUtil;
import com.live.honey.module.wallet.NativePayManager;
import com.live.honey.module.wallet.ui.WalletActivity;
import com.live.honey.module.webview.WebViewActivity;
import com.live.honey.module.webview.WebViewDialog;
import com.live.honey.perf.CrashlyticsHelper;
import com.live.honey.util.ContactsUtils;
import com.live.honey.util.UIUtil;
import com.live.honey.videoplayer.VideoPlayerActivity;
import com.live.honey.view.MaterialDialogFactory;
import com.welvavik.core.api.base.RequestCallback;
import com.welvavik.core.innergoto.GotoHelper;
import com.welvavik.core.innergoto.GotoParser;
import com.welvavik.core.innergoto.IGotoLogic;
import com.welvavik.core.lifeholder.ILifeHoldable;
import com.welvavik.core.starutil.Base64;
import com.welvavik.core.toast.Toaster;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.welvavik.core.xwebview.XUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields, so one instance can serve any number of calls; all context comes from the
 * arguments, the top activity and singletons such as ConnectManager and VoiceCallStartEngine.
 */
public class HJGotoLogic implements IGotoLogic {
    @Override
    public boolean handle(Context context, GotoParser gotoParser, Object data) {
        // Read once and shared by the cases below that need a host activity. It may be null or
        // finishing, which is why several cases check isActivityAlive before using it.
        Activity curActivity = ActivityUtils.getTopActivity();
        switch (gotoParser.getActionGoto()) {
            case "gotoHome":
                // Defaults page 1 and guildIndex -1 survive a missing or unparsable payload,
                // because the catch below only logs the error.
                int index = 1;
                int guildIndex = -1;
                try {
                    JSONObject jsonObject = new JSONObject(gotoParser.getParams());
                    index = jsonObject.optInt("page", 1);
                    guildIndex = jsonObject.optInt("guildIndex", -1);
                } catch (Exception e) {
                    HJLOG.INSTANCE.error("HJGotoLogic", e.toString());
                }
                // The raw page number is mapped to a tab type by MainTabManager, with a fallback
                // for unknown values. Both branches below receive the mapped value, not the raw
                // page.
                index = MainTabManager.INSTANCE.getTabTypeOrDefault(index);
                // Reuses a MainActivity that is already on top instead of stacking a new one. Only
                // this branch forwards guildIndex; the start branch passes just the tab.
                if (ActivityUtils.isActivityAlive(curActivity) && curActivity instanceof MainActivity) {
                    ((MainActivity) curActivity).jumpToFragment(index);
                    // A guildIndex of -1, the default, means no guild page was requested, so the
                    // guild fragment is not notified.
                    if (guildIndex > -1) {
                        ((MainActivity) curActivity).notifyGuildFragment(guildIndex);
                    }
                } else {
                    MainActivity.Companion.start(context, index);
                }
                break;
            case "gotoCreateChatRoom":
                // Room creation starts only when ConfigUtil holds no room id; with an id present
                // nothing happens, yet the action still reports true.
                if (TextUtils.isEmpty(ConfigUtil.INSTANCE.getRoomId())) {
                    com.live.honey.live.LiveActivity.startForCreate(context);
                }
                break;
            case "gotoTreasureBox":
                try {
                    // tradeNo becomes an empty string when the key is absent. A parse error is
                    // swallowed and no event is posted.
                    JSONObject jsonObject = new JSONObject(gotoParser.getParams());
                    String tradeNo = jsonObject.optString("tradeNo");
                    NotifyDispatcher.dispatchEvent(new ShowTreasureBoxEvent(tradeNo));
                } catch (JSONException e) {

                }
                break;
            case "gotoFeedback":
                // The configured feedback action is itself a goto string, so the screen actually
                // opened is decided by another pass through GotoHelper.
                String feedbackUrl = ConfigUtil.INSTANCE.getFeedbackAction();
                if (!TextUtils.isEmpty(feedbackUrl)) {
                    GotoHelper.openGoto(curActivity, feedbackUrl);
                }
                // Returns false whether or not the feedback goto was opened, so callers see this
                // action as not handled.
                return false;
            case "gotoOpenFeed":
                MomentCreateActivity.start(context, 0);
                break;
            case "gotoOpenPlayScore":
                // The review request is tied to curActivity, which may be null when no activity is
                // on top.
                GooglePlayReviewUtil.INSTANCE.requestReview(curActivity);
                break;
            case "gotoVoiceCallWaiting":
                // First guard: starting a call while connected to a room is refused with a toast.
                // The action still counts as handled.
                if (ConnectManager.getConnectManager().isInRoom()) {
                    Toaster.show(UIUtil.getString(R.string.text_in_room_start_voice_call));
                    return true;
                }
                // Second guard: a call already in progress also blocks a new one with its own
                // toast.
                if (VoiceCallStartEngine.INSTANCE.isCalling()) {
                    Toaster.show(UIUtil.getString(R.string.text_in_call_start_voice_call));
                    return true;
                }
                // The request is bound to the top activity's lifecycle only when that activity is
                // alive and implements ILifeHoldable; otherwise null is passed.
                ILifeHoldable iLifeHoldable = null;
                if (ActivityUtils.isActivityAlive(curActivity) && curActivity instanceof ILifeHoldable) {
                    iLifeHoldable = (ILifeHoldable) curActivity;
                }
                VoiceCallRepository.INSTANCE.callWaiting(iLifeHoldable, 0, new RequestCallback<CallWaitingBean>() {
                    @Override
                    public void onSuccess(int code, CallWaitingBean obj) {
                        super.onSuccess(code, obj);
                        if (obj != null) {
                            // Both callbacks cast the caller's context, not curActivity, so this
                            // action expects handle to be called with a FragmentActivity context.
                            VoiceCallWaitingDialog.Companion.show((FragmentActivity) context, obj.getDesc(), false);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Error code 20008 is the one case that shows EditProfileAlbumDialog with
                        // the server message; every other error code only toasts the message.
                        if (code == 20008) {
                            EditProfileAlbumDialog.Companion.show((FragmentActivity) context, message);
                        } else {
                            Toaster.show(message);
                        }
                    }
                });
                break;
            case "webDialog":
                try {
                    JSONObject jsonObject = new JSONObject(gotoParser.getParams());
                    String url = jsonObject.optString("url");
                    boolean isCenter = jsonObject.optBoolean("isCenter");
                    // optDouble without a default yields NaN for a missing key, so an absent
                    // widthPercent or heightPercent reaches setSizeRatio as NaN.
                    float widthPercent = (float) jsonObject.optDouble("widthPercent");
                    float heightPercent = (float) jsonObject.optDouble("heightPercent");
                    // Each corner radius defaults to 0 when its key is missing, so omitted corners
                    // stay square.
                    int cornerTL = jsonObject.optInt("cornerTL");
                    int cornerTR = jsonObject.optInt("cornerTR");
                    int cornerBL = jsonObject.optInt("cornerBL");
                    int cornerBR = jsonObject.optInt("cornerBR");
                    // hWRatio defaults to 0.0, isWithClose to false and maskOpacity to 0.5. For
                    // {"url":"u"} the dialog dims at 0.5 with no aspect ratio applied.
                    double hWRatio = jsonObject.optDouble("hWRatio", 0.0);
                    boolean isWithClose = jsonObject.optBoolean("isWithClose", false);
                    float maskOpacity = (float) jsonObject.optDouble("maskOpacity", 0.5);
                    WebViewDialog webViewDialog = new WebViewDialog();
                    // isWithClose is passed to setNonCancelable, so a payload asking for a close
                    // button also makes the dialog non-cancelable.
                    webViewDialog.setUrl(url).setCentered(isCenter).setAspectRatio(hWRatio)
                            .setSizeRatio(widthPercent, heightPercent).setNonCancelable(isWithClose)
                            .setDimAmount(maskOpacity).setCornerRadii(cornerTL, cornerTR, cornerBL, cornerBR);
                    // The top activity is read again here rather than reusing curActivity. Showing
                    // the dialog needs a FragmentActivity's fragment manager.
                    Activity topActivity = ActivityUtils.getTopActivity();
                    FragmentActivity fragmentActivity = topActivity instanceof FragmentActivity ? (FragmentActivity) topActivity : null;
                    if (fragmentActivity == null || fragmentActivity.getSupportFragmentManager() == null) {
                        // Without a FragmentActivity host the dialog is dropped and the action
                        // reports false.
                        return false;
                    }
                    // The transaction overload is used with the fixed tag "WebViewDialog".
                    webViewDialog.show(fragmentActivity.getSupportFragmentManager().beginTransaction(), "WebViewDialog");
                } catch (Exception e) {
                    // Any failure while building or showing the dialog is printed and recorded
                    // through CrashlyticsHelper, and the action still reports true.
                    e.printStackTrace();
                    CrashlyticsHelper.INSTANCE.recordException(e);
                }
                break;
            case "gotoDialog": {
                // The dialog's buttons can carry further goto strings; see showGotoDialog.
                showGotoDialog(context, gotoParser);
            }
            break;
            case "gotoRank": {
                // The defaults 0, 0 and "" survive a parse failure. RankActivity is started after
                // the try block, so it opens even when the payload is not valid JSON.
                int type = 0;
                int tabIndex = 0;
                String countryCode = "";
                try {
                    JSONObject jsonObject = new JSONObject(gotoParser.getParams());
                    type = jsonObject.optInt("type");
                    tabIndex = jsonObject.optInt("subIndex");
                    countryCode = jsonObject.optString("countryCode");
                } catch (Exception e) {
                    HJLOG.INSTANCE.error("HJGotoLogic", e.toString());
                }
                RankActivity.start(context, type, tabIndex, countryCode);
            }
            break;
            case "web":
                try {
                    JSONObject jsonObject = new JSONObject(gotoParser.getParams());
                    String url = jsonObject.optString("url");
                    // The toolbar stays hidden unless showBar is true.
                    boolean showBar = jsonObject.optBoolean("showBar", false);
                    // Launches from AppManager's current activity when there is one, and falls
                    // back to the given context otherwise.
                    WebViewActivity.startWithToolbar(AppManager.getInstance().getCurrentActivity() != null
                                    ? AppManager.getInstance().getCurrentActivity() : context,
                            url, showBar);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "gotoRestartHome":
                // The config is fetched asynchronously, so the action reports true before the
                // reply arrives. No onError override is given here, so a failed fetch does nothing
                // in this class.
                ConfigRepository.INSTANCE.getConfigData(new RequestCallback<ConfigBean>() {
                    @Override
                    public void onSuccess(int code, @Nullable ConfigBean configBean) {
                        super.onSuccess(code, configBean);
                        if (configBean != null) {
                            // MainActivity is restarted on tab index 0 only when the server's tab
                            // mode differs from the mode in use. A matching mode leaves the UI as
                            // it is.
                            if (MainTabManager.INSTANCE.getCurrentMode() != configBean.getTabMode()) {
                                MainActivity.Companion.start(context, 0);
                            }
                        }
                    }
                });
                break;
            case "gotoShowGiftPanel":
                try {
                    JSONObject jsonObject = new JSONObject(gotoParser.getParams());
                    String productId = jsonObject.optString("productId");
                    // The "classify" key is read as the panel source, and the receiver id is read
                    // from the "senderId" key.
                    String src = jsonObject.optString("classify");
                    String receiverId = jsonObject.optString("senderId");
                    // With no receiver id the panel opens straight away, untargeted, without a
                    // network call.
                    if (TextUtils.isEmpty(receiverId)) {
                        NotifyDispatcher.dispatchEvent(new ShowGiftPanelEvent(productId, src));
                    } else {
                        // The receiver's profile is fetched first so the panel can be opened for
                        // that user.
                        OtherProfileRequest otherProfileRequest = new OtherProfileRequest(receiverId);
                        otherProfileRequest.execute(new RequestCallback<OtherUserWrapper>() {
                            @Override
                            public void onSuccess(int code, OtherUserWrapper otherUserWrapper) {
                                super.onSuccess(code, otherUserWrapper);
                                // A reply carrying a user gives a targeted panel. An empty reply,
                                // or a request error below, falls back to the untargeted panel, so
                                // each outcome of the request shows a panel.
                                if (otherUserWrapper != null && otherUserWrapper.getUser() != null) {
                                    NotifyDispatcher.dispatchEvent(new ShowGiftPanelEvent(otherUserWrapper.getUser(), productId, src));
                                } else {
                                    NotifyDispatcher.dispatchEvent(new ShowGiftPanelEvent(productId, src));
                                }
                            }

                            @Override
                            public void onError(int code, String msg) {
                                super.onError(code, msg);
                                NotifyDispatcher.dispatchEvent(new ShowGiftPanelEvent(productId, src));
                            }
                        });
                    }
                } catch (JSONException ignored) {
                    ignored.printStackTrace();
                }
                break;
            case "gotoAccountBind":
                try {
                    JSONObject jsonObject = new JSONObject(gotoParser.getParams());
                    String src = jsonObject.optString("src");
                    BindAccountActivity.start(context, src);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "gotoInform":
                // Needs a live top activity as the launcher. The container is told which fragment
                // to host by InformFragment's class name, with the inform title.
                if (ActivityUtils.isActivityAlive(curActivity)) {
                    ContainerToolbarActivity.Companion.launch(curActivity, InformFragment.class.getName(),
                            UIUtil.getString(R.string.title_inform));
                }
                break;
            case "gotoFollowersPanel":
                try {
                    Activity activity = ActivityUtils.getTopActivity();
                    // A top activity that is dead, or that is not a FragmentActivity, cannot host
                    // the dialog, and the action reports false.
                    if (!ActivityUtils.isActivityAlive(activity)) {
                        return false;
                    }
                    if (!(activity instanceof FragmentActivity)) {
                        return false;
                    }
                    JSONObject json = new JSONObject(gotoParser.getParams());
                    // businessSrc defaults to 0 and is handed to the dialog factory unchanged.
                    int bizType = json.optInt("businessSrc", 0);
                    RoomShareFollowersDialog followersDialog = RoomShareFollowersDialog.Companion.getInstance(bizType);
                    followersDialog.show((FragmentActivity) curActivity);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "gotoGenderVerification":
                try {
                    JSONObject jsonObject = new JSONObject(gotoParser.getParams());
                    // The "scene" key is passed as the source. Casting a context that is not a
                    // FragmentActivity throws ClassCastException, which the catch absorbs, so no
                    // screen opens.
                    String src = jsonObject.optString("scene");
                    GenderVerificationActivity.Companion.start((FragmentActivity) context, src);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "gotoBlackList":
                BlackListActivity.start(context);
                break;
            case "gotoPrivacySetting":
                PrivacySettingActivity.start(context);
                break;
            case "gotoRequest":
                try {
                    JSONObject jsonObject = new JSONObject(gotoParser.getParams());
                    String url = jsonObject.optString("url");
                    // Every value under "data" is flattened to a string with optString. For
                    // example, {"url":"/a","data":{"k":1}} sends params {k:"1"} to "/a".
                    JSONObject dataObject = jsonObject.optJSONObject("data");
                    Map<String, String> params = new HashMap<>();
                    if (dataObject != null) {
                        Iterator<String> iterator = dataObject.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            params.put(key, dataObject.optString(key));
                        }
                    }
                    // The server replies with a nested goto string instead of a screen. That
                    // string is opened through GotoHelper, which runs handle again for the nested
                    // action.
                    GotoRequest request = new GotoRequest(params, url);
                    request.execute(new RequestCallback<GotoNestingBean>() {
                        @Override
                        public void onSuccess(int code, GotoNestingBean obj) {
                            super.onSuccess(code, obj);
                            // A null reply or an empty goto string ends the chain silently; errors
                            // only reach the base callback.
                            if (obj != null && !TextUtils.isEmpty(obj.getGotoStr())) {
                                GotoHelper.openGoto(context, obj.getGotoStr());
                            }
                        }

                        @Override
                        public void onError(int code, String msg) {
                            super.onError(code, msg);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "gotoUserInRoom":
                try {
                    JSONObject json = new JSONObject(gotoParser.getParams());
                    String uid = json.optString("uid");
                    String src = json.optString("src");
                    ILifeHoldable lifeHoldable = null;
                    // The lookup is bound to the top activity's lifecycle when it implements
                    // ILifeHoldable.
                    if (ActivityUtils.isActivityAlive(curActivity) && curActivity instanceof ILifeHoldable) {
                        lifeHoldable = (ILifeHoldable) curActivity;
                    }
                    new UserInRoomRequest(uid).holdBy(lifeHoldable).execute(new RequestCallback<UserInRoomBean>() {
                        @Override
                        public void onSuccess(int code, UserInRoomBean userInRoomBean) {
                            super.onSuccess(code, userInRoomBean);
                            if (userInRoomBean != null) {
                                // A non-empty room id means the user is in a room, which is
                                // entered with type "enterRoom" and the payload's src.
                                if (!TextUtils.isEmpty(userInRoomBean.getRoomId())) {
                                    LiveActivity.startForLive(curActivity, userInRoomBean.getRoomId(), "enterRoom", src);
                                } else {
                                    // The "not in room" toast appears only when ContactsUtils
                                    // reports enabled; otherwise an empty room id ends silently.
                                    if (ContactsUtils.INSTANCE.isEnabled()) {
                                        Toaster.show("The current user is not in the room.");
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(int code, String msg) {
                            super.onError(code, msg);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Both actions share one branch. The action name itself is passed to GameRepository,
            // which tells them apart.
            case "gotoPartnerGame":
            case "gotoGameArea":
                try {
                    JSONObject json = new JSONObject(gotoParser.getParams());
                    String gameId = json.optString("gameId");
                    String src = json.optString("src");
                    GameRepository.INSTANCE.getPartnerGameUrl(curActivity, gotoParser.getActionGoto(), gameId, src);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "gotoDramaList":
                try {
                    JSONObject json = new JSONObject(gotoParser.getParams());
                    String src = json.optString("src");
                    DramaListActivity.start(context, src);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "gotoDramaPlay":
                try {
                    JSONObject json = new JSONObject(gotoParser.getParams());
                    String dramaId = json.optString("dramaId");
                    // src defaults to an empty string when absent.
                    String src = json.optString("src", "");
                    VideoPlayerActivity.launch(context, dramaId, src);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "gotoWallet":
                try {
                    JSONObject params = new JSONObject(gotoParser.getParams());
                    // "page" becomes the wallet tab, "type" the page type and "isBack" the
                    // swipe-refresh flag. All default to 0, 0 and false.
                    int tab = params.optInt("page", 0);
                    int pageType = params.optInt("type", 0);
                    boolean withSwipeRefresh = params.optBoolean("isBack", false);
                    WalletActivity.launch(context, tab, pageType, withSwipeRefresh);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "systemWeb":
                try {
                    JSONObject params = new JSONObject(gotoParser.getParams());
                    String url = params.optString("url");
                    // Hands the URL to whatever app handles ACTION_VIEW for it.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // FLAG_ACTIVITY_NEW_TASK lets the launch work when context is not an activity,
                    // such as an application context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    // Returns true right after the launch, and false after a JSON parse failure
                    // below.
                    return true;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return false;
            case "gotoRoomRequest":
                try {
                    // Built exactly like gotoRequest, but sent through LiveGotoRequest. The nested
                    // goto string in the reply is opened the same way.
                    JSONObject jsonObject = new JSONObject(gotoParser.getParams());
                    String url = jsonObject.optString("url");
                    JSONObject dataObject = jsonObject.optJSONObject("data");
                    Map<String, String> params = new HashMap<>();
                    if (dataObject != null) {
                        Iterator<String> iterator = dataObject.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            params.put(key, dataObject.optString(key));
                        }
                    }
                    LiveGotoRequest request = new LiveGotoRequest(params, url);
                    request.execute(new RequestCallback<GotoNestingBean>() {
                        @Override
                        public void onSuccess(int code, GotoNestingBean obj) {
                            super.onSuccess(code, obj);
                            if (obj != null && !TextUtils.isEmpty(obj.getGotoStr())) {
                                GotoHelper.openGoto(context, obj.getGotoStr());
                            }
                        }

                        @Override
                        public void onError(int code, String msg) {
                            super.onError(code, msg);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "gotoShowWheel":
                try {
                    JSONObject jsonObject = new JSONObject(gotoParser.getParams());
                    // gameData carries Base64 text. It is decoded to bytes and read as UTF-8 JSON
                    // before Gson maps it onto WheelDataBean.
                    String gameData = jsonObject.optString("gameData");
                    // A missing key gives an empty string here. A bad Base64 or JSON payload
                    // throws, and the catch below absorbs it, so no wheel event is posted.
                    byte[] bytes = Base64.decode(gameData.getBytes());
                    String wheelJson = new String(bytes, "UTF-8");
                    Gson gson = new Gson();
                    WheelDataBean gameWheelBean = gson.fromJson(wheelJson, WheelDataBean.class);
                    NotifyDispatcher.dispatchEvent(new ShowWheelEvent(gameWheelBean));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "gotoShowBindPhoneAlert":
                try {
                    JSONObject jsonObject = new JSONObject(gotoParser.getParams());
                    String src = jsonObject.optString("src");
                    GlobalDialogHelper.INSTANCE.showBindPhoneRewardDialog(curActivity, src);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "gotoProfile":
                try {
                    JSONObject jsonObject = new JSONObject(gotoParser.getParams());
                    String uidKey = jsonObject.optString("uid");
                    String srcKey = jsonObject.optString("src");
                    OtherProfileJumpHelper.jumpToProfile(context, uidKey, srcKey);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "gotoProfileEdit":
                try {
                    JSONObject jsonObject = new JSONObject(gotoParser.getParams());
                    // src arrives as a string that defaults to "3" and must parse as an integer. A
                    // non-numeric value throws NumberFormatException, which is caught, so no
                    // editor opens.
                    String srcText = jsonObject.optString("src", "3");
                    int src = Integer.parseInt(srcText);
                    // context is cast to Activity, so a non-activity context also ends in the
                    // catch.
                    ProfileEditActivity.Companion.start((Activity) context, src, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "gotoLuckWheel":
                NotifyDispatcher.dispatchEvent(new GotoLuckWheelEvent());
                break;
            case "gotoMomentDetail":
                try {
                    JSONObject jsonObject = new JSONObject(gotoParser.getParams());
                    String momentId = jsonObject.optString("momentId");
                    String src = jsonObject.optString("src");
                    // An empty src maps to business type 0; otherwise it is parsed, so "5" gives 5
                    // and "abc" throws and is caught.
                    int bizType = TextUtils.isEmpty(src) ? 0 : Integer.valueOf(src);
                    MomentDetailActivity.Companion.start(context, momentId, 0, bizType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "gotoMomentList":
                try {
                    JSONObject jsonObject = new JSONObject(gotoParser.getParams());
                    String uidKey = jsonObject.optString("uid");
                    String typeKey = jsonObject.optString("type");
                    String srcKey = jsonObject.optString("src");
                    MomentListActivity.Companion.start(context, uidKey, typeKey, srcKey);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "gotoMatchCardActivity":
                MatchCardActivity.launch(context);
                break;
            case "gotoVoiceCallList":
                VoiceCallListActivity.start(context);
                break;
            case "gotoMemberVoiceCallWaiting":
                // The same two guards as gotoVoiceCallWaiting, in the same order: a room
                // connection first, then an ongoing call.
                if (ConnectManager.getConnectManager().isInRoom()) {
                    Toaster.show(UIUtil.getString(R.string.text_in_room_start_voice_call));
                    return true;
                }
                if (VoiceCallStartEngine.INSTANCE.isCalling()) {
                    Toaster.show(UIUtil.getString(R.string.text_in_call_start_voice_call));
                    return true;
                }
                try {
                    JSONObject jsonObject = new JSONObject(gotoParser.getParams());
                    String scene = jsonObject.optString("tag", "");
                    int type = jsonObject.optInt("type", 0);
                    JSONArray tipsArr = jsonObject.optJSONArray("tips");
                    List<String> tipsList = new ArrayList<>();
                    if (tipsArr != null) {
                        // Each tip is read with optString, so non-string entries become their text
                        // form. A missing array gives an empty list.
                        for (int i = 0; i < tipsArr.length(); i++) {
                            String tip = tipsArr.optString(i);
                            tipsList.add(tip);
                        }
                    }
                    // The goto's type, tag and tips are folded into one ModuleData that later
                    // reaches the waiting dialog.
                    ModuleData gotoModuleData = CallPageIndexDataKt.adapterGotoModuleData(type, scene, tipsList);
                    // getBoolean returns false until the key has been written, so only the first
                    // visit sees the intro dialog.
                    boolean isShowListDialog = SPUtils.getInstance().getBoolean("SP_KEY_VOICE_MATCH_FIRST");
                    if (!isShowListDialog) {
                        BaseListDialog dialog = new BaseListDialog();
                        dialog.setData(UIUtil.getString(R.string.text_call_record_voice_match),
                                UIUtil.getString(R.string.text_start), tipsList);
                        // Pressing start goes through startMemberVoiceCall, which uses biz 3.
                        // Later visits skip the dialog and call requestMemberVoiceCall with biz 4.
                        dialog.setListener(() -> startMemberVoiceCall(curActivity, gotoModuleData));
                        // curActivity is cast to FragmentActivity; a failed cast is absorbed by
                        // the catch below.
                        dialog.show((FragmentActivity) curActivity);
                        // The flag is written right after the dialog is shown, not when start is
                        // pressed, so dismissing the dialog also stops it from appearing again.
                        SPUtils.getInstance().put("SP_KEY_VOICE_MATCH_FIRST", true);
                    } else {
                        requestMemberVoiceCall(curActivity, 4, gotoModuleData);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "gotoCountryRoomActivity":
                try {
                    JSONObject jsonObject = new JSONObject(gotoParser.getParams());
                    String countryCode = jsonObject.optString("countryCode");
                    String countryName = jsonObject.optString("countryName");
                    // channelId defaults to 0 when absent. The three values are copied into a
                    // fresh CountryListBean for the launcher.
                    int channelId = jsonObject.optInt("channelId");
                    CountryListBean bean = new CountryListBean();
                    bean.setCountryCode(countryCode);
                    bean.setCountryName(countryName);
                    bean.setChannelId(channelId);
                    CountryRoomActivity.launch(context, bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case "gotoCreateWheel":
                NotifyDispatcher.dispatchEvent(new CreateWheelEvent());
                break;

            case "gotoSendSystemChatMsg":
                try {
                    JSONObject jsonObject = new JSONObject(gotoParser.getParams());
                    String text = jsonObject.optString("text");
                    String color = jsonObject.optString("color");
                    // Wraps the text and colour in a one-item official message list, the shape
                    // OfficialMsgEvent expects.
                    List<LiveRoomExtBean.OfficialMsg> msgList = new ArrayList<>();
                    LiveRoomExtBean.OfficialMsg officialMsg = new LiveRoomExtBean.OfficialMsg();
                    officialMsg.content = text;
                    officialMsg.contentColor = color;
                    msgList.add(officialMsg);
                    NotifyDispatcher.dispatchEvent(new OfficialMsgEvent(msgList));
                } catch (JSONException ignore) {

                }
                break;
            case "gotoBindPhoneStatus":
                try {
                    JSONObject jsonObject = new JSONObject(gotoParser.getParams());
                    String srcKey = jsonObject.optString("src");
                    // A bound phone opens the bind-status screen with type 6; otherwise phone
                    // verification starts with mode 2.
                    if (SimpleUser.hasPhone()) {
                        AccountBindStatusActivity.start(context, srcKey, 6);
                    } else {
                        PhoneVerifyCodeActivity.Companion.start(context, 2, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "gotoCall":
                try {
                    // This case checks the busy channel before the room connection, the reverse of
                    // the voice-call waiting cases above.
                    if (VoiceCallStartEngine.INSTANCE.isChannelBusy()) {
                        Toaster.show(UIUtil.getString(R.string.text_in_call_start_voice_call));
                        return true;
                    }
                    if (ConnectManager.getConnectManager().isInRoom()) {
                        Toaster.show(UIUtil.getString(R.string.text_in_room_start_voice_call));
                        return true;
                    }
                    JSONObject jsonObject = new JSONObject(gotoParser.getParams());
                    String uid = jsonObject.optString("uid");
                    String callId = jsonObject.optString("callId");
                    String serverTimeStamp = jsonObject.optString("serverTimeStamp");
                    // Describes an incoming call being answered: src "answerApi", not the caller,
                    // no auto-answer, not yet calling, and voice call type 0.
                    VoiceCallParams params = new VoiceCallParams();
                    params.setSrc("answerApi");
                    params.setCallId(callId);
                    params.setRemoteId(uid);
                    params.setCaller(false);
                    params.setServerTimeStamp(serverTimeStamp);
                    params.setAutoAnswer(false);
                    params.setCalling(false);
                    params.setVoiceCallType(0);
                    // setCallParams and setPending return the engine, so the params and the
                    // pending flag are both set on the singleton before startCall runs.
                    VoiceCallStartEngine.INSTANCE.setCallParams(params).setPending(true).startCall();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "gotoChat":
                try {
                    JSONObject jsonObject = new JSONObject(gotoParser.getParams());
                    String uid = jsonObject.optString("uid");
                    // The chat opens from a User built from the uid alone.
                    ChatActivity.start(context, new ChatParams.Builder().user(new User(uid)).build());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "gotoGooglePlay":
                XUtil.openGooglePlay(context);
                break;
            case "gotoNativePay":
                try {
                    JSONObject jsonObject = new JSONObject(gotoParser.getParams());
                    String productId = jsonObject.optString("productId");
                    NativePayManager.INSTANCE.purchaseProduct(productId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "gotoLiveRoomUserCard":
                try {
                    JSONObject jsonObject = new JSONObject(gotoParser.getParams());
                    String uid = jsonObject.optString("uid");
                    NotifyDispatcher.dispatchEvent(new ShowUserCardEvent(uid));
                } catch (JSONException ignore) {

                }
                break;
            case "gotoToast":
                // Unlike the other cases, the params string is shown as raw toast text and is not
                // parsed as JSON.
                Toaster.show(gotoParser.getParams());
                break;
            case "gotoShowCollectDialog":
                try {
                    JSONObject jsonObject = new JSONObject(gotoParser.getParams());
                    String roomId = jsonObject.optString("roomId");
                    NotifyDispatcher.dispatchEvent(new ShowCollectRemindEvent(roomId));
                } catch (JSONException ignore) {
                }
                break;
            case "gotoBottomMore":
                try {
                    JSONObject jsonObject = new JSONObject(gotoParser.getParams());
                    String roomId = jsonObject.optString("roomId");
                    NotifyDispatcher.dispatchEvent(new ShowBottomMoreDialogEvent(roomId));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "gotoGroup":
                try {
                    JSONObject jsonObject = new JSONObject(gotoParser.getParams());
                    String groupId = jsonObject.optString("groupId");
                    String src = jsonObject.optString("src");
                    GroupInfo groupInfo = new GroupInfo();
                    groupInfo.setGroupId(groupId);
                    GroupChatActivity.start(context, groupInfo, src);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "gotoGroupUserSelect":
                try {
                    JSONObject jsonObject = new JSONObject(gotoParser.getParams());
                    GroupInfo groupInfo = new GroupInfo();
                    String groupId = jsonObject.optString("groupId");
                    // maxUserCnt defaults to 20. The "type" key, default 1, is passed as the
                    // selection source.
                    int maxUserCnt = jsonObject.optInt("maxUserCnt", 20);
                    int src = jsonObject.optInt("type", 1);
                    groupInfo.setGroupId(groupId);
                    groupInfo.setMaxUserCnt(maxUserCnt);
                    GroupUserSelectActivity.start(context, groupInfo, src);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case "gotoPlayChannel":
                try {
                    JSONObject jsonObject = new JSONObject(gotoParser.getParams());
                    // The has check means a payload without channelId posts no event at all,
                    // rather than an event for channel 0.
                    if (jsonObject.has("channelId")) {
                        int channelId = jsonObject.optInt("channelId");
                        NotifyDispatcher.dispatchEvent(new ShowGotoChannelEvent(channelId));
                    }
                } catch (JSONException ignore) {
                }
                break;
            case "gotoShare":
                // Empty params leave nothing to share, so the action reports false; otherwise the
                // raw string goes to SCShareUtil unparsed.
                if (TextUtils.isEmpty(gotoParser.getParams())) {
                    return false;
                }
                SCShareUtil.getInstance().share(context, gotoParser.getParams());
                break;
            case "gotoChatRoom": {
                try {
                    JSONObject json = new JSONObject(gotoParser.getParams());
                    // Missing keys fall back to empty strings, so an empty roomId selects room
                    // creation below.
                    String roomId = json.has("roomId") ? json.optString("roomId") : "";
                    String type = json.has("type") ? json.optString("type") : "";
                    String src = json.has("src") ? json.optString("src") : "";
                    String curRoomId = ConnectManager.getConnectManager().getRoomId();
                    // Re-opening the room already connected to is refused with a toast and counts
                    // as handled.
                    if (ConnectManager.getConnectManager().isInRoom() && !TextUtils.isEmpty(roomId) && TextUtils.equals(roomId, curRoomId)) {
                        Toaster.show(UIUtil.getString(R.string.text_room_open_same_room_toast));
                        return true;
                    }
                    // A non-empty roomId enters that room; an empty one opens room creation
                    // instead.
                    if (!TextUtils.isEmpty(roomId)) {
                        com.live.honey.live.LiveActivity.startForLive(context, roomId, type, src);
                    } else {
                        com.live.honey.live.LiveActivity.startForCreate(context);
                    }
                } catch (JSONException ignore) {

                }
                break;
            }
            case "gotoBuyProduct":
                //data example: {"productId": "000", "starIds": [], "count": 0, "callback":"xxxxxxxxxxx"}
                try {
                    JSONObject json = new JSONObject(gotoParser.getParams());
                    String productId = json.optString("productId");
                    String src = json.optString("classify");
                    // A missing starIds array leaves muids empty, because the loop condition
                    // checks for null before each read.
                    JSONArray muidsArray = json.optJSONArray("starIds");
                    // count defaults to 1 and scene to 0. The "classify" key is passed as the
                    // source.
                    int count = json.optInt("count", 1);
                    String callback = json.optString("callback");
                    List<String> muids = new ArrayList<>();
                    for (int i = 0; muidsArray != null && i < muidsArray.length(); i++) {
                        muids.add(muidsArray.optString(i));
                    }
                    int scene = json.optInt("scene", 0);
                    NotifyDispatcher.dispatchEvent(new BuyProductEvent(productId, muids, count, src, scene, callback));
                    String tag = "buyProductEvent";
                    HJLOG.INSTANCE.debug(tag, "HJGotoKeys");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                // Unknown action names report false, so callers can tell an unsupported goto apart
                // from a handled one.
                return false;
        }
        return true;
    }

    /**
     * Entry point for the start button of the first-time intro dialog. It runs the same chain as
     * later visits, but with biz 3.
     */
    public final void startMemberVoiceCall(Activity curActivity, ModuleData moduleData) {
        requestMemberVoiceCall(curActivity, 3, moduleData);
    }

    /**
     * Builds a dialog from six optional strings. Each button either opens a nested goto, only
     * shows its label, or gets a null label when its text is empty; an action without text is
     * ignored. For example, {"title":"T","confirmText":"OK","confirmAction":"gotoWallet"} gives
     * title T and an OK button that opens gotoWallet. If MaterialDialogFactory returns null, or
     * the JSON fails to parse, nothing is shown.
     */
    public final void showGotoDialog(Context context, GotoParser params) {
        try {
            JSONObject jsonObject = new JSONObject(params.getParams());
            String title = jsonObject.optString("title", "");
            String content = jsonObject.optString("content", "");
            String cancelText = jsonObject.optString("cancelText", "");
            String cancelAction = jsonObject.optString("cancelAction", "");
            String confirmText = jsonObject.optString("confirmText", "");
            String confirmAction = jsonObject.optString("confirmAction", "");
            MaterialDialog dialog = MaterialDialogFactory.INSTANCE.create(context);
            if (dialog != null) {
                // Title and message are set only when non-empty, so an empty payload gives a
                // dialog with neither.
                if (!TextUtils.isEmpty(title)) {
                    dialog.title(null, title);
                }
                if (!TextUtils.isEmpty(content)) {
                    dialog.message(null, content, null);
                }
                if (!TextUtils.isEmpty(confirmText)) {
                    // The confirm action runs as a new goto through GotoHelper, so a button can
                    // trigger any action that handle supports.
                    if (!TextUtils.isEmpty(confirmAction)) {
                        dialog.positiveButton(null, confirmText, new Function1<MaterialDialog, Unit>() {
                            @Override
                            public Unit invoke(MaterialDialog dialog) {
                                GotoHelper.openGoto(context, confirmAction);
                                return null;
                            }
                        });
                    } else {
                        dialog.positiveButton(null, confirmText, null);
                    }
                } else {
                    // With no confirm text, null is passed for the text and there is no callback.
                    dialog.positiveButton(null, null, null);
                }

                if (!TextUtils.isEmpty(cancelText)) {
                    // The cancel button follows the same three-way rule as the confirm button.
                    if (!TextUtils.isEmpty(cancelAction)) {
                        dialog.negativeButton(null, cancelText, new Function1<MaterialDialog, Unit>() {
                            @Override
                            public Unit invoke(MaterialDialog dialog) {
                                GotoHelper.openGoto(context, cancelAction);
                                return null;
                            }
                        });
                    } else {
                        dialog.negativeButton(null, cancelText, null);
                    }
                } else {
                    dialog.negativeButton(null, null, null);
                }
                dialog.show();
            }
        } catch (JSONException ignore) {

        }
    }

    /**
     * Shows the recharge dialog through VoiceCallRepository with the caller's text and status,
     * using fixed arguments 1 and 1 and a null fourth argument.
     */
    public final void requestVoiceCall(Activity curActivity, String text, Integer status) {
        VoiceCallRepository.INSTANCE.showRechargeDialog(1, 1, text, null, status);
    }

    /**
     * Second step of the member call chain, reached when the pre-check does not return a tip. A
     * null moduleData returns before the initiation report and the request. On success it shows
     * the member waiting dialog; error code 20405 shows the recharge dialog instead.
     */
    public final void requestCallWaiting(Activity curActivity, int biz, ModuleData moduleData) {
        if (moduleData == null) {
            return;
        }
        // The initiation is reported with the biz value and the module's type before the network
        // request, so the report goes out even if the request fails.
        VoiceCallReport.instance.reportMatchInitiate(biz, moduleData.getType());
        ILifeHoldable iLifeHoldable = null;
        if (ActivityUtils.isActivityAlive(curActivity) && curActivity instanceof ILifeHoldable) {
            iLifeHoldable = (ILifeHoldable) curActivity;
        }
        VoiceCallRepository.INSTANCE.callerWaiting(iLifeHoldable, 0, new RequestCallback<CallWaitingBean>() {
            @Override
            public void onSuccess(int code, CallWaitingBean obj) {
                super.onSuccess(code, obj);
                // The reply may arrive after the activity has closed. A dead activity is skipped
                // before it is cast to FragmentActivity.
                if (!ActivityUtils.isActivityAlive(curActivity)) {
                    return;
                }
                // Shows the server's description and background along with the ModuleData built
                // from the goto, with 8 as the last argument.
                VoiceCallMemberWaitingDialog.Companion.show((FragmentActivity) curActivity, moduleData,
                        obj.getDesc(), obj.getBackground(), 8);
            }

            @Override
            public void onError(int code, String message) {
                if (!ActivityUtils.isActivityAlive(curActivity)) {
                    return;
                }
                // Code 20405 shows the recharge dialog with the server message and a null status;
                // every other error code goes to the base handler.
                if (code == 20405) {
                    requestVoiceCall(curActivity, message, null);
                } else {
                    super.onError(code, message);
                }
            }
        });
    }

    /**
     * First step of the member call chain. getMemberCallPre fetches the pre-check bean, and
     * checkCallStatus then runs exactly one of the two lambdas: the tip path leads to
     * requestVoiceCall and the other path leads to requestCallWaiting.
     */
    public final void requestMemberVoiceCall(Activity curActivity, int biz, ModuleData moduleData) {
        ILifeHoldable iLifeHoldable = null;
        if (ActivityUtils.isActivityAlive(curActivity) && curActivity instanceof ILifeHoldable) {
            iLifeHoldable = (ILifeHoldable) curActivity;
        }
        VoiceCallRepository.INSTANCE.getMemberCallPre(iLifeHoldable, null, new RequestCallback<MemberVoiceCallPreBean>() {
            @Override
            public void onSuccess(int code, @NotNull MemberVoiceCallPreBean obj) {
                super.onSuccess(code, obj);
                // The first lambda receives the pre-check bean for the tip path; the second takes
                // no arguments and continues to the waiting request.
                VoiceCallRepository.INSTANCE.checkCallStatus(obj, preBean -> {
                    forwardTipRequest(curActivity, preBean);
                    return Unit.INSTANCE;
                }, () -> {
                    forwardWaitingRequest(curActivity, biz, moduleData);
                    return Unit.INSTANCE;
                });
            }

            // Helper on the anonymous callback that forwards through the static method to the
            // outer requestCallWaiting, passing the original activity, biz and data.
            public final Unit forwardWaitingRequest(Activity activity, int biz, ModuleData data) {
                forwardMemberCallWaiting(HJGotoLogic.this, activity, biz, data);
                return Unit.INSTANCE;
            }

            // Pulls the tip text and status out of the pre-check bean and forwards them to
            // requestVoiceCall.
            public final Unit forwardTipRequest(Activity curActivity, MemberVoiceCallPreBean preBean) {
                forwardVoiceCallRequest(HJGotoLogic.this, curActivity, preBean.getTip(), preBean.getStatus());
                return Unit.INSTANCE;
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
            }
        });
    }

    /**
     * Static forwarder that lets the anonymous callback call the outer instance's
     * requestVoiceCall.
     */
    public static void forwardVoiceCallRequest(HJGotoLogic hjGotoLogic, Activity curActivity, String text, Integer status) {
        hjGotoLogic.requestVoiceCall(curActivity, text, status);
    }

    /**
     * Static forwarder that lets the anonymous callback call the outer instance's
     * requestCallWaiting.
     */
    public static void forwardMemberCallWaiting(HJGotoLogic hjGotoLogic, Activity activity, int biz, ModuleData data) {
        hjGotoLogic.requestCallWaiting(activity, biz, data);
    }
}
