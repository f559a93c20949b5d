/*
 * Holds the broadcast action that BLEFragment sends when its view is created.
 */
package com.renrato.ui.home.darkModeGuide

const val ACTION_SCROLL_VIEW = "action_scroll_view"
