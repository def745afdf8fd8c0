/*
 * Shows a two-column grid of module cards. setData hides the whole list for null or empty input
 * and otherwise replaces the adapter's data. A card click opens the item's action and then sends a
 * report keyed by the item's src, adding action_type only when the item has a type. Items without
 * an action ignore clicks.
 */
package com.live.honey.module.feed.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.live.honey.R
import com.live.honey.bean.feed.MomentModuleData
import com.live.honey.module.setting.helper.GridSpacingItemDecoration
import com.live.honey.module.voice.VoiceCallReport
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.OriginImageLoader
import com.welvavik.core.innergoto.GotoHelper
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class MomentModuleView : RecyclerView {

    /**
     * Declared lazily, but it is created in the constructor, where it is assigned as the adapter
     * and given the click listener.
     */
    private val mAdapter: ModuleAdapter by lazy { ModuleAdapter() }

    constructor(context: Context) : this(context,null)

    constructor(context: Context, attrs: AttributeSet?) : this(context,attrs,0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context,attrs,defStyle) {
        layoutManager = GridLayoutManager(context,2)
        // Uses zero spacing with edges excluded, so the cards sit flush against each other.
        addItemDecoration(GridSpacingItemDecoration(2, UIUtil.dpToPx(0), false))
        adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            if(item!=null && !TextUtils.isEmpty(item.action)){
                GotoHelper.openGoto(context,item.action)
                VoiceCallReport.send(item.src){arrayMap -> if(item.type!=null) arrayMap.put("action_type",item.type)}
            }
        }
    }

    fun setData(data: List<MomentModuleData>?){
        if (CommonUtil.isNullOrEmpty(data)) {
            setVisibility(GONE)
        } else {
            setVisibility(VISIBLE)
            mAdapter.setNewData(data)
        }
    }

    inner class ModuleAdapter : BaseQuickAdapter<MomentModuleData, BaseViewHolder>(R.layout.holder_moment_module_item) {

        override fun convert(holder: BaseViewHolder, item: MomentModuleData) {
            val bgIv = holder.getView<ImageView>(R.id.bg_iv)
            // Holders are recycled, so the else branch is needed to hide an image view that a
            // previous item made visible. When a URL is present, it is loaded with an 8 dp value
            // converted to pixels.
            if(!TextUtils.isEmpty(item.bgUrl)){
                bgIv.visibility = VISIBLE
                OriginImageLoader.origin(mContext, bgIv, item.bgUrl,
                    UIUtil.dpToPx(8))
            }else{
                bgIv.visibility = GONE
            }
            holder.setText(R.id.title_tv,item.title)
            holder.setText(R.id.desc_tv,item.desc)
        }

    }

}
