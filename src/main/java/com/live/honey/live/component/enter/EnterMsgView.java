/*
 * Displays one entrance banner at a time inside the parent layout and reports its progress back to
 * EnterMsgComponent. init binds the child views and the in and out animations once; showAnim fills
 * the text, background, avatar and effect image and starts the in-animation. When that animation
 * ends, a handler message starts the out-animation 3000 ms later, and its end hides the banner,
 * clears the component's animation flag and asks it for the next queued banner. release, used by
 * reset and detach, cancels that pending exit and hides the banner at once.
 */
package com.live.honey.live.component.enter;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.live.honey.R;
import com.live.honey.live.base.component.OrderIView;
import com.live.honey.live.bean.EnterMsgBean;
import com.live.honey.module.voice.views.AvatarProxy;
import com.live.honey.util.glide.EffectImageLoader;
import com.live.honey.view.SCImageView;
import com.welvavik.core.app.AppContext;
import com.blankj.utilcode.util.ActivityUtils;

public class EnterMsgView extends OrderIView implements IEnterMsgView {
   private Animation mInAnim;
   private Animation mOutAnim;
   private LinearLayout mBgLayout;
   private ConstraintLayout mEnterParentLayout;
   private TextView mTextView;
   private ImageView mEntranceEffectIv;

   private View mAvatarFrame;
   private SCImageView mAvatarIv;
   private SCImageView mAvatarBorderIv;
   private View mPlaceholderView;

   /**
    * Its only message starts the exit animation; the null checks cover a message arriving before
    * init has bound the views.
    */
   private final Handler mHandler = new Handler(new Handler.Callback() {
      @Override
      public boolean handleMessage(Message message) {
         // 开始退场动画
         if (EnterMsgView.this.mEnterParentLayout != null && EnterMsgView.this.mOutAnim != null) {
            EnterMsgView.this.mEnterParentLayout.startAnimation(EnterMsgView.this.mOutAnim);
         }
         return false;
      }
   });

   public EnterMsgView(FrameLayout frameLayout, int order) {
      super(frameLayout, order);
   }

   /**
    * Removing pending messages first keeps a scheduled exit from restarting an animation on the
    * hidden layout.
    */
   private void release() {
      this.mHandler.removeCallbacksAndMessages(null);
      if (this.mEnterParentLayout != null) {
         this.mEnterParentLayout.clearAnimation();
         this.mEnterParentLayout.setVisibility(View.GONE);
      }
   }

   /**
    * 初始化控件和进出场动画
    */
   @Override
   public void init() {
      // Binding only when mEnterParentLayout is still null makes repeated init calls, one per room
      // init event, harmless.
      if (this.mParentLayout != null && this.mEnterParentLayout == null) {
         this.mEnterParentLayout = (ConstraintLayout) this.mParentLayout.findViewById(R.id.enter_parent);
         this.mBgLayout = (LinearLayout) this.mParentLayout.findViewById(R.id.background_parent);
         this.mTextView = (TextView) this.mParentLayout.findViewById(R.id.enter_msg_view);
         this.mEntranceEffectIv = (ImageView) this.mParentLayout.findViewById(R.id.entrance_effect_iv);


         this.mAvatarFrame = this.mParentLayout.findViewById(R.id.avatar_frame);
         this.mAvatarIv = (SCImageView) this.mParentLayout.findViewById(R.id.iv_avatar);
         this.mAvatarBorderIv = (SCImageView) this.mParentLayout.findViewById(R.id.iv_avatar_border);

         this.mPlaceholderView = this.mParentLayout.findViewById(R.id.placeholder_view);

         this.mInAnim = AnimationUtils.loadAnimation(AppContext.getContext(), R.anim.hani_anim_vip_enter_left_in);
         this.mOutAnim = AnimationUtils.loadAnimation(AppContext.getContext(), R.anim.hani_anim_vip_enter_left_out);
         this.mInAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
               if (EnterMsgView.this.mEnterParentLayout != null) {
                  // Holds a fully entered banner on screen for 3000 ms before the exit animation
                  // starts.
                  EnterMsgView.this.mHandler.sendEmptyMessageDelayed(0, 3000);
               }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
               // Setting the flag when the animation starts, not when it is scheduled, marks the
               // banner as playing from its first frame.
               if (EnterMsgView.this.mIComponent != null) {
                  ((EnterMsgComponent) EnterMsgView.this.mIComponent).setAnimStart(true);
               }
               if (EnterMsgView.this.mEnterParentLayout != null) {
                  EnterMsgView.this.mEnterParentLayout.setVisibility(View.VISIBLE);
               }
            }
         });
         this.mOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
               // The end of the exit animation closes the cycle: hide, clear the flag, then
               // checkData, so the next queued banner starts straight after this one.
               if (EnterMsgView.this.mEnterParentLayout != null) {
                  // 动画结束后，隐藏
                  EnterMsgView.this.mEnterParentLayout.setVisibility(View.GONE);
               }
               if (EnterMsgView.this.mIComponent != null) {
                  ((EnterMsgComponent) EnterMsgView.this.mIComponent).setAnimStart(false);
               }
               if (EnterMsgView.this.mIComponent != null) {
                  ((EnterMsgComponent) EnterMsgView.this.mIComponent).checkData();
               }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
         });
      }
   }

   @Override
   public void onDetach() {
      release();
      // Listeners are removed after cancelling so these animations no longer call back into the
      // component once detached.
      if (this.mInAnim != null) {
         this.mInAnim.cancel();
         this.mInAnim.setAnimationListener(null);
      }
      if (this.mOutAnim != null) {
         this.mOutAnim.cancel();
         this.mOutAnim.setAnimationListener(null);
      }
   }

   @Override
   public void onReset() {
      release();
   }

   @Override
   public void showAnim(EnterMsgBean enterMsgBean) {
      if (this.mEnterParentLayout != null) {
         FragmentActivity activity = getActivity();
         // A finished activity stops the banner here, but the component has already removed it
         // from its queue, so it is lost.
         if (!ActivityUtils.isActivityAlive(activity)) {
            return;
         }

         // Content is set before the animation starts so the banner never appears with the
         // previous banner's text or background.
         this.mTextView.setText(enterMsgBean.getMessage());
         this.mBgLayout.setBackground(enterMsgBean.getBackgroundBitmap());
         if (this.mInAnim != null) {
            this.mEnterParentLayout.startAnimation(this.mInAnim);
         }

         // With no avatar URL the whole avatar frame, border included, is hidden; the border shows
         // only when both URLs are present.
         if (TextUtils.isEmpty(enterMsgBean.avatarUrl)) {
            this.mAvatarFrame.setVisibility(View.GONE);
         } else {
            this.mAvatarFrame.setVisibility(View.VISIBLE);
            AvatarProxy.setAvatarUrl(activity, this.mAvatarIv, enterMsgBean.avatarUrl);
            if (!TextUtils.isEmpty(enterMsgBean.avatarBorderUrl)) {
               this.mAvatarBorderIv.setVisibility(View.VISIBLE);
               AvatarProxy.setAvatarBorder(activity, this.mAvatarBorderIv, enterMsgBean.avatarBorderUrl);
            } else {
               this.mAvatarBorderIv.setVisibility(View.GONE);
            }
         }

         // The placeholder and the effect image are always shown or hidden together.
         if (!TextUtils.isEmpty(enterMsgBean.entranceEffectUrl)) {
            this.mPlaceholderView.setVisibility(View.VISIBLE);
            this.mEntranceEffectIv.setVisibility(View.VISIBLE);
            EffectImageLoader.INSTANCE.effectWall(activity, this.mEntranceEffectIv, enterMsgBean.entranceEffectUrl);
         } else {
            this.mPlaceholderView.setVisibility(View.GONE);
            this.mEntranceEffectIv.setVisibility(View.GONE);
         }
      }
   }
}
