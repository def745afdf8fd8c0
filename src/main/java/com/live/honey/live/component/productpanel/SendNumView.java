/*
 * Shows a vertical pick list of gift send counts and reports the count the user taps.
 * setSendNumList copies the counts into the adapter. setSelectNum or a row tap stores the chosen
 * count in the shared mSelectNum field. Each bind compares a row's count with that field to set
 * its selected state, and a tap notifies the OnSelectNumListener before redrawing all rows.
 */
package com.live.honey.live.component.productpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.honey.R;
import com.live.honey.util.UIUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SendNumView extends FrameLayout {

    private List<Integer> mSendNumList = new ArrayList<>();

    private RecyclerView mRecycleView;


    private SimpleAdapter mAdapter;
    /**
     * Count currently highlighted; written by setSelectNum and by row clicks, read by setData on
     * every bind.
     */
    protected int mSelectNum;
    private OnSelectNumListener mSelectListener;


    public SendNumView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public SendNumView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SendNumView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.popup_send_num, this);
        mRecycleView = findViewById(R.id.send_num_recycle);

        // The reversed layout puts list element 0 at the bottom, so the counts read upward from
        // the first one.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, true);
        mRecycleView.setLayoutManager(layoutManager);

        mAdapter = new SimpleAdapter(context);
        mRecycleView.setAdapter(mAdapter);

    }


    public void setOnSelectNumListener(OnSelectNumListener listener) {
        mSelectListener = listener;
    }

    /**
     * Stores the highlighted count and rebinds all rows so only rows whose count equals it show as
     * selected; the listener is not called from here.
     */
    public void setSelectNum(int select_num) {
        mSelectNum = select_num;
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * A null list is ignored and the previous counts stay; otherwise the counts are copied here
     * and again into the adapter, so later changes to the caller's list don't reach the rows.
     */
    public void setSendNumList(List<Integer> numList) {

        if (numList == null) {
            return;
        }

        mSendNumList.clear();
        mSendNumList.addAll(numList);
        mAdapter.sendList(mSendNumList);
    }


    public class SimpleAdapter extends RecyclerView.Adapter<SimpleAdapter.ViewHolder> {

        private List<Integer> mSendList = new ArrayList<>();
        private Context mContext;

        public SimpleAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getItemCount() {
            return mSendList.size();
        }

        public void sendList(List<Integer> l){
            mSendList.clear();
            mSendList.addAll(l);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Guard for an empty list; otherwise position indexes mSendList directly.
            if (mSendList.size() == 0) {
                return;
            }
            int num = mSendList.get(position);
            // Every row except position 0 shows its divider line; with the reversed layout,
            // position 0 is the bottom row.
            holder.setData(num, position !=0 );
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_send_num, parent, false);
            return new ViewHolder(view);
        }


        public class ViewHolder extends RecyclerView.ViewHolder {

            private TextView mNumTextView;

            private TextView mSendTextView;

            private View mTagView;


            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                mNumTextView = itemView.findViewById(R.id.item_send_num);
                mSendTextView = itemView.findViewById(R.id.item_send_tag);
                mTagView = itemView.findViewById(R.id.tag_line);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The count comes from the tag that setData stored, so it is the value
                        // this holder was last bound to.
                        mSelectNum = (int)getNumTextView(ViewHolder.this).getTag();
                        if(mSelectListener != null){
                            mSelectListener.onSelectNum(mSelectNum);
                        }
                        // Rebinding every row moves the highlight from the old count to the new
                        // one.
                        notifyDataSetChanged();
                    }
                });


            }

            public static TextView getNumTextView(ViewHolder holder){
                return holder.mNumTextView;
            }

            public void setData(int num, boolean visible) {
                boolean isSelectNum = (num == mSelectNum);
                mSendTextView.setSelected(isSelectNum);
                mNumTextView.setSelected(isSelectNum);
                // The label fills the text_live_send_gift format with the count as a string, under
                // the English locale.
                mNumTextView.setText(String.format(Locale.ENGLISH, UIUtil.getString(R.string.text_live_send_gift),num+""));
                // This tag is what a click reads back as the chosen count.
                mNumTextView.setTag(num);
                mTagView.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

}
