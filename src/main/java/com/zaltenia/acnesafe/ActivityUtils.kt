/*
 * Hides the soft keyboard by asking the activity's InputMethodManager to close input for the
 * window that holds the given view.
 */
package com.zaltenia.acnesafe

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object ActivityUtils {

    /**
     * Hides the soft keyboard from the window that view belongs to.
     */
    fun closeKeyboard(activity: Activity, view: View) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flags 0 hides it however it was opened.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
