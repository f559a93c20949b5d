package com.renrato.ui.home.slider

/**
 * Bundle keys, file-private so they cannot clash elsewhere.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
