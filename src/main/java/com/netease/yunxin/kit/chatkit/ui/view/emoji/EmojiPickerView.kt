package com.netease.yunxin.kit.chatkit.ui.view.emoji

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.EditText
import android.widget.GridLayout
import android.widget.TextView

/**
 * A grid of emoji characters. Tapping one inserts it at the cursor of the attached input; the
 * last cell deletes the character before the cursor.
 */
class EmojiPickerView(context: Context, attrs: AttributeSet?) : GridLayout(context, attrs) {

    private var input: EditText? = null

    init {
        columnCount = COLUMNS
        val size = (resources.displayMetrics.widthPixels / COLUMNS)
        (EMOJI + DELETE).forEach { text ->
            addView(TextView(context).apply {
                this.text = text
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
                setOnClickListener { onPick(text) }
            }, LayoutParams().apply {
                width = size
                height = size
            })
        }
    }

    fun attachEditText(editText: EditText) {
        input = editText
    }

    private fun onPick(text: String) {
        val et = input ?: return
        val cursor = et.selectionStart.coerceAtLeast(0)
        if (text == DELETE) {
            // One code point, so an emoji made of a surrogate pair goes at once.
            if (cursor > 0) {
                et.text.delete(Character.offsetByCodePoints(et.text, cursor, -1), cursor)
            }
            return
        }
        et.text.insert(cursor, text)
    }

    companion object {
        private const val COLUMNS = 8
        private const val DELETE = "⌫"
        private val EMOJI = listOf(
            "😀", "😁", "😂", "😊", "😍", "😘", "😎", "🤔",
            "😅", "😭", "😡", "😱", "😴", "🙏", "👍", "👎",
            "👏", "🤝", "💪", "🌹", "🎉", "❤", "✅"
        )
    }
}
