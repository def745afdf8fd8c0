/*
 * Hosts ProfileEditHobbiesFragment, seeding it with the tags passed in by the caller. When the
 * fragment reports success, the chosen tags go back as RESULT_OK under "hobbies_result_tags" and
 * the activity finishes.
 */
package com.live.honey.module.me.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.live.honey.base.FragmentContainerActivity
import com.live.honey.bean.Tag
import com.live.honey.module.regist.callback.OnResultCallBack

class ProfileEditHobbiesActivity : FragmentContainerActivity() {
    companion object {
        /**
         * The caller picks the request code. A null list is stored as a null extra.
         */
        fun start(activity: Activity?, hobbies: ArrayList<Tag>?, requestCode: Int) {
            if (activity == null) {
                return
            }
            val intent = Intent(activity, ProfileEditHobbiesActivity::class.java)
            intent.putParcelableArrayListExtra("hobbies_tags", hobbies)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    private var hobbiesFragment: ProfileEditHobbiesFragment? = null
    private var hobbiesTags: ArrayList<Tag>? = null
    override fun initBeforeOnCreate() {
        super.initBeforeOnCreate()
        hobbiesTags = intent.getParcelableArrayListExtra("hobbies_tags")
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        hobbiesFragment = ProfileEditHobbiesFragment().apply {
            this@ProfileEditHobbiesActivity.replaceFragment(
                fragmentContainerViewId,
                this
            )
            // Tags are handed over after the fragment has been installed through replaceFragment.
            addSelectedTags(hobbiesTags)
            setResultCallback(object : OnResultCallBack<ArrayList<Tag>?> {
                // Leaving without success keeps Android's default result of RESULT_CANCELED with
                // no data.
                override fun onSucceed(data: ArrayList<Tag>?) {
                    setResult(Activity.RESULT_OK, Intent().apply {
                        putParcelableArrayListExtra(
                            "hobbies_result_tags",
                            data
                        )
                    })
                    finish()
                }

            })
        }
    }
}
