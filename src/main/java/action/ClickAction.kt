/*
 * Builds and shows the overflow menu: a popup under the tapped view whose list holds one row per
 * entry of the activity's morePopItems. Each row is bound through its data binding, gets its icon
 * from the item's imgId, and on a tap runs the action chosen by its position and then dismisses
 * the popup. The position mapping assumes morePopItems keeps its order: contact screen, the two
 * agreement pages, then the website.
 */
package action

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miromex.archive.subwaysurf.ContactUsActivity
import com.miromex.archive.subwaysurf.MainActivity
import terraria.gamesave.modapk.mod.R
import ui.binding.MorePopBinding

/**
 * 更多按钮点击：弹出更多菜单
 */
class ClickAction(private val activity: MainActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        val content = LayoutInflater.from(activity).inflate(R.layout.pop_more_info, null)
        // The final true makes the popup focusable; the row click handler keeps this same instance
        // so it can dismiss it.
        val popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        val list = content.findViewById<RecyclerView>(R.id.recycler_view)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = object : RecyclerView.Adapter<Holder>() {
            // Read from the activity on every call, so the row count follows the list as it is
            // when the list lays out.
            override fun getItemCount() = activity.morePopItems.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                Holder(DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_pop_more_info, parent, false))

            override fun onBindViewHolder(holder: Holder, position: Int) {
                val item = activity.morePopItems[position]
                holder.binding.setMorePop(item)
                holder.itemView.findViewById<ImageView>(R.id.iv_pop_icon).setImageResource(item.imgId)
                holder.itemView.setOnClickListener {
                    when (position) {
                        0 -> activity.startActivity(Intent(activity, ContactUsActivity::class.java))
                        1 -> MainActivity.openAgreementPage(activity, true)
                        2 -> MainActivity.openAgreementPage(activity, false)
                        3 -> activity.openWebPage(
                            activity.getString(R.string.official_website_address),
                            activity.getString(R.string.official_website)
                        )
                    }
                    popup.dismiss()
                }
            }
        }
        popup.showAsDropDown(view)
    }

    class Holder(val binding: MorePopBinding) : RecyclerView.ViewHolder(binding.root)
}
