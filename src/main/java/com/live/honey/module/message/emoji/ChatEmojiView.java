/*
 * Builds a white vertical emoji panel: a view pager of category pages with an image tab strip,
 * filled from a server category list plus two built-in categories inserted at the front.
 * loadEmotionList fetches the list once, then refreshPages builds one page per category (a
 * seven-column text grid for type 1, an EmojiChildView otherwise) and binds pager, adapter and
 * tabs in that same order. Every selection passes through a dynamic proxy that checks the auth
 * data stored by fetchAuthInfo before it reaches the listener given to setListener. setEditText
 * drives the delete icon's selected state, and selecting the second page reloads recent emotions
 * off the main thread.
 */
package com.live.honey.module.message.emoji;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.live.honey.R;
import com.live.honey.base.SystemUiDelegate;
import com.live.honey.bean.ChatEmojiAuthBean;
import com.live.honey.bean.ChatEmotionListBean;
import com.live.honey.bean.EmoticonClassify;
import com.live.honey.live.bean.NewEmotionListBean;
import com.live.honey.module.cloudim.table.TableChatEmotionUtil;
import com.live.honey.module.message.api.ChatEmojiAuthRequest;
import com.live.honey.module.message.api.ChatEmojiListRequest;
import com.live.honey.util.UIUtil;
import com.live.honey.view.MaterialDialogFactory;
import com.live.honey.view.TabPageIndicator;
import com.welvavik.core.api.base.RequestCallback;
import com.welvavik.core.innergoto.GotoHelper;
import com.welvavik.core.thread.MainThreadExecutor;
import com.welvavik.core.thread.MoliveThreadUtils;
import com.welvavik.core.thread.ThreadType;
import com.blankj.utilcode.util.ActivityUtils;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter;
import thirdpart.com.chad.library.adapter.base.BaseViewHolder;

public class ChatEmojiView extends LinearLayout {
    public ViewPager viewPager;
    public TabPageIndicator tabIndicator;
    /**
     * One page per category, in classify order; once non-empty it also marks the pages as built,
     * so later refreshPages calls return early.
     */
    public ArrayList<View> pageViews = new ArrayList();
    public EmoticonAdapter adapter;
    /**
     * Current input text; any non-empty value shows the delete icon as selected.
     */
    public String editTextContent = "";
    public IBitmojiSelectListener selectListener;

    /**
     * Stays null until loadEmotionList gets a response; after an error, ensureClassifyList
     * replaces it with an empty bean.
     */
    public ChatEmotionListBean emotionList;

    /**
     * Fixed strings for the built-in category, 52 entries, shared by every instance;
     * addDefaultEmojiCategory turns each into one Emotion in this order.
     */
    public static List<String> emojiList = new ArrayList<>(Arrays.asList(
            "\ud83d\ude0a", "\ud83d\ude06", "\ud83d\ude0f", "\ud83d\ude0b", "\ud83d\ude02", "\ud83d\ude2d",
            "\ud83d\ude05", "\ud83d\ude22", "\ud83d\ude29", "\ud83d\ude34", "\ud83d\ude21", "\ud83e\udd14",
            "\ud83d\ude44", "\ud83d\ude32", "\ud83d\ude31", "\ud83d\ude37", "\ud83d\ude0d", "\ud83d\ude18",
            "\ud83d\udc95", "\u2764\ufe0f", "\ud83d\udd25", "\ud83c\udf39", "\ud83d\udc8b", "\ud83d\udc94",
            "\ud83d\ude48", "\ud83d\ude08", "\ud83d\udc36", "\ud83d\udca9", "\ud83d\udc7b", "\ud83d\udc12",
            "\ud83d\ude4f", "\ud83d\udc4d", "\ud83d\udc4f", "\ud83d\udcaa", "\ud83d\udc4c", "\u270c\ufe0f",
            "\ud83d\udc47", "\ud83d\udc49", "\ud83d\udc4b", "\ud83c\udf89", "\ud83d\udcb0", "\ud83c\udfcf",
            "\ud83c\udfc0", "\u26bd", "\ud83c\udfc8", "\u2600\ufe0f", "\ud83c\udf19", "\ud83c\udf27\ufe0f",
            "\ud83c\udf82", "\ud83c\udf70", "\u2615\ufe0f", "\ud83c\udf54"
    ));

    /**
     * Collected while pages are built so applyThemeToPages can apply bottom insets; child pages
     * add only their recycler, grid pages also add their delete background to bgViews.
     */
    public List<View> recyclerViews = new ArrayList<>();
    public List<View> bgViews = new ArrayList<>();

    /**
     * Holds the delete icon of the most recently built grid page; each createEmojiGridPage call
     * replaces it.
     */
    public ImageView deleteIcon;

    public ChatEmojiView(Context context) {
        this(context, null);
    }

    /**
     * Scrolls the tab strip fully to the right only in right-to-left layouts; otherwise it does
     * nothing.
     */
    public final void scrollIndicatorToEnd() {
        if (tabIndicator != null && UIUtil.isRtl(getContext())) {
            tabIndicator.fullScroll(View.FOCUS_RIGHT);
        }
    }

    /**
     * Defers the scroll by one more main-thread message; refreshPages posts this itself, so the
     * scroll runs two queue turns after the tabs are bound.
     */
    public final void scrollIndicatorToEndLater() {
        MainThreadExecutor.post(ChatEmojiView.this::scrollIndicatorToEnd);
    }

    public ChatEmojiView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatEmojiView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Runs from the constructor, so the pager and tab strip are looked up before any other method
     * uses them.
     */
    public final void initViews(Context context) {
        setBackgroundColor(Color.WHITE);
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_chat_emoji, this, true);
        viewPager = findViewById(R.id.viewpager);
        tabIndicator = findViewById(R.id.indicator);
    }

    /**
     * Selected when the text has any characters; skipped while no grid page exists or the text is
     * null. Example: "a" selects it, "" clears it.
     */
    public final void updateDeleteIconState() {
        if (deleteIcon != null && editTextContent != null) {
            deleteIcon.setSelected(!editTextContent.isEmpty());
        }
    }

    /**
     * Written by fetchAuthInfo's callback and read by the selection proxy on every call; while it
     * is null the proxy forwards nothing.
     */
    public ChatEmojiAuthBean authBean;

    /**
     * Fetches per-emoji permissions into authBean; this callback sets nothing on error, so the
     * field keeps its previous value.
     */
    public void fetchAuthInfo() {
        new ChatEmojiAuthRequest()
                .tryHoldBy(getContext())
                .execute(new RequestCallback<ChatEmojiAuthBean>() {
                    @Override
                    public void onSuccess(int errorCode, ChatEmojiAuthBean data) {
                        super.onSuccess(errorCode, data);
                        authBean = data;
                    }
                });
    }

    /**
     * Guarantees a non-null bean and classify list so the built-in categories can always be
     * inserted, even after a failed request left emotionList null.
     */
    public final void ensureClassifyList() {
        if (emotionList == null) {
            emotionList = new ChatEmotionListBean();
        }
        if (emotionList.getClassify() == null) {
            ArrayList<EmoticonClassify> list = new ArrayList<>();
            emotionList.setClassify(list);
        }
    }

    /**
     * Each cell shows an Emotion body; a tap sends that body to onEmojiSelected, and the delete
     * frame sends onDelete with an empty string, both through the given listener.
     */
    public final View createEmojiGridPage(IBitmojiSelectListener listener, EmoticonClassify classify, int column) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_im_emoji, this, false);

        // The tag becomes this page's title in EmoticonAdapter.
        rootView.setTag(classify.getIcon());

        View deleteIconParent = rootView.findViewById(R.id.delete_frame);
        deleteIcon = rootView.findViewById(R.id.iv_delete);
        // Syncs the new icon with any text typed before the page existed.
        updateDeleteIconState();
        View deleteViewBg = rootView.findViewById(R.id.delete_view_bg);
        deleteViewBg.setOnClickListener(null);
        deleteViewBg.setEnabled(false);

        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 7, LinearLayoutManager.VERTICAL, false));
        recyclerView.setBackgroundColor(Color.TRANSPARENT);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setClipToPadding(false);
        recyclerViews.add(recyclerView);
        bgViews.add(deleteViewBg);

        // 4 dp converted to pixels, used as the top gap above every cell.
        int itemDecorationDp = UIUtil.dpToPxFloat(4f);
        recyclerView.addItemDecoration(new SpacesItemDecoration(itemDecorationDp));

        BaseQuickAdapter<NewEmotionListBean.Emotion, BaseViewHolder> adapter = new BaseQuickAdapter<NewEmotionListBean.Emotion, BaseViewHolder>(R.layout.layout_textview, classify.getEmotionList()) {
            @Override
            public void convert(BaseViewHolder holder, NewEmotionListBean.Emotion data) {
                holder.setText(R.id.emoji_tv, data.getBody());
            }
        };

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Reads the item by position from the adapter's own data, which is this category's
            // emotion list.
            NewEmotionListBean.Emotion item = (NewEmotionListBean.Emotion) adapter1.getData().get(position);
            listener.onEmojiSelected(item.getBody());
        });

        deleteIconParent.setOnClickListener(v -> {
            listener.onDelete("");
        });

        recyclerView.setAdapter(adapter);

        return rootView;
    }

    /**
     * Delegates to EmojiChildView with the fixed prefix "imchat_"; only its recycler is registered
     * for insets.
     */
    public final View createEmojiChildPage(IBitmojiSelectListener listener, EmoticonClassify classify, int column, List<NewEmotionListBean.Emotion> emotions) {
        EmojiChildView rootView = new EmojiChildView(getContext());
        rootView.setTag(classify.getIcon());
        rootView.setUp("imchat_", listener, classify, column, emotions);
        recyclerViews.add(rootView.getRecyclerView());
        return rootView;
    }

    /**
     * refreshPages calls this last, after every page has added its views to the two lists.
     */
    public void applyThemeToPages() {
        recyclerViews.forEach(recyclerView -> {
            if (recyclerView != null) {
                SystemUiDelegate.Companion.applyBottomInsets(recyclerView);
            }
        });
        bgViews.forEach(view -> {
            if (view != null) {
                SystemUiDelegate.Companion.applyBottomInsets(view);
            }
        });
    }

    /**
     * Index 1 is the Recent category placed by addRecentCategory, and only that page reloads. The
     * list is read on a worker thread and handed back to the main thread before the page is
     * touched; other page types are ignored.
     */
    public void loadRecentEmotions(int position) {
        if (position == 1) {
            View view = pageViews.get(position);
            if (view instanceof EmojiChildView) {
                MoliveThreadUtils.execute(ThreadType.Normal, () -> {
                    List<NewEmotionListBean.Emotion> emotions = TableChatEmotionUtil.INSTANCE.getChatRecentEmotionList();
                    MainThreadExecutor.post(() -> ((EmojiChildView) view).refreshEmotions(emotions));
                });
            }
        }
    }

    public void setEditText(String content) {
        editTextContent = content;
        updateDeleteIconState();
    }

    /**
     * Must be set before pages are built, because refreshPages builds nothing while it is null.
     */
    public void setListener(IBitmojiSelectListener listener) {
        this.selectListener = listener;
    }

    /**
     * Requests the category list only while none is stored. Success stores the response and builds
     * pages; an error builds them anyway, giving only the two built-in categories through
     * ensureClassifyList.
     */
    public void loadEmotionList() {
        if (emotionList == null) {
            new ChatEmojiListRequest()
                    .tryHoldBy(getContext())
                    .execute(new RequestCallback<ChatEmotionListBean>() {
                        @Override
                        public void onSuccess(int errorCode, ChatEmotionListBean data) {
                            super.onSuccess(errorCode, data);
                            emotionList = data;
                            refreshPages();
                        }

                        @Override
                        public void onError(int errorCode, String msg) {
                            super.onError(errorCode, msg);
                            refreshPages();
                        }
                    });
            return;
        }
        refreshPages();
    }

    /**
     * Builds the pages once. Later calls return before inserting the built-in categories or
     * building anything.
     */
    public final void refreshPages() {
        // Nothing is built and pageViews stays empty, so a later call can still build.
        if (selectListener == null) {
            return;
        }
        if (!pageViews.isEmpty()) {
            return;
        }
        // Order matters: the default category goes to index 0 first, so inserting Recent at index
        // 1 stays valid even when the server list is empty (size 0, then 1, then 2).
        ensureClassifyList();
        addDefaultEmojiCategory();
        addRecentCategory();
        if (emotionList.getClassify().isEmpty()) {
            return;
        }
        // Locked emotions show an unlock prompt instead of reaching the real listener
        IBitmojiSelectListener proxyListener = (IBitmojiSelectListener) Proxy.newProxyInstance(
                selectListener.getClass().getClassLoader(),
                selectListener.getClass().getInterfaces(),
                (proxy, method, args) -> {
                    // Each interface method takes a String first argument (picture id, emoji or
                    // delete text), which is used as the key into the auth map.
                    String emoji = args[0].toString();
                    if (authBean == null) return null;
                    ChatEmojiAuthBean.ChatEmojiAuthItemBean model = authBean.getMap().get(emoji);
                    // Keys missing from the map, or marked authed, pass straight to the real
                    // listener.
                    if (model == null || model.isAuthed()) {
                        return method.invoke(selectListener, args);
                    }
                    // A locked key opens a prompt only when it has an action and the hosting
                    // activity is alive; confirming opens that action, and the alert text becomes
                    // the dialog message.
                    if (!TextUtils.isEmpty(model.getAction()) && ActivityUtils.isActivityAlive(ChatEmojiView.this.getContext())) {
                        MaterialDialog dialog = MaterialDialogFactory.INSTANCE.createConfirmDialog(getContext(), it -> {
                            GotoHelper.openGoto(getContext(), model.getAction());
                            return null;
                        });
                        if (dialog != null) {
                            dialog.message(null, model.getAlert(), null);
                            dialog.show();
                        }
                    }
                    // Locked calls stop here; returning null is fine because every listener method
                    // returns void.
                    return null;
                });
        // Categories without a list get no tab, so tabs stay aligned with pages.
        emotionList.getClassify().removeIf(classify -> classify.getEmotionList() == null);
        for (EmoticonClassify classify : emotionList.getClassify()) {
            // Records the item count on the category before its page is built.
            classify.setSize(classify.getEmotionList().size());
            // Type 1, as set on the default category, gets the text grid; any other type gets an
            // EmojiChildView.
            if (classify.getType() == 1) {
                pageViews.add(createEmojiGridPage(proxyListener, classify, classify.getLayout()));
            } else {
                pageViews.add(createEmojiChildPage(proxyListener, classify, classify.getLayout(), classify.getEmotionList()));
            }
        }

        adapter = new EmoticonAdapter(pageViews);
        viewPager.setAdapter(adapter);
        // Tabs take the same filtered classify list as the pages, so tab i selects page i.
        tabIndicator.setIndicatorTagBeanList(emotionList.getClassify());
        tabIndicator.setViewPager(viewPager);
        tabIndicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_IMAGE);

        // Posted on this view first and again by scrollIndicatorToEndLater, so the right-to-left
        // scroll runs after the current main-thread work.
        ChatEmojiView.this.post(ChatEmojiView.this::scrollIndicatorToEndLater);

        tabIndicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each time page 1 is selected, the recent list is read again.
                loadRecentEmotions(position);
            }
        });

        applyThemeToPages();
    }

    /**
     * Builds the built-in text category with id "-1", type 1 so it becomes a grid page, and layout
     * 2, holding one Emotion per emojiList entry, then puts it first.
     */
    public final void addDefaultEmojiCategory() {
        EmoticonClassify defaultEmoji = new EmoticonClassify();
        defaultEmoji.setId("-1");
        defaultEmoji.setType(1);
        defaultEmoji.setLayout(2);
        defaultEmoji.setTitle("\ud83d\ude0a");
        defaultEmoji.setIcon("https://static.example/20230921/48/98/489858A8-30FE-1AA4-1ACC-D053E085FBF220230921.png");

        List<NewEmotionListBean.Emotion> emotions = new ArrayList<>();
        for (int index = 0; index < emojiList.size(); index++) {
            NewEmotionListBean.Emotion emotion = new NewEmotionListBean.Emotion();
            emotion.setBody(emojiList.get(index));
            emotions.add(emotion);
        }
        defaultEmoji.setEmotionList(emotions);

        if (emotionList != null && emotionList.getClassify() != null) {
            emotionList.getClassify().add(0, defaultEmoji);
        }
    }

    /**
     * The list is empty but not null, so the removeIf filter in refreshPages keeps this category;
     * loadRecentEmotions fills its page later.
     */
    public final void addRecentCategory() {
        EmoticonClassify recent = new EmoticonClassify();
        recent.setId("0");
        recent.setTitle("Recent");
        recent.setIcon("https://static.example/2023091101/FD/B6/FDB60216-2B8E-A407-C317-78C439683F3820230911.png");
        recent.setEmotionList(new ArrayList<NewEmotionListBean.Emotion>());

        if (emotionList != null && emotionList.getClassify() != null) {
            emotionList.getClassify().add(1, recent);
        }
    }
}
