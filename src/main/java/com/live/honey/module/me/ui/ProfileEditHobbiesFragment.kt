/*
 * Lets the user pick hobby tags from a list loaded by the activity-scoped ProfileViewModel, then
 * passes the picked list back through a result callback. Tags chosen earlier are fed in with
 * addSelectedTags. When tagList emits, replaceAllTags swaps in the new list, and refreshData
 * rebuilds the TagFlowLayout adapter and re-checks those tags. Each tag click adds the tag to
 * selectedTags or removes it, then refreshes the save button's count text. Pressing that button
 * hands selectedTags to the callback, so addSelectedTags must run before the list arrives and
 * setResultCallback before the button is pressed.
 */
package com.live.honey.module.me.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.elmelin.hiui.HJLOG
import com.live.honey.R
import com.live.honey.base.ktx.KtxLazyFragment
import com.live.honey.bean.Tag
import com.live.honey.databinding.FragmentProfileHobbiesBinding
import com.live.honey.module.me.viewmodel.ProfileViewModel
import com.live.honey.module.regist.callback.OnResultCallBack
import com.live.honey.util.UIUtil
import com.live.honey.view.flowlayout.FlowLayout
import com.live.honey.view.flowlayout.TagAdapter
import com.live.honey.view.flowlayout.TagFlowLayout
import com.live.honey.view.flowlayout.TagView
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.StringUtils
import java.util.Locale

class ProfileEditHobbiesFragment : KtxLazyFragment<FragmentProfileHobbiesBinding>(FragmentProfileHobbiesBinding::inflate), View.OnClickListener {
    companion object {

    }

    /**
     * Full tag list that backs the adapter by position; it is replaced wholesale whenever tagList
     * emits.
     */
    private val allTags = arrayListOf<Tag>()

    /**
     * Tags the user has checked, in click order; the click listener, the count text and the result
     * callback all share this list.
     */
    private val selectedTags = arrayListOf<Tag>()

    /**
     * Scoped to the host activity rather than to this fragment, so the ViewModel outlives this
     * fragment's view.
     */
    private val viewModel: ProfileViewModel by activityViewModels()

    private var resultCallback: OnResultCallBack<ArrayList<Tag>?>? = null

    private val tagClickListener: TagFlowLayout.OnTagClickListener = object : TagFlowLayout.OnTagClickListener {
        override fun isTagClickable(index: Int): Boolean {
            return true
        }

        override fun onTagClick(view: View, position: Int, parent: FlowLayout): Boolean {
            // The position indexes allTags because the adapter was built from that same list.
            val clickTag = allTags[position]
            // The TagView's checked state already reflects this click, so a checked view means the
            // tag was just selected.
            if ((view as TagView).isChecked) {
                selectedTags.add(clickTag)
            } else {
                // The remove call does nothing when the tag was never added.
                selectedTags.remove(clickTag)
                // the layout refused to check another tag: the limit is reached
                if (selectedTags.size == 5) {
                    Toaster.show(UIUtil.getString(com.live.honey.R.string.text_select_max_length))
                }
            }
            HJLOG.e(TAG, "ids:" + selectedTags.size)
            updateCountText()
            return true
        }
    }

    private fun getProfileViewModel(): ProfileViewModel = viewModel

    private fun replaceAllTags(list: MutableList<Tag>) {
        allTags.clear()
        allTags.addAll(list)
        refreshData()
    }

    private fun refreshData() {
        val flowLayout = mBinding.registerHobbies
        // A new adapter is set on every refresh, which rebuilds the tag child views from allTags.
        flowLayout.adapter = object :
            TagAdapter<Tag>(allTags) {
            override fun getView(parent: FlowLayout?, position: Int, t: Tag?): View {
                val hobbyTv = View.inflate(
                    parent?.context,
                    R.layout.layout_register_hobbies_tag_view,
                    null
                ) as TextView
                hobbyTv.text = t?.title
                return hobbyTv
            }
        }

        val length = allTags.size
        for (i in 0 until length) {
            // Re-checks tags chosen before the list loaded. The contains check relies on Tag's
            // equals; for example, with three loaded tags where only the second is in
            // selectedTags, only index 1 gets checked. The as? cast lets a missing child pass null
            // to setTagChecked.
            if (selectedTags.contains(allTags[i])) {
                val childView = mBinding.registerHobbies.getChildAt(i)
                mBinding.registerHobbies.setTagChecked(i, childView as? TagView)
            }
        }
    }

    fun addSelectedTags(selected: ArrayList<Tag>?) {
        if (null != selected) {
            // Only appends, so calling this twice with the same list leaves duplicates.
            selectedTags.addAll(selected)
        }
    }

    fun setResultCallback(callback: OnResultCallBack<ArrayList<Tag>?>?) {
        resultCallback = callback
    }

    fun updateCountText() {
        // Fills the save label with the selected count and a fixed maximum of 5; for example, 2
        // selected tags give the arguments 2 and 5. Locale.ENGLISH keeps the digits the same
        // whatever the device locale.
        mBinding.hobbiesNextBtn.text =
            String.format(Locale.ENGLISH, StringUtils.getString(R.string.text_save_count), selectedTags.size, 5)
    }

    override fun needSupportActionBar(): Boolean {
        return true
    }

    override fun initOnCreateView() {
        super.initOnCreateView()
        mBinding.registerHobbies.setOnTagClickListener(tagClickListener)
        mBinding.hobbiesNextBtn.setOnClickListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(UIUtil.getString(com.live.honey.R.string.text_hobbies_edit_title))
    }

    override fun loadData() {
        getProfileViewModel().loadTagList()
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        getProfileViewModel().tagList.observe(viewLifecycleOwner) { tagList ->
            replaceAllTags(tagList)
        }
        // This runs before any tags arrive, so the label first shows the count that came from
        // addSelectedTags.
        updateCountText()
    }

    override fun onClick(view: View) {
        if (view.id == R.id.hobbiesNextBtn) {
            // Hands over the live selectedTags list itself, not a copy.
            resultCallback?.onSucceed(selectedTags)
        }
    }
}
