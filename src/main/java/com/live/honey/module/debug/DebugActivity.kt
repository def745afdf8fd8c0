/*
 * Debug screen that lists test actions in a vertical RecyclerView, one row per ItemOperate in
 * itemOperateList. Each row shows the operation's title and an input field. Rows whose isEnabled
 * is true keep the field visible and copy its text into the operation's value before calling
 * execute; other rows hide the field and call execute directly. The list is built when the
 * activity object is created, and initOnCreate looks up the RecyclerView before setupRecyclerView
 * attaches the adapter.
 */
package com.live.honey.module.debug

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.live.honey.R
import com.live.honey.base.ktx.KtxToolbarActivity
import com.live.honey.databinding.ActivityDebugBinding
import com.live.honey.module.main.LocationRepository
import com.live.honey.util.UIUtil
import com.live.honey.view.NoRepeatOnClickListener

class DebugActivity : KtxToolbarActivity<ActivityDebugBinding>() {

    /**
     * Set in initOnCreate; setupRecyclerView dereferences it with !!, so it must run after the
     * lookup, and the layout must contain debug_recyclerview.
     */
    private var recyclerView:RecyclerView?=null

     override fun getViewBinding(): ActivityDebugBinding {
         return ActivityDebugBinding.inflate(layoutInflater)
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        super.initOnCreate(savedInstanceState)
        setToolbarTitle(UIUtil.getString(R.string.text_debug)+"  google")
        recyclerView=findViewById(R.id.debug_recyclerview)
        setupRecyclerView()
    }

    /**
     * Row order follows the add calls below, 23 entries in all; as a property initializer, the
     * list exists before initOnCreate runs.
     */
    private val itemOperateList: List<ItemOperate> =
        object : ArrayList<ItemOperate>() {
            init {
                add(Domain("Domain"))
                add(MockLoginModel("Mock Login", true))
                add(ClearRoom("Clear Room"))
                add(FaceRecognitionModel("Face Recognition Model"))
                add(MediaPlayerModel("Video Player Model"))
                add(OldRegisterModel("old Register"))
                add(NewRegisterModel("new Register"))
                add(DeletePersonalInfo("Delete Personal information - Uid 不变"))
                add(DeletePersonalAccount("Delete Personal Account - 新 Uid"))
                add(ClearCache("Clear Cache"))
                add(SearchRoom("Search Room", true))
                add(SearchProfile("Search Profile", true))
                add(LocationChange("Location(经度,纬度)", true))
                add(InterfaceTest("Interface Test", true))
                add(RoomGameModel("Room game model", true))
                add(RoomGameScale("Room game scale", true))
                add(VoiceCallTime("Voice call start time", true))
                add(MatchShowModel("Match is show", true))
                add(ToastTestModel("ToastText"))
                add(CountrySet("CountrySet"))
                add(CircleCountdownModel("Circle Countdown Test"))
                add(GuildGuideModel("reset guild guide data"))
                /**
                 * 打开删除用户的数据库
                 */
                add(DeleteDbUserModel("Delete database user", true))
            }
        }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.setOrientation(RecyclerView.VERTICAL)
        recyclerView!!.setLayoutManager(layoutManager)
        val recyclerAdapter = DebugAdapter(this)
        recyclerView!!.setAdapter(recyclerAdapter)
    }

    inner class DebugAdapter(private val context: Context?) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Inflating with no parent drops the item layout's own root layout params, so full
            // width and a fixed 60 dp height are set by hand below.
            val view: View = LayoutInflater.from(context).inflate(R.layout.item_debug,  null,false)
            val layoutParams: ViewGroup.LayoutParams =
                RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, UIUtil.dpToPxFloat(60f))
            view.layoutParams = layoutParams
            // An anonymous holder is enough because each bind looks up its views by id.
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun getItemCount(): Int {
            // The list is never null, so this always returns its size.
            return if(itemOperateList == null) 0 else itemOperateList.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val textView: TextView = holder.itemView.findViewById(R.id.debug_view)
            val editText: EditText = holder.itemView.findViewById(R.id.input)
            // Holders are reused across rows, so focus and text are reset on every bind to keep
            // one row's input from showing up in another.
            editText.clearFocus()
            val itemOperate = itemOperateList[position]
            textView.setText(itemOperate.getTitle())
            if (itemOperate is LocationChange) {
                // The location row is prefilled as longitude then latitude joined by a comma, for
                // example 116.4,39.9, the same order its title uses.
                editText.setText("${LocationRepository.getLongitude()},${LocationRepository.getLatitude()}")
            } else {
                editText.setText("")
            }
            // Each bind sets one of two click listeners, replacing whatever listener a reused
            // holder had from its previous row.
            if (itemOperate.isEnabled) {
                editText.setVisibility(View.VISIBLE)
                textView.setOnClickListener(object : NoRepeatOnClickListener() {
                    override fun OnClick(v: View?) {
                        // The input text is copied into value at click time, just before execute
                        // runs.
                        itemOperate.value = editText.text.toString()
                        itemOperate.execute()
                    }
                })
            } else {
                // Rows without input hide the field and run execute without setting value.
                editText.setVisibility(View.GONE)
                textView.setOnClickListener(object : NoRepeatOnClickListener() {
                    override fun OnClick(v: View?) {
                        itemOperate.execute()
                    }
                })
            }
        }
    }

    companion object {

        fun start(context: Context) {
            // The intent carries no flags, so the screen opens in the caller's task.
            val intent = Intent(context, DebugActivity::class.java)
            context.startActivity(intent)
        }
    }
}
