/*
 * Fills each recommended-user row with the avatar, the sign text, a sound-wave animation for
 * active users, the first logo, and an optional matching tag with server-supplied colours. The
 * adapter keeps no state of its own. The tag view's original text colours are cached on the view
 * itself, so a recycled row can restore them when a later item has no font colour.
 */
package com.live.honey.module.hot.live.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tortaria.svgaplayer.view.SVGARVImageView;
import com.live.honey.R;
import com.live.honey.bean.RecommendUserListBean;
import com.live.honey.bean.SimpleRoomInfo;

import java.util.List;

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter;
import thirdpart.com.chad.library.adapter.base.BaseViewHolder;

import com.live.honey.util.CommonUtil;

public class RoomStatusMatchListAdapter extends BaseQuickAdapter<RecommendUserListBean, BaseViewHolder> {

  public RoomStatusMatchListAdapter(int layoutResId, List<RecommendUserListBean> data) {
    super(layoutResId, data);
  }

  @Override
  public void convert(BaseViewHolder holder, RecommendUserListBean item) {
    holder.setAvatar(R.id.item_room_status_header, item.getAvatar());
    holder.setText(R.id.item_room_status_title_tv, item.getSign());
    SVGARVImageView svgarvImageView = holder.getView(R.id.item_room_status_entry_live_iv);
    // A status of 0 stops and hides the animation, and any other value shows and starts it. Both
    // branches are set on every bind, so a recycled row never keeps the previous user's animation
    // state.
    if (0 == item.getStatus()) {
      svgarvImageView.stopAnimCompletely();
      svgarvImageView.setVisibility(View.GONE);
    } else {
      svgarvImageView.setVisibility(View.VISIBLE);
      svgarvImageView.startSVGAAnim("chatroom_sound_wave.svga",0);
    }
    // Only the first logo is shown; a null or empty list, or an empty first entry, hides the logo
    // view.
    if(CommonUtil.isNullOrEmpty(item.getLogos()) || TextUtils.isEmpty(item.getLogos().get(0))){
      holder.setGone(R.id.item_room_status_svga, false);
    }else{
      holder.setVisible(R.id.item_room_status_svga,true);
      holder.setAvatar(R.id.item_room_status_svga, item.getLogos().get(0));
    }
    TextView titleTag = holder.getView(R.id.item_room_status_matching);
    // The layout-defined colours are stored once, keyed by the view id, the first time this view
    // is bound, before any server colour overwrites them.
    if (titleTag.getTag(R.id.item_room_status_matching) == null) {
      titleTag.setTag(R.id.item_room_status_matching, titleTag.getTextColors());
    }
    SimpleRoomInfo.RoomTag matching = item.getMatching();
    if (null == matching) {
      holder.setGone(R.id.item_room_status_matching, false);
    } else {
      holder.setGone(R.id.item_room_status_matching, true);
      titleTag.setText(matching.getTitle());
      // A font colour string that Color.parseColor cannot read makes it throw
      // IllegalArgumentException; the same holds for the background colour below.
      if (!TextUtils.isEmpty(matching.getFontColor())){
        titleTag.setTextColor(Color.parseColor(matching.getFontColor()));
      } else {
        // Restores the colours cached on first bind, so a tag coloured for one user does not carry
        // over to a recycled row.
        titleTag.setTextColor((ColorStateList) titleTag.getTag(R.id.item_room_status_matching));
      }
      // mutate() gives this view its own copy of the background, so recolouring it does not change
      // other views that share the same drawable.
      GradientDrawable myGrad = (GradientDrawable) titleTag.getBackground().mutate();
      if (!TextUtils.isEmpty(matching.getBgColor())) {
        myGrad.setColor(Color.parseColor(matching.getBgColor()));
        titleTag.setBackground(myGrad);
      }
    }
  }
}
