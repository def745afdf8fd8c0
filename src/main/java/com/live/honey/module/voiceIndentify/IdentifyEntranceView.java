/*
 * A clickable card that inflates its own item layout and shows an IdentifyStruct's background,
 * icon, title and subtitle. Each constructor inflates the layout into this view and finds the
 * child views. setData then fills them and makes a tap open the struct's action through
 * GotoHelper.
 */
package com.live.honey.module.voiceIndentify;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.live.honey.R;
import com.live.honey.bean.IdentifyStruct;
import com.live.honey.util.UIUtil;
import com.live.honey.util.glide.ImgLoadUtil;
import com.welvavik.core.innergoto.GotoHelper;

public class IdentifyEntranceView extends FrameLayout {

    public ImageView backgroundView, iconView;
    public TextView titleView, subTitleView;



    public IdentifyEntranceView(Context context) {
        super(context);
        initViews();
    }

    public IdentifyEntranceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public IdentifyEntranceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        // The inflater comes from the application context, so the inflated children are built with
        // that context rather than the activity's.
        LayoutInflater inflater = (LayoutInflater)getContext().getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_identify_entrance_item, this, true);
        backgroundView = findViewById(R.id.background_view);
        iconView = findViewById(R.id.itemIcon);
        titleView = findViewById(R.id.item_title);
        subTitleView = findViewById(R.id.item_subtitle);
    }


    public void setData(IdentifyStruct t) {
        // A null struct leaves the views and any earlier click listener as they were.
        if (t != null) {
            ImgLoadUtil.loadIntoView(getContext(), backgroundView, t.getBackground());
            // The target width is screen width minus 30dp and the height 60dp, with 12dp as the
            // last argument. On a 1080px-wide screen at density 3 that is 1080 - 90 = 990px by
            // 180px.
            ImgLoadUtil.loadIntoView(getContext(), backgroundView, t.getBackground(),
                            UIUtil.getScreenWidth() - UIUtil.dp2px(30.0F),
                            UIUtil.dp2px(60.0F),
                    UIUtil.dp2px(12.0F));
            ImgLoadUtil.loadIntoView(getContext(), iconView, t.getIcon());
            titleView.setText(t.getTitle());
            subTitleView.setText(t.getSubTitle());
            setOnClickListener(v -> {
                openAction(t, v);
            });
        }
    }

    private void openAction(IdentifyStruct struct, View v) {
        // An empty or missing action makes the tap do nothing.
        if (!TextUtils.isEmpty(struct.getAction())) {
            GotoHelper.openGoto(getContext(), struct.getAction());
        }
    }
}
