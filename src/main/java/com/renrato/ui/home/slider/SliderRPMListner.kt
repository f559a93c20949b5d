/*
 * Single-method callback through which an implementer is asked to open a resistance dialog.
 */
package com.renrato.ui.home.slider

interface SliderRPMListner {
    fun openResistanceDialog()
}
