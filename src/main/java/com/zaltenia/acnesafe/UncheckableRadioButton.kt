/*
 * A click calls toggle, and a plain RadioButton ignores it when already checked; this override
 * turns that second tap into clearing the group.
 */
package com.zaltenia.acnesafe

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton

/**
 * A RadioButton that a tap on it unchecks when it is checked, leaving its RadioGroup with none
 * checked.
 */
class UncheckableRadioButton(context: Context, attrs: AttributeSet?) : AppCompatRadioButton(context, attrs) {

    override fun toggle() {
        if (isChecked) {
            (parent as? RadioGroup)?.clearCheck()
        } else {
            super.toggle()
        }
    }
}
