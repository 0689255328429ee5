/*
 * ViewPager whose swiping can be turned off: when pagingEnabled is false, both touch hooks return
 * false without calling the ViewPager code.
 */
package com.miromex.archive.subwaysurf.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * 可关闭滑动的 ViewPager
 */
class AutoScrollViewPager : ViewPager {
    /**
     * 是否可以滑动
     */
    var pagingEnabled = true

    constructor(context: Context) : super(context) {}
    /**
     * This constructor is the one used when the view is inflated from an XML layout.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    /**
     * 滑动事件传递
     * @param ev
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning false here leaves the gesture with child views instead of letting the pager
        // take it over.
        return this.pagingEnabled && super.onInterceptTouchEvent(ev)
    }


    /**
     * 滑动事件
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Because && short-circuits, super.onTouchEvent is skipped, so no drag state changes while
        // disabled.
        return this.pagingEnabled && super.onTouchEvent(ev)
    }

}
