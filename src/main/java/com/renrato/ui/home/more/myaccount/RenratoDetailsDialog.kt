package com.renrato.ui.home.more.myaccount

/**
 * Key under which a Renrato is passed to the details dialog.
 */
const val renratoObject = "renratoObject"
