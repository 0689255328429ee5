/*
 * Serves a fixed list of fragments as pager pages, one per position, removing fragments as pages
 * leave and keeping none of the adapter's own saved state.
 */
package app.fileutil

import android.os.Parcelable
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach RESUMED; the other pages
 * stop at STARTED.
 */
class FragmentTabAdapter(fm: FragmentManager,
                         val fragments:List<Fragment>):FragmentStatePagerAdapter(fm,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){
    override fun getCount()= fragments.size

    /**
     * IllegalArgumentException from super.destroyItem is printed here and does not reach the caller.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        try {
            super.destroyItem(container, position, obj)
        } catch (e: IllegalArgumentException){
            e.printStackTrace()
        }
    }

    /**
     * Indexes the list directly, so a position outside 0 until size throws
     * IndexOutOfBoundsException.
     */
    override fun getItem(position: Int)= fragments[position]

    override fun saveState(): Parcelable? = null

}
