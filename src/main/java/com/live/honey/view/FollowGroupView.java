/*
 * Shows three relationship counts, following, followers and friends, from an inflated layout, and
 * opens a focus list screen at a different index when one of the three rows is tapped. setData
 * copies the counts from a PersonalInfo.Relation into the text views through UIUtil.formatCount.
 * Taps are ignored while displayOnly is set or while MainTabManager.instance.isModeTen() returns
 * true.
 */
package com.live.honey.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.live.honey.R;
import com.live.honey.bean.PersonalInfo;
import com.live.honey.module.main.MainTabManager;
import com.live.honey.module.message.focus.ui.FocusListActivity;
import com.live.honey.util.UIUtil;

public class FollowGroupView extends LinearLayout {
    public PersonalInfo.Relation relation;
    public TextView followerNumberView;
    public TextView followingNumberView;
    public TextView friendNumberView;
    public View followerLayout;
    public View followingLayout;
    public View friendLayout;
    /**
     * Defaults to false and changes only through setDisplayOnly, which cannot run before the
     * constructor has finished.
     */
    public boolean displayOnly;

    public FollowGroupView(Context context) {
        super(context);
        initViews(context);
    }

    public FollowGroupView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public FollowGroupView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        inflate(context, R.layout.layout_personal_follower_view, this);
        followingNumberView = findViewById(R.id.tv_following_number);
        followerNumberView = findViewById(R.id.tv_follower_number);
        friendNumberView = findViewById(R.id.tv_friend_number);

        followingLayout = findViewById(R.id.ll_following_layout);
        followerLayout = findViewById(R.id.ll_follower_layout);
        friendLayout = findViewById(R.id.ll_friend_layout);

        // Every constructor calls initViews before setDisplayOnly can run, so this check always
        // sees false and the listeners are always attached; the flag is enforced at click time in
        // onGroupClick instead.
        if (!displayOnly) {
            followingLayout.setOnClickListener(new NoRepeatOnClickListener() {
                @Override
                public void OnClick(View v) {
                    onGroupClick(v);
                }
            });
            followerLayout.setOnClickListener(new NoRepeatOnClickListener() {
                @Override
                public void OnClick(View v) {
                    onGroupClick(v);
                }
            });
            friendLayout.setOnClickListener(new NoRepeatOnClickListener() {
                @Override
                public void OnClick(View v) {
                    onGroupClick(v);
                }
            });
        }
    }


    public void onGroupClick(View v) {
        // Checked on every tap, so a later setDisplayOnly(true) or mode change disables navigation
        // without removing the listeners.
        if (MainTabManager.instance.isModeTen() || displayOnly) {
            return;
        }
        // Each row passes its own index to FocusListActivity.startWithIndex: 1 for following, 2
        // for followers, 3 for friends.
        switch (v.getId()) {
            case R.id.ll_following_layout: {
                FocusListActivity.startWithIndex(getContext(), 1);
            }
            break;
            case R.id.ll_follower_layout: {
                FocusListActivity.startWithIndex(getContext(), 2);
            }
            break;
            case R.id.ll_friend_layout: {
                FocusListActivity.startWithIndex(getContext(), 3);
            }
            break;
        }
    }

    public void setData(PersonalInfo.Relation contact) {
        this.relation = contact;
        // A null relation is still stored, but the text views keep whatever counts they showed
        // before.
        if (relation == null) {
            return;
        }
        setFriendNumber(relation.friendsNum);
        setFollowerNumber(relation.followersNum);
        setFollowingNumber(relation.followingNum);
    }

    public void setDisplayOnly(boolean displayOnly) {
        this.displayOnly = displayOnly;
    }

    /**
     * The three count setters share one pattern: format the number with UIUtil.formatCount and put
     * the string in the matching text view.
     */
    public void setFollowerNumber(long number) {
        String s = UIUtil.formatCount(number, false);
        followerNumberView.setText(s);
    }

    public void setFollowingNumber(long number) {
        String s = UIUtil.formatCount(number, false);
        followingNumberView.setText(s);
    }

    public void setFriendNumber(long number) {
        String s = UIUtil.formatCount(number, false);
        friendNumberView.setText(s);
    }
}
