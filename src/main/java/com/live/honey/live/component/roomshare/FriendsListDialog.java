/*
 * Shows a full-screen, bottom-anchored friend picker in a transparent, undimmed window, and sends
 * the chosen friends' account ids as a JSON array through ShareFansRequest. The caller seeds the
 * first page, the preselected ids and the business source through setData after construction,
 * because the constructor is what builds the adapter that setData notifies. Further pages arrive
 * through the adapter's load-more callback, which appends to the same list the adapter displays.
 * Each selection is held twice: in the User's isSelected flag, which draws the row's check mark,
 * and in the id set, which drives the share button label and the request body.
 */
package com.live.honey.live.component.roomshare;

import android.app.Dialog;
import android.content.Context;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArraySet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.live.honey.R;
import com.live.honey.bean.BasePaging;
import com.live.honey.bean.FriendBean;
import com.live.honey.bean.User;
import com.live.honey.live.request.ShareFansRequest;
import com.live.honey.module.message.api.FriendListRequest;
import com.live.honey.view.SCLinearLayoutManager;
import com.welvavik.core.api.base.BaseApiBean;
import com.welvavik.core.api.base.RequestCallback;
import com.welvavik.core.toast.Toaster;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter;

import com.live.honey.util.UIUtil;

import com.live.honey.util.datatrack.TDDataTrackManager;

public class FriendsListDialog extends Dialog {

    private View mRootView;
    private RecyclerView mFriendsRecycleView;
    private TextView mShareTextView;
    /**
     * The adapter is built on this very list, so rows change by adding to it and notifying;
     * replacing the list object would detach it from the adapter.
     */
    private List<FriendBean> mFriendsList = new ArrayList<>();
    /**
     * Account ids of chosen friends; being a set, adding an id already present leaves it
     * unchanged.
     */
    private Set<String> mSelectUIDList = new ArraySet<>();

    private RoomFriendsFullAdapter mFriendAdapter;
    private int businessSrc;
    private boolean hasNext;
    /**
     * Start index of the next page to request: the first load-more asks for 15 items from index
     * 15, and each page that reports more data replaces it with the server's next offset.
     */
    private int offset = 15;

    public FriendsListDialog(@NonNull Context context) {
        super(context);
        mRootView = View.inflate(getContext(), R.layout.dialog_friends_list, null);
        setContentView(mRootView);
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wLayoutParams = window.getAttributes();
        wLayoutParams.dimAmount = 0f;
        wLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wLayoutParams);

        // findView must run first, since initView attaches the adapter to the RecyclerView that
        // findView looks up.
        findView();
        initView();
    }

    private void findView() {
        mShareTextView = (TextView) mRootView.findViewById(R.id.tv_share_friend);
        mShareTextView.setSelected(true);
        mFriendsRecycleView = (RecyclerView) mRootView.findViewById(R.id.rv_friend_list);
        mRootView.findViewById(R.id.iv_close_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                dismiss();
            }
        });

        mShareTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // Reports the share click to analytics with action_scene "2" before sending.
                ArrayMap<String, Object> properties = new ArrayMap<>();
                properties.put("action_scene", "2");
                TDDataTrackManager.INSTANCE.dispatchEvent("click_button_sharetofriends", properties);
                // Gson writes the set as a JSON array such as ["a","b"]; with nothing selected it
                // is [].
                String json = new Gson().toJson(mSelectUIDList);
                // businessSrc comes from the last setData call and stays 0 if setData was never
                // called.
                new ShareFansRequest(json, ShareFansRequest.SRC_FRIENDS, businessSrc).execute(new RequestCallback<BaseApiBean>() {
                    @Override
                    public void onError(int errCode, String errMsg) {
                        super.onError(errCode, errMsg);
                    }

                    @Override
                    public void onSuccess(int requestCode, BaseApiBean respBean) {
                        super.onSuccess(requestCode, respBean);
                        Toaster.show(R.string.str_share_success);
                    }
                });
                // The dialog closes right away without waiting for the reply; a success toast
                // still appears later, and an error shows nothing here.
                dismiss();
            }
        });

    }

    private void initView() {
        mFriendAdapter = new RoomFriendsFullAdapter(mFriendsList);
        LinearLayoutManager linearLayoutManager = new SCLinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mFriendsRecycleView.setLayoutManager(linearLayoutManager);
        mFriendsRecycleView.setAdapter(mFriendAdapter);
        mFriendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // the adapter holds FriendBean items; the selection state lives on their user
                FriendBean item = (FriendBean) adapter.getData().get(position);
                User bean = item.getUser();
                // Rows without a user cannot be selected.
                if (bean == null) {
                    return;
                }
                // The flag is flipped first and the id set made to match it, then
                // notifyItemChanged rebinds the row so its check mark follows, and the button
                // label is recounted.
                bean.isSelected = !bean.isSelected;
                if (bean.isSelected) {
                    mSelectUIDList.add(bean.getAccountId());
                } else {
                    mSelectUIDList.remove(bean.getAccountId());
                }
                adapter.notifyItemChanged(position);
                updateShareBtn();
            }
        });
        mFriendAdapter.setOnLoadMoreListener(() -> requestFriendList(), mFriendsRecycleView);

    }

    private void requestFriendList() {
        // Asks for 15 friends from the current offset, with "share" as the third argument.
        new FriendListRequest(offset, 15, "share").execute(new RequestCallback<BasePaging<FriendBean>>() {
            @Override
            public void onSuccess(int requestCode, BasePaging<FriendBean> respBean) {
                super.onSuccess(requestCode, respBean);
                // On a null response or a null list nothing is appended, and the load-more is marked
                // as failed.
                if (null != respBean && null != respBean.getLists() && null != mFriendAdapter) {
                    mFriendsList.addAll(respBean.getLists());
                    mFriendAdapter.notifyDataSetChanged();
                    if (respBean.isHasNext()) {
                        // With more data, the next request continues from the server's offset and
                        // load-more is reopened.
                        offset = respBean.getNextOffset();
                        mFriendAdapter.loadMoreComplete();
                    } else {
                        // At the last page, load-more is ended and a blank 90 dp footer is
                        // appended below the last row.
                        mFriendAdapter.loadMoreEnd(true);
                        View view = new FrameLayout(getContext());
                        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dpToPxFloat(90f)));
                        mFriendAdapter.addFooterView(view);
                    }
                } else if (null != mFriendAdapter) {
                    mFriendAdapter.loadMoreFail();
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                super.onError(errCode, errMsg);
                if (null != mFriendAdapter) {
                    mFriendAdapter.loadMoreFail();
                }
            }

        });
    }


    /**
     * Hides the share button when nothing is chosen; otherwise shows it with the count, e.g. 3
     * chosen ids are formatted into the string resource as 3.
     */
    private void updateShareBtn() {
        if (mSelectUIDList.size() > 0) {
            mShareTextView.setVisibility(View.VISIBLE);
            mShareTextView.setText(String.format(UIUtil.getString(R.string.str_channel_num_sharer_user), mSelectUIDList.size()));
        } else {
            mShareTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void dismiss() {
        // Only a showing dialog is passed to the framework dismiss, so repeated calls do nothing.
        if (isShowing()) {
            super.dismiss();
        }
    }

    /**
     * Appends the given friends and ids to what is already held rather than replacing it, so a
     * second call adds duplicate rows though not duplicate ids. When hasNext is false, load-more
     * is ended at once.
     */
    public void setData(boolean hasNext, ArraySet<String> selectFriendIdList, List<FriendBean> mFriendsList, int type) {
        this.hasNext = hasNext;
        this.businessSrc = type;
        this.mSelectUIDList.addAll(selectFriendIdList);
        this.mFriendsList.addAll(mFriendsList);
        this.mFriendAdapter.notifyDataSetChanged();
        if (!hasNext) {
            this.mFriendAdapter.loadMoreEnd(true);
        }
        // Refreshes the button so preselected ids are counted before any tap.
        updateShareBtn();
    }

}
