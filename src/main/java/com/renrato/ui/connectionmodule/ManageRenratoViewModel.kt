package com.renrato.ui.connectionmodule

import android.view.View
import androidx.lifecycle.ViewModel
import com.renrato.R
import com.renrato.data.db.entities.Renrato
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.UserRepository
import com.renrato.util.Coroutines
import com.renrato.util.Logger

class ManageRenratoViewModel(
	private val prefs: PreferenceProvider,
	private val userRepository: UserRepository
) : ViewModel() {
	var listener: ManageRenratoListener? = null
	var renrato: Renrato? = null
	fun onClick(view: View) {
		when (view.id) {
			R.id.tv_skip -> {
				BLEDeviceManager.scanBLEDevice(false)
				listener?.onBackClick()
			}
			R.id.tv_active_current_renrato_row, R.id.btn_next -> {
				BLEDeviceManager.scanBLEDevice(false)
				val renrato = renrato!!
				// Throws if the selected Renrato or its connected flag is null; the click assumes
				// both were set before the row is shown.
				if (renrato.connected!!) {
					// Disconnecting clears the stored MAC and custom name and marks no Renrato as
					// selected before going back.
					prefs.saveRenratoMac("")
					prefs.saveRenratoCustomName("")
					BLEConnectionManager.disconnect()
					userRepository.updateIsSelectedFlag(false)
					listener?.onBackClick()
				} else {
					// A Renrato without a custom name only stores its MAC and name, drops the
					// current link and finishes the activity instead of connecting here.
					val customName = userRepository.getRenratoCustomName(renrato)
					if (customName.isNullOrEmpty()) {
						Logger.e(
							"ManageRenrato",
							"ScanCallBack: Renrato Mac ${renrato.mac_address}"
						)
						prefs.saveRenratoMac(renrato.mac_address!!)
						prefs.saveRenratoName(renrato.renrato_hex!!)
						BLEConnectionManager.disconnect()
						prefs.setConnectRenrato(false)
						listener?.finishActivity()
					} else {
						prefs.saveRenratoMac(renrato.mac_address!!)
						prefs.saveRenratoCustomName(renrato.renrato_display_name!!)
						prefs.saveRenratoName(renrato.renrato_hex!!)
						// The connect call runs inside the log message, so removing this log line
						// would also remove the connection attempt.
						Logger.e(
							"ManageRenratoViewModel",
							"Connect ${BLEConnectionManager.connect()}"
						)
						saveRenrato()
						listener?.onBackClick()
					}
				}
			}
		}
	}

	private fun saveRenrato() {
		// Marks the Renrato connected and persists it on the main-thread coroutine; both steps throw
		// if renrato was cleared meanwhile.
		Coroutines.main {
			renrato!!.connected = true
			userRepository.saveRenrato(renrato!!)
		}
	}
}
