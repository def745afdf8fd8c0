/*
 * A clickable chip for one moment tag. setData stores the tag and shows its title and icon, and
 * setSrc records a source string. A click opens the tag's action and reports it with that source.
 */
package com.live.honey.module.hot.view.tag;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.live.honey.bean.MomentTag;

import com.live.honey.util.datatrack.TDDataTrackManager;
import com.welvavik.core.innergoto.GotoHelper;

public class MomentTagView extends TagView implements View.OnClickListener {

    public MomentTag tag;

    public MomentTagView(Context context) {
        super(context);
    }

    public MomentTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MomentTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Static accessors let the tracking lambda in onClick read the tag and source.
     */
    public static MomentTag tagOf(MomentTagView view) {
        return view.tag;
    }

    public static String srcOf(MomentTagView view) {
        return view.src;
    }

    public void setData(MomentTag data) {
        this.tag = data;

        // A null tag clears the stored one but leaves title, icon and listener as they were, so
        // the view becomes clickable only after a non-null tag.
        if (data == null) {
            return;
        }

        setTitle(data.getTitle());
        setIcon(data.getIcon());
        setOnClickListener(this);
    }

    public String src;

    public void setSrc(String src) { this.src = src; }

    public String getSrc() {
        return src;
    }

    @Override
    public void onClick(View view) {
        ViewClickInjector.viewOnClick(this, view);
        // Nothing happens without a tag and a non-empty action. The tracking event is sent only
        // when a source was also set, and it carries the source and the tag's available id.
        if (tag != null && !TextUtils.isEmpty(tag.getAction())) {
            GotoHelper.openGoto(getContext(), tag.getAction());

            if (!TextUtils.isEmpty(src)) {
                TDDataTrackManager.INSTANCE.dispatchEventWithParams("click_moment_tag", data -> {
                    data.put("momenttag_type", srcOf(MomentTagView.this));
                    data.put("momenttag_id", tagOf(MomentTagView.this).getAvailableId());
                });
            }
        }
    }
}
