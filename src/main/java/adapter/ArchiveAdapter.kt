/*
 * One list adapter for two row kinds: the constructor's type picks the row layout, and convert
 * binds each item through the binding class that matches the item's own class.
 */
package adapter

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.miromex.archive.subwaysurf.bean.GameArchiveBean
import com.miromex.archive.subwaysurf.bean.UserArchiveBean
import terraria.gamesave.modapk.mod.R
import ui.binding.GameArchiveItemBinding
import ui.binding.UserArchiveItemBinding

/**
 * Type 1 shows GameArchiveBean rows (local list); any other type shows UserArchiveBean rows (backups).
 */
@Suppress("UNCHECKED_CAST")
class ArchiveAdapter(items: MutableList<*>, type: Int) : BaseQuickAdapter<Any, BaseDataBindingHolder<ViewDataBinding>>(
    if (type == 1) R.layout.item_local_archive else R.layout.item_archive_backup, items as MutableList<Any>
) {
    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: Any) {
        // The branch goes by item class, not by type, so a list must hold only the class whose
        // binding fits the layout that type chose, or the cast fails.
        if (item is GameArchiveBean) {
            (holder.dataBinding as GameArchiveItemBinding).setGame(item)
            holder.setImageResource(R.id.iv_app_icon, item.imgId)
        } else {
            (holder.dataBinding as UserArchiveItemBinding).setArchive(item as UserArchiveBean)
        }
    }
}
