/*
 * Shows the room's admin list as one tab of the online-user pager, with a header count and an
 * empty state. The pager first calls onCreateView, which inflates the layout into this view and
 * adds it to the parent. It then calls initData, which binds the child views and starts a single
 * admin-list request. initView must run after inflation because it finds the children by id.
 * Tapping a row dispatches an event that opens that user's card.
 */
package com.live.honey.live.view.dialog.onlineuser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanritia.eventext.NotifyDispatcher;
import com.live.honey.bean.OnlineUser;
import com.live.honey.live.bean.AdminListBean;
import com.live.honey.live.event.ShowUserCardEvent;
import com.live.honey.live.request.AdminListRequest;
import com.live.honey.live.view.dialog.onlineuser.adapter.OnlineListAdapter;
import com.live.honey.module.message.focus.ui.base.IPagerTitle;
import com.live.honey.util.UIUtil;
import com.welvavik.core.api.base.RequestCallback;

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter;

public class AdminListView extends FrameLayout implements IPagerTitle, IOnlineListView {
    private View emptyView;
    private RecyclerView recyclerView;
    private OnlineListAdapter onlineUserListAdapter;
    private TextView adminTextView;

    public AdminListView(@NonNull Context context) {
        super(context);
    }

    public AdminListView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdminListView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * On error the list is shown rather than the empty view and the header falls back to 0 and 0.
     * On success an empty or missing list shows the empty view; otherwise the adapter takes the
     * new list.
     */
    private void getAdminList() {
        new AdminListRequest().executeSingleFirst(new RequestCallback<AdminListBean>() {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                adminTextView.setText(UIUtil.getFormattedString(2131886486, "0", "0"));
            }

            @Override
            public void onSuccess(int code, AdminListBean resp) {
                super.onSuccess(code, resp);
                // A reply that arrives after the view has left the window is dropped, so a
                // detached view is never updated.
                if (!isAttachedToWindow()) return;
                if (resp == null || resp.getList() == null || resp.getList().isEmpty()) {
                    recyclerView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    onlineUserListAdapter.setNewData(resp.getList());
                }
                // The header is set from current and total even when the list is empty, as long as
                // a response came back.
                if (resp != null) {
                    adminTextView.setText(UIUtil.getFormattedString(2131886486, resp.getCurrent(), resp.getTotal()));
                } else {
                    adminTextView.setText(UIUtil.getFormattedString(2131886486, "0", "0"));
                }
            }

        });
    }

    private void initView() {
        emptyView = findViewById(2131296973);
        recyclerView = findViewById(2131298264);
        adminTextView = findViewById(2131296383);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data and is tagged with source 6, where the fans tab uses 5.
        onlineUserListAdapter = new OnlineListAdapter(0, null);
        onlineUserListAdapter.setSource(6);
        onlineUserListAdapter.setOnItemClickListener(this::onListItemClick);
        recyclerView.setAdapter(onlineUserListAdapter);
    }

    public static AdminListView newInstance(Context context) {
        return new AdminListView(context);
    }

    @Override
    public int getIndex() {
        // Index 3 matches this tab's slot when the dialog also has a fans tab; without one, the
        // dialog puts this view at key 2.
        return 3;
    }

    @Override
    public CharSequence getPagerTitle() {
        return UIUtil.getString(2131886485);
    }

    @Override
    public String getTitle() {
        return UIUtil.getString(2131886485);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void initData() {
        initView();
        getAdminList();
    }

    @Override
    public void onCreateView(ViewGroup parent) {
        parent.addView(inflate(getContext(), 2131493178, this));
    }

    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's user is read back from the adapter by position, and no event is sent when no
        // item comes back.
        OnlineUser item = onlineUserListAdapter.getItem(position);
        if (item != null) {
            NotifyDispatcher.dispatchEvent(new ShowUserCardEvent(item.getUid(), getContext()));
        }
    }

}
