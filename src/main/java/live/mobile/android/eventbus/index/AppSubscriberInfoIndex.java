/*
 * Builds a static table that tells EventBus, for each listed subscriber class, which of its
 * methods handle which event type and on which thread, so that registering such an object can skip
 * scanning the class by reflection. The static initializer fills SUBSCRIBER_INDEX once through
 * putIndex, and each call stores one SimpleSubscriberInfo keyed by its subscriber class. When an
 * object registers, EventBus calls getSubscriberInfo with the object's class, and with each
 * superclass as it walks up the hierarchy. A hit returns the stored method list; a miss returns
 * null, and EventBus then falls back to reflection for that class. Every entry names a method by
 * string together with its single parameter type, so both must match a method declared on that
 * class.
 */
package live.mobile.android.eventbus.index;

import com.lanritia.im.liveim.message.BaseMessage;
import com.live.honey.bean.LoginBean;
import com.live.honey.bean.MessageEvent;
import com.live.honey.bean.SCWebviewCallbackBean;
import com.live.honey.bean.event.ActivityCenterReceiveEvent;
import com.live.honey.bean.event.ForegroundChangeEvent;
import com.live.honey.bean.event.NetworkEvent;
import com.live.honey.bean.event.ProfileInfoUpdateSuccessEvent;
import com.live.honey.bean.event.ReconnectIMEvent;
import com.live.honey.bean.event.ReconnectShowEvent;
import com.live.honey.bean.im.CardMatchBean;
import com.live.honey.bean.im.ImBaseTypeData;
import com.live.honey.bean.im.alert.ActiveData;
import com.live.honey.bean.im.alert.AppVersionUpgradeData;
import com.live.honey.bean.im.alert.BindPhoneData;
import com.live.honey.bean.im.alert.CardMatchData;
import com.live.honey.bean.im.alert.EditProfileData;
import com.live.honey.bean.im.alert.GameCoinRechargeData;
import com.live.honey.bean.im.alert.GetLocationData;
import com.live.honey.bean.im.alert.MainTabTipData;
import com.live.honey.bean.im.alert.MatchVoiceCallData;
import com.live.honey.bean.im.alert.NormalDialogData;
import com.live.honey.bean.im.alert.PayRemindData;
import com.live.honey.bean.im.alert.RoomJoinData;
import com.live.honey.bean.im.alert.TopUniversalData;
import com.live.honey.bean.im.alert.UnlockInviteCallData;
import com.live.honey.bean.im.alert.VoiceCallData;
import com.live.honey.bean.im.alert.VoiceCallEvaluationData;
import com.live.honey.bean.im.alert.VoiceCallTriggerRewardData;
import com.live.honey.bean.im.reddot.ImAiChatSuggestion;
import com.live.honey.bean.im.reddot.ImChangeTabMode;
import com.live.honey.bean.im.reddot.ImChatAnchorTaskEntrance;
import com.live.honey.bean.im.reddot.ImChatCallPermission;
import com.live.honey.bean.im.reddot.ImChatCountUnlock;
import com.live.honey.bean.im.reddot.ImChatImagePermission;
import com.live.honey.bean.im.reddot.ImCoinsUpdate;
import com.live.honey.bean.im.reddot.ImEntranceMenu;
import com.live.honey.bean.im.reddot.ImFirstCharge;
import com.live.honey.bean.im.reddot.ImGiftWallLevel;
import com.live.honey.bean.im.reddot.ImNewMoment;
import com.live.honey.bean.im.reddot.ImPersonalAnchor;
import com.live.honey.bean.im.reddot.ImRefreshDramaEntrance;
import com.live.honey.bean.im.reddot.ImRefreshVoiceCall;
import com.live.honey.bean.im.reddot.ImSalvageLog;
import com.live.honey.bean.im.reddot.ImSayHi;
import com.live.honey.bean.im.reddot.ImSilverUpdate;
import com.live.honey.bean.im.reddot.ImSuperExposure;
import com.live.honey.bean.im.star.StarIMMessage;
import com.live.honey.debugger.event.DebuggerMessageEvent;
import com.live.honey.debugger.event.DebuggerTextEvent;
import com.live.honey.live.base.event.OnActivityConfigurationChangedEvent;
import com.live.honey.live.base.event.OnActivityPauseEvent;
import com.live.honey.live.base.event.OnActivityResumeEvent;
import com.live.honey.live.base.event.OnActivityStartEvent;
import com.live.honey.live.base.event.OnActivityStopEvent;
import com.live.honey.live.base.event.OnRoomExtEvent;
import com.live.honey.live.base.event.OnRoomProfileInitEvent;
import com.live.honey.live.base.event.OnRoomResetEvent;
import com.live.honey.live.component.ComponentHolderEvent;
import com.live.honey.live.component.livegesture.OnAddLiveGestureEvent;
import com.live.honey.live.component.productqueue.OnSendGiftEvent;
import com.live.honey.live.event.BanJoinRoomTimeEvent;
import com.live.honey.live.event.BottomGameChangeEvent;
import com.live.honey.live.event.BottomGameEvent;
import com.live.honey.live.event.BottomGameRefreshEvent;
import com.live.honey.live.event.BottomRedDotEvent;
import com.live.honey.live.event.BuyProductEvent;
import com.live.honey.live.event.CloseAllMusicDialogEvent;
import com.live.honey.live.event.CloseGiftPanelEvent;
import com.live.honey.live.event.CloseLiveEvent;
import com.live.honey.live.event.ClosePkDialogEvent;
import com.live.honey.live.event.ClosePkEvent;
import com.live.honey.live.event.CloseWheelDialogSettingEvent;
import com.live.honey.live.event.CloseWheelEvent;
import com.live.honey.live.event.CollectEvent;
import com.live.honey.live.event.CreateRoomSucceedEvent;
import com.live.honey.live.event.CreateWheelEvent;
import com.live.honey.live.event.CurrentUserListEvent;
import com.live.honey.live.event.CustomRoomBgDataEvent;
import com.live.honey.live.event.DramaSwitchEvent;
import com.live.honey.live.event.DramaUnlockClickEvent;
import com.live.honey.live.event.FinishLiveActivityEvent;
import com.live.honey.live.event.FlyMicSeatGifEvent;
import com.live.honey.live.event.GiftPanelStateChangeEvent;
import com.live.honey.live.event.GiftProductCoinsRefreshEvent;
import com.live.honey.live.event.GotoLuckWheelEvent;
import com.live.honey.live.event.HandlePKEvent;
import com.live.honey.live.event.HandlePKStateEvent;
import com.live.honey.live.event.HideWheelEvent;
import com.live.honey.live.event.HostOnlineEvent;
import com.live.honey.live.event.HugDownMicEvent;
import com.live.honey.live.event.HugMicEvent;
import com.live.honey.live.event.HugUpMicEvent;
import com.live.honey.live.event.ImCallNetworkWeakEvent;
import com.live.honey.live.event.InviteFansStatusEvent;
import com.live.honey.live.event.KickOutEvent;
import com.live.honey.live.event.LockMicEvent;
import com.live.honey.live.event.MemberOperationEvent;
import com.live.honey.live.event.MicMuteForMusicEvent;
import com.live.honey.live.event.MuteMicEvent;
import com.live.honey.live.event.MuteSelfEvent;
import com.live.honey.live.event.MuteVoiceEvent;
import com.live.honey.live.event.NetworkTipEvent;
import com.live.honey.live.event.OfficialMsgEvent;
import com.live.honey.live.event.OnGiftEffectShowEvent;
import com.live.honey.live.event.OnInitProductListEvent;
import com.live.honey.live.event.OnKeyBoardChangeEvent;
import com.live.honey.live.event.OnRemoveGiftFromQueueEvent;
import com.live.honey.live.event.OnSmoothChangeEvent;
import com.live.honey.live.event.OnSurfaceAnimCompleteEvent;
import com.live.honey.live.event.OnlineUserEvent;
import com.live.honey.live.event.PKStateEvent;
import com.live.honey.live.event.PlayAgainEvent;
import com.live.honey.live.event.ProhibitionTimeEvent;
import com.live.honey.live.event.ReleaseFinishEvent;
import com.live.honey.live.event.RemoteMuteEvent;
import com.live.honey.live.event.RemoveMemberEvent;
import com.live.honey.live.event.RoomBackgroundChangeEvent;
import com.live.honey.live.event.RoomCoverFrameChangeEvent;
import com.live.honey.live.event.RoomMemberEvent;
import com.live.honey.live.event.RoomModeChangeEvent;
import com.live.honey.live.event.RoomSeatBgChangeEvent;
import com.live.honey.live.event.SendEmojiEvent;
import com.live.honey.live.event.ShowBottomMoreDialogEvent;
import com.live.honey.live.event.ShowCollectRemindEvent;
import com.live.honey.live.event.ShowDramaSelectEvent;
import com.live.honey.live.event.ShowEmojiListEvent;
import com.live.honey.live.event.ShowGameCenterEvent;
import com.live.honey.live.event.ShowGiftPanelEvent;
import com.live.honey.live.event.ShowMicEmoticonEvent;
import com.live.honey.live.event.ShowRoomFansEvent;
import com.live.honey.live.event.ShowUserCardEvent;
import com.live.honey.live.event.ShowWheelEvent;
import com.live.honey.live.event.SpeakEvent;
import com.live.honey.live.event.StartBunchGameEvent;
import com.live.honey.live.event.TableChangeEvent;
import com.live.honey.live.event.UnLockMicEvent;
import com.live.honey.live.event.UnMuteMicEvent;
import com.live.honey.live.event.UpdateBackpackNumEvent;
import com.live.honey.live.event.UpdateBusinessModeEvent;
import com.live.honey.live.event.UploadRoomDramsPlayInfoEvent;
import com.live.honey.live.event.UserOfflineEvent;
import com.live.honey.live.event.UserOnlineEvent;
import com.live.honey.live.event.UserSeatMuteEvent;
import com.live.honey.live.event.perf.ShowEffectSettingDialogEvent;
import com.live.honey.live.proto.PbBackgroundMessage;
import com.live.honey.live.proto.PbBackpackNum;
import com.live.honey.live.proto.PbBunchGameEntrance;
import com.live.honey.live.proto.PbChatMsg;
import com.live.honey.live.proto.PbChatRole;
import com.live.honey.live.proto.PbClearRoomChat;
import com.live.honey.live.proto.PbContributionRankMessage;
import com.live.honey.live.proto.PbCoverBorderMessage;
import com.live.honey.live.proto.PbCoverMessage;
import com.live.honey.live.proto.PbEffect;
import com.live.honey.live.proto.PbEffectRemove;
import com.live.honey.live.proto.PbEnterMsg;
import com.live.honey.live.proto.PbGameRefreshMessage;
import com.live.honey.live.proto.PbGift;
import com.live.honey.live.proto.PbHeart;
import com.live.honey.live.proto.PbHugDownMicSeat;
import com.live.honey.live.proto.PbHugUpMicSeat;
import com.live.honey.live.proto.PbInviteMember;
import com.live.honey.live.proto.PbIsShowMicThumbs;
import com.live.honey.live.proto.PbKickOut;
import com.live.honey.live.proto.PbLevelProcessMessage;
import com.live.honey.live.proto.PbLinkVersion;
import com.live.honey.live.proto.PbLockMicSeat;
import com.live.honey.live.proto.PbMemberCount;
import com.live.honey.live.proto.PbMicEmoji;
import com.live.honey.live.proto.PbMicRole;
import com.live.honey.live.proto.PbMicStarLight;
import com.live.honey.live.proto.PbMuteMicSeat;
import com.live.honey.live.proto.PbOnlineNumMessage;
import com.live.honey.live.proto.PbPlayMusicPermission;
import com.live.honey.live.proto.PbRedDot;
import com.live.honey.live.proto.PbRoomAdmin;
import com.live.honey.live.proto.PbRoomBigSeatAlert;
import com.live.honey.live.proto.PbRoomBigSeatTips;
import com.live.honey.live.proto.PbRoomChatProhibition;
import com.live.honey.live.proto.PbRoomDrama;
import com.live.honey.live.proto.PbRoomHeatChangeMessage;
import com.live.honey.live.proto.PbRoomLevelMessage;
import com.live.honey.live.proto.PbRoomLock;
import com.live.honey.live.proto.PbRoomModeChange;
import com.live.honey.live.proto.PbRoomOperations;
import com.live.honey.live.proto.PbRoomPK;
import com.live.honey.live.proto.PbRoomSettingList;
import com.live.honey.live.proto.PbRoomUserInvisible;
import com.live.honey.live.proto.PbServiceNotice;
import com.live.honey.live.proto.PbTitleMessage;
import com.live.honey.live.proto.PbUnMuteMicSeat;
import com.live.honey.live.proto.PbUpdateLink;
import com.live.honey.live.proto.PbUpdateProductList;
import com.live.honey.live.proto.PbUpdateSingleGift;
import com.live.honey.live.proto.PbUpgrade;
import com.live.honey.live.proto.PbVersion;
import com.live.honey.live.proto.PbWheelData;
import com.live.honey.live.soundeffect.event.DeleteMusicEvent;
import com.live.honey.live.soundeffect.event.ScanMusicEvent;
import com.live.honey.live.soundeffect.event.ShowAddMusicDialogEvent;
import com.live.honey.live.soundeffect.event.ShowGotoChannelEvent;
import com.live.honey.live.soundeffect.event.ShowLocalMusicEvent;
import com.live.honey.live.soundeffect.event.ShowMusicPlayerEvent;
import com.live.honey.live.soundeffect.event.ShowSelectedMusicDialogEvent;
import com.live.honey.live.soundeffect.event.StopMusicEvent;
import com.live.honey.live.soundeffect.event.SwitchMusicEvent;
import com.live.honey.module.bindaccount.event.AccountBindStatus;
import com.live.honey.module.bindaccount.event.PasswordSetResult;
import com.live.honey.module.feed.event.CommentSucceedEvent;
import com.live.honey.module.feed.event.DeleteMomentSucceedEvent;
import com.live.honey.module.feed.event.LikeStatusEvent;
import com.live.honey.module.feed.event.PublishFeedSucceedEvent;
import com.live.honey.module.group.event.OnAlbumSelectEvent;
import com.live.honey.module.group.event.OnGroupInfoEditEvent;
import com.live.honey.module.group.event.OnGroupInfoInitEvent;
import com.live.honey.module.group.event.OnGroupMemberOperateEvent;
import com.live.honey.module.group.event.OnGroupMuteChangeEvent;
import com.live.honey.module.group.event.OnGroupOperateEvent;
import com.live.honey.module.group.event.OnMessageDeleteEvent;
import com.live.honey.module.hot.PartySelectTabEventData;
import com.live.honey.module.login.event.ConfigRequestEvent;
import com.live.honey.module.login.event.LoginChannelEvent;
import com.live.honey.module.main.event.IndexRequestEvent;
import com.live.honey.module.me.event.BlockUserEvent;
import com.live.honey.module.me.ui.AvatarRefreshEvent;
import com.live.honey.module.me.ui.UserInfoRefreshEvent;
import com.live.honey.module.message.focus.event.FocusRedEvent;
import com.live.honey.module.message.greetfold.GreetFoldSwitchEvent;
import com.live.honey.module.message.greetfold.UserRelationUpdateEvent;
import com.live.honey.module.rank.event.ShowDetailEvent;
import com.live.honey.module.regist.UserRegisterAreaEventData;
import com.live.honey.module.regist.UserRegisterEventData;
import com.live.honey.module.voice.event.CallEvent;
import com.live.honey.module.voice.event.ProfileSayHiEvent;
import com.live.honey.module.voice.event.RedDataEvent;
import com.live.honey.module.voice.event.VoiceCallWaitingDismissEvent;
import com.live.honey.module.wallet.repository.ExchangeSuccessEvent;
import com.live.honey.module.wallet.repository.GameCoinUpdateEvent;
import com.live.honey.module.wallet.repository.RechargeSuccessEvent;
import com.live.honey.videoplayer.listener.DramaSwitchEpisodeEvent;
import com.live.honey.videoplayer.listener.FavoriteDramaCallbackEvent;
import com.live.honey.videoplayer.listener.FavoriteDramaEvent;
import com.live.honey.videoplayer.listener.ShowDramaAnthologyDialogEvent;
import com.live.honey.widget.imagepicker.ImageCropResultEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * Implements the EventBus SubscriberInfoIndex contract, whose single method maps a class to its
 * SubscriberInfo. The whole table lives in static state, so every instance of this class answers
 * from the same map, and creating an instance adds no entries of its own.
 */
public class AppSubscriberInfoIndex implements SubscriberInfoIndex {
    // Subscriber class -> its subscriber method info
    public static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // The map must exist before the first putIndex call below, because putIndex writes into it
        // without a null check. Moving this assignment after any putIndex would throw a
        // NullPointerException during class initialization and leave the class unusable. The
        // static initializer runs once, under the JVM class-initialization lock, before any other
        // code can reach the map through this class.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // Each SimpleSubscriberInfo takes the subscriber class, a boolean passed as the library's
        // check-superclass flag (true in every entry of this file), and the handler descriptors.
        // MessagePresenter lists onEventFocusRed twice, once for ImBaseTypeData and once for
        // FocusRedEvent. EventBus resolves each descriptor by method name plus parameter type, so
        // the two entries bind to two overloads and do not collide.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.message.MessagePresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMessage", MessageEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventFocusRed", ImBaseTypeData.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventGroupInfoEdit", OnGroupInfoEditEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventFocusRed", FocusRedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventNetworkStatus", NetworkEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGreetFoldSwitchEvent", GreetFoldSwitchEvent.class, ThreadMode.MAIN),
        }));

        // The three-argument SubscriberMethodInfo constructor leaves priority at 0 and sticky off.
        // This handler therefore gets only MessageEvents posted after registration, in the same
        // priority tier as every other handler in this table. MessageEvent also reaches
        // MessagePresenter, GroupChatActivity, ChatPresenter and others, and subscribers of equal
        // priority receive it in the order they registered.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.group.GroupsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMessage", MessageEvent.class, ThreadMode.MAIN),
        }));

        // When EventBus turns these descriptors into subscriber methods, it looks each name up,
        // with the given parameter type, as a method declared on this exact class. If no such
        // method exists, registration throws an EventBusException. Renaming onEventCalling or
        // changing its parameter type therefore needs the same change in this string and class
        // literal.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.voice.contract.AbsVoiceCallPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventNetworkStatus", NetworkEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventCalling", CallEvent.class, ThreadMode.MAIN),
        }));

        // ShowDetailEvent is also handled by CountryContainerFragment. One post reaches every
        // registered instance of both classes, because EventBus delivers a posted event to each
        // subscription whose event type matches.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.rank.BaseRankDefaultFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventShowDetail", ShowDetailEvent.class, ThreadMode.MAIN),
        }));

        // SwitchMusicEvent reaches this dialog, MusicChannelDialog and HeaderBarComponent. All
        // three handlers use ThreadMode.MAIN: a post made on the main thread runs them inline, in
        // registration order, and a post from a worker thread is queued to the main thread
        // instead.
        putIndex(new SimpleSubscriberInfo(com.live.honey.live.soundeffect.view.SelectedMusicDialog.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSwitchMusic", SwitchMusicEvent.class, ThreadMode.MAIN),
        }));

        // updateProfile on OnRoomProfileInitEvent and onRoomReset on OnRoomResetEvent follow a
        // pattern repeated across many room components; a single post of either event fans out to
        // every registered one. ImGiftWallLevel is also handled by PersonInfoPresenter and
        // OtherInfoPresenter, so one gift-wall update refreshes all three when they are
        // registered.
        putIndex(new SimpleSubscriberInfo(com.live.honey.live.component.usercard.UserCardComponent.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventGiftWallLevel", ImGiftWallLevel.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("showUserCard", ShowUserCardEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCurrentUserListEvent", CurrentUserListEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateProfile", OnRoomProfileInitEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRoomReset", OnRoomResetEvent.class, ThreadMode.MAIN),
        }));

        // ThreadMode.BACKGROUND differs from the MAIN entries around it. When the event is posted
        // from the main thread, EventBus runs onEventHolder on its single background thread, one
        // event after another. When it is posted from any other thread, the handler runs directly
        // in that posting thread. The handler body therefore runs off the main thread whenever the
        // poster was on it.
        putIndex(new SimpleSubscriberInfo(com.live.honey.live.component.AbsComponentViewModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventHolder", ComponentHolderEvent.class, ThreadMode.BACKGROUND),
        }));

        // ImRefreshDramaEntrance also reaches DramaPlayModel and VideoPlayerComponent, where the
        // method is named refreshPlayDrama. One post triggers all three when they are registered,
        // on the main thread.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.drama.viewmodel.DramaViewModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshDramaEntrance", ImRefreshDramaEntrance.class, ThreadMode.MAIN),
        }));

        // Lookup is by exact Class equality. A subclass of GroupChatActivity misses this entry for
        // its own class, is scanned by reflection instead, and can still pick this entry up when
        // EventBus moves up to GroupChatActivity itself.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.group.GroupChatActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMessage", MessageEvent.class, ThreadMode.MAIN),
        }));

        // Same handler name, event type and BACKGROUND mode as AbsComponentViewModel, under a
        // separate key. A registered AbstractComponent and a registered AbsComponentViewModel each
        // get their own call for every ComponentHolderEvent posted.
        putIndex(new SimpleSubscriberInfo(com.live.honey.live.component.AbstractComponent.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventHolder", ComponentHolderEvent.class, ThreadMode.BACKGROUND),
        }));

        // CardMatchBean is a different type from CardMatchData, which GlobalDialogHelper also
        // handles with a method named onEventCardMatch. The matching method names do not connect
        // them; only the parameter type decides delivery. ReconnectIMEvent is shared with IMSDK.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.match.viewmodel.MatchViewModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventCardMatch", CardMatchBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventProfileInfoUpdateSuccess", ProfileInfoUpdateSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventReconnectIm", ReconnectIMEvent.class, ThreadMode.MAIN),
        }));

        // The order of entries inside an array does not decide call order across event types. Each
        // handler runs only when its own event type is posted, so onRoomExt and onRoomReset fire
        // independently of each other.
        putIndex(new SimpleSubscriberInfo(com.live.honey.live.component.delay.DelayGotoComponent.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRoomExt", OnRoomExtEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRoomReset", OnRoomResetEvent.class, ThreadMode.MAIN),
        }));

        // BACKGROUND mode again: an ImCallNetworkWeakEvent posted from the main thread is handed
        // to EventBus's background thread, while a post from a worker thread runs
        // onImCallNetworkWeak inline on that worker.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.main.StarImStatusViewModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onImCallNetworkWeak", ImCallNetworkWeakEvent.class, ThreadMode.BACKGROUND),
        }));

        // The index links a method only through its name string and parameter type, so it does not
        // matter that onUserCategoryUpdateEvent takes a UserRelationUpdateEvent. Only the declared
        // signature has to match these two values.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.message.greetfold.GreetFoldViewModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMessage", MessageEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUserCategoryUpdateEvent", UserRelationUpdateEvent.class, ThreadMode.MAIN),
        }));

        // ImBaseTypeData is the parameter type of handlers in seven classes: MessagePresenter,
        // WalletFragment, RoomSettingActivity, FocusListActivity, GuildViewModel,
        // UserPrivilegeManager and RoomCoverSettingsDialogFragment. Every post of that type
        // reaches each registered one. With EventBus's default event inheritance, posts of its
        // subclasses reach them too, so each handler must filter for the case it cares about.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.wallet.ui.WalletFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventExchangeSuccess", ExchangeSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventRechargeSuccess", RechargeSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventRefreshChannelList", ImBaseTypeData.class, ThreadMode.MAIN),
        }));

        // CallEvent handlers sit in AbsVoiceCallPresenter, this dialog, VoiceCallWaitingDialog and
        // VoiceCallRepository. A single call-state post updates all of those that are registered,
        // on the main thread.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.voice.dialog.VoiceCallMemberWaitingDialog.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventVoiceCallWaitingDismiss", VoiceCallWaitingDismissEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventCalling", CallEvent.class, ThreadMode.MAIN),
        }));

        // CommentSucceedEvent also goes to MomentRecommendFragment and MomentListFragment. A
        // comment posted from one screen updates whichever of the three are currently registered.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.feed.ui.MomentDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventCommentSucceed", CommentSucceedEvent.class, ThreadMode.MAIN),
        }));

        // ChatPresenter lists eight handlers. Two of its event types, MessageEvent and
        // OnMessageDeleteEvent, are also handled by the group ChatComponent, so when both are
        // registered each of those posts is processed twice, once by each class.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.message.chat.ChatPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMessage", MessageEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventUnlockInviteCall", UnlockInviteCallData.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMessageDelete", OnMessageDeleteEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventImChatCountUnlock", ImChatCountUnlock.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventImAiChatSuggestionResult", ImAiChatSuggestion.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventImChatCallPermission", ImChatCallPermission.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventImChatImagePermission", ImChatImagePermission.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventImChatAnchorTaskEntrance", ImChatAnchorTaskEntrance.class, ThreadMode.MAIN),
        }));

        // ImCoinsUpdate also reaches ProductComponentViewModel, where the method is named
        // onEventGemUpdate, and WalletDialogFragment. ImFirstCharge also reaches MainManager,
        // ProductComponentViewModel and VoiceCallListFragment.
        putIndex(new SimpleSubscriberInfo(com.live.honey.live.component.productpanel.SingleProductPanelDialog.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventCoinsRefresh", GiftProductCoinsRefreshEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventCoinsUpdate", ImCoinsUpdate.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventSilverUpdate", ImSilverUpdate.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventFirstCharge", ImFirstCharge.class, ThreadMode.MAIN),
        }));

        // ForegroundChangeEvent is handled in many classes, including IMSDK, both float-window
        // managers and several voice-call screens. One foreground switch triggers all registered
        // handlers on the main thread, in registration order.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.feed.ui.MomentRecommendFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventForegroundChange", ForegroundChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventCommentSucceed", CommentSucceedEvent.class, ThreadMode.MAIN),
        }));

        // PublishFeedSucceedEvent is also handled by MomentViewModel, where the method has the
        // same name. The classes are keyed separately and each gets its own call.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.me.ui.PersonalBaseInfoFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventPublishMomentResult", PublishFeedSucceedEvent.class, ThreadMode.MAIN),
        }));

        // LoginBean also reaches EmailEnterActivity, AccountBindStatusActivity and
        // EnterEmailVerifyCodeActivity under the name onEventLoginResult. If several of these are
        // registered at once, one login result is handled by each of them.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.login.viewmodel.LoginViewModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventPhoneLoginResult", LoginBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventLoginChannel", LoginChannelEvent.class, ThreadMode.MAIN),
        }));

        // The same four event types appear across the account screens. PasswordSetResult goes to
        // this activity, BindAccountActivity and EnterEmailVerifyCodeActivity. AccountBindStatus
        // goes to this activity, BindAccountActivity, AccountBindStatusActivity and
        // GuildViewModel.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.bindaccount.email.EmailEnterActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventLoginResult", LoginBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventLoginChannel", LoginChannelEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventPasswordSetResult", PasswordSetResult.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventAccountBindStatus", AccountBindStatus.class, ThreadMode.MAIN),
        }));

        // bottomRoomGameChangeEvent on BottomGameChangeEvent recurs in BottomBarComponent,
        // EntranceComponentViewModel, MultiVoiceTableComponent and the live ChatComponent. One
        // change of the bottom game reaches every registered one.
        putIndex(new SimpleSubscriberInfo(com.live.honey.live.component.bottomshadow.BottomShadowComponent.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateProfile", OnRoomProfileInitEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("bottomRoomGameChangeEvent", BottomGameChangeEvent.class, ThreadMode.MAIN),
        }));

        // This float manager is keyed separately from the ScreenFloatManager in the floatWindow
        // package, so both get each ForegroundChangeEvent when registered.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.voice.screenFloatWindow.ScreenVoiceFloatManager.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventForegroundChange", ForegroundChangeEvent.class, ThreadMode.MAIN),
        }));

        // ImageCropResultEvent is also handled by RoomCoverSettingsDialogFragment. A crop result
        // posted for one screen reaches both if both are registered, so each handler has to check
        // whether the result is meant for it.
        putIndex(new SimpleSubscriberInfo(com.live.honey.live.RoomCreateFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventImageCropResult", ImageCropResultEvent.class, ThreadMode.MAIN),
        }));

        // This dialog handles three event types. VoiceCallWaitingDismissEvent and CallEvent are
        // shared with VoiceCallMemberWaitingDialog, while ForegroundChangeEvent is handled here
        // but not in the member dialog.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.voice.dialog.VoiceCallWaitingDialog.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventVoiceCallWaitingDismiss", VoiceCallWaitingDismissEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventForegroundChange", ForegroundChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventCalling", CallEvent.class, ThreadMode.MAIN),
        }));

        // micNumHeightChangeEvent on TableChangeEvent appears in many room components.
        // changeRoomMode takes RoomModeChangeEvent, which is a different type from the
        // PbRoomModeChange handled by LiveProfileComponent, so the two never receive each other's
        // posts unless one type extends the other.
        putIndex(new SimpleSubscriberInfo(com.live.honey.live.component.game.bottomgame.BottomGameComponent.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventGameRefresh", PbGameRefreshMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventBottomGameRefresh", BottomGameRefreshEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventGameCoinUpdate", GameCoinUpdateEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateProfile", OnRoomProfileInitEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("changeRoomMode", RoomModeChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("micNumHeightChangeEvent", TableChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("bottomGame", BottomGameEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReset", OnRoomResetEvent.class, ThreadMode.MAIN),
        }));

        // The method name here begins with a capital letter. The string is matched exactly, case
        // included, against the declared method, so the name must stay spelled this way on both
        // sides.
        putIndex(new SimpleSubscriberInfo(com.live.honey.live.component.keyboard.KeyBoardComponent.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("OnActivityConfiguration", OnActivityConfigurationChangedEvent.class, ThreadMode.MAIN),
        }));

        // PKComponent reacts to several PK-related event types: PbRoomPK, HandlePKStateEvent,
        // ClosePkDialogEvent and ClosePkEvent. HandlePKEvent, by contrast, goes to
        // EntranceComponentViewModel, MultiVoiceTableComponent and the live ChatComponent, and
        // PKStateEvent goes to BottomBarComponent, GameComponent and HeaderBarComponent.
        putIndex(new SimpleSubscriberInfo(com.live.honey.live.component.pk.PKComponent.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRoomPK", PbRoomPK.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("showPKDialog", HandlePKStateEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("dismissPkDialog", ClosePkDialogEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("closePkRequest", ClosePkEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRoomProfileFull", OnRoomProfileInitEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("micNumHeightChangeEvent", TableChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("initRoomExt", OnRoomExtEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRoomReset", OnRoomResetEvent.class, ThreadMode.MAIN),
        }));

        // SCWebviewCallbackBean is also handled by WebViewActivity. One callback post reaches both
        // containers when both are registered.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.webview.WebViewDialog.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventWebViewCallback", SCWebviewCallbackBean.class, ThreadMode.MAIN),
        }));

        // One handler for PbUpgrade, delivered on the main thread. No other class in this table
        // takes that type.
        putIndex(new SimpleSubscriberInfo(com.live.honey.live.component.upgrade.UpgradeTipComponent.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventUpgrade", PbUpgrade.class, ThreadMode.MAIN),
        }));

        // NetworkEvent is also handled by MessagePresenter, AbsVoiceCallPresenter,
        // ApkSecurityCheckManager and ConfigRepository. Together with ForegroundChangeEvent and
        // ReconnectIMEvent, this gives IMSDK three independent triggers that each arrive on the
        // main thread.
        putIndex(new SimpleSubscriberInfo(com.live.honey.im.IMSDK.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventForegroundChange", ForegroundChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventReconnectIm", ReconnectIMEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventNetworkStatus", NetworkEvent.class, ThreadMode.MAIN),
        }));

        // UserRegisterEventData and UserRegisterAreaEventData are two separate types, each bound
        // to its own method. A post of one never invokes the other handler.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.regist.NewRegisterActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUserRegisterEventData", UserRegisterEventData.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUserRegisterAreaEventData", UserRegisterAreaEventData.class, ThreadMode.MAIN),
        }));

        // PbRoomUserInvisible also goes to HeaderBarComponent. Both components see every such room
        // message when both are registered.
        putIndex(new SimpleSubscriberInfo(com.live.honey.live.component.stealth.StealthComponent.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRoomUserInvisible", PbRoomUserInvisible.class, ThreadMode.MAIN),
        }));

        // This view model handles both PbBackgroundMessage and RoomBackgroundChangeEvent with
        // separate methods, so a background update can arrive through either type.
        putIndex(new SimpleSubscriberInfo(com.live.honey.live.component.background.BackgroundComponentViewModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventUpdateBackground", PbBackgroundMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventBackgroundChange", RoomBackgroundChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateProfile", OnRoomProfileInitEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("changeRoomMode", RoomModeChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReset", OnRoomResetEvent.class, ThreadMode.MAIN),
        }));

        // BottomBarComponent lists fifteen handlers. Its method named onResume takes
        // OnActivityResumeEvent, so EventBus invokes it only when that event is posted; the index
        // has nothing to do with any lifecycle callback of the same name. PbRoomLock is shared
        // with HeaderBarComponent.
        putIndex(new SimpleSubscriberInfo(com.live.honey.live.component.bottombar.BottomBarComponent.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventEntranceMenuRedDots", RedDataEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMessage", MessageEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventRoomChatRole", PbChatRole.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainTabMessageTip", MainTabTipData.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventRoomLock", PbRoomLock.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("bottomRoomGameChangeEvent", BottomGameChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateProfile", OnRoomProfileInitEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateBackpackNum", UpdateBackpackNumEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("bottomRedDot", BottomRedDotEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("hostOnlineEvent", HostOnlineEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("userSeatMute", UserSeatMuteEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("initRoomExt", OnRoomExtEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("pkStatusEvent", PKStateEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("showBottomMoreDialogEvent", ShowBottomMoreDialogEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onResume", OnActivityResumeEvent.class, ThreadMode.MAIN),
        }));

        // FavoriteDramaEvent is also handled by VideoPlayerComponent under the same method name.
        // It is a different type from FavoriteDramaCallbackEvent, which DramaListViewModel
        // handles.
        putIndex(new SimpleSubscriberInfo(com.live.honey.videoplayer.viewmodel.DramaPlayModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("favoriteDramaEvent", FavoriteDramaEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("refreshPlayDrama", ImRefreshDramaEntrance.class, ThreadMode.MAIN),
        }));

        // This view model and EntranceComponent (further down) are separate keys that both react
        // to OnRoomProfileInitEvent, one through initProfile and one through updateProfile.
        // Registering both means both run for each profile init.
        putIndex(new SimpleSubscriberInfo(com.live.honey.live.component.entrance.EntranceComponentViewModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRoomOperations", PbRoomOperations.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("initRoomExt", OnRoomExtEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("initProfile", OnRoomProfileInitEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("changeRoomMode", RoomModeChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRoomReset", OnRoomResetEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("micNumHeightChangeEvent", TableChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("bottomRoomGameChangeEvent", BottomGameChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handlePkEvent", HandlePKEvent.class, ThreadMode.MAIN),
        }));

        // RedDataEvent is also handled by BottomBarComponent, GuildFragment and
        // VoiceCallListViewModel. Each registered one receives every post of it.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.guild.fragment.GuildTaskFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRedData", RedDataEvent.class, ThreadMode.MAIN),
        }));

        // LinkMessageManager handles eleven event types, all on the main thread. PbUpdateLink is
        // also handled by ProductComponentViewModel, and PbKickOut is a different type from the
        // KickOutEvent that MicManager handles.
        putIndex(new SimpleSubscriberInfo(com.live.honey.live.component.voiceConnection.media.LinkMessageManager.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventInviteMember", PbInviteMember.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventHugDownMicSeat", PbHugDownMicSeat.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventHugUpMicSeat", PbHugUpMicSeat.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventKickOut", PbKickOut.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventLinkVersion", PbLinkVersion.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventLockMicSeat", PbLockMicSeat.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMicStarLight", PbMicStarLight.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMuteMicSeat", PbMuteMicSeat.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventUnMuteMicSeat", PbUnMuteMicSeat.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventUpdateLink", PbUpdateLink.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventUserOffline", UserOfflineEvent.class, ThreadMode.MAIN),
        }));

        // Two debugger event types, each bound to its own method. No other class in this table
        // handles DebuggerMessageEvent or DebuggerTextEvent.
        putIndex(new SimpleSubscriberInfo(com.live.honey.debugger.DebugHelperFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventDebuggerMessageEvent", DebuggerMessageEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventDebuggerTextEvent", DebuggerTextEvent.class, ThreadMode.MAIN),
        }));

        // Here the method named updateProfile takes OnRoomExtEvent, unlike the many components
        // whose updateProfile takes OnRoomProfileInitEvent. Binding follows the declared parameter
        // type, not the name, so this component's updateProfile runs on room-ext posts only.
        putIndex(new SimpleSubscriberInfo(com.live.honey.live.component.flyHeart.HeartFlyComponent.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventHeart", PbHeart.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateProfile", OnRoomExtEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRoomReset", OnRoomResetEvent.class, ThreadMode.MAIN),
        }));

        // Same RedDataEvent handler name as GuildTaskFragment, but a separate key. Each registered
        // fragment of either class gets its own call.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.guild.GuildFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRedData", RedDataEvent.class, ThreadMode.MAIN),
        }));

        // CreateRoomSucceedEvent is also handled by PartyFragment, so creating a room updates both
        // when both are registered.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.hot.live.hot.HotLivingRoomPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventCreateRoomSucceed", CreateRoomSucceedEvent.class, ThreadMode.MAIN),
        }));

        // One of the three moment screens that handle CommentSucceedEvent.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.feed.ui.MomentListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventCommentSucceed", CommentSucceedEvent.class, ThreadMode.MAIN),
        }));

        // Another ImBaseTypeData handler; see WalletFragment above for how many classes receive
        // each post of that type.
        putIndex(new SimpleSubscriberInfo(com.live.honey.live.settings.RoomSettingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRechargeVipRedDot", ImBaseTypeData.class, ThreadMode.MAIN),
        }));

        // CollectEvent also reaches HeaderBarComponent's updateCollect. One collect action updates
        // both components when both are registered.
        putIndex(new SimpleSubscriberInfo(com.live.honey.live.component.collectremind.CollectRemindComponent.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onInitRoomProfile", OnRoomProfileInitEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCollect", CollectEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("showCollectRemind", ShowCollectRemindEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReset", OnRoomResetEvent.class, ThreadMode.MAIN),
        }));

        // The wallet dialog takes only ImCoinsUpdate, which is shared with
        // SingleProductPanelDialog and ProductComponentViewModel.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.wallet.ui.WalletDialogFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventCoinsUpdate", ImCoinsUpdate.class, ThreadMode.MAIN),
        }));

        // OnInitProductListEvent is also handled by ProductQueueComponent under the same method
        // name. onStop takes OnActivityStopEvent and runs only when that event is posted.
        putIndex(new SimpleSubscriberInfo(com.live.honey.live.component.productanim.ProductAnimComponent.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onProductListItemEvent", OnInitProductListEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onStop", OnActivityStopEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReset", OnRoomResetEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGiftTrayShowNewEvent", OnGiftEffectShowEvent.class, ThreadMode.MAIN),
        }));

        // BaseMessage is handled in BACKGROUND mode. A BaseMessage posted from the main thread
        // runs on EventBus's background thread, one after another, and a post from another thread
        // runs inline on that thread. With EventBus's default event inheritance, subclasses of
        // BaseMessage also reach this handler.
        putIndex(new SimpleSubscriberInfo(com.live.honey.live.proto.PbRoomMsgHandler.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventLiveMessage", BaseMessage.class, ThreadMode.BACKGROUND),
        }));

        // One handler for RemoveMemberEvent, delivered on the main thread.
        putIndex(new SimpleSubscriberInfo(com.live.honey.live.component.onlineuser.dialog.OnlineMemberFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRemoveMember", RemoveMemberEvent.class, ThreadMode.MAIN),
        }));

        // UserInfoRefreshEvent is also handled by PersonalCenterFragment under the same method
        // name.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.me.presenter.PersonInfoPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventUserInfoRefresh", UserInfoRefreshEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventGiftWallLevel", ImGiftWallLevel.class, ThreadMode.MAIN),
        }));

        // Four room-lifecycle handlers, shared by name and type with many other components:
        // profile init, mode change, table height change and reset.
        putIndex(new SimpleSubscriberInfo(com.live.honey.live.component.game.gamemode.GameModeGameViewComponent.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateProfile", OnRoomProfileInitEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("changeRoomMode", RoomModeChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("micNumHeightChangeEvent", TableChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReset", OnRoomResetEvent.class, ThreadMode.MAIN),
        }));

        // FavoriteDramaCallbackEvent is a separate type from FavoriteDramaEvent. Posting one does
        // not invoke the other's handlers unless one type extends the other.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.drama.viewmodel.DramaListViewModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("favoriteDramaCallbackEvent", FavoriteDramaCallbackEvent.class, ThreadMode.MAIN),
        }));

        // Mirrors WebViewDialog's handler for SCWebviewCallbackBean.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.webview.WebViewActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventWebViewCallback", SCWebviewCallbackBean.class, ThreadMode.MAIN),
        }));

        // Shares PasswordSetResult and AccountBindStatus with EmailEnterActivity. Both screens
        // react to the same posts when both are registered.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.bindaccount.BindAccountActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventPasswordSetResult", PasswordSetResult.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventAccountBindStatus", AccountBindStatus.class, ThreadMode.MAIN),
        }));

        // The third ImGiftWallLevel handler, alongside UserCardComponent and PersonInfoPresenter.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.me.presenter.OtherInfoPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventGiftWallLevel", ImGiftWallLevel.class, ThreadMode.MAIN),
        }));

        // PbRoomAdmin is also handled by SpeakView. PbRoomModeChange is bound to
        // onEventRoomModeChange here, while VideoPlayerComponent uses that same name for
        // PbRoomDrama.
        putIndex(new SimpleSubscriberInfo(com.live.honey.live.component.liveprofile.LiveProfileComponent.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventUpdateVersion", PbVersion.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventRoomAdmin", PbRoomAdmin.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventRoomModeChange", PbRoomModeChange.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSmoothChange", OnSmoothChangeEvent.class, ThreadMode.MAIN),
        }));

        // SpeakComponent handles both a local ProhibitionTimeEvent and a PbRoomChatProhibition,
        // each with its own method, so a prohibition can reach it through either type.
        putIndex(new SimpleSubscriberInfo(com.live.honey.live.component.speak.SpeakComponent.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventKeyBoardChange", OnKeyBoardChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventProhibitionTime", ProhibitionTimeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventRoomChatProhibition", PbRoomChatProhibition.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSpeakEvent", SpeakEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateProfile", OnRoomProfileInitEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("initRoomExt", OnRoomExtEvent.class, ThreadMode.MAIN),
        }));

        // Another NetworkEvent handler; see IMSDK above for the others.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.login.manager.ApkSecurityCheckManager.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventNetworkStatus", NetworkEvent.class, ThreadMode.MAIN),
        }));

        // All three chat handlers use BACKGROUND mode. When posted from the main thread,
        // PbClearRoomChat, PbChatMsg and OfficialMsgEvent are processed one after another on
        // EventBus's single background thread, which keeps their relative order for posts made
        // from the main thread.
        putIndex(new SimpleSubscriberInfo(com.live.honey.live.component.chat.LiveChatHandler.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventClearRoomChat", PbClearRoomChat.class, ThreadMode.BACKGROUND),
            new SubscriberMethodInfo("onEventChatMsg", PbChatMsg.class, ThreadMode.BACKGROUND),
            new SubscriberMethodInfo("onEventOfficialMsg", OfficialMsgEvent.class, ThreadMode.BACKGROUND),
        }));

        // Another ImBaseTypeData handler; it receives every post of that type.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.message.focus.ui.FocusListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRedDot", ImBaseTypeData.class, ThreadMode.MAIN),
        }));

        // PartySelectTabEventData has this one handler. CreateRoomSucceedEvent is shared with
        // HotLivingRoomPresenter.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.party.PartyFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSelectTab", PartySelectTabEventData.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventCreateRoomSucceed", CreateRoomSucceedEvent.class, ThreadMode.MAIN),
        }));

        // HostOnlineEvent also reaches BottomBarComponent, MusicComponent, HeaderBarComponent and
        // EmoticonComponentViewModel. In MusicComponent the method is named onHostOnline.
        putIndex(new SimpleSubscriberInfo(com.live.honey.live.component.livegesture.LiveGestureComponent.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("hostOnlineEvent", HostOnlineEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateProfile", OnRoomProfileInitEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReset", OnRoomResetEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("addLiveGestureList", OnAddLiveGestureEvent.class, ThreadMode.MAIN),
        }));

        // Separate from ScreenVoiceFloatManager: different package, different Class key, and each
        // gets its own ForegroundChangeEvent call.
        putIndex(new SimpleSubscriberInfo(com.live.honey.live.floatWindow.screenFloatWindow.ScreenFloatManager.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventForegroundChange", ForegroundChangeEvent.class, ThreadMode.MAIN),
        }));

        // ProfileSayHiEvent is also handled by GuildViewModel. ImRefreshVoiceCall has this one
        // handler.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.voice.list.VoiceCallListViewModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRefreshVoiceCall", ImRefreshVoiceCall.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventRedData", RedDataEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventProfileSayHiResult", ProfileSayHiEvent.class, ThreadMode.MAIN),
        }));

        // PbGift is also handled by ProductQueueComponent under the same name, so one gift message
        // drives both components.
        putIndex(new SimpleSubscriberInfo(com.live.honey.live.component.flygift.FlyGiftComponent.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventGift", PbGift.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateProfile", OnRoomProfileInitEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReset", OnRoomResetEvent.class, ThreadMode.MAIN),
        }));

        // GuildViewModel handles AccountBindStatus, ImBaseTypeData and ProfileSayHiEvent. Its
        // ImBaseTypeData handler receives every post of that type.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.guild.GuildViewModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventAccountBindStatus", AccountBindStatus.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventRefreshGuildInfo", ImBaseTypeData.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventProfileSayHiResult", ProfileSayHiEvent.class, ThreadMode.MAIN),
        }));

        // updateDiscoMode is bound to UpdateBusinessModeEvent; only the parameter type matters for
        // delivery. PbRedDot is a different type from BottomRedDotEvent and RedDataEvent.
        putIndex(new SimpleSubscriberInfo(com.live.honey.live.component.game.GameComponent.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateDiscoMode", UpdateBusinessModeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("showGameCenter", ShowGameCenterEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventRedDot", PbRedDot.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRoomProfileFull", OnRoomProfileInitEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("initRoomExt", OnRoomExtEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("pkStatusEvent", PKStateEvent.class, ThreadMode.MAIN),
        }));

        // Another SwitchMusicEvent handler, alongside SelectedMusicDialog and HeaderBarComponent.
        putIndex(new SimpleSubscriberInfo(com.live.honey.live.soundeffect.view.MusicChannelDialog.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSwitchMusic", SwitchMusicEvent.class, ThreadMode.MAIN),
        }));

        // AvatarRefreshEvent has this one handler.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.match.MatchFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventUserAvatarRefresh", AvatarRefreshEvent.class, ThreadMode.MAIN),
        }));

        // MultiVoiceTableComponent lists sixteen handlers, all on the main thread. It mixes room
        // messages (PbIsShowMicThumbs, PbMicRole, PbRoomBigSeatAlert, PbRoomBigSeatTips) with
        // local events such as CloseLiveEvent, NetworkTipEvent and ReleaseFinishEvent.
        putIndex(new SimpleSubscriberInfo(com.live.honey.live.component.voiceConnection.multiVoice.MultiVoiceTableComponent.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handlePkEvent", HandlePKEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateMicSeatFlyGiftGif", FlyMicSeatGifEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("bottomRoomGameChangeEvent", BottomGameChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("changeRoomMode", RoomModeChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventIsShowMicThumbs", PbIsShowMicThumbs.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventRoomMicRole", PbMicRole.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventSeatBgChange", RoomSeatBgChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventRoomBigSeatAlert", PbRoomBigSeatAlert.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventRoomBigSeatTips", PbRoomBigSeatTips.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRoomExt", OnRoomExtEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReleaseFinishEvent", ReleaseFinishEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("networkChange", NetworkTipEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("closeLive", CloseLiveEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventForegroundChange", ForegroundChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRoomProfileFull", OnRoomProfileInitEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRoomReset", OnRoomResetEvent.class, ThreadMode.MAIN),
        }));

        // LoginBean and AccountBindStatus handlers, shared with the other account screens.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.bindaccount.AccountBindStatusActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventLoginResult", LoginBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventAccountBindStatus", AccountBindStatus.class, ThreadMode.MAIN),
        }));

        // The string here is micNumHightChangeEvent, not the micNumHeightChangeEvent used by other
        // components. It must equal this class's own declared method name, so changing the
        // spelling means renaming the method in the same step.
        putIndex(new SimpleSubscriberInfo(com.live.honey.live.component.producttray.ProductTrayComponent.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRoomReset", OnRoomResetEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("giftPanelStateChange", GiftPanelStateChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("micNumHightChangeEvent", TableChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("changeRoomMode", RoomModeChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSendGiftEvent", OnSendGiftEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSurfaceAnimCompleteEvent", OnSurfaceAnimCompleteEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateProfile", OnRoomProfileInitEvent.class, ThreadMode.MAIN),
        }));

        // Another ImBaseTypeData handler; each post of that type reaches it.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.privilege.UserPrivilegeManager.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRefreshPrivilege", ImBaseTypeData.class, ThreadMode.MAIN),
        }));

        // MomentViewModel handles four feed event types: publish, delete, like and block.
        // BlockUserEvent has this one handler.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.feed.viewmodel.MomentViewModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventPublishMomentResult", PublishFeedSucceedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventDeleteMomentSucceed", DeleteMomentSucceedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventLikeResult", LikeStatusEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventBlockUser", BlockUserEvent.class, ThreadMode.MAIN),
        }));

        // This ChatComponent, in the group package, and the one in the live chat package share a
        // simple name but are different Class keys. Neither entry overwrites the other in the map.
        // Its onStop, onResume and onPause methods take activity events and run only when those
        // events are posted.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.group.component.chat.ChatComponent.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMessage", MessageEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventGroupInfoEdit", OnGroupInfoEditEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventGroupMuteChange", OnGroupMuteChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventGroupMemberOperate", OnGroupMemberOperateEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventImageCrop", OnAlbumSelectEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMessageDelete", OnMessageDeleteEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("init", OnGroupInfoInitEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onStop", OnActivityStopEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onResume", OnActivityResumeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onPause", OnActivityPauseEvent.class, ThreadMode.MAIN),
        }));

        // MainManager handles MessageEvent through onEventMessageRedDot. Its
        // onEventEntranceMenuRedDots takes ImEntranceMenu, while BottomBarComponent's method of
        // the same name takes RedDataEvent, so the shared name does not link them.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.main.MainManager.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainTabTip", MainTabTipData.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventIndexRequest", IndexRequestEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventFirstRechargeStatus", ImFirstCharge.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventPersonalAnchor", ImPersonalAnchor.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventChangeTabMode", ImChangeTabMode.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventSuperExposure", ImSuperExposure.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMessageRedDot", MessageEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventConfigRequest", ConfigRequestEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventEntranceMenuRedDots", ImEntranceMenu.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventNewMoment", ImNewMoment.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventReconnectShow", ReconnectShowEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventSalvageLog", ImSalvageLog.class, ThreadMode.MAIN),
        }));

        // Only updateProfile is indexed here. Its view model, keyed separately above, handles the
        // remaining entrance events.
        putIndex(new SimpleSubscriberInfo(com.live.honey.live.component.entrance.EntranceComponent.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateProfile", OnRoomProfileInitEvent.class, ThreadMode.MAIN),
        }));

        // GroupBaseActivity's own entry covers OnGroupOperateEvent. A subclass that registers gets
        // this handler only when EventBus reaches GroupBaseActivity while walking up the
        // hierarchy.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.group.GroupBaseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventGroupOperate", OnGroupOperateEvent.class, ThreadMode.MAIN),
        }));

        // showDramaAnthologyDialog and dramaSwitchEpisodeEvent are also handled by
        // VideoPlayerComponent under the same names and types, so both run for one post when both
        // are registered.
        putIndex(new SimpleSubscriberInfo(com.live.honey.videoplayer.VideoPlayerFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("showDramaAnthologyDialog", ShowDramaAnthologyDialogEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("dramaSwitchEpisodeEvent", DramaSwitchEpisodeEvent.class, ThreadMode.MAIN),
        }));

        // SpeakView is keyed separately from SpeakComponent. PbRoomAdmin reaches it and
        // LiveProfileComponent.
        putIndex(new SimpleSubscriberInfo(com.live.honey.live.component.speak.SpeakView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRoomAdmin", PbRoomAdmin.class, ThreadMode.MAIN),
        }));

        // onActivityStop and onActivityStart take OnActivityStopEvent and OnActivityStartEvent.
        // ServiceNoticeComponent declares the same pair, so both react to each posted stop and
        // start.
        putIndex(new SimpleSubscriberInfo(com.live.honey.live.component.enter.EnterMsgComponent.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventEnterMsg", PbEnterMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onInit", OnRoomProfileInitEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReset", OnRoomResetEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onActivityStop", OnActivityStopEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onActivityStart", OnActivityStartEvent.class, ThreadMode.MAIN),
        }));

        // dramaSwitchEvent is listed twice, with DramaSwitchEvent and with
        // UploadRoomDramsPlayInfoEvent. Because lookup uses name plus parameter type, these are
        // two overloads and each post goes only to the one whose parameter matches.
        // onEventRoomModeChange here takes PbRoomDrama.
        putIndex(new SimpleSubscriberInfo(com.live.honey.live.component.video.VideoPlayerComponent.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateProfile", OnRoomProfileInitEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRoomExt", OnRoomExtEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("micNumHeightChangeEvent", TableChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("changeRoomMode", RoomModeChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReset", OnRoomResetEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("showDramaAnthologyDialog", ShowDramaAnthologyDialogEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("dramaSwitchEpisodeEvent", DramaSwitchEpisodeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("showDramaSelectDialog", ShowDramaSelectEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("dramaSwitchEvent", DramaSwitchEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventRoomModeChange", PbRoomDrama.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("refreshPlayDrama", ImRefreshDramaEntrance.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("dramaUnlockClickEvent", DramaUnlockClickEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("favoriteDramaEvent", FavoriteDramaEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("dramaSwitchEvent", UploadRoomDramsPlayInfoEvent.class, ThreadMode.MAIN),
        }));

        // RechargeSuccessEvent also reaches WalletFragment and CoinsFragment, so one successful
        // recharge notifies every registered one.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.webview.WebCallNativePayManager.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRechargeSuccess", RechargeSuccessEvent.class, ThreadMode.MAIN),
        }));

        // FinishLiveActivityEvent has this one handler on LiveActivity.
        putIndex(new SimpleSubscriberInfo(com.live.honey.live.LiveActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventFinishLive", FinishLiveActivityEvent.class, ThreadMode.MAIN),
        }));

        // ProductComponentViewModel lists fourteen handlers. ImCoinsUpdate is bound to
        // onEventGemUpdate here, and PbUpdateLink to onEventLinkDataUpdate. onReset and
        // updateProfile follow the shared room-lifecycle pattern.
        putIndex(new SimpleSubscriberInfo(com.live.honey.live.component.productpanel.ProductComponentViewModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventGemUpdate", ImCoinsUpdate.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventSilverUpdate", ImSilverUpdate.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventBackpackNum", PbBackpackNum.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventUpdateProductList", PbUpdateProductList.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventUpdateSingleGift", PbUpdateSingleGift.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventLinkDataUpdate", PbUpdateLink.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventLevelProcessMessage", PbLevelProcessMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventFirstCharge", ImFirstCharge.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReset", OnRoomResetEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateProfile", OnRoomProfileInitEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("showGiftPanel", ShowGiftPanelEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("closeGiftPanel", CloseGiftPanelEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleOnlineUser", OnlineUserEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("buyProduct", BuyProductEvent.class, ThreadMode.MAIN),
        }));

        // StartBunchGameEvent and PbBunchGameEntrance each have their own method here, alongside
        // the shared reset, profile and room-ext handlers.
        putIndex(new SimpleSubscriberInfo(com.live.honey.live.component.gameentrance.GameEntranceComponent.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBunchGameEntrance", PbBunchGameEntrance.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("startBunchGame", StartBunchGameEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReset", OnRoomResetEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateProfile", OnRoomProfileInitEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("initRoomExt", OnRoomExtEvent.class, ThreadMode.MAIN),
        }));

        // Another RechargeSuccessEvent handler.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.wallet.ui.CoinsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRechargeSuccess", RechargeSuccessEvent.class, ThreadMode.MAIN),
        }));

        // ProductQueueComponent resets through onResetEvent, not the onReset or onRoomReset names
        // used elsewhere. Each string must still match its own class's declared method. PbEffect
        // and PbEffectRemove have no other handler in this table.
        putIndex(new SimpleSubscriberInfo(com.live.honey.live.component.productqueue.ProductQueueComponent.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventGift", PbGift.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventEffect", PbEffect.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventVideoEffectRemove", PbEffectRemove.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onResetEvent", OnRoomResetEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onProductListItemEvent", OnInitProductListEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRemoveGiftFromQueueEvent", OnRemoveGiftFromQueueEvent.class, ThreadMode.MAIN),
        }));

        // GlobalDialogHelper binds fifteen alert data types, one method each. A post of any one of
        // them invokes only its matching method.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.dialog.GlobalDialogHelper.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventAppVersionUpgrade", AppVersionUpgradeData.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventTopUniversal", TopUniversalData.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventEditProfile", EditProfileData.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventGetLocation", GetLocationData.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventCardMatch", CardMatchData.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventVoiceCall", VoiceCallData.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventActive", ActiveData.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMatchVoiceCall", MatchVoiceCallData.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventGameCoinRecharge", GameCoinRechargeData.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventRoomJoin", RoomJoinData.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventVoiceCallEvaluation", VoiceCallEvaluationData.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventVoiceCallTriggerReward", VoiceCallTriggerRewardData.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventPayRemind", PayRemindData.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventBindPhone", BindPhoneData.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventNormalDialog", NormalDialogData.class, ThreadMode.MAIN),
        }));

        // WheelComponent handles PbWheelData together with several local wheel events: hide, goto,
        // play-again, create, close, close-settings and show.
        putIndex(new SimpleSubscriberInfo(com.live.honey.live.component.game.wheel.WheelComponent.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventWheelData", PbWheelData.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRoomProfileFull", OnRoomProfileInitEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRoomExtEvent", OnRoomExtEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("hideWheel", HideWheelEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGotoLuckWheel", GotoLuckWheelEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("playAgainEvent", PlayAgainEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCreateWheel", CreateWheelEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCloseWheel", CloseWheelEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCloseWheelDialogSetting", CloseWheelDialogSettingEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRoomReset", OnRoomResetEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onShowWheel", ShowWheelEvent.class, ThreadMode.MAIN),
        }));

        // OnGroupInfoEditEvent also reaches MessagePresenter and the group ChatComponent.
        // OnGroupMemberOperateEvent also reaches the group ChatComponent.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.group.GroupDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventGroupInfoEdit", OnGroupInfoEditEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventGroupMemberOperate", OnGroupMemberOperateEvent.class, ThreadMode.MAIN),
        }));

        // micMuteForMusic is listed twice, for MicMuteForMusicEvent and MuteVoiceEvent. These
        // resolve to two overloads, and a post of either type invokes only the matching one.
        putIndex(new SimpleSubscriberInfo(com.live.honey.live.soundeffect.MusicComponent.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onHostOnline", HostOnlineEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("showAddMusicDialog", ShowAddMusicDialogEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("showLocalMusicDialog", ShowLocalMusicEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateProfile", OnRoomProfileInitEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("showMusicPlayerDialog", ShowMusicPlayerEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("scanMusic", ScanMusicEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("showGotoChannel", ShowGotoChannelEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("deleteMusic", DeleteMusicEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventPlayMusicPermission", PbPlayMusicPermission.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("closeDialog", CloseAllMusicDialogEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("micMuteForMusic", MicMuteForMusicEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("micMuteForMusic", MuteVoiceEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRoomReset", OnRoomResetEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("showSelectedMusics", ShowSelectedMusicDialogEvent.class, ThreadMode.MAIN),
        }));

        // ShowEffectSettingDialogEvent has this one handler. onRoomExt is shared by name with
        // several components.
        putIndex(new SimpleSubscriberInfo(com.live.honey.live.component.effectsetting.EffectSettingComponent.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("showEffectSettingDialog", ShowEffectSettingDialogEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRoomExt", OnRoomExtEvent.class, ThreadMode.MAIN),
        }));

        // StarIMMessage is handled in BACKGROUND mode, so posts made from the main thread are
        // processed on EventBus's background thread, one after another.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.cloudim.MessageRepository.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventReceiveStarIMMessage", StarIMMessage.class, ThreadMode.BACKGROUND),
        }));

        // Fourth CallEvent handler, next to the presenter and the two waiting dialogs.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.voice.VoiceCallRepository.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventCalling", CallEvent.class, ThreadMode.MAIN),
        }));

        // HeaderBarComponent lists twenty handlers. initRoomExt appears twice, for OnRoomExtEvent
        // and InviteFansStatusEvent, and resolves to two overloads. StopMusicEvent and
        // ShowRoomFansEvent are handled only here.
        putIndex(new SimpleSubscriberInfo(com.live.honey.live.component.headerbar.HeaderBarComponent.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventUpdateRoomLevel", PbRoomLevelMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventUpdateCover", PbCoverMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventUpdateCoverBorder", PbCoverBorderMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventCoverFrameChange", RoomCoverFrameChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventUpdateTitle", PbTitleMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventRoomLock", PbRoomLock.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventRoomHeat", PbRoomHeatChangeMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventRoomSettingList", PbRoomSettingList.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventRoomUserInvisible", PbRoomUserInvisible.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateCollect", CollectEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("pkStatusEvent", PKStateEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("hostOnlineEvent", HostOnlineEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("stopMusic", StopMusicEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("showRoomFans", ShowRoomFansEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateProfile", OnRoomProfileInitEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("initRoomExt", OnRoomExtEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReset", OnRoomResetEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("initRoomExt", InviteFansStatusEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("changeRoomMode", RoomModeChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventSwitchMusic", SwitchMusicEvent.class, ThreadMode.MAIN),
        }));

        // LoginBean and PasswordSetResult handlers, shared with the other account screens.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.bindaccount.EnterEmailVerifyCodeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventLoginResult", LoginBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventPasswordSetResult", PasswordSetResult.class, ThreadMode.MAIN),
        }));

        // Same activity start and stop pair as EnterMsgComponent. PbServiceNotice has this one
        // handler.
        putIndex(new SimpleSubscriberInfo(com.live.honey.live.component.servicenotice.ServiceNoticeComponent.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventServiceNotice", PbServiceNotice.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onInit", OnRoomProfileInitEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReset", OnRoomResetEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onActivityStop", OnActivityStopEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onActivityStart", OnActivityStartEvent.class, ThreadMode.MAIN),
        }));

        // This dialog shares ImageCropResultEvent with RoomCreateFragment and handles
        // ImBaseTypeData with onEventRechargeVipRedDot, the same name RoomSettingActivity uses.
        putIndex(new SimpleSubscriberInfo(com.live.honey.live.component.setting.RoomCoverSettingsDialogFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventImageCropResult", ImageCropResultEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventCustomRoomBg", CustomRoomBgDataEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventRechargeVipRedDot", ImBaseTypeData.class, ThreadMode.MAIN),
        }));

        // Another MessageEvent handler, in the same priority tier as the others.
        putIndex(new SimpleSubscriberInfo(com.live.honey.live.component.roomshare.RoomShareViewModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMessage", MessageEvent.class, ThreadMode.MAIN),
        }));

        // IndexRequestEvent and ImFirstCharge are also handled by MainManager under the same
        // method names.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.voice.list.VoiceCallListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventIndexRequest", IndexRequestEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventFirstRechargeStatus", ImFirstCharge.class, ThreadMode.MAIN),
        }));

        // Another NetworkEvent handler.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.login.ConfigRepository.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventNetworkStatus", NetworkEvent.class, ThreadMode.MAIN),
        }));

        // GameCoinUpdateEvent is also handled by BottomGameComponent, so both see a game-coin
        // change when both are registered.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.webview.WebViewGameActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventGameCoinUpdate", GameCoinUpdateEvent.class, ThreadMode.MAIN),
        }));

        // This is the live-room ChatComponent, separate from the group one. OnResumeEvent starts
        // with a capital letter and the string must keep that case to match the method.
        putIndex(new SimpleSubscriberInfo(com.live.honey.live.component.chat.ChatComponent.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("micNumHeightChangeEvent", TableChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("bottomRoomGameChangeEvent", BottomGameChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("OnResumeEvent", OnActivityResumeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onPauseEvent", OnActivityPauseEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateProfile", OnRoomProfileInitEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("initRoomExt", OnRoomExtEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handlePkEvent", HandlePKEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRoomReset", OnRoomResetEvent.class, ThreadMode.MAIN),
        }));

        // ActivityCenterReceiveEvent is also handled by PersonalCenterFragment.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.hot.live.hot.BaseLivingRoomTabFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventActivityCenterReceive", ActivityCenterReceiveEvent.class, ThreadMode.MAIN),
        }));

        // PbOnlineNumMessage and RoomMemberEvent each feed their own method; the rest are the
        // shared room-lifecycle handlers.
        putIndex(new SimpleSubscriberInfo(com.live.honey.live.component.onlineuser.OnlineUserComponent.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventUpdateOnlineNum", PbOnlineNumMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateMemberCountEvent", RoomMemberEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("micNumHeightChangeEvent", TableChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateProfile", OnRoomProfileInitEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("changeRoomMode", RoomModeChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReset", OnRoomResetEvent.class, ThreadMode.MAIN),
        }));

        // Shares UserInfoRefreshEvent with PersonInfoPresenter and ActivityCenterReceiveEvent with
        // BaseLivingRoomTabFragment.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.me.ui.PersonalCenterFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventUserInfoRefresh", UserInfoRefreshEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventActivityCenterReceive", ActivityCenterReceiveEvent.class, ThreadMode.MAIN),
        }));

        // Second ShowDetailEvent handler, alongside BaseRankDefaultFragment.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.rank.CountryContainerFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventShowDetail", ShowDetailEvent.class, ThreadMode.MAIN),
        }));

        // PbMicEmoji, ShowEmojiListEvent and SendEmojiEvent are handled only here.
        // ShowMicEmoticonEvent goes to MicManager instead.
        putIndex(new SimpleSubscriberInfo(com.live.honey.live.component.emoticon.EmoticonComponentViewModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMicEmoji", PbMicEmoji.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRoomProfileFull", OnRoomProfileInitEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("showEmojiList", ShowEmojiListEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRoomReset", OnRoomResetEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("hostOnlineEvent", HostOnlineEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("sendEmoji", SendEmojiEvent.class, ThreadMode.MAIN),
        }));

        // MicManager lists fourteen local mic events. KickOutEvent, LockMicEvent and HugUpMicEvent
        // are different types from the Pb mic-seat messages that LinkMessageManager handles, so a
        // post of one kind never reaches the other's handlers unless one type extends the other.
        putIndex(new SimpleSubscriberInfo(com.live.honey.live.component.voiceConnection.media.MicManager.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventShowMicEmoticon", ShowMicEmoticonEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventUserOnline", UserOnlineEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventKickOut", KickOutEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventLockMic", LockMicEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventUnLockMic", UnLockMicEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventHugDownMic", HugDownMicEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventUnMuteSelf", UnMuteMicEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMuteSelf", MuteSelfEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventRemoteMute", RemoteMuteEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMuteRemote", MuteMicEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventHugUpMic", HugUpMicEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventHugMic", HugMicEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMemberOperation", MemberOperationEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventBanJoinRoomTime", BanJoinRoomTimeEvent.class, ThreadMode.MAIN),
        }));

        // ImSayHi has this one handler.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.voice.dialog.SayHiWaitingDialog.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventImSayHi", ImSayHi.class, ThreadMode.MAIN),
        }));

        // PbContributionRankMessage has this one handler; the rest follow the shared
        // room-lifecycle pattern.
        putIndex(new SimpleSubscriberInfo(com.live.honey.live.component.contribution.ContributionComponent.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRoomContributionRank", PbContributionRankMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("micNumHeightChangeEvent", TableChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateProfile", OnRoomProfileInitEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("changeRoomMode", RoomModeChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReset", OnRoomResetEvent.class, ThreadMode.MAIN),
        }));

        // Another ForegroundChangeEvent handler, for the base voice-call fragment's own methods.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.voice.views.AbsVoiceCallFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventForegroundChange", ForegroundChangeEvent.class, ThreadMode.MAIN),
        }));

        // PbMemberCount has this one handler. Member counts also arrive at OnlineUserComponent
        // through RoomMemberEvent.
        putIndex(new SimpleSubscriberInfo(com.live.honey.live.component.member.RoomMemberComponent.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMemberCount", PbMemberCount.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("micNumHeightChangeEvent", TableChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateProfile", OnRoomProfileInitEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("changeRoomMode", RoomModeChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("initRoomExt", OnRoomExtEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReset", OnRoomResetEvent.class, ThreadMode.MAIN),
        }));

        // The final entry. LoginChannelEvent is also handled by LoginViewModel and
        // EmailEnterActivity.
        putIndex(new SimpleSubscriberInfo(com.live.honey.module.phone.fragment.PhoneLoginFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventLoginChannel", LoginChannelEvent.class, ThreadMode.MAIN),
        }));

    }

    /**
     * The method is public and static, so code outside this class can add or replace entries after
     * the initializer has run. Passing a null info throws a NullPointerException when
     * getSubscriberClass is called.
     */
    public static void putIndex(SubscriberInfo info) {
        // The map is keyed by whatever info.getSubscriberClass() yields, but getSubscriberInfo looks entries up by
        // the Class that EventBus passes in. An entry is found only when those two are equal.
        // HashMap.put keeps one value per key, so a second putIndex with an equal key replaces the
        // earlier SimpleSubscriberInfo outright. The handlers of the first entry are then lost
        // rather than merged.
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * EventBus calls this for the registering class and, as it walks up, for each superclass. A
     * non-null result supplies that class's methods without reflection; null makes EventBus scan
     * that class itself.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // HashMap.get matches by Class equality, so a Class object from a different class loader
        // would not find the entry stored for a same-named class.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        // Both branches return the value just read. A missing class produces null, which EventBus
        // treats as "not indexed".
        if (info != null) {
            return info;
        } else {
            // Reached for any class that has no putIndex entry, such as a subclass of a listed
            // subscriber.
            return null;
        }
    }
}
