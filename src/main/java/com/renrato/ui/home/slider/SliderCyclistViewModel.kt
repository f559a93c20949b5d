/*
 * Declares a ViewModel with no fields or methods of its own.
 */
package com.renrato.ui.home.slider

import androidx.lifecycle.ViewModel

class SliderCyclistViewModel : ViewModel() {

}
