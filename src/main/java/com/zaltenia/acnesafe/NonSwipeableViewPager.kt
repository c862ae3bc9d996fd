/*
 * One flag, read on every touch, decides whether the ViewPager sees touches at all, so swipe
 * paging can be switched off at run time.
 */
package com.zaltenia.acnesafe

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager whose paging by swipe can be turned off; setCurrentItem still changes the page.
 */
class NonSwipeableViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    private var pagingEnabled = true

    fun setPagingEnabled(enabled: Boolean) {
        pagingEnabled = enabled
    }

    /**
     * When paging is off, && skips super and false is returned, so the pager never consumes a
     * drag.
     */
    override fun onTouchEvent(ev: MotionEvent) = pagingEnabled && super.onTouchEvent(ev)

    /**
     * Not intercepting leaves touches to the page's own views.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent) = pagingEnabled && super.onInterceptTouchEvent(ev)
}
