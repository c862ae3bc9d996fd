/*
 * Adds two shortcuts that each register a TextWatcher forwarding the text as a String to a
 * callback, and return the registered watcher. One calls back after the change and reads the
 * EditText's full text. The other calls back during onTextChanged with the sequence it is given.
 */
package com.zaltenia.acnesafe

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

fun EditText.addAfterTextChangedListener(onTextChanged: (String) -> Unit) =
    object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) = onTextChanged(text.toString())
    }.also { addTextChangedListener(it) }

fun EditText.addOnTextChangedListener(onTextChanged: (String) -> Unit) =
    object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = onTextChanged(s.toString())

        override fun afterTextChanged(s: Editable?) = Unit
    }.also { addTextChangedListener(it) }
