/*
 * Shows one ranked supporter slot of a PK side as a FrameLayout with avatar, crown, avatar-border
 * and rank-border images. Rank index and group come from XML attributes when the view is inflated,
 * and the crown and rank-border drawables are looked up by rank. setData either fills the slot
 * from a supporter or resets it to the placeholder avatar, and release drops the lookup maps.
 */
package com.live.honey.live.component.pk;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.honey.R;
import com.live.honey.live.bean.PKDataBean;
import com.live.honey.module.voice.views.AvatarProxy;
import com.live.honey.util.glide.UserImageLoader;

import java.util.HashMap;
import java.util.Map;

public class PKContributeUserView extends FrameLayout {

    public static final int RED = 1;

    public static final int BLUE = 2;

    private ImageView crownView;

    private ImageView avatarView;

    private ImageView strokeView;

    private ImageView rankBorderView;

    /**
     * Drawables exist for ranks 1 to 3 only; the index attribute must be one of these, because get
     * returns null for other keys and unboxing that null throws.
     */
    private Map<Integer, Integer> crownIdMap = new HashMap<Integer, Integer>() {
        {
            put(1, R.drawable.icon_rank_1);
            put(2, R.drawable.icon_rank_2);
            put(3, R.drawable.icon_rank_3);
        }
    };

    private Map<Integer, Integer> strokeIdMap = new HashMap<Integer, Integer>() {
        {
            put(1, R.drawable.ic_box_top1);
            put(2, R.drawable.ic_box_top2);
            put(3, R.drawable.ic_box_top3);
        }
    };

    /**
     * Rank defaults to 3 and group to 0 for views built in code; when attributes are given, the
     * group defaults to 1 instead.
     */
    private int index = 3;

    private int group = 0;

    /**
     * After this, setData(null) skips restoring the rank border, because it checks strokeIdMap for
     * null.
     */
    public void release() {
        crownIdMap.clear();
        crownIdMap = null;
        strokeIdMap.clear();
        strokeIdMap = null;
    }

    public PKContributeUserView(@NonNull Context context) {
        super(context);
        init(null);
    }

    public PKContributeUserView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public PKContributeUserView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_pk_contribute_user_view, this, true);
        crownView = findViewById(R.id.crown_view);
        avatarView = findViewById(R.id.avatar_view);
        strokeView = findViewById(R.id.stroke_view);
        rankBorderView = findViewById(R.id.rank_border_view);

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.PKContributeUserView);
            // Attributes are read by their position in the styleable array: position 1 is the rank
            // (default 3) and position 0 is the group (default 1).
            index = typedArray.getInt(1, 3);
            group = typedArray.getInt(0, 1);
            typedArray.recycle();
            // Crown and rank border are set only for XML-inflated views, so a view created in code
            // starts without them.
            crownView.setImageResource(crownIdMap.get(index));
            rankBorderView.setImageResource(strokeIdMap.get(index));
        }

        avatarView.setImageResource(R.drawable.ic_pk_user);
    }

    public int getIndex() {
        return index;
    }

    /**
     * Null resets the avatar, clears the avatar border and restores the rank border; a non-null
     * supporter updates only the fields that are non-empty, so an empty avatar keeps the previous
     * image.
     */
    public void setData(PKDataBean.SupportUser supportUser) {
        if (supportUser == null) {
            avatarView.setImageResource(R.drawable.ic_pk_user);
            strokeView.setImageDrawable(null);
            if (strokeIdMap != null) {
                rankBorderView.setImageResource(strokeIdMap.get(index));
            }
        } else {
            if (!TextUtils.isEmpty(supportUser.getAvatarBorder())) {
                UserImageLoader.avatarBorder(getContext(), strokeView, supportUser.getAvatarBorder());
            }
            if (!TextUtils.isEmpty(supportUser.getAvatar())) {
                AvatarProxy.setAvatarUrl(getContext(), avatarView, supportUser.getAvatar());
            }
        }
    }
}
