/*
 * Builds the popup but never shows it: the caller positions and shows the returned PopupWindow.
 * Because it is not focusable, key input stays with the window behind it.
 */
package com.renrato.customviews.bubbledialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * Wraps a BubbleLayout in a PopupWindow that sizes to its content, has a transparent window
 * background (so only the bubble shows) and closes on an outside touch.
 */
object BubblePopupHelper {
    /**
     * The bubble is first removed from any current parent, since a view can have only one and the
     * popup must become its parent.
     */
    @JvmStatic
    fun create(context: Context, bubbleLayout: BubbleLayout): PopupWindow {
        (bubbleLayout.parent as? ViewGroup)?.removeView(bubbleLayout)
        val popupWindow = PopupWindow(context)
        popupWindow.contentView = bubbleLayout
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = false
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return popupWindow
    }
}
