package com.renrato.ui.connectionmodule

import com.renrato.data.db.entities.Renrato

/**
 * Callback contract for the naming step; either method may receive a null Renrato.
 */
interface NameRenratoInterface {
    fun onDismiss(renrato: Renrato?)
    fun onNameSaveSuccessfully(renrato: Renrato?)
}
