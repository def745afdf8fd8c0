/*
 * Room-list header that shows countries in a four-column grid under a title row with a "more"
 * link. The constructor wires the grid, its 8dp spacing and two click paths. Tapping a country
 * launches CountryRoomActivity with that item, and tapping the more view starts CountryActivity.
 * setData fills in the title texts and icons and hands the list to HeaderCountryAdapter.
 */
package com.live.honey.module.hot.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager

import com.live.honey.R
import com.live.honey.bean.CountryListBean
import com.live.honey.databinding.LayoutHotLivingRoomNormalListBinding
import com.live.honey.module.hot.live.adapter.HeaderCountryAdapter
import com.live.honey.module.hot.live.hot.CountryActivity
import com.live.honey.module.hot.live.hot.CountryRoomActivity
import com.live.honey.module.setting.helper.GridSpacingItemDecoration
import com.live.honey.util.UIUtil

class RoomListCountryHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    val binding = LayoutHotLivingRoomNormalListBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Created on first access, which happens in init when it is set as the RecyclerView adapter.
     */
    private val mAdapter by lazy { HeaderCountryAdapter() }

    init {
        this.setPadding(0, UIUtil.dpToPx(5), 0, UIUtil.dpToPx(5))

        binding.recycleView.layoutManager = GridLayoutManager(context, 4)
        // The decoration is given the same column count, 4, as the grid manager above.
        binding.recycleView.addItemDecoration(
            GridSpacingItemDecoration(
                4, UIUtil.dpToPx(8), false
            )
        )
        binding.recycleView.adapter = mAdapter

        mAdapter.setOnItemClickListener { _, _, position ->
            val data = mAdapter.getItem(position) ?: return@setOnItemClickListener
            CountryRoomActivity.launch(context, data)
        }

        binding.groupTitleView.visibility = View.VISIBLE
        binding.groupMoreView.visibility = View.VISIBLE

        binding.groupMoreView.setOnClickListener {
            CountryActivity.start(context)
        }
    }

    fun setData(data: List<CountryListBean>?) {
        // The title texts and icons are set on every call, even when data is null.
        binding.titleIv.setImageResource(R.drawable.icon_country_room_list)
        binding.titleTv.text = UIUtil.getString(R.string.text_living_room_header_country)
        binding.moreTv.text = UIUtil.getString(R.string.text_living_room_header_country_more)
        binding.moreArrowIv.setImageResource(R.drawable.icon_white_right_arrow)

        // A null list keeps the adapter's current items, while an empty list replaces them with
        // nothing.
        if (data != null) {
            mAdapter.setNewData(data)
        }
    }
}
