/*
 * Registration step where the user picks hobby tags from a flow layout. It passes the picks to an
 * OnResultCallBack, or an empty list when the user skips. The tag list comes from the host
 * RegisterActivity: onAttach captures the activity, and loadData reads its tags and builds the
 * adapter. Each tag click adds or removes an entry in selectedTags and then refreshes the Next
 * button. That button is enabled only while at least one tag is selected, and its label shows the
 * count. Button clicks are ignored until initOnCreateView has wired the views.
 */
package com.live.honey.module.regist.fragment

import android.content.Context
import android.view.View
import android.widget.TextView
import com.elmelin.hiui.HJLOG
import com.live.honey.R
import com.live.honey.base.ktx.KtxLazyFragment
import com.live.honey.bean.Tag
import com.live.honey.databinding.FragmentHobbiesBinding
import com.live.honey.module.regist.RegisterActivity
import com.live.honey.module.regist.callback.OnResultCallBack
import com.live.honey.util.UIUtil
import com.live.honey.view.flowlayout.FlowLayout
import com.live.honey.view.flowlayout.TagAdapter
import com.live.honey.view.flowlayout.TagFlowLayout
import com.live.honey.view.flowlayout.TagView
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import java.util.Locale

class RegisterHobbiesFragment :
    KtxLazyFragment<FragmentHobbiesBinding>(FragmentHobbiesBinding::inflate),
    View.OnClickListener {

    /**
     * Holds every displayed tag in adapter order. Click positions index straight into this list,
     * so it must match the adapter that refreshData builds.
     */
    private val allTags = arrayListOf<Tag>()
    private val selectedTags = arrayListOf<Tag>()
    private var callBack: OnResultCallBack<ArrayList<Tag>>? = null
    /**
     * Set in onAttach only when the host is a RegisterActivity, and null otherwise. When it is
     * null, loadData adds no tags.
     */
    private var activity: RegisterActivity? = null
    /**
     * Set at the end of initOnCreateView. While it is false, onClick returns early.
     */
    private var viewReady = false

    companion object {
    }

    fun setCallBack(callBack: OnResultCallBack<ArrayList<Tag>>?) {
        this.callBack = callBack
    }

    override fun initOnCreateView() {
        super.initOnCreateView()
        mBinding.registerHobbies.setOnClickListener(this)
        mBinding.registerHobbies.setOnTagClickListener(tagClickListener)

        mBinding.hobbiesNextButton.setOnClickListener(this)
        mBinding.hobbiesSkipButton.setOnClickListener(this)

        viewReady = true
    }

    override fun loadData() {
        if (!ActivityUtils.isActivityAlive(activity)) {
            return
        }
        // The list is cleared before refilling so a repeated loadData does not duplicate tags. If
        // getTags returns null, the list stays empty and the adapter is not rebuilt.
        allTags.clear()
        activity?.getTags()?.let {
            allTags.addAll(it)
            refreshData()
        }
        updateSaveButton()
    }

    override fun onClick(v: View) {
        if (!viewReady) {
            return
        }
        when (v.id) {
            R.id.hobbies_skip_button -> {
                // Skip reports a new empty list instead of the current picks.
                callBack?.onSucceed(arrayListOf())
            }

            R.id.hobbies_next_button -> {
                // Next sends the fragment's own selectedTags list.
                callBack?.onSucceed(selectedTags)
            }

            else -> {}
        }
    }

    private fun updateSaveButton() {
        // The selected and enabled flags always match: with zero picks, Next is greyed out and
        // cannot be pressed.
        mBinding.hobbiesNextButton.isSelected = selectedTags.isNotEmpty()
        mBinding.hobbiesNextButton.isEnabled = mBinding.hobbiesNextButton.isSelected
        val saveResource = StringUtils.getString(R.string.text_save_count)
        // The label is built from text_save_count with the current count and the fixed 5. For
        // example, two picks give the arguments 2 and 5. Locale.ENGLISH keeps the number
        // formatting independent of the device locale.
        mBinding.hobbiesNextButton.text = String.format(
            Locale.ENGLISH,
            saveResource,
            selectedTags.size,
            5
        )
    }

    private fun refreshData() {
        // A new adapter over allTags is set on each call. Each tag is a TextView inflated from the
        // tag layout that shows the tag's title.
        val adapter = object : TagAdapter<Tag>(allTags) {
            override fun getView(parent: FlowLayout?, position: Int, t: Tag?): View {
                val view = View.inflate(
                    parent?.context,
                    R.layout.layout_register_hobbies_tag_view, null
                ) as TextView
                view.text = t?.title
                return view
            }
        }
        mBinding.registerHobbies.adapter = adapter

    }

    private val tagClickListener: TagFlowLayout.OnTagClickListener =
        object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View, position: Int, parent: FlowLayout?): Boolean {
                val tag = allTags[position]
                val tv = view as TagView
                // The view's checked state decides the action: checked adds the tag at that
                // position, and unchecked removes it. The button is refreshed in both cases.
                if (tv.isChecked) {
                    selectedTags.add(tag)
                } else {
                    selectedTags.remove(tag)
                    if (selectedTags.size == 5) {
                        //这里提示5+（超过五个）
                        Toaster.show(UIUtil.getString(R.string.text_select_max_length))
                    }
                }
                HJLOG.e(TAG, "mTags:" + selectedTags.size)
                updateSaveButton()
                return true
            }

            // Every position stays clickable.
            override fun canClick(position: Int): Boolean {
                return true
            }
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as? RegisterActivity
    }
}
