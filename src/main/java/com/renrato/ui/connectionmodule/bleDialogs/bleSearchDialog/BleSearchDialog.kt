package com.renrato.ui.connectionmodule.bleDialogs.bleSearchDialog

/**
 * Bundle key for passing a Renrato to the search dialog.
 */
private const val RENRATO_OBJ = "renratoObject"
