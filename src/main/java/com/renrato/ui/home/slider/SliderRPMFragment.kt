/*
 * Displays live RPM readings that arrive as app broadcasts, showing each value both as text and on
 * an RPMGauge. onCreateView inflates the data-bound layout and attaches a SliderRPMViewModel built
 * by the Kodein-injected factory. The receiver is registered in onResume and unregistered in
 * onPause, so readings only reach the views while the fragment is resumed. Both onResume and a
 * disconnect broadcast reset the two views to 0.
 */
package com.renrato.ui.home.slider

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.renrato.R
import com.renrato.customviews.RPMGauge
import com.renrato.databinding.FragmentSliderRPMBinding
import com.renrato.ui.connectionmodule.BLEConstants

import java.util.UUID

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class SliderRPMFragment : Fragment(), KodeinAware {
    override val kodein by kodein()
    private val factory : SliderRPMViewModelFactory by instance()
    private lateinit var viewModelSlider : SliderRPMViewModel
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        val binding: FragmentSliderRPMBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_slider_r_p_m,container,false)
        // The factory is needed because the ViewModel's constructor takes arguments, and the
        // provider keeps one instance per fragment across configuration changes.
        viewModelSlider = ViewModelProvider(this,factory).get(SliderRPMViewModel::class.java)
        binding.viewmodel = viewModelSlider
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh.
        binding.lifecycleOwner = this
        return binding.root
    }

    private val mGattUpdateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when(intent!!.action){
                "com.renrato.ACTION_GATT_CONNECTED" -> {
                }
                "com.renrato.ACTION_GATT_DISCONNECTED" -> {
                    requireView().findViewById<TextView>(R.id.textView15).setText("0")
                    requireView().findViewById<RPMGauge>(R.id.rpm_gauge).setValue(0)
                }
                "com.renrato.ACTION_DATA_AVAILABLE" -> {
                    // A missing UUID extra, or one of another type, casts to null and compares
                    // unequal, so the broadcast is ignored.
                    if(intent?.extras?.get("com.renrato.EXTRA_UUID") as? UUID == BLEConstants.RPM){
                        // A missing or non-Int extra is ignored.
                        val data = intent?.extras?.get("com.renrato.EXTRA_DATA") as? Int ?: return
                        requireView().findViewById<TextView>(R.id.textView15).setText(data.toString())
                        requireView().findViewById<RPMGauge>(R.id.rpm_gauge).setValue(data)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<TextView>(R.id.textView15).setText("0")
        requireView().findViewById<RPMGauge>(R.id.rpm_gauge).setValue(0)
        // RECEIVER_NOT_EXPORTED exists from API 33 and stops other apps' broadcasts from reaching
        // this receiver.
        if (Build.VERSION.SDK_INT >= 33) activity!!.registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter(), Context.RECEIVER_NOT_EXPORTED)
        else activity!!.registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter())
    }
    override fun onPause() {
        super.onPause()
        // Matches the registration in onResume; unregistering a receiver that was never registered
        // throws IllegalArgumentException.
        activity!!.unregisterReceiver(mGattUpdateReceiver)
    }
    /**
     * Lists exactly the actions that onReceive switches on.
     */
    private fun makeGattUpdateIntentFilter(): IntentFilter {
        return IntentFilter().apply {
            addAction("com.renrato.ACTION_GATT_DISCONNECTED")
            addAction("com.renrato.ACTION_GATT_CONNECTED")
            addAction("com.renrato.ACTION_DATA_AVAILABLE")

        }
    }
}
