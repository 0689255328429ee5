/*
 * onAttach keeps the context, in both mContext and hostContext, and the activity; onCreateView
 * then inflates binding, so binding stays null until the view is created and subclasses reach it
 * through ?. .
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Tab fragment whose view is the binding inflated from getLayoutId().
 */
abstract class BaseBindingFragment<B : ViewDataBinding> : Fragment() {
    var binding: B? = null
    var mContext: Context? = null
    var mActivity: FragmentActivity? = null
    var hostContext: Context? = null

    abstract fun getLayoutId(): Int

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        hostContext = context
        mActivity = activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding?.root
    }
}
