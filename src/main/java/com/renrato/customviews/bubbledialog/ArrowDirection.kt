/*
 * Names the four sides a BubbleLayout can point its arrow from.
 */
package com.renrato.customviews.bubbledialog

/**
 * The side of a BubbleLayout its arrow sticks out of.
 */
enum class ArrowDirection {
    LEFT, RIGHT, TOP, BOTTOM
}
