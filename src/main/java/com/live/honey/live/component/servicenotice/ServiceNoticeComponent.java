/*
 * Turns incoming service-notice protobuf events into display beans and hands them to the view.
 * onEventServiceNotice filters each event by pause state, room mode and room id. addData then
 * loads the images and builds the styled texts on a Normal worker thread, and posts the finished
 * bean to mHandler, which calls showAnim on the view. mGeneration links those two steps: each job
 * carries the value current when it started, and onReset or onDetach increment it and clear
 * pending messages so jobs still in flight are dropped on arrival. Activity start and stop events
 * toggle isPause.
 */
package com.live.honey.live.component.servicenotice;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.elmelin.hiui.HJLOG;
import com.live.honey.live.LiveLanguageUtil;
import com.live.honey.live.base.component.OrderIComponent;
import com.live.honey.live.base.event.OnActivityStartEvent;
import com.live.honey.live.base.event.OnActivityStopEvent;
import com.live.honey.live.base.event.OnRoomProfileInitEvent;
import com.live.honey.live.base.event.OnRoomResetEvent;
import com.live.honey.live.bean.ServiceNoticeBean;
import com.live.honey.live.component.chat.PbChatSpanUtil;
import com.live.honey.live.proto.Live;
import com.live.honey.live.proto.PbServiceNotice;
import com.live.honey.live.repository.RoomModeRepository;
import com.live.honey.perf.CrashlyticsHelper;
import com.live.honey.util.CommonUtil;
import com.live.honey.util.ContactsUtils;
import com.live.honey.util.glide.ImgLoadUtil;
import com.live.honey.util.glide.Options;
import com.live.honey.util.glide.OriginImageLoader;
import com.live.honey.util.glide.UserImageLoader;
import com.live.honey.util.ninepatchchunk.NinePatchChunk;
import com.live.honey.view.VerticalImageSpan;
import com.welvavik.core.app.AppContext;
import com.welvavik.core.thread.MoliveThreadUtils;
import com.welvavik.core.thread.SafeRunnable;
import com.welvavik.core.thread.ThreadType;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceNoticeComponent extends OrderIComponent<IServiceNoticeView> {

    /**
     * Room id from the last profile-init event; notices not flagged all-platform must match it to
     * be shown.
     */
    private String mRoomId;

    public ServiceNoticeComponent(Activity activity, IServiceNoticeView iView) {
        super(activity, iView);
    }



    /**
     * True between an activity stop and the next start; notices arriving in that time are dropped,
     * not deferred.
     */
    private boolean isPause;

    /**
     * Counter marking which builds are still wanted. addData copies it before the worker starts,
     * and the handler compares that copy with the current value, so incrementing it in onReset or
     * onDetach invalidates every build still running.
     */
    private int mGeneration;

    /**
     * Bound to the looper of the thread that constructs the component, so showAnim runs there
     * rather than on the worker. A message whose arg1 no longer equals mGeneration was built
     * before a reset or detach and is ignored.
     */
    private final Handler mHandler = new Handler(msg -> {
        if (msg.arg1 != mGeneration) {
            return false;
        }
        ServiceNoticeBean bean = (ServiceNoticeBean) msg.obj;
        getView().showAnim(bean);
        return false;
    });

    private void addData(Live.ServiceNotice serviceNotice) {
        // Read here, on the calling thread, so the bean is tagged with the generation that was
        // current when the notice arrived.
        final int generation = mGeneration;
        MoliveThreadUtils.execute(ThreadType.Normal, new SafeRunnable(getActivity()) {
            @Override
            public void startRun(@NonNull Context context) {
                Bitmap originBitmap = OriginImageLoader.originAsBitmap(context,serviceNotice.getBackgroundUrl());
                // Without the background bitmap there is nothing to stretch, so the whole notice
                // is dropped.
                if (originBitmap == null){
                    return;
                }
                // Marks the source as xhdpi art so that setTargetDensity below scales it to the
                // device's density.
                originBitmap.setDensity(DisplayMetrics.DENSITY_XHIGH);
                // Builds a chunk that stretches the centre of the image with zero padding, so an
                // ordinary bitmap can act as a nine-patch of any width.
                final NinePatchChunk chunk = NinePatchChunk.createCenterStretchingChunk(originBitmap, new Rect());
                NinePatchChunk.createColorsArrayAndSet(chunk, originBitmap.getWidth(), originBitmap.getHeight());
                NinePatchDrawable npDrawable = null;
                if (NinePatch.isNinePatchChunk(chunk.toBytes())) {
                    npDrawable = new NinePatchDrawable(AppContext.getContext().getResources(), originBitmap, chunk.toBytes(), chunk.padding, null);
                    npDrawable.setTargetDensity(AppContext.getContext().getResources().getDisplayMetrics());
                }
                // Reached when the generated chunk is not accepted as a nine-patch; the notice is
                // then dropped, as with a failed background download.
                if (npDrawable == null){
                    return;
                }
                // Unlike the background, these images go into the bean without a null check, so
                // the view receives whatever each loader returns.
                int size = Options.INSTANCE.thumbnailSizeNormal();
                Bitmap iconBitmap = OriginImageLoader.originAsBitmap(context,serviceNotice.getIcon(), size, size);
                Bitmap avatarBitmap = UserImageLoader.avatarAsBitmap(context,serviceNotice.getAvatar());
                Bitmap avatarBorderBitmap = UserImageLoader.avatarBorderAsBitmap(context, serviceNotice.getAvatarBorder());
                Bitmap powerfulBackgroundBitmap = OriginImageLoader.originAsBitmap(context, serviceNotice.getPowerfulBackgroundUrl());
                Bitmap topCenterBackgroundBitmap = OriginImageLoader.originAsBitmap(context, serviceNotice.getTopCenterBackgroundUrl());
                Bitmap topCenterBitmap = OriginImageLoader.originAsBitmap(context, serviceNotice.getTopCenterIcon());
                Bitmap secondVersionBackgroundBitmap = OriginImageLoader.originAsBitmap(context, serviceNotice.getSecondVersionBackgroundUrl());



                // Starts empty, so label places its first image span at index 0.
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                label(context,stringBuilder,serviceNotice.getLabelsList());

                // An empty nickname colour falls back to white (#FFFFFF). Both content texts go
                // through adaptContent, which yields an empty text rather than throwing.
                ServiceNoticeBean bean = new ServiceNoticeBean(
                        stringBuilder,
                        serviceNotice.getNickname(),
                        TextUtils.isEmpty(serviceNotice.getNicknameColor())?"#FFFFFF":serviceNotice.getNicknameColor(),
                        adaptContent(serviceNotice.getContent()),
                        serviceNotice.getAction(),
                        serviceNotice.getCountText(),
                        iconBitmap,
                        npDrawable,
                        avatarBitmap,
                        avatarBorderBitmap,
                        serviceNotice.getRetentionTime(),
                        serviceNotice.getSrc(),
                        serviceNotice.getButton(),
                        serviceNotice.getIconUrl(),
                        serviceNotice.getDynamicBackgroundUrl(),
                        serviceNotice.getIsPowerfulDisplay(),
                        powerfulBackgroundBitmap,
                        adaptContent(serviceNotice.getPowerfulContent()),
                        topCenterBackgroundBitmap,
                        topCenterBitmap,
                        secondVersionBackgroundBitmap,
                        serviceNotice.getIsBrushing(),
                        serviceNotice.getTopCenterContent(),
                        serviceNotice.getAnimType(),
                        serviceNotice.getEffectId()
                );

                // Posting to mHandler moves delivery off the worker thread; arg1 carries the
                // captured generation for the staleness check.
                Message msg = new Message();
                msg.obj = bean;
                // The handler ignores what and reads only obj and arg1.
                msg.what = 0;
                msg.arg1 = generation;
                mHandler.sendMessage(msg);
            }
        });

    }

    /**
     * Looks up a localized template by the content's tid and fills its placeholders with the
     * replace texts in order, then turns image tags into spans. For example, the template "%s sent
     * %s" with ["Ann", "a rose"] gives "Ann sent a rose".
     */
    private SpannableStringBuilder adaptContent(Live.MsgContent content) {
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        try {
            String template = LiveLanguageUtil.getLanguageData(content.getTid());
            HJLOG.instance.debug("ServiceNoticeComponent", "adapterSpannableString: content" + template);

            spanBuilder.append(PbChatSpanUtil.processImgTags(String.format(template, content.getReplaceTextList().toArray(new String[0]))));
        }catch (Exception e){
            // Any failure, such as a placeholder count that does not match the replace texts, is
            // recorded here. The builder stays empty because the append runs only after formatting
            // succeeds.
            CrashlyticsHelper.instance.recordException(e);
        }
        return spanBuilder;
    }
    /**
     * Appends one image per label: a space carrying a VerticalImageSpan, followed by a plain
     * spacer space.
     */
    private void label(Context context, SpannableStringBuilder spannableString, List<Live.ChatMsgLabels> labelsList) {
        if (CommonUtil.isNullOrEmpty(labelsList)){
            return;
        }
        // len tracks where the next image space starts. With two labels on an empty builder, the
        // spans cover 0–1 and 2–3 and the text ends at length 4.
        int len = spannableString.length();
        for(Live.ChatMsgLabels ul : labelsList){
            // Null labels and images that fail to load are skipped without advancing len, so later
            // spans stay aligned with their spaces.
            if (ul == null) continue;
            Drawable is = ImgLoadUtil.loadDrawable(context,ul.getUrl());
            if (is == null){
                continue;
            }
            int w = ul.getW();
            int h = ul.getH();
            int[] wh = PbChatSpanUtil.compatLableWH(w, h);
            // Bounds come from the label's w and h as adjusted by compatLableWH, and are set
            // before adaptDensity runs and before the span takes the drawable.
            is.setBounds(0, 0, wh[0], wh[1]);
            PbChatSpanUtil.adaptDensity(is);

            spannableString.append(" ");
            spannableString.setSpan(new VerticalImageSpan(is), len, len + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.append(" ");
            // Two characters were appended for this label: the image space and the spacer.
            len += 2;
        }
    }


    @Override
    public String getName() {
        return "ServiceNoticeComponent";
    }

    @Override
    public void onAttach() {
        super.onAttach();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInit(OnRoomProfileInitEvent event) {

        // The room id is stored only while a view is attached; otherwise the previous value is
        // kept.
        if (event == null || event.getBean() == null || getView() == null ){
            return;
        }
        mRoomId = event.getBean().getRoomId();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReset(OnRoomResetEvent event){
        // Invalidates notices still being built for the old room and removes any that were posted
        // but not yet delivered.
        mGeneration++;
        mHandler.removeCallbacksAndMessages(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityStart(OnActivityStartEvent event){
        isPause = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityStop(OnActivityStopEvent event){
        isPause = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventServiceNotice(PbServiceNotice event) {

        // Notices are discarded, not queued, while the activity is stopped.
        if (event == null || event.getMsg() == null || isPause){
            return;
        }
        // Notices are not shown while the room is in mode 3
        if(RoomModeRepository.INSTANCE.isCurrentRoomMode(3)){
            return;
        }
        // All-platform notices are shown in every room; all others only when their room id equals
        // mRoomId.
        if (event.isAllPlatform() || TextUtils.equals(mRoomId,event.getRoomId())){
            if (ContactsUtils.INSTANCE.isEnabled()){
                HJLOG.instance.debug("PbServiceNotice", "PbServiceNotice: "+event.getMsg());
            }
            addData(event.getMsg());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The view is detached first; the generation increment and the message removal then keep
        // any late worker result from reaching it.
        getView().onDetach();
        mGeneration++;
        mHandler.removeCallbacksAndMessages(null);
    }
}
