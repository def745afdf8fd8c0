/*
 * Feedback screen where the user writes a description of up to 300 characters, picks up to 3
 * images and adds an optional contact, then submits. Picked images come back through
 * onActivityResult into ImageSelectListAdapter, which reports counts back through onImageSelected.
 * The submit button's selected state, set only when there is a description and at least one image,
 * gates the click. Submitting uploads the image paths with ZQSliceUploadUtil and, on success or
 * failure, sends FeedbackRequest with whatever filenames came back and finishes. onDestroy
 * releases the text watcher and the upload callback.
 */
package com.live.honey.module.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.live.honey.R
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.base.ktx.KtxToolbarActivity
import com.live.honey.base.request.SliceUploadUtil
import com.live.honey.base.request.ZQSliceUploadUtil
import com.live.honey.base.request.ZQUploadCallBackAdapter
import com.live.honey.bean.ImageItemBean
import com.live.honey.bean.UploadBean
import com.live.honey.databinding.FeedBackBinding
import com.live.honey.module.setting.adapter.ImageSelectListAdapter
import com.live.honey.module.setting.api.FeedbackRequest
import com.live.honey.module.setting.helper.GridSpacingItemDecoration
import com.live.honey.module.setting.helper.ImageSelectListener
import com.live.honey.util.UIUtil
import com.live.honey.view.SCLinearLayoutManager
import com.live.honey.widget.imagepicker.ImagePicker
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.StringUtils
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.Locale

class FeedBackActivity : KtxToolbarActivity<FeedBackBinding>(), ImageSelectListener,
    View.OnClickListener {
    private lateinit var titleView: TextView
    private lateinit var descView: EditText
    private lateinit var descNumView: TextView
    private lateinit var submitView: TextView
    private lateinit var picNumView: TextView
    private lateinit var contactView: TextView
    private lateinit var imgListView: RecyclerView

    private var imageAdapter: ImageSelectListAdapter? = null

    /**
     * Mirrors the count last reported by onImageSelected; it caps the picker and feeds the submit
     * check.
     */
    private var picCount = 0
    private var uploadTask: ZQSliceUploadUtil? = null
    /**
     * Remembers whether the counter is red, so updateLimitText changes the colour only when the
     * length crosses 280.
     */
    private var overLimit = false

    companion object {
        @JvmStatic
        fun launch(context: Context?) {
            // A null context makes launch do nothing.
            if (context == null) {
                return
            }
            context.startActivity(Intent(context, FeedBackActivity::class.java))
        }
    }

    override fun getViewBinding(): FeedBackBinding {
        return FeedBackBinding.inflate(layoutInflater)
    }

    override fun onImageAddClick() {
        // Free slots out of 3: with 2 images already picked, the picker is limited to 1, and at 3
        // the click returns early. If buildIntent returns null, no picker starts.
        val left = 3 - picCount
        if (left <= 0) {
            return
        }
        ImagePicker.from(this).setShowCamera(true).setLimit(left).buildIntent("from_feedback", null)
            ?.let { startActivityForResult(it, 0) }
    }

    private fun initDescInput() {
        val desc = String.format(
            Locale.ENGLISH,
            getString(R.string.label_input_limit),
            0,
            300
        )
        descNumView.text = desc
        // Caps typed input at 300 characters, the same 300 shown in the counter.
        val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(300))
        descView.filters = filters
        descView.addTextChangedListener(descWatcher)
    }

    private fun submitFeedback(fileNames: List<String?>) {
        val desc = descView.text.toString()
        // Reached from the upload callbacks, so an empty description stops here with a toast and
        // no request is sent.
        if (TextUtils.isEmpty(desc)) {
            Toaster.show(R.string.tip_feedback_need_desc)
            return
        }
        val contact = contactView.text.toString()
        // The request starts with a null argument, and the success toast, hideLoading and finish
        // run right after without waiting on a result.
        FeedbackRequest(desc, fileNames, contact)
            .execute(null)
        Toaster.show(R.string.toast_feedback_submit_succ)
        hideLoading()
        finish()
    }

    private fun uploadImagesAndSubmit() {
        // Only items with a non-empty path count, and their path is what gets uploaded. With none,
        // the user sees a toast and nothing is uploaded.
        val list = imageAdapter?.items ?: ArrayList()
        val requestList: MutableList<String> = ArrayList()
        for (item in list) {
            if (item != null && !TextUtils.isEmpty(item.path)) {
                requestList.add(item.path)
            }
        }
        if (requestList.size == 0) {
            Toaster.show(R.string.toast_input_incomplete)
            return
        }
        // This loading state is cleared by hideLoading in submitFeedback or onDestroy.
        showLoading()
        uploadTask =
            ZQSliceUploadUtil.getInstance(
                "/rawapi/media/upload",
                SliceUploadUtil.MediaType.MediaType_JPG,
                SliceUploadUtil.Scene.SCENE_FEED
            )
        uploadTask
            ?.setCallBack(object : ZQUploadCallBackAdapter() {
                // A failed upload still submits the feedback, just with an empty filename list.
                override fun onFail() {
                    super.onFail()
                    submitFeedback(ArrayList())
                }

                // Only beans that are non-null and have a non-empty filename are passed on; three
                // uploads with one missing filename submit two names.
                override fun onAllUploaded(uploadBeanMap: Map<String, UploadBean?>) {
                    super.onAllUploaded(uploadBeanMap)
                    val fileNames: MutableList<String> = ArrayList()
                    for (uploadBean in uploadBeanMap.values) {
                        if (uploadBean != null && !TextUtils.isEmpty(uploadBean.filename)) {
                            fileNames.add(uploadBean.filename)
                        }
                    }
                    submitFeedback(fileNames)
                }
            })
            ?.uploadFiles(requestList)
    }

    /**
     * The lateinit views are bound first because the code after super.initOnCreate, including
     * initDescInput and the adapter setup, reads them.
     */
    override fun initOnCreate(savedInstanceState: Bundle?) {
        titleView = findViewById(R.id.title_tv)
        descView = findViewById(R.id.desc_edit)
        descNumView = findViewById(R.id.desc_num)
        submitView = findViewById(R.id.btn_submit)
        picNumView = findViewById(R.id.pic_num)
        contactView = findViewById(R.id.feedback_contact)
        imgListView = findViewById(R.id.img_list)

        submitView.setOnClickListener(this)

        super.initOnCreate(savedInstanceState)
        titleView.text = UIUtil.getString(R.string.title_feedback)
        picNumView.text = String.format(
            Locale.ENGLISH,
            getString(R.string.label_input_limit),
            0,
            3
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The FROM_HTML_MODE_LEGACY overload exists only from API 24 (N), so older devices use
            // the single-argument fromHtml.
            mBinding.descView.text = Html.fromHtml(StringUtils.getString(R.string.html_desc_feedback_intro), Html.FROM_HTML_MODE_LEGACY)
        } else {
            mBinding.descView.text = Html.fromHtml(StringUtils.getString(R.string.html_desc_feedback_intro))
        }
        initDescInput()
        // Built with the same 3 used as the image cap elsewhere here, with this activity as its
        // ImageSelectListener.
        imageAdapter = ImageSelectListAdapter(this, 3, this)
        val layoutManager: LinearLayoutManager = SCLinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        imgListView.layoutManager = layoutManager
        imgListView.addItemDecoration(GridSpacingItemDecoration(3, UIUtil.dpToPx(18), true))
        imgListView.adapter = imageAdapter
        imageAdapter?.refreshFooter()
    }

    /**
     * Submit turns on only with both a description and at least one image; 2 images with an empty
     * description leave it off.
     */
    override fun onImageSelected(count: Int) {
        picCount = count
        picNumView.text = String.format(
            Locale.ENGLISH,
            getString(R.string.label_input_limit),
            count,
            3
        )
        val descText = descView.text
        setSubmitEnabled(descText.isNotEmpty() && picCount > 0)
    }

    /**
     * 监听输入框字符改变
     */
    internal class DescTextWatcher(private val activity: FeedBackActivity) : TextWatcher {
        /**
         * A dynamic proxy whose handler ignores every call, so beforeTextChanged and onTextChanged
         * have no effect and only afterTextChanged does work.
         */
        private val delegate = Proxy.newProxyInstance(
            TextWatcher::class.java.classLoader,
            arrayOf(TextWatcher::class.java),
            NoOpInvocationHandler.instance
        ) as TextWatcher

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            delegate.beforeTextChanged(s, start, count, after)
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            delegate.onTextChanged(s, start, before, count)
        }

        override fun afterTextChanged(s: Editable?) {
            // The length drives the counter, while the submit check re-reads descView.text and
            // picCount from the activity.
            val len = if (null == s) 0 else s.length
            val descText = activity.descView.text
            activity.setSubmitEnabled(descText.isNotEmpty() && activity.picCount > 0)
            activity.updateLimitText(len)
        }

        internal class NoOpInvocationHandler : InvocationHandler {
            override fun invoke(`object`: Any?, method: Method?, args: Array<Any?>?) {}

            companion object {
                val instance = NoOpInvocationHandler()
            }
        }
    }

    private fun setSubmitEnabled(enabled: Boolean) {
        // isSelected is the state onClick checks before submitting; the view's enabled flag is not
        // changed here.
        submitView.isSelected = enabled
        submitView.setTextColor(if (enabled) Color.WHITE else Color.parseColor("#969696"))
    }

    override fun onClick(v: View) {

        val id = v.id
        if (id == R.id.btn_submit) {
            if (submitView.isSelected) {
                uploadImagesAndSubmit()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked; results with RESULT_OK or 0x1F are both handled.
        if (resultCode == Activity.RESULT_OK || resultCode == 0x1F) {
            val photoPath =
                data?.getStringExtra("extra_result_edit_photo")
            val photoOriginalPath =
                data?.getStringExtra("result_photo_path")
            // An edited photo path wins, then the original photo path, each added as a single
            // item; the picker's multi-result is read only when both are empty.
            if (!TextUtils.isEmpty(photoPath)) {
                val imgList: MutableList<ImageItemBean> = ArrayList()
                imgList.add(ImageItemBean(true, null, photoPath))
                imageAdapter?.addImages(imgList)
                return
            }
            if (!TextUtils.isEmpty(photoOriginalPath)) {
                val imgList: MutableList<ImageItemBean> = ArrayList()
                imgList.add(ImageItemBean(true, null, photoOriginalPath))
                imageAdapter?.addImages(imgList)
                return
            }
            val imagePaths = ImagePicker.obtainResult(data)
            // Each picked path is also parsed as a Uri and stored beside it, index by index.
            val uris = imagePaths.map { Uri.parse(it) }
            val imgList: MutableList<ImageItemBean> = ArrayList()
            val length = imagePaths.size
            for (i in 0 until length) {
                val itemBean = ImageItemBean(true, uris[i], imagePaths[i])
                imgList.add(itemBean)
            }
            if (imageAdapter == null || imgList.size == 0) {
                return
            }
            imageAdapter?.addImages(imgList)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the text watcher and the upload callback set in uploadImagesAndSubmit before
        // the activity goes away.
        descView.removeTextChangedListener(descWatcher)
        if (uploadTask != null) {
            uploadTask!!.clearCallBack()
        }
        hideLoading()
    }

    /**
     * Although declared below the methods, it is initialized while the activity is constructed, so
     * it already exists when initDescInput registers it.
     */
    private val descWatcher: DescTextWatcher = DescTextWatcher(this)

    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        return super.getSystemUiConfiguration().apply { statusBarColorResId = R.color.white }
    }

    /**
     * The counter turns red at 280 or more characters and back to grey below that, so going from
     * 279 to 280 turns it red and 280 to 279 turns it grey. Its text is refreshed on every call
     * with the length and the 300 cap.
     */
    private fun updateLimitText(limit: Int) {
        if (limit >= (280)) {
            if (!overLimit) {
                descNumView.setTextColor(UIUtil.getColor(R.color.text_red))
                overLimit = true
            }
        } else {
            if (overLimit) {
                descNumView.setTextColor(UIUtil.getColor(R.color.text_grey3))
                overLimit = false
            }
        }
        val desc = String.format(
            Locale.ENGLISH,
            getString(R.string.label_input_limit),
            limit,
            300
        )
        descNumView.text = desc
    }
}
