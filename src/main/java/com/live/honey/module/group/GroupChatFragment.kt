/*
 * Builds the chat screen as a component tree: a RootComponent bound to a named dispatcher, with a
 * GroupChatComponent and a GroupInfoComponent attached as children. The media picker launcher is
 * created first and given to the chat component. The launcher's results come back through
 * onPickerResult. That method turns the chosen image path into an OnAlbumSelectEvent sent through
 * NotifyDispatcher. Edit results from a single-image preview come back through onActivityResult
 * and end in the same event.
 */
package com.live.honey.module.group

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.bean.group.GroupInfo
import com.live.honey.databinding.FragmentGroupChatBinding
import com.live.honey.live.base.AbsLiveComponentFragment
import com.live.honey.live.base.component.RootComponent
import com.live.honey.live.component.keyboard.RootFrameLayout
import com.live.honey.module.group.component.GroupChatComponent
import com.live.honey.module.group.component.GroupInfoComponent
import com.live.honey.module.group.event.OnAlbumSelectEvent
import com.live.honey.util.CommonUtil
import com.live.honey.widget.imagepicker.ImagePicker
import com.live.honey.widget.mediapicker.MediaPickerLauncher
import com.live.honey.widget.mediapicker.MediaPickerRouter
import com.live.honey.widget.mediapicker.PhotoPickerSingleImagePreviewHelper
import com.welvavik.core.common.component.dispatcher.CmpDispatcher

class GroupChatFragment :
    AbsLiveComponentFragment<FragmentGroupChatBinding>(FragmentGroupChatBinding::inflate) {
    private var rootComponent: RootComponent? = null

    var chatComponent: GroupChatComponent? = null
        private set

    private var rootLayout: RootFrameLayout? = null
    private var chatLayout: FrameLayout? = null
    private var groupInfo: GroupInfo? = null
    private lateinit var mediaPickerLauncher: MediaPickerLauncher

    override fun getRootComponentIfExist(): RootComponent? {
        return rootComponent
    }

    /**
     * Creates the root only once and returns it on every later call. The cast to Activity throws
     * if mContext is not an Activity.
     */
    override fun getRootComponent(): RootComponent {
        if (rootComponent == null) {
            // The current dispatcher is set before the RootComponent is built. The same name
            // string is then passed to obtain below.
            CmpDispatcher.setCurrentDispatcher("NAME_DISPATCHER_GROUP_CHAT")
            rootComponent = RootComponent(mContext as Activity)
            rootComponent.let {
                it!!.attachRootUi(TAG)

                // add trace root
                it.attachTraceRoot(mComponentTraceRoot)
                it.attachToDispatcher(
                    CmpDispatcher.obtain(
                        "NAME_DISPATCHER_GROUP_CHAT"
                    )
                )
            }
        }
        return rootComponent!!
    }

    override fun initOnCreateView() {
        // The launcher must exist before GroupChatComponent is built below, because that component
        // is given this lateinit field.
        mediaPickerLauncher = MediaPickerRouter.create(this) { intent ->
            onPickerResult(
                intent
            )
        }
        val argument = arguments
        if (argument != null) {
            groupInfo = argument.getParcelable("EXTRA_KEY_GROUP_INFO")
        }

        mBinding.getRoot().let { root ->
            rootLayout = root.findViewById<View?>(R.id.root_layout) as RootFrameLayout?
            chatLayout = root.findViewById<View?>(R.id.layout_chat) as FrameLayout?
        }
        // Without an attached activity no components are created, so chatComponent stays null and
        // the activity's back handling skips the panel check.
        activity?.let { act ->
            chatComponent = GroupChatComponent(
                act,
                chatLayout,
                mediaPickerLauncher,
            )
            getRootComponent()?.attachChild(chatComponent)

            getRootComponent()?.attachChild(GroupInfoComponent(act, groupInfo));
        }
    }

    private fun onPickerResult(intent: Intent?) {
        if (intent == null) return
        // Results that arrive after the fragment has been detached are dropped.
        if (!isAdded) return
        val tailorPath = intent.getStringExtra("extra_result_edit_photo")
        val originPath = intent.getStringExtra("result_photo_path")
        // The paths are checked in order: edited path, original path, then picker result. If both
        // an edited and an original path are present, only the edited one is dispatched.
        if (!TextUtils.isEmpty(tailorPath)) {
            NotifyDispatcher.dispatchEvent(OnAlbumSelectEvent(tailorPath))
            return
        }
        if (!TextUtils.isEmpty(originPath)) {
            NotifyDispatcher.dispatchEvent(OnAlbumSelectEvent(originPath))
            return
        }
        val paths = ImagePicker.obtainResult(intent)
        // When the helper returns true, the result is left to it. The lambda lets it start an
        // activity for result on this fragment, and that result comes back through
        // onActivityResult below.
        if (PhotoPickerSingleImagePreviewHelper.openSingleImagePreview(
                requireContext(),
                intent,
                { intent: Intent, requestCode: Int ->
                    startActivityForResult(
                        intent,
                        requestCode
                    )
                })
        ) {
            return
        }
        // Only the first selected path is used. With three selected images, only paths[0] is
        // dispatched.
        if (!CommonUtil.isNullOrEmpty(paths) && paths[0] != null) {
            NotifyDispatcher.dispatchEvent(OnAlbumSelectEvent(paths[0]))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Edit results from the single-image preview are turned into the same OnAlbumSelectEvent
        // as direct picks.
        PhotoPickerSingleImagePreviewHelper.handleEditResult(
            requestCode,
            resultCode,
            data,
            { path: String ->
                NotifyDispatcher.dispatchEvent(
                    OnAlbumSelectEvent(
                        path
                    )
                )
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The root is detached from its dispatcher whenever the view is torn down, but the
        // rootComponent field itself is kept.
        rootComponent?.detachFromDispatcher()
    }

    companion object {
    }
}
