/*
 * Lets the user compose and publish a moment: text plus either up to nine pictures, or one
 * recorded audio clip with an optional single cover picture. The mediaType field decides which
 * views are shown. setMediaMode switches the layout, and setToolbarState stores "can add" flags in
 * the selected state of the bottom toolbar buttons, which the click handlers read back. Media from
 * the picker launcher, the camera intent or the preview screens flows into selectedItems and
 * selectedCollection, which are kept in step and shown by PictureAdapter. Publishing copies text,
 * type and media into PublishMomentHelper, whose listener drives the posting dialog, reporting and
 * closing the screen.
 */
package com.live.honey.module.feed.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.FileProvider
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.dreamtobe.kpswitch.util.KeyboardUtil
import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.exception.GlobalCoroutineExceptionHandler
import com.elmelin.hiui.filter.NewLineFilter
import com.elmelin.hiui.filter.replaceNewLine
import com.elmelin.hiui.recyclerview.itemdecoration.HorizontalItemDecoration
import com.elmelin.hiui.textview.TypeCompatEditView
import com.elmelin.hiui.util.clik
import com.talvetra.image.imagepicker.internal.entity.Album
import com.talvetra.image.imagepicker.internal.entity.Item
import com.talvetra.image.imagepicker.internal.entity.SelectionSpec
import com.talvetra.image.imagepicker.internal.model.AlbumCollection
import com.talvetra.image.imagepicker.internal.model.SelectedItemCollection
import com.talvetra.image.imagepicker.internal.ui.AlbumPreviewActivity
import com.talvetra.image.imagepicker.internal.ui.MediaSelectionFragment
import com.talvetra.image.imagepicker.internal.ui.SelectedPreviewActivity
import com.talvetra.image.imagepicker.internal.ui.adapter.AlbumMediaAdapter
import com.talvetra.image.imagepicker.internal.utils.ContentUriUtils
import com.talvetra.image.imagepicker.internal.utils.MediaStoreCompat
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.AppManager
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.base.SystemUiDelegate
import com.live.honey.base.ktx.IFinishListener
import com.live.honey.base.ktx.KtxToolbarActivity
import com.live.honey.base.ktx.ToolbarAction
import com.live.honey.base.ktx.ToolbarActionListener
import com.live.honey.base.ktx.ToolbarActionView
import com.live.honey.bean.MomentBean
import com.live.honey.bean.feed.SelectPictureData
import com.live.honey.databinding.ActivityCreateFeedNewBinding
import com.live.honey.live.component.voiceConnection.media.ConnectManager
import com.live.honey.live.floatWindow.screenFloatWindow.ScreenFloatManager
import com.live.honey.module.audio.OpusPlayerManager
import com.live.honey.module.feed.MomentReport
import com.live.honey.module.feed.PublishMomentHelper
import com.live.honey.module.feed.adapter.PictureAdapter
import com.live.honey.module.feed.dialog.MomentPublishPostingDialog
import com.live.honey.module.feed.event.PublishFeedSucceedEvent
import com.live.honey.module.feed.view.create.AudioRecordView
import com.live.honey.module.voice.screenFloatWindow.ScreenVoiceFloatManager
import com.live.honey.util.AlbumNotifyHelper
import com.live.honey.util.CommonUtil
import com.live.honey.util.FileUtils
import com.live.honey.util.ImageTricks
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.view.MaterialDialogFactory
import com.live.honey.view.NoRepeatOnClickListener
import com.live.honey.widget.mediapicker.AppMediaPickerConfig
import com.live.honey.widget.mediapicker.MainlineDetector
import com.live.honey.widget.mediapicker.MediaPickerLauncher
import com.live.honey.widget.mediapicker.MediaPickerRouter
import com.permissionx.guolindev.PermissionX
import com.welvavik.core.api.ApiSettings
import com.welvavik.core.app.AppContext
import com.welvavik.core.starutil.BaseDeviceUtils
import com.welvavik.core.starutil.FileUtil
import com.welvavik.core.thread.MoliveThreadUtils
import com.welvavik.core.thread.ThreadType
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SPUtils
import java.io.File
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MomentCreateActivity :
  KtxToolbarActivity<ActivityCreateFeedNewBinding>(),
  MediaSelectionFragment.SelectionProvider,
  AlbumMediaAdapter.OnMediaClickListener {
  /**
   * Set only by the record view's onAudioRecorded callback and cleared by deleteAudio; while it is
   * non-null in audio mode, setMediaMode will not leave mode 3.
   */
  private var audioFile: File? = null
  /**
   * Reported together with audioFile, shown on both play views and sent with the publish request.
   */
  private var audioDuration = 0L

  // 1: text only, 2: pictures, 3: audio
  private var mediaType = 1
  /**
   * Starts true and turns false for good on the first hideMediaFragment call; after that the
   * embedded fragment is never removed again and loadSelectedPictures stops resyncing
   * selectedItems from selectedCollection.
   */
  private var isFragmentAllowed = true
  /**
   * Lazy, so the adapter is built around the same selectedItems list instance this activity
   * mutates; refreshItems is called after each change to that list.
   */
  private val pictureAdapter: PictureAdapter by lazy { PictureAdapter(this, selectedItems) }
  /**
   * Plain-list mirror of selectedCollection; each path that replaces one also replaces the other,
   * and onItemDelete rebuilds this list from the collection.
   */
  private val selectedItems = arrayListOf<Item>()
  /**
   * Set when a preview returns without applying its selection, so the next onStart does not pop
   * the keyboard; onStart clears it again.
   */
  private var skipNextResume = false
  private var albumCollection: AlbumCollection? = null
  private var mediaStoreCompat: MediaStoreCompat? = null

  /**
   * Shared with MediaSelectionFragment through provideSelectedItemCollection, and saved and
   * restored with the instance state.
   */
  private var selectedCollection = SelectedItemCollection(this)
  /**
   * True while the embedded media panel was opened by album loading; showMediaPanel and
   * editorFocus read it to choose between opening the panel and showing the keyboard.
   */
  private var keyboardPending = false
  /**
   * Path of the file handed to the camera app; handleCapturedResult reads it and clears it.
   */
  private var cameraPhotoPath: String? = null

  /**
   * 输入内容是否超出限制的标记。
   */
  private var contentOverLimit = false
  /**
   * Created on demand by showPostingDialog and dropped by dismissPostingDialog.
   */
  private var postingDialog: MomentPublishPostingDialog? = null
  private val publishHelper: PublishMomentHelper by lazy { PublishMomentHelper(this) }
  /**
   * Null until the toolbar inflates the publish action, so setPublishEnabled does nothing before
   * then.
   */
  private var publishActionView: View? = null
  /**
   * Asks editorFocus to show the keyboard once; set only when no embedded picker fragment is used.
   */
  private var pendingFocus = false
  private val mainHandler = Handler(Looper.getMainLooper())
  private lateinit var mediaPickerLauncher: MediaPickerLauncher
  /**
   * Launch source read from the intent; 3 opens the personal moment list after success and 4
   * suppresses the success event.
   */
  private var fromSource: Int? = 0
  /**
   * Each edit updates the counter colour and text and recomputes whether anything can be
   * published, so the publish action follows the presence of text, audio or pictures while typing.
   */
  private var contentTextWatcher = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      updateLimitText(s?.length ?: 0)
      setPublishEnabled(hasContentOrMedia())
    }

    override fun afterTextChanged(s: Editable?) = Unit
  }
  /**
   * A back press first leaves camera-view mode; otherwise it goes through confirmExit, which asks
   * before any text or media is thrown away.
   */
  private val backPressedCallback = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
      if (mBinding.cameraView.isShown) {
        restoreToolbarMode()
      } else {
        confirmExit()
      }
    }
  }

  companion object {
    /**
     * requestStorageThen asks for these instead of STORAGE_PERMISSIONS on SDK 33 and above.
     */
    private val MEDIA_PERMISSIONS = arrayListOf(
      "android.permission.READ_MEDIA_IMAGES",
      "android.permission.READ_MEDIA_VIDEO"
    )
    private val STORAGE_PERMISSIONS = arrayListOf(
      "android.permission.WRITE_EXTERNAL_STORAGE",
      "android.permission.READ_EXTERNAL_STORAGE",
    )
    private val CAMERA_PERMISSIONS = arrayOf(
      "android.permission.CAMERA",
    )

    /**
     * Refuses to open while a room float window is showing or a voice call is in progress, showing
     * a toast instead; a null context does nothing. setFromSource reads the from value back.
     */
    @JvmStatic
    fun start(context: Context?, from: Int?) {
      if (ScreenFloatManager.getInstance().isShowFloat) {
        Toaster.show(UIUtil.getString(R.string.text_in_room_start_voice_call))
        return
      }
      if (ScreenVoiceFloatManager.getInstance().isCallMode()) {
        Toaster.show(UIUtil.getString(R.string.text_in_call_start_voice_call))
        return
      }
      if (context != null) {
        val intent = Intent(context, MomentCreateActivity::class.java)
        intent.putExtra("EXTRA_KEY_FROM", from)
        context.startActivity(intent)
      }
    }
  }

  @Retention(AnnotationRetention.SOURCE)
  annotation class SendType {
    companion object
  }

  /**
   * Mirrors the back-press callback for the toolbar navigation icon: in camera-view mode it
   * restores the normal toolbar and returns true, otherwise it returns false.
   */
  override fun onNavigationClick(): Boolean {
    if (mBinding.cameraView.isShown) {
      restoreToolbarMode()
      return true
    }
    return false
  }

  /**
   * The order matters. The picker launcher must exist before any click can launch it, and the
   * publish action starts disabled once inflated. initViews (list, restored state, listeners,
   * album loading) waits for storage permission, or runs at once when the system photo picker is
   * available; a denial finishes the activity.
   */
  override fun initOnCreate(savedInstanceState: Bundle?) {
    super.initOnCreate(savedInstanceState)
    mediaPickerLauncher = MediaPickerRouter.create(this) { data ->
      onPickerResult(data)
    }
    setToolBarNavigationIcon(R.drawable.ic_nav_bar_close)
    getToolbarEndActionView()?.also {
      val publishTextColor =
        UIUtil.getString(R.string.text_moment_post) to UIUtil.getColorStateList(R.color.text_color_selector_publish)
      val action = ToolbarAction.ImageTextAction(
        "post_publish", R.drawable.selector_btn_blue, secondaryIconRes = 0,
        text = publishTextColor.first,
        tintList = publishTextColor.second
      )
      it.addAction(action).setActionListener(object : ToolbarActionListener {
        override fun onActionViewClicked(
          actionView: ToolbarActionView,
          targetView: View,
          toolbarAction: ToolbarAction
        ) {
          if (toolbarAction.actionType == "post_publish") {
            publish()
          }
        }

        override fun onActionViewInflated(
          actionView: ToolbarActionView,
          targetView: View,
          toolbarAction: ToolbarAction
        ) {
          // The publish action starts disabled; the text watcher and media changes enable it
          // later.
          if (toolbarAction.actionType == "post_publish") {
            publishActionView = targetView
            setPublishEnabled(false)
          }
        }
      })
      it.refresh()
    }
    setFromSource()
    initView()
    bindPublishListener()
    requestStorageThen {
      initViews(savedInstanceState)
    }

    if (mediaStoreCompat == null) {
      mediaStoreCompat = MediaStoreCompat(this)
    }
    onBackPressedDispatcher.addCallback(this, backPressedCallback)
  }

  private fun setFromSource() {
    intent?.apply {
      fromSource = intent.getIntExtra("EXTRA_KEY_FROM", 0)
    }
  }

  private fun initView() {
    mBinding.contentEditText.setText("")
    mBinding.contentEditText.addTextChangedListener(contentTextWatcher)
    // Caps input at 300 characters. updateLimitText changes colour from 280, and its toast appears
    // once the cap is reached.
    mBinding.contentEditText.setFilters(arrayOf<InputFilter>(NewLineFilter(), InputFilter.LengthFilter(300)))
    mBinding.contentEditText.requestFocus()
    mBinding.cameraView.setNoPermission("android.permission.CAMERA")
    updateTextCounter(0)
    // Marks the record tip as seen on the first launch; this flag is only written here.
    if (!SPUtils.getInstance().getBoolean("key_record_tip", false)) {
      SPUtils.getInstance().put("key_record_tip", true)
    }
    initSystemUi()
  }

  private fun initSystemUi() {
    // The bottom container follows both navigation bar and keyboard insets, so the toolbar stays
    // above the soft keyboard.
    SystemUiDelegate.applyInsetsSynced(mBinding.bottomInsetContainer.root, navigationBars = true, ime = true)
  }

  override fun getViewBinding(): ActivityCreateFeedNewBinding {
    return ActivityCreateFeedNewBinding.inflate(layoutInflater)
  }

  /**
   * Loads albums and, in the callback, chooses between the embedded MediaSelectionFragment and no
   * fragment. With the system photo picker available, no fragment is attached: the container is
   * hidden and the editor gets keyboard focus. Otherwise the fragment goes into the opened panel
   * and keyboardPending is set, so the voice button opens its panel instead of only bringing up
   * the keyboard.
   */
  private fun initAlbumCollection() {
    albumCollection = AlbumCollection().apply {
      onCreate(this@MomentCreateActivity)
      setCallbacks(object : AlbumCollection.AlbumCallbacks {
        override fun onAlbumLoad(cursor: Cursor) {
          // The cursor callback is posted to the main thread. The closed and destroyed checks
          // cover the loader or activity ending before the post runs, and onDestroy drops pending
          // posts.
          mainHandler.post {
            if (cursor.isClosed) return@post
            albumCollection?.let {
              cursor.moveToPosition(it.getCurrentSelection())
            }
            val album = Album.valueOf(cursor)
            if (album.isAll() && SelectionSpec.getInstance().capture) {
              album.addCaptureCount()
            }
            if (isDestroyed) return@post
            val mediaSelectionFragment =
              if (MainlineDetector.isPhotoPickerAvailable()) {
                null
              } else {
                MediaSelectionFragment.newInstance(album, false)
              }
            if (mediaSelectionFragment != null) {
              replaceFragment(
                R.id.fragment_container,
                mediaSelectionFragment,
                "media_selection_fragment"
              )
              // Each selection change in the fragment replaces selectedItems, switches between
              // text and picture mode, and scrolls the strip to the newest item.
              mediaSelectionFragment.setOnSelectedChangeListener { list ->
                list?.let {
                  selectedItems.clear()
                  selectedItems.addAll(it)
                }
                if (selectedItems.isEmpty()) {
                  setMediaMode(mediaType = 1)
                } else {
                  setMediaMode(mediaType = 2)
                }
                setPublishEnabled(hasContentOrMedia())
                pictureAdapter.refreshItems()
                if (pictureAdapter.itemCount > 0) {
                  mBinding.pictureRecyclerView.smoothScrollToPosition(pictureAdapter.itemCount - 1)
                }
              }
              mBinding.airPanelSubLayout.openPanel()
              keyboardPending = true
              pendingFocus = false
            } else {
              mBinding.fragmentContainer.isVisible = false
              keyboardPending = false
              pendingFocus = true
              editorFocus()
            }
          }
        }

        override fun onAlbumReset() {
        }
      })
    }
    albumCollection?.loadAlbums()
  }

  /**
   * Shows the keyboard only once per pendingFocus, and only when no embedded panel is pending; the
   * 100 ms delay lets the layout settle before the request.
   */
  private fun editorFocus() {
    if (pendingFocus && !keyboardPending) {
      pendingFocus = false
      mBinding.contentEditText.also { editText ->
        editText.postDelayed({
          showKeyboard(editText)
        }, 100L)
      }
    }
  }

  /**
   * 显示键盘
   */
  private fun showKeyboard(editText: TypeCompatEditView) {
    if (ActivityUtils.isActivityAlive(this)) {
      KeyboardUtils.showSoftInput(editText)
    }
  }

  /**
   * Example: when a preview returns two items, this switches to picture mode and shows the strip;
   * an empty list falls back to text-only mode with the strip hidden.
   */
  private fun refreshList() {
    if (isListNotEmpty(selectedItems)) {
      setMediaMode(mediaType = 2)
      mBinding.pictureRecyclerView.isVisible = true
      pictureAdapter.refreshItems()
    } else {
      setMediaMode(mediaType = 1)
      mBinding.pictureRecyclerView.isVisible = false
    }
  }

  override fun onPause() {
    super.onPause()
    mBinding.audioRecordView.triggerRecordStateClick()
  }

  override fun onResume() {
    super.onResume()
    mBinding.audioRecordView.updatePermissionView()
  }

  /**
   * Pending main-thread posts are dropped first, so an album-load callback cannot touch views
   * after destruction; the watcher is removed before the record view is released.
   */
  override fun onDestroy() {
    mainHandler.removeCallbacksAndMessages(null)
    mBinding.contentEditText.removeTextChangedListener(contentTextWatcher)
    mBinding.contentEditText.clearFocus()
    mBinding.audioRecordView.release()
    backPressedCallback.remove()
    super.onDestroy()
    publishHelper.reset()
    dismissPostingDialog()
  }

  override fun onPointerCaptureChanged(hasCapture: Boolean) {
    // intentionally empty
  }

  /**
   * Opens the keyboard after a short delay only when neither the media fragment nor the record
   * view occupies the panel; skipNextResume suppresses this for exactly one start.
   */
  override fun onStart() {
    super.onStart()
    if (mBinding.fragmentContainer.isGone && mBinding.audioRecordView.isGone && !skipNextResume) {
      showInputMethodDelayed()
    }
    skipNextResume = false
  }

  /**
   * True only when CommonUtil.isNullOrEmpty reports false and the first element is not null.
   */
  private fun isListNotEmpty(list: List<*>?): Boolean {
    return !CommonUtil.isNullOrEmpty(list) && list?.get(0) != null
  }

  /**
   * 初始化View
   */
  private fun initViews(savedInstanceState: Bundle?) {
    // The toolbar state set at the end makes camera, gallery and voice all available on a fresh
    // screen.
    initRecyclerView()
    selectedCollection.onCreate(savedInstanceState)
    restoreContent(savedInstanceState)
    initListeners()
    initAlbumCollection()
    setToolbarState(isClickMore = true, isClickPlus = true, isSelectAudio = true)
  }

  /**
   * 发布
   */
  private fun publish() {
    // Newlines in the text are replaced before sending. Mode 1 sends only the text, mode 3 adds
    // the audio path, duration and optional cover, and mode 2 adds the adapter's selected
    // pictures.
    hideOverlayViews()
    val text = mBinding.contentEditText.text.toString().replaceNewLine()
    publishHelper.setContent(text)
    publishHelper.publishType = mediaType
    when (mediaType) {
      3 -> {
        publishHelper.audioPath = audioFile?.path
        publishHelper.audioDuration = audioDuration
        // The cover is the first selected item; when its path is empty, a path is resolved from
        // its content uri through ContentUriUtils.
        val cover = if (selectedItems.isNotEmpty()) {
          if (!TextUtils.isEmpty(selectedItems[0].getPath())) {
            SelectPictureData(selectedItems[0].getPath(), selectedItems[0].uri)
          } else {
            SelectPictureData(
              ContentUriUtils.getPath(
                AppContext.getContext(),
                selectedItems[0].uri
              ),
              selectedItems[0].uri
            )
          }
        } else {
          null
        }
        publishHelper.cover = cover
      }

      2 -> {
        val selectedPictures = pictureAdapter.getSelectedPictures()
        publishHelper.setPictures(selectedPictures)
      }
    }
    publishHelper.startPublish()
  }

  /**
   * 添加语言模式
   */
  private fun addAudioMode() {
    mBinding.addElementText.setText(R.string.text_add_audio)
    mBinding.addElementIcon.setImageResource(R.drawable.ic_add_audio)
    // The add-audio tile forwards to the voice button, so it goes through the same permission
    // request.
    mBinding.addElementLayout.setOnClickListener {
      mBinding.bottomToolbar.voiceButton.performClick()
    }
  }

  private fun showAddCoverMode() {
    mBinding.addElementText.setText(R.string.text_add_cover)
    mBinding.addElementIcon.setImageResource(R.drawable.ic_add_cover)
    mBinding.addElementLayout.clik {
      openCoverPicker(it)
    }
  }

  /**
   * Opens the media picker for one image, with no crop or capture, and hides the record view; the
   * result comes back through onPickerResult.
   */
  private fun openCoverPicker(view: View): Unit {
    mediaPickerLauncher.launch(
      AppMediaPickerConfig(
        requestScene = "feed_moment",
        requestCode = 23,
        maxSelectCount = 1,
        needCrop = false,
        needCapture = false,
        from = "from_feed"
      )
    )
    mBinding.audioRecordView.isVisible = false
  }

  /**
   * Enters camera-view mode: the panel and publish action are hidden and the camera placeholder is
   * shown with a back icon. A back press or navigation click leaves it through restoreToolbarMode.
   */
  private fun showEditorToolbar() {
    UIUtil.hideSoftInput(this)
    setToolBarNavigationIcon(R.drawable.icon_back_light)
    mBinding.airPanelSubLayout.isVisible = false
    mBinding.cameraView.isVisible = true
    publishActionView?.isVisible = false
  }

  /**
   * Storage (or photo-picker availability) is checked first, then camera permission, and only then
   * is the camera launched.
   */
  private fun selectImages() {
    requestStorageThen {
      requestCameraPermission {
        startCameraCapture()
      }
    }
  }

  /**
   * On denial, switches to camera-view mode showing the no-permission placeholder, but only while
   * AppManager reports a current activity.
   */
  private fun requestCameraPermission(callback: () -> Unit) {
    val permissions = arrayListOf<String>()
    permissions.addAll(CAMERA_PERMISSIONS)
    PermissionX.init(this)
      .permissions(permissions)
      .onForwardToSettings { scope, deniedList -> Toaster.show(R.string.permission_request_denied) }
      .request { allGranted, grantedList, deniedList ->
        if (allGranted) {
          callback.invoke()
        } else {
          if (AppManager.getInstance().getCurrentActivity() != null) {
            showEditorToolbar()
          }
        }
      }
  }

  /**
   * 点击更多重置icon
   */
  private fun restoreToolbarMode() {
    setToolBarNavigationIcon(R.drawable.ic_nav_bar_close)
    mBinding.airPanelSubLayout.isVisible = true
    mBinding.cameraView.isVisible = false
    publishActionView?.isVisible = true
  }

  /**
   * 退出
   */
  private fun confirmExit() {
    // Asks for confirmation only when text, audio or pictures exist; an empty draft finishes at
    // once. The positive button finishes, and the negative one only closes the dialog.
    hideOverlayViews()
    if (hasContentOrMedia()) {
      MaterialDialogFactory.create(this)?.apply {
        message(res = R.string.text_give_up_publish)
        positiveButton(
          res = R.string.text_give_up_publish_quit,
          click = {
            finish()
          }
        )
        negativeButton(res = R.string.text_give_up_publish_back)
        show()
      }
    } else {
      finish()
    }
  }

  /**
   * Counts text of any length, a recorded audio file or any adapter item; used both to enable
   * publishing and to decide whether exit needs confirmation.
   */
  private fun hasContentOrMedia(): Boolean {
    val text = mBinding.contentEditText.text
    val hasText = text != null && text.length > 0
    return hasText ||
        audioFile != null ||
        pictureAdapter.hasItems()
  }

  /**
   * 录制语音
   */
  private fun startAudioRecording() {
    // voiceButton.isSelected serves as the "audio allowed" flag set by setToolbarState and
    // setMediaMode. When allowed, recording is blocked while connected to a room; otherwise the
    // panel opens with the record view. When not allowed, picture mode and audio mode each show
    // their own toast.
    if (mBinding.bottomToolbar.voiceButton.isSelected) {
      if (ConnectManager.getConnectManager().isInRoom) {
        Toaster.show(R.string.text_live_warning)
        return
      }
      mBinding.bottomToolbar.voiceButton.setImageResource(R.drawable.ic_audio_selected)
      hideMediaFragment()
      showMediaPanel()
    } else {
      if (mediaType == 2) {
        Toaster.show(R.string.text_no_support_more_media)
      } else if (mediaType == 3) {
        Toaster.show(R.string.text_cant_select_morevideo)
      }
    }
  }

  private fun showMediaPanel() {
    // Acts as a toggle: if the panel is already open and was not opened by album loading, the
    // keyboard comes back instead. Otherwise the keyboard is hidden, the editor loses focus, and
    // the record view is shown inside the opened panel.
    if (mBinding.airPanelSubLayout.isOpen() && !keyboardPending) {
      KeyboardUtil.showKeyboard(mBinding.contentEditText)
      return
    }
    keyboardPending = false
    UIUtil.hideSoftInput(this)
    mBinding.contentEditText.clearFocus()
    mBinding.audioRecordView.updatePermissionView()
    mBinding.audioRecordView.isVisible = true
    mBinding.airPanelSubLayout.openPanel()
  }

  private fun showInputMethodDelayed() {
    // The 200 ms delay gives window and panel changes time to finish before the editor is focused;
    // focus is requested only if the activity is not destroyed.
    lifecycleScope.launch(GlobalCoroutineExceptionHandler(-1, "")) {
      delay(200L)
      if (!isDestroyed) {
        mBinding.contentEditText.requestFocus()
      }
      UIUtil.showSoftInput(this@MomentCreateActivity, mBinding.contentEditText)
    }
  }

  /**
   * Dismisses only when the dialog is showing and attached; the reference is always cleared, so
   * the next showPostingDialog builds a fresh dialog.
   */
  private fun dismissPostingDialog() {
    if (postingDialog?.isShowing == true) {
      if (postingDialog?.isAdded == true) {
        postingDialog?.dismiss()
      }
    }
    postingDialog = null
  }

  /**
   * Reuses an existing dialog and shows it only when it is not already showing, so repeated start
   * callbacks from the helper do not stack dialogs.
   */
  private fun showPostingDialog() {
    if (postingDialog == null) {
      postingDialog = MomentPublishPostingDialog()
    }
    if (postingDialog?.isShowing == false) {
      postingDialog?.show(supportFragmentManager, "MomentPublishPostingDialog")
    }
  }

  /**
   * restoreContent and selectedCollection.onCreate read back the text and selection saved here.
   */
  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putString("EXTRA_KEY_CONTENT", mBinding.contentEditText.text.toString())
    selectedCollection.onSaveInstanceState(outState)
  }

  override fun onRestoreInstanceState(savedInstanceState: Bundle) {
    super.onRestoreInstanceState(savedInstanceState)
    restoreContent(savedInstanceState)
  }

  /**
   * Request 30 is the camera intent from launchCameraIntent, 24 reads MediaStoreCompat's current
   * photo path, and 25 comes from the album and selected-item preview screens. For 24 the early
   * return skips the later checks. For 25, an applied selection replaces both lists; otherwise
   * skipNextResume keeps the keyboard down on the next onStart.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode == 30) {
      handleCapturedResult(data)
    }

    if (requestCode == 24) {
      mediaStoreCompat?.apply {
        val path = getCurrentPhotoPath()
        if (!TextUtils.isEmpty(path) && File(path).exists()) {
          // The copy runs on a background thread; processPickedFile goes back through the
          // lifecycle scope to add the item.
          MoliveThreadUtils.execute(ThreadType.Normal) { processPickedFile(path) }
        } else {
          // With no file and nothing selected, the screen falls back to text-only mode; existing
          // pictures keep their mode.
          if (selectedItems.isEmpty()) {
            setMediaMode(mediaType = 1)
          }
        }
        showInputMethodDelayed()
        return
      }
    }

    if (requestCode == 25 && resultCode == RESULT_OK && data != null) {
      if (data.getBooleanExtra("extra_result_apply", false)) {
        val collection =
          data.getBundleExtra("extra_result_bundle")?.getParcelableArrayList<Item>(
            "state_selection"
          )
        if (collection != null) {
          selectedItems.clear()
          selectedItems.addAll(collection)
          selectedCollection.clear()
          selectedCollection.addAll(collection)
        }
        refreshList()
        hideMediaFragment()
        showInputMethodDelayed()
        setPublishEnabled(hasContentOrMedia())
        return
      }
      skipNextResume = true
    }
  }

  private fun hideOverlayViews() {
    mBinding.recordTipView.isVisible = false
    mBinding.recordTipArrow.isVisible = false
  }

  /**
   * Results are checked in order: an edited photo path, then a captured photo path, then a list of
   * picked items. The edited path is rewrapped under the result_photo_path key so
   * handleCapturedResult can read it. Picked items replace both selection lists; a result without
   * items still refreshes and keeps the current selection.
   */
  private fun onPickerResult(data: Intent?) {
    if (data == null || isDestroyed) {
      return
    }
    val editedPath = data.getStringExtra("extra_result_edit_photo")
    val photoPath = data.getStringExtra("result_photo_path")

    if (!TextUtils.isEmpty(editedPath)) {
      val renamedData = Intent().putExtra("result_photo_path", editedPath)
      handleCapturedResult(renamedData)
      showInputMethodDelayed()
      setPublishEnabled(hasContentOrMedia())
      return
    }

    if (!TextUtils.isEmpty(photoPath)) {
      handleCapturedResult(data)
      showInputMethodDelayed()
      setPublishEnabled(hasContentOrMedia())
      return
    }

    val selected = data.extras?.getParcelableArrayList<Item>("extra_result_item")
    if (selected != null) {
      selectedItems.clear()
      selectedItems.addAll(selected)
      selectedCollection.clear()
      selectedCollection.addAll(selected)
    }
    refreshList()
    showInputMethodDelayed()
    setPublishEnabled(hasContentOrMedia())
  }

  /**
   * Opens the album preview with the current selection; its result returns through
   * onActivityResult with request 25.
   */
  override fun onMediaItemClick(album: Album, item: Item, adapterPosition: Int) {
    val intent = Intent(this, AlbumPreviewActivity::class.java).apply {
      putExtra("extra_album", album)
      putExtra("extra_item", item)
      putExtra("extra_default_bundle", selectedCollection.getDataWithBundle())
      putExtra(
        "extra_result_original_enable",
        false
      )
    }
    startActivityForResult(intent, 25)
  }

  /**
   * 显示附加模式View
   */
  private fun setMediaMode(mediaType: Int) {
    // While an audio clip exists in audio mode, switching to another mode keeps mediaType at 3: a
    // switch to 2 only shows the first picture as the audio cover, and a switch to 1 does nothing.
    // Example: mode 3 with audioFile set and one picture picked shows the cover, mediaType stays
    // 3, and publish sends the audio with that cover.
    if (this.mediaType == 3 && mediaType != 3 && audioFile != null) {
      when (mediaType) {
        2 -> {
          showSelectedPicture()
          mBinding.addElementLayout.isVisible = false
          mBinding.addElementHint.isVisible = false
        }
      }
    } else {
      this.mediaType = mediaType
      when (mediaType) {
        1 -> {
          mBinding.deleteAudioButton.isVisible = false
          mBinding.pictureRecyclerView.isVisible = false
          mBinding.audioPlayView.isVisible = false
          setToolbarState(isClickMore = true, isClickPlus = true, isSelectAudio = true)
          mBinding.recordingMask.isVisible = false
          mBinding.addElementLayout.isVisible = false
          mBinding.addElementHint.isVisible = false
          mBinding.coverLayout.isVisible = false
        }

        2 -> {
          mBinding.coverLayout.isVisible = false
          mBinding.bottomToolbar.cameraButton.isSelected = true
          mBinding.bottomToolbar.galleryButton.isSelected = true
          mBinding.bottomToolbar.voiceButton.setImageResource(R.drawable.bg_voice_selector)
          mBinding.deleteAudioButton.isVisible = false
          mBinding.pictureRecyclerView.isVisible = true
          mBinding.recordingMask.isVisible = false
          // A single picture may still gain an audio clip, so the add-audio tile appears and voice
          // is allowed; with two or more pictures voice is disallowed.
          if (selectedItems.size == 1) {
            addAudioMode()
            mBinding.bottomToolbar.voiceButton.isSelected = true
          } else {
            mBinding.addElementLayout.isVisible = false
            mBinding.addElementHint.isVisible = false
            mBinding.bottomToolbar.voiceButton.isSelected = false
          }
        }

        // Audio mode shows the player and delete button, offers the add-cover tile and disallows
        // more audio; showSelectedPicture then switches to the cover layout if a picture is
        // already selected.
        3 -> {
          mBinding.audioPlayView.isVisible = true
          mBinding.deleteAudioButton.isVisible = true
          mBinding.coverAudioLayout.isVisible = false
          mBinding.coverAudioTitle.isVisible = false
          showAddCoverMode()
          setToolbarState(isClickMore = true, isClickPlus = true, isSelectAudio = false)
          showSelectedPicture()
        }
      }
    }
  }

  /**
   * 设置附加模式
   */
  private fun setToolbarState(isClickMore: Boolean, isClickPlus: Boolean, isSelectAudio: Boolean) {
    // The selected states stored here are the flags the click handlers read: gallery selected
    // allows adding pictures, and voice selected allows recording.
    mBinding.bottomToolbar.voiceButton.setImageResource(R.drawable.bg_voice_selector)
    mBinding.bottomToolbar.cameraButton.isSelected = isClickMore
    mBinding.bottomToolbar.galleryButton.isSelected = isClickPlus
    mBinding.bottomToolbar.voiceButton.isSelected = isSelectAudio
  }

  /**
   * With a picture present, the first item becomes the cover of the audio post and the cover-audio
   * player replaces the plain player; afterwards all toolbar buttons are disallowed.
   */
  private fun showSelectedPicture() {
    if (selectedItems.isNotEmpty()) {
      mBinding.addElementLayout.isVisible = false
      mBinding.addElementHint.isVisible = false
      mBinding.coverLayout.isVisible = true
      // Uses the item's file path, or resolves one from its content uri when the path is null;
      // corners are rounded by 6 dp.
      val imgUrl = selectedItems[0].getPath() ?: ContentUriUtils.getPath(
        AppContext.getContext(),
        selectedItems[0].getContentUri()
      )
      ImgLoadUtil.loadIntoViewWithCorner(
        this,
        mBinding.chooseCoverImageView,
        0,
        imgUrl,
        UIUtil.dp2px(6f)
      )
      mBinding.coverLayout.isVisible = true
      // Removing the cover clears the whole selection; in audio mode setMediaMode(3) runs again
      // and, with no pictures left, hides the cover layout.
      mBinding.deleteCoverButton.setOnClickListener {
        selectedItems.clear()
        selectedCollection.clear()
        pictureAdapter.refreshItems()
        mBinding.coverLayout.isVisible = false
        if (mediaType == 3) {
          setMediaMode(3)
        }
      }

      mBinding.audioPlayView.isVisible = false
      mBinding.deleteAudioButton.isVisible = false
      mBinding.coverAudioLayout.isVisible = true
      // Deleting the audio from the cover layout also hides that layout; deleteAudio picks picture
      // mode because the picture is still selected.
      mBinding.coverDeleteAudioButton.setOnClickListener {
        deleteAudio()
        setPublishEnabled(hasContentOrMedia())
        mBinding.coverAudioLayout.isVisible = false
        mBinding.coverAudioTitle.isVisible = false
      }
      mBinding.coverAudioPlayView.setOnClickListener {
        hideOverlayViews()
        if (OpusPlayerManager.getInstance().isPlaying) {
          OpusPlayerManager.getInstance().stop()
          mBinding.coverAudioPlayView.stopPlayback()
        } else {
          mBinding.coverAudioPlayView.startPlayback()
          OpusPlayerManager.getInstance().play(audioFile, null)
        }
      }
      mBinding.coverAudioPlayView.setDuration(audioDuration)

      mBinding.pictureRecyclerView.isVisible = false
      mBinding.chooseCoverImageView.clik { openCoverPicker(it) }

      setToolbarState(isClickMore = false, isClickPlus = false, isSelectAudio = false)
    } else {
      mBinding.coverLayout.isVisible = false
    }
  }

  /**
   * 删除语音
   */
  private fun deleteAudio() {
    // Playback is stopped and the file deleted inside the lifecycle scope; the mode then follows
    // selectedItems, picture mode when pictures remain and text-only mode otherwise.
    lifecycleScope.launch(GlobalCoroutineExceptionHandler(-1, "")) {
      if (OpusPlayerManager.getInstance().isPlaying) {
        OpusPlayerManager.getInstance().stop()
      }
      if (audioFile != null && audioFile?.exists() == true) {
        audioFile?.delete()
      }
      audioFile = null
    }
    if (selectedItems.isNotEmpty()) {
      mBinding.audioPlayView.isVisible = false
      setMediaMode(2)
    } else {
      setMediaMode(1)
    }
    setToolbarState(isClickMore = true, isClickPlus = true, isSelectAudio = true)
  }

  /**
   * Runs when recording finishes: switches to audio mode, shows the duration, and re-enables
   * publishing if anything is present.
   */
  private fun showRecordedAudio() {
    setMediaMode(3)
    mBinding.audioPlayView.setDuration(audioDuration)
    UIUtil.showSoftInput(this, mBinding.contentEditText)
    setPublishEnabled(hasContentOrMedia())
  }

  private fun deselectFragmentItem(item: Item) {
    (findFragmentById(R.id.fragment_container) as? MediaSelectionFragment)?.deselectItem(item)
  }

  /**
   * Builds an image item whose id is the current time in milliseconds, with mime type image/jpeg
   * and zero sizes. It is appended to both selection lists, and the UI refresh is launched in the
   * lifecycle scope.
   */
  internal fun addCameraPicture(photo: File) {
    val path = photo.absolutePath
    val name = photo.name
    val createSize = System.currentTimeMillis()
    val addItem = Item(createSize, "image/jpeg", 0, 0, name, false)
    addItem.setPath(path)
    selectedItems.add(addItem)
    selectedCollection.add(addItem)
    lifecycleScope.launch(GlobalCoroutineExceptionHandler(-1, "")) {
      refreshList()
      setMediaMode(2)
      setPublishEnabled(hasContentOrMedia())
      showInputMethodDelayed()
    }
  }

  /**
   * Enables both the action view and its text view, so the text colour selector follows the state.
   */
  private fun setPublishEnabled(enabled: Boolean) {
    publishActionView?.also { view ->
      view.isEnabled = enabled
      view.findViewById<TextView?>(R.id.action_text_view)?.apply {
        isEnabled = enabled
      }
    }
  }

  override fun onMediaBound(item: Item) {
  }

  override fun provideSelectedItemCollection(): SelectedItemCollection {
    return selectedCollection
  }

  /**
   * Example: at 285 characters the counter takes the over-limit colour, and dropping to 279
   * restores the normal colour. The colour changes only when crossing 280, not on every keystroke.
   * At 300, the cap set by the input filter, a toast repeats the limit.
   */
  private fun updateLimitText(length: Int) {
    if (length >= 280) {
      if (!contentOverLimit) {
        mBinding.bottomToolbar.contentLengthText.setTextColor(UIUtil.getColor(R.color.text_color_content_over_limit))
        contentOverLimit = true
      }
    } else {
      if (contentOverLimit) {
        mBinding.bottomToolbar.contentLengthText.setTextColor(UIUtil.getColor(R.color.text_color_edit_feed_content))
        contentOverLimit = false
      }
    }
    updateTextCounter(length)
    if (length >= 300) {
      Toaster.show(String.format(Locale.ENGLISH, UIUtil.getString(R.string.text_content_limit), 300))
    }
  }

  private fun updateTextCounter(count: Int) {
    mBinding.bottomToolbar.contentLengthText.text = String.format(
      Locale.ENGLISH, UIUtil.getString(R.string.feed_content_length_limit_with_args), count,
      300
    )
  }

  /**
   * Called with true when recording starts: the mask covers the editor and publishing is disabled.
   * With false the mask goes away and publishing is enabled, and showRecordedAudio then recomputes
   * the state. All toolbar buttons are disallowed in both cases.
   */
  private fun setAudioMode(enabled: Boolean) {
    mBinding.recordingMask.isVisible = enabled
    setPublishEnabled(!enabled)
    setToolbarState(isClickMore = false, isClickPlus = false, isSelectAudio = false)
  }

  /**
   * A null state, as on a first launch, leaves the editor text unchanged.
   */
  private fun restoreContent(savedInstanceState: Bundle?) {
    if (savedInstanceState != null) {
      val content = savedInstanceState.getString("EXTRA_KEY_CONTENT")
      mBinding.contentEditText.setText(content)
    }
  }

  private fun initRecyclerView() {
    mBinding.pictureRecyclerView.apply {
      layoutManager = LinearLayoutManager(
        this@MomentCreateActivity,
        RecyclerView.HORIZONTAL, false
      )
      addItemDecoration(
        HorizontalItemDecoration(
          UIUtil.dp2px(15f),
          UIUtil.dp2px(5f),
          true
        )
      )
      adapter = pictureAdapter
    }
    pictureAdapter.setListener(object : PictureAdapter.OperatePictureListener {
      override fun onAddClick() {
        hideMediaFragment()
        loadSelectedPictures()
      }

      // The camera and gallery selected states follow the adapter's capacity; the click handlers
      // read them as "more pictures allowed".
      override fun onCanAddChanged(enabled: Boolean) {
        mBinding.bottomToolbar.galleryButton.isSelected = enabled
        mBinding.bottomToolbar.cameraButton.isSelected = enabled
      }

      override fun onItemClick(position: Int) {
        // Positions at or past the collection size are ignored, so only selected items open the
        // preview.
        if (position >= selectedCollection.asList().size) {
          return
        }
        val intent = Intent(this@MomentCreateActivity, SelectedPreviewActivity::class.java)
        intent.putExtra("extra_item", selectedCollection.asList()[position] as Item)
        intent.putExtra("extra_default_bundle", selectedCollection.getDataWithBundle())
        intent.putExtra("extra_result_original_enable", false)
        startActivityForResult(intent, 25)
      }

      override fun onItemDelete(deleteItem: Item) {
        // After the removal, the list is rebuilt from selectedCollection so both lists stay equal;
        // deleting the last picture returns to text-only mode.
        setPublishEnabled(hasContentOrMedia())
        deselectFragmentItem(deleteItem)
        selectedCollection.remove(deleteItem)
        selectedItems.clear()
        selectedItems.addAll(selectedCollection.asList())
        pictureAdapter.refreshItems()
        if (selectedItems.isEmpty()) {
          setMediaMode(1)
          return
        }
        setMediaMode(2)
      }
    })
  }

  @SuppressLint("ClickableViewAccessibility")
  private fun initListeners() {
    publishActionView?.setOnClickListener {
      publish()
    }
    // Returning false lets the EditText still handle the touch. On press down, the voice icon
    // resets and the media fragment and record view are hidden, so the keyboard can take the
    // panel.
    mBinding.contentEditText.setOnTouchListener { _, event ->
      hideOverlayViews()
      if (event.action == MotionEvent.ACTION_DOWN) {
        mBinding.bottomToolbar.voiceButton.setImageResource(R.drawable.bg_voice_selector)
        hideMediaFragment()
        mBinding.audioRecordView.hideRecordView()
      }
      false
    }
    mBinding.contentEditText.setOnClickListener {
      hideOverlayViews()
    }
    mBinding.audioRecordView.setAudioStateListener(object : AudioRecordView.IAudioStateListener {
      override fun onRecordStateChanged(state: Int) {
        // State 1 shows the recording mask and disables publishing. State 2 lifts the mask and
        // shows the finished clip. State 4 clears the mask, re-enables all toolbar buttons and
        // refreshes the publish state.
        when (state) {
          1 -> {
            setAudioMode(true)
          }

          2 -> {
            setAudioMode(false)
            showRecordedAudio()
          }

          4 -> {
            mBinding.recordingMask.isVisible = false
            setToolbarState(isClickMore = true, isClickPlus = true, isSelectAudio = true)
            setPublishEnabled(hasContentOrMedia())
          }

          else -> {}
        }
      }

      // Stores the clip; state 2 follows, and its showRecordedAudio call reads these values.
      override fun onAudioRecorded(file: File, duration: Long) {
        audioFile = file
        audioDuration = duration
      }
    })
    // A tap toggles: it stops playback if OpusPlayerManager is playing, otherwise it plays the
    // recorded clip.
    mBinding.audioPlayView.setOnClickListener {
      hideOverlayViews()
      val isPlaying: Boolean = OpusPlayerManager.getInstance().isPlaying
      if (isPlaying) {
        OpusPlayerManager.getInstance().stop()
        mBinding.audioPlayView.stopPlayback()
      } else {
        mBinding.audioPlayView.startPlayback()
        OpusPlayerManager.getInstance().play(audioFile, null)
      }
    }
    mBinding.deleteAudioButton.setOnClickListener {
      hideOverlayViews()
      deleteAudio()
      setPublishEnabled(hasContentOrMedia())
    }
    // Checks run in order: if the picture limit is reached a warning shows; if gallery is allowed,
    // permissions and then the camera follow; in audio mode a toast shows. The report event is
    // sent on every tap.
    mBinding.bottomToolbar.cameraButton.setOnClickListener(object : NoRepeatOnClickListener() {
      override fun OnClick(view: View) {
        hideOverlayViews()

        if (!pictureAdapter.canAddMore()) {
          showTooManyPicturesWarning()
        } else if (mBinding.bottomToolbar.galleryButton.isSelected) {
          mBinding.bottomToolbar.voiceButton.setImageResource(R.drawable.bg_voice_selector)
          selectImages()
        } else if (mediaType == 3) {
          Toaster.show(R.string.text_no_support_more_media)
        }
        MomentReport.send("click_editmoment_camera")
      }
    })
    mBinding.recordTipView.setOnClickListener {
      hideOverlayViews()

      if (!pictureAdapter.canAddMore()) {
        showTooManyPicturesWarning()
        return@setOnClickListener
      }
      if (mBinding.bottomToolbar.galleryButton.isSelected) {
        mBinding.bottomToolbar.voiceButton.setImageResource(R.drawable.bg_voice_selector)
        selectImages()
      } else if (mediaType == 3) {
        Toaster.show(R.string.text_no_support_more_media)
      }
    }
    /*切换语音模式*/
    mBinding.bottomToolbar.voiceButton.setOnClickListener {
      // startAudioRecording runs from the permission result whatever the outcome; showMediaPanel
      // refreshes the record view's permission display before showing it.
      PermissionX.init(this)
        .permissions("android.permission.RECORD_AUDIO")
        .onForwardToSettings { scope, deniedList -> Toaster.show(R.string.permission_request_denied)
        }
        .request { allGranted, grantedList, deniedList ->
          startAudioRecording()
        }
      hideOverlayViews()
    }
    // In audio mode the gallery picks a single cover image and closes the record view; otherwise
    // it opens the multi-picture picker with the current selection.
    mBinding.bottomToolbar.galleryButton.clik {
      hideOverlayViews()
      if (!pictureAdapter.canAddMore()) {
        showTooManyPicturesWarning()
      } else if (mBinding.bottomToolbar.galleryButton.isSelected) {
        hideMediaFragment()
        mBinding.bottomToolbar.voiceButton.setImageResource(R.drawable.bg_voice_selector)
        if (mediaType == 3) {
          mediaPickerLauncher.launch(
            AppMediaPickerConfig(
              requestScene = "feed_moment",
              requestCode = 23,
              maxSelectCount = 1,
              needCrop = false,
              needCapture = false,
              from = "from_feed"
            )
          )
          mBinding.audioRecordView.isVisible = false
        } else {
          loadSelectedPictures()
        }
      } else if (mediaType == 3) {
        Toaster.show(R.string.text_no_support_more_media)
      }
    }
    // The base toolbar's finish action also goes through confirmExit.
    setFinishListener(object : IFinishListener {
      override fun finish() {
        confirmExit()
      }
    })
  }

  private fun showTooManyPicturesWarning() {
    // 9 matches the maxSelectCount passed in pickMediaWithSelection.
    Toaster.show(getString(R.string.error_over_count, 9))
  }

  /**
   * While the embedded fragment is still in use, selectedItems is refreshed from
   * selectedCollection first, so the picker opens with the fragment's choices preselected.
   */
  private fun loadSelectedPictures() {
    val selectedList = selectedCollection.asList()
    if (!selectedList.isNullOrEmpty() && isFragmentAllowed) {
      selectedItems.clear()
      selectedItems.addAll(selectedCollection.asList())
    }
    showMediaPickerAfterKeyboard(true)
    mBinding.audioRecordView.isVisible = false
  }

  private fun showMediaPickerAfterKeyboard(allowMultiple: Boolean) {
    // Example: with the keyboard up the picker opens after 200 ms, otherwise with no delay.
    hideInputMethod(KeyboardUtils.isSoftInputVisible(this)) {
      pickMediaWithSelection(true, selectedItems, allowMultiple)
    }
  }

  /**
   * Liveness is checked again after the delay because the activity may finish while waiting.
   */
  private fun hideInputMethod(delayed: Boolean, handler: () -> Unit) {
    if (!ActivityUtils.isActivityAlive(this)) {
      return
    }
    UIUtil.hideSoftInput(this)
    val delayTime = if (delayed) 200L else 0L
    lifecycleScope.launch(GlobalCoroutineExceptionHandler(-1, "")) {
      delay(delayTime)
      if (!ActivityUtils.isActivityAlive(this@MomentCreateActivity)) {
        return@launch
      }
      handler.invoke()
    }
  }

  /**
   * No storage permission is needed when the system photo picker is available. Otherwise SDK 33
   * and above asks for the media permissions and older versions for storage; any denial shows a
   * toast and finishes the screen.
   */
  private fun requestStorageThen(callback: () -> Unit) {
    if (MainlineDetector.isPhotoPickerAvailable()) {
      callback.invoke()
      return
    }
    val permissions = arrayListOf<String>()
    permissions.addAll(STORAGE_PERMISSIONS)
    if (BaseDeviceUtils.getSDKVersion() >= 33) {
      permissions.clear()
      permissions.addAll(MEDIA_PERMISSIONS)
    }
    PermissionX.init(this)
      .permissions(permissions)
      .onForwardToSettings { scope, deniedList ->
        Toaster.show(R.string.permission_request_denied)
      }
      .request { allGranted, grantedList, deniedList ->
        if (allGranted) {
          callback.invoke()
        } else {
          Toaster.show(R.string.permission_request_denied)
          finish()
        }
      }
  }

  private fun pickMediaWithSelection(
    allowMultiple: Boolean,
    existingSelection: List<Item>?,
    originEnabled: Boolean
  ) {
    // Clearing the camera path keeps handleCapturedResult from picking up an older camera shot
    // when this picker returns; a preselection is sent only when non-empty.
    cameraPhotoPath = null
    mediaPickerLauncher.launch(
      AppMediaPickerConfig(
        requestScene = "feed_moment",
        requestCode = 23,
        maxSelectCount = 9,
        needCrop = false,
        needCapture = originEnabled,
        from = "from_feed",
        preSelectedItems = if (existingSelection != null && existingSelection.isNotEmpty()) existingSelection else null
      )
    )
  }

  /**
   * After the first call isFragmentAllowed stays false, so later calls leave the container as it
   * is.
   */
  private fun hideMediaFragment() {
    if (isFragmentAllowed) {
      findFragmentById(R.id.fragment_container)?.apply {
        removeFragment(this)
      }
      mBinding.fragmentContainer.isVisible = false
    }
    isFragmentAllowed = false
  }

  /**
   * The fragment is hidden right after the camera app is started.
   */
  private fun startCameraCapture() {
    launchCameraIntent()
    hideMediaFragment()
  }

  /**
   * Needs a camera feature and an activity that handles ACTION_IMAGE_CAPTURE; otherwise nothing
   * happens.
   */
  private fun launchCameraIntent() {
    if (packageManager != null && packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
      val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
      // Ensure that there's a camera activity to handle the intent
      if (takePictureIntent.resolveActivity(packageManager) != null) {
        // Create the File where the photo should go
        var photoFile: File? = null
        try {
          val path: String =
            (PathUtils.getExternalStoragePath() + "/tortaria").let { File(it).absolutePath }
          com.blankj.utilcode.util.FileUtils.createOrExistsDir(path)
          // The file name is the current time in milliseconds plus ".png", under the "tortaria"
          // folder of external storage. Example: 1700000000000.png.
          photoFile = File(
            path,
            System.currentTimeMillis().toString() + ".png"
          )
        } catch (ex: Exception) {
          ex.printStackTrace()
        }
        // Continue only if the File was successfully created
        if (photoFile != null) {
          // Stored before launching so handleCapturedResult finds the file even when the camera
          // returns no data; the FileProvider uri lets the camera app write into that file.
          cameraPhotoPath = photoFile.absolutePath
          val photoURI: Uri = FileProvider.getUriForFile(
            this,
            "com.live.honey.fileprovider",
            photoFile
          )
          takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
          try {
            startActivityForResult(takePictureIntent, 30)
          } catch (e: Exception) {
            HJLOG.e(TAG, "Failed to crop picture, please try again.")
          }
        }
      }
    }
  }

  private fun handleCapturedResult(data: Intent?) {
    // cameraPhotoPath is set only by launchCameraIntent and cleared by pickMediaWithSelection or
    // here once read. A
    // path from the last camera shot therefore wins over the "result_photo_path" extra. A camera
    // app given EXTRA_OUTPUT may return null data, so the stored path is the reliable source.
    var path = cameraPhotoPath
    cameraPhotoPath = null
    if (TextUtils.isEmpty(path)) {
      path = data?.getStringExtra("result_photo_path")
    }
    // An existing file is copied on a background thread; otherwise text-only mode is restored, but
    // only when nothing is selected.
    if (!TextUtils.isEmpty(path) && File(path!!).exists()) {
      MoliveThreadUtils.execute(ThreadType.Normal) { processPickedFile(path) }
    } else if (selectedItems.isEmpty()) {
      setMediaMode(mediaType = 1)
    }
    showInputMethodDelayed()
  }

  /**
   * 异步处理图片文件，复制到appDir后回到主线程添加
   */
  private fun processPickedFile(sourcePath: String?) {
    // On Android Q and above the copy goes into AlbumNotifyHelper's camera directory under the
    // same name, and below Q into FileUtils.createPhotoFile; after renaming, the copy is announced
    // to the media scanner. If anything throws or no target is available, the original file is
    // added instead, so the picture is kept either way.
    val photo = File(sourcePath.orEmpty())
    var success = false
    try {
      val bucketDir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        File(AlbumNotifyHelper.getInstance().getCameraDir(), photo.name)
      } else {
        FileUtils.createPhotoFile(photo.name)
      }
      if (bucketDir != null) {
        FileUtil.copyFile(photo, bucketDir)
        val localFile = renameCapturedFile(bucketDir)
        ImageTricks.broadcastMediaScan(AppContext.getContext(), localFile)
        success = true
        lifecycleScope.launch(GlobalCoroutineExceptionHandler(-1, "")) {
          addCameraPicture(localFile)
        }
      }
    } catch (e: Exception) {
      e.printStackTrace()
    } finally {
      if (!success) {
        lifecycleScope.launch(GlobalCoroutineExceptionHandler(-1, "")) {
          addCameraPicture(photo)
        }
      }
    }
  }

  /**
   * Only a path starting with "jpg_" changes; any exception returns the input file.
   */
  private fun renameCapturedFile(file: File): File {
    return try {
      var path = file.absolutePath
      if (path.startsWith("jpg_")) {
        path = path.replace("jpg_", "jpg")
      }
      val target = File(path)
      file.renameTo(target)
      target
    } catch (e: Exception) {
      file
    }
  }

  /**
   * Only source 3 opens the user's own moment list before the screen closes.
   */
  private fun navigateToMomentList() {
    if (ActivityUtils.isActivityAlive(this)) {
      if (fromSource != null && fromSource == 3) {
        MomentListActivity.start(this, SimpleUser.getUid(), "personal_moment")
      }
    }
  }

  /**
   * onStart shows the posting dialog and reports the type. onFailed passes the code and message to
   * the default error handler and closes the dialog. onSuccess notifies other screens (except for
   * source 4), reports, navigates and finishes.
   */
  private fun bindPublishListener() {
    publishHelper.listener = object : PublishMomentHelper.OnPublishListener {
      override fun onStart() {
        showPostingDialog()
        MomentReport.reportActionTypeScene("click_editmoment_release", mediaType, null)
      }

      override fun onFailed(errorCode: Int, message: String?) {
        ApiSettings.getInstance().getDefaultError()?.handleFailure(
          errorCode,
          getString(R.string.text_publish_moment_failed) + ":" + message,
          null
        )
        dismissPostingDialog()
      }

      override fun onSuccess(moments: MomentBean?) {
        if (fromSource != 4) {
          NotifyDispatcher.dispatchEvent(PublishFeedSucceedEvent(moments))
        }
        dismissPostingDialog()
        MomentReport.reportActionTypeScene(
          "status_editmoment_releasesuccess",
          mediaType,
          fromSource
        )
        Toaster.show(R.string.text_publish_moment_succeeded)
        navigateToMomentList()
        finish()
      }
    }
  }

}
