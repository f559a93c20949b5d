package com.renrato.ui.home

/**
 * Request codes that tell apart the results of launched screens; they must stay distinct.
 */
const val homeManualEntryDialogCode = 1
const val gestureFlowCode = 2
