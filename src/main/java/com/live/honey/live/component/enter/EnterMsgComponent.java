/*
 * Turns entrance-banner messages for the current room into queued banners and hands them to the
 * view one at a time. Each accepted PbEnterMsg goes to addData, which loads the background, badge
 * and label images through MoliveThreadUtils, builds an EnterMsgBean and appends it to mEnterData.
 * checkData is the single consumer: it passes the head of the queue to the view only while no
 * banner animation is running. The view flips isAnimStart through setAnimStart and calls checkData
 * again when a banner leaves, so banners play strictly in arrival order. Room init, reset and
 * detach events reset the flag, the pending handler messages and the queue.
 */
package com.live.honey.live.component.enter;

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

import androidx.annotation.NonNull;

import com.live.honey.R;
import com.live.honey.live.base.component.OrderIComponent;
import com.live.honey.live.base.event.OnActivityStartEvent;
import com.live.honey.live.base.event.OnActivityStopEvent;
import com.live.honey.live.base.event.OnRoomProfileInitEvent;
import com.live.honey.live.base.event.OnRoomResetEvent;
import com.live.honey.live.bean.EnterMsgBean;
import com.live.honey.live.component.chat.PbChatSpanUtil;
import com.live.honey.live.proto.Live;
import com.live.honey.live.proto.PbEnterMsg;
import com.live.honey.util.CommonUtil;
import com.live.honey.util.UIUtil;
import com.live.honey.util.glide.ImgLoadUtil;
import com.live.honey.util.glide.OriginImageLoader;
import com.live.honey.util.ninepatchchunk.NinePatchChunk;
import com.live.honey.util.text.BidiFormatter;
import com.live.honey.view.VerticalImageSpan;
import com.welvavik.core.app.AppContext;
import com.welvavik.core.thread.MoliveThreadUtils;
import com.welvavik.core.thread.SafeRunnable;
import com.welvavik.core.thread.ThreadType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 进场信息
 */
public class EnterMsgComponent extends OrderIComponent<IEnterMsgView> {
   /**
    * Appended to by the task in addData and drained by checkData, possibly on different threads,
    * hence the synchronized wrapper; index 0 is always the oldest banner.
    */
   private List<EnterMsgBean> mEnterData = Collections.synchronizedList(new ArrayList<>());
   /**
    * Set only in onInit; incoming messages must carry this room id, and checkData shows nothing
    * while it is empty.
    */
   private String mRoomId;
   /**
    * True from the start of the view's in-animation until the end of its out-animation; volatile
    * because addData's task reads it.
    */
   private volatile boolean isAnimStart;
   private boolean isPause;
   /**
    * Built without a Looper, so it is tied to the looper of the thread that creates the component,
    * and its message lands checkData on that thread whatever thread sent it.
    */
   private Handler mHandler = new Handler(new Handler.Callback() {
      @Override
      public boolean handleMessage(Message msg) {
         // 检查是否可以展示进场信息
         EnterMsgComponent.this.checkData();
         return false;
      }
   });

   public EnterMsgComponent(Activity activity, IEnterMsgView iEnterMsgView) {
      super(activity, iEnterMsgView);
   }

   /**
    * Any failed step leaves the queue unchanged: a null background bitmap, or a chunk that Android
    * rejects, drops the message with nothing shown.
    */
   private void addData(Live.EntranceBanner entranceBanner) {
      MoliveThreadUtils.execute(ThreadType.Normal, new SafeRunnable(this.getActivity()) {

         @Override
         public void startRun(@NonNull Context context) {
            Bitmap originBitmap = OriginImageLoader.originAsBitmap(context, entranceBanner.getBackgroundUrl());
            if (originBitmap != null) {
               // Marks the bitmap as 320 dpi so the drawable scales it to the screen; on a 480 dpi
               // display, for example, it is drawn at 1.5 times its pixel size.
               originBitmap.setDensity(320);
               // The chunk stretches the centre of the image, so the banner can widen to fit the
               // text while its edges keep their shape.
               NinePatchChunk chunk = NinePatchChunk.createCenterStretchingChunk(originBitmap, new Rect());
               NinePatchChunk.createColorsArrayAndSet(chunk, originBitmap.getWidth(), originBitmap.getHeight());
               NinePatchDrawable ninePatchDrawable = null;
               if (NinePatch.isNinePatchChunk(chunk.toBytes())) {
                  ninePatchDrawable = new NinePatchDrawable(AppContext.getContext().getResources(), originBitmap, chunk.toBytes(), chunk.padding, null);
                  ninePatchDrawable.setTargetDensity(AppContext.getContext().getResources().getDisplayMetrics());
               }
               if (ninePatchDrawable != null) {
                  // The badge is not null-checked; the bean gets whatever the loader returns.
                  Bitmap badgeBitmap = OriginImageLoader.originAsBitmap(context, entranceBanner.getBadgeUrl());
                  SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                  // 增加用户Label
                  EnterMsgComponent.this.label(context, spannableStringBuilder, entranceBanner.getLabelsList());
                  // Labels come first, then the joined text; wrapping the nickname keeps
                  // right-to-left names from reordering the surrounding format text.
                  spannableStringBuilder.append(String.format(UIUtil.getString(R.string.text_enter_join),
                          BidiFormatter.wrapWithDefaultFormatter(entranceBanner.getNickname())));
                  // 创建进场信息
                  EnterMsgBean msgBean = new EnterMsgBean(spannableStringBuilder, ninePatchDrawable, badgeBitmap);
                  msgBean.avatarUrl = entranceBanner.getAvatar(); // 头像
                  msgBean.avatarBorderUrl = entranceBanner.getAvatarBorder(); // 头像边框
                  msgBean.entranceEffectUrl = entranceBanner.getEntranceEffectUrl(); // 进场特效
                  // 添加
                  EnterMsgComponent.this.mEnterData.add(msgBean);
                  if (!EnterMsgComponent.this.isAnimStart) {
                     EnterMsgComponent.this.mHandler.sendEmptyMessage(0);
                  }
               }
            }
         }
      });
   }

   /**
    * 查看是否需要显示进场信息
    */
   public void checkData() {
      // Returning here keeps the bean queued; for example, a banner queued before any room id is
      // set waits until a later checkData call finds one set.
      if (this.isAnimStart || this.mEnterData.size() == 0 || this.getView() == null || TextUtils.isEmpty(mRoomId)) {
         return;
      }
      // remove(0) takes the oldest banner, keeping arrival order.
      getView().showAnim(mEnterData.remove(0));
   }

   /**
    * Each usable label adds two spaces, the first carrying the image span. Starting from an empty
    * builder, two labels put spans on [0,1) and [2,3), and the text starts at index 4.
    */
   private void label(Context context, SpannableStringBuilder spannableStringBuilder, List<Live.ChatMsgLabels> list) {
      if (!CommonUtil.isNullOrEmpty(list)) {
         int length = spannableStringBuilder.length();
         for (Live.ChatMsgLabels chatMsgLabels : list) {
            if (!(chatMsgLabels == null)) {
               Drawable labelDrawable = ImgLoadUtil.loadDrawable(context, chatMsgLabels.getUrl());
               // A null entry or an image that fails to load adds nothing, so the span offsets
               // stay in step with the appended spaces.
               if (labelDrawable == null) {
                  continue;
               }
               // Drawable bounds come from the label's own width and height as adapted by
               // compatLableWH, not from the image's pixel size.
               int[] labelSize = PbChatSpanUtil.compatLableWH(chatMsgLabels.getW(), chatMsgLabels.getH());
               labelDrawable.setBounds(0, 0, labelSize[0], labelSize[1]);
               PbChatSpanUtil.adaptDensity(labelDrawable);
               spannableStringBuilder.append(" ");
               spannableStringBuilder.setSpan(new VerticalImageSpan(labelDrawable), length, length + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
               spannableStringBuilder.append(" ");
               length += 2;
            }
         }
      }
   }

   @Override
   public String getName() {
      return "EnterMsgComponent";
   }

   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onActivityStart(OnActivityStartEvent onActivityStartEvent) {
      this.isPause = false;
   }

   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onActivityStop(OnActivityStopEvent onActivityStopEvent) {
      // While stopped, new messages are dropped rather than queued, so no backlog plays on return.
      this.isPause = true;
   }

   @Override
   public void onAttach() {
      super.onAttach();
   }

   /**
    * The view is released before the queue is cleared and pending checkData messages are removed,
    * leaving nothing that can show a banner after detach.
    */
   @Override
   public void onDetach() {
      if (this.getView() != null) {
         this.getView().onDetach();
      }
      super.onDetach();
      this.isAnimStart = false;
      this.mHandler.removeCallbacksAndMessages(null);
      this.mEnterData.clear();
   }

   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onEventEnterMsg(PbEnterMsg pbEnterMsg) {
      // Messages for another room, or arriving while paused, are ignored.
      if (pbEnterMsg != null && pbEnterMsg.getMsg() != null && !this.isPause && TextUtils.equals(this.mRoomId, pbEnterMsg.getRoomId())) {
         addData(pbEnterMsg.getMsg());
      }
   }
   /**
    *  收到OnRoomProfileInitEvent事件后记录房间号，
    *  由实现界面IEnterMsgView安排初始化操作
    */
   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onInit(OnRoomProfileInitEvent onRoomProfileInitEvent) {
      if (onRoomProfileInitEvent != null && onRoomProfileInitEvent.getBean() != null) {
         // Without a view nothing is recorded, so mRoomId stays unchanged and banners for the new
         // room are still filtered out.
         if (this.getView() != null) {
            // Clears a flag that may be left over from an interrupted banner, which would
            // otherwise block checkData for good.
            this.isAnimStart = false;
            this.mRoomId = onRoomProfileInitEvent.getBean().getRoomId();
            this.getView().init();
         }
      }
   }

   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onReset(OnRoomResetEvent onRoomResetEvent) {
      // Same cleanup as onDetach, but the component keeps its room id until the next init.
      if (this.getView() != null) {
         this.getView().onReset();
      }
      this.isAnimStart = false;
      this.mHandler.removeCallbacksAndMessages(null);
      this.mEnterData.clear();
   }

   /**
    * Called from EnterMsgView's animation listeners; this flag is the only gate between queued
    * banners and the screen.
    */
   public void setAnimStart(boolean animStart) {
      this.isAnimStart = animStart;
   }
}
