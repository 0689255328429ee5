package app.fileutil

import android.os.Parcelable
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.b0_2

class FragmentTabAdapter(fm: FragmentManager,
                         val fragments:List<Fragment>):b0_2(fm,
    1){
    override fun c()= fragments.size

    /**
     * IllegalArgumentException from super.h is printed here and does not reach the caller.
     */
    override fun h(container: ViewGroup, position: Int, obj: Any) {
        try {
            super.h(container, position, obj)
        } catch (e: IllegalArgumentException){
            e.printStackTrace()
        }
    }

    /**
     * position must lie in 0 until fragments.size.
     */
    override fun j(position: Int)= fragments[position]

    override fun g(): Parcelable? = null

}
