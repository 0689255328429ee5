/*
 * Base for data-binding screens: onCreate runs initParams, then, if a layout id is given, styles
 * the status bar and inflates the binding, and finally calls initView and initData in that order.
 */
package com.miromex.archive.subwaysurf.base

import android.graphics.Color
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.fileutil.StatusBarUtils

abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity() {

    lateinit var binding: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before any content view exists, so overrides must not touch binding.
        initParams()

        // When getLayoutId returns null, no content view is set and binding stays uninitialized;
        // reading it then throws UninitializedPropertyAccessException.
        getLayoutId()?.apply {
            initStatusBar()
            // Inside apply, this is the layout id, so the activity is named explicitly.
            binding = DataBindingUtil.setContentView(this@BaseActivity, this)
            // Lets LiveData used in layout expressions update the views while this activity is
            // active.
            binding.lifecycleOwner = this@BaseActivity
        }

        initView()
        initData()
    }

    /**
     * 设置状态栏相关参数
     */
    open fun initStatusBar(){
        StatusBarUtils.setStatusBarColor(this, Color.WHITE, 0)
        StatusBarUtils.setTextMode(this, true)
    }

    /**
     * 初始化可变参数
     */
    open fun initParams(){}

    /**
     * 布局ID
     */
    @LayoutRes
    abstract fun getLayoutId(): Int?

    /**
     * 初始化界面及事件
     */
    abstract fun initView()

    /**
     * 初始化数据
     */
    abstract fun initData()

}
