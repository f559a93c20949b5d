package com.renrato.ui.connectionmodule

import com.renrato.data.db.entities.Renrato

interface OnDeviceScanListener {
    /**
     * Receives the Renrato found by a scan.
     */
    fun onScanCompleted(renrato: Renrato)
}
