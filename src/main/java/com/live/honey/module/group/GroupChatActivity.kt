/*
 * Shows one group's chat by hosting a GroupChatFragment in fragment_container. The GroupInfo comes
 * in as an intent extra, is read before onCreate into groupInfo and groupId, and is passed on to
 * the fragment in its arguments bundle. The activity is registered with BaseEventSubscriber for
 * its whole lifetime, so a REMOVE_MESSAGE event can close it. A back press first closes the chat's
 * open AirPanel and only otherwise goes to the default handling.
 */
package com.live.honey.module.group

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.R
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.bean.MessageEvent
import com.live.honey.bean.group.GroupInfo
import com.live.honey.databinding.ActivityFragmentContainerBinding
import com.live.honey.live.base.AbsLiveComponentFragment
import com.live.honey.module.message.view.AirPanel
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GroupChatActivity : GroupBaseActivity<ActivityFragmentContainerBinding>() {
    private var currentFragment: AbsLiveComponentFragment<*>? = null

    /**
     * Detaches the root component of the fragment that is now in the container, so the old
     * component tree is released before the fragment is replaced or the activity is destroyed.
     */
    fun clearFragmentData() {
        val fragment: Fragment? =
            supportFragmentManager.findFragmentById(R.id.fragment_container)
        if (fragment is AbsLiveComponentFragment<*>) {
            (fragment as AbsLiveComponentFragment<*>).detachRootComponentIfExist()
        }
        currentFragment = null
    }

    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        val config: SystemUiConfiguration = super.getSystemUiConfiguration()
        config.applyWindowInsets = false
        return config
    }

    override fun initBeforeOnCreate() {
        super.initBeforeOnCreate()
        BaseEventSubscriber.register(this)
        val intent: Intent? = intent
        if (intent != null) {
            // If the extra is missing, groupInfo is null, and groupId below then becomes null too.
            groupInfo = intent.getParcelableExtra<GroupInfo?>(KEY_GROUP_INFO)
        }
        groupId = groupInfo?.groupId
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        replaceChatFragment()
    }

    override fun getViewBinding(): ActivityFragmentContainerBinding {
        return ActivityFragmentContainerBinding.inflate(layoutInflater)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the register call in initBeforeOnCreate, so events stop reaching a
        // destroyed activity.
        BaseEventSubscriber.unregister(this)
        clearFragmentData()
    }

    fun replaceChatFragment() {
        // The previous fragment's components are detached before the new fragment takes its place
        // in the container.
        clearFragmentData()
        currentFragment = GroupChatFragment()
        val bundle: Bundle = Bundle()
        // The fragment reads this bundle entry with the literal "EXTRA_KEY_GROUP_INFO", so the key
        // string must stay the same on both sides.
        bundle.putParcelable(KEY_GROUP_INFO, groupInfo)
        currentFragment?.setArguments(bundle)
        currentFragment?.let {
            replaceFragment(
                R.id.fragment_container,
                it
            )
        }
    }

    // Closes the open chat panel first; otherwise hands the back press on
    private val backPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // This is null whenever the container does not hold a GroupChatFragment, for
                // example before replaceChatFragment has run.
                val currentFragment: AbsLiveComponentFragment<*>? = currentFragment as? GroupChatFragment
                if (currentFragment != null) {
                    val airPanel: AirPanel.Sub? =
                        (currentFragment as GroupChatFragment).chatComponent?.getAirPanelRoot()
                    if (airPanel != null && airPanel.isOpen) {
                        airPanel.closePanel()
                        return
                    }
                }
                // The callback must be disabled before dispatching again; otherwise the dispatcher
                // would call this same callback again instead of the default back handling.
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
            }
        }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(param: MessageEvent) {
        // Only REMOVE_MESSAGE closes the screen, and only while isAlive() reports true.
        if (param.chatType == MessageEvent.REMOVE_MESSAGE) {
            if (isAlive) {
                finish()
            }
        }
    }

    companion object {
        private const val KEY_GROUP_INFO = "EXTRA_KEY_GROUP_INFO"

        @JvmStatic
        fun start(activity: Context?, groupInfo: GroupInfo?, type: String?) {
            val intent = Intent(activity, GroupChatActivity::class.java)
            intent.putExtra(KEY_GROUP_INFO, groupInfo)
            // With a null context no intent is started.
            activity?.startActivity(intent)
        }
    }
}
