/*
 * Backs the "More" screen: it exposes a fixed seven-entry menu, the user, a profile image URL and
 * a lifetime distance total as LiveData, and handles the screen's button clicks. Preferences act
 * as a cache, so each LiveData starts from the stored value and is overwritten when the repository
 * call inside Coroutines.main returns. The fetched settings and the stats are saved back to
 * preferences for the next launch. Logout clears alarms, the session and the BLE link, then
 * restarts at SplashActivity with the task cleared.
 */
package com.renrato.ui.home.more

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renrato.R
import com.renrato.data.db.entities.User
import com.renrato.data.network.responses.More
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.SettingsRepository
import com.renrato.data.repositories.UserRepository
import com.renrato.ui.SplashActivity
import com.renrato.ui.connectionmodule.BLEConnectionManager
import com.renrato.ui.home.more.myaccount.EditProfileActivity
import com.renrato.util.AlarmManagerCompat
import com.renrato.util.ApiException
import com.renrato.util.Coroutines
import com.renrato.util.Logger
import com.renrato.util.NoInternetException
import com.renrato.util.formatDistance
import com.renrato.util.toKms
import org.json.JSONObject

class MoreViewModel(
        private val repository: UserRepository, private val settingRepository: SettingsRepository, private val prefs: PreferenceProvider
) : ViewModel() {

    /**
     * Receives dismiss and logout callbacks; it stays null until the screen assigns it, and the
     * safe calls then do nothing.
     */
    var moreListener: MoreListener? = null
    var moreArrayList: ArrayList<MoreItem>? = null
    /**
     * Shows the last cached total at once; fetchTotalStats replaces it when the network result
     * arrives.
     */
    val totalStats = MutableLiveData("0 Miles")

    private val mutableProfileImageUrl = MutableLiveData<String>(prefs.getProfileImageUrl())
    val profileImageUrl : LiveData<String> get() = mutableProfileImageUrl

    val user: LiveData<User> = repository.getUser()

    var moreLiveData: MutableLiveData<ArrayList<MoreItem>>? = MutableLiveData()

    /**
     * populateList must run before moreLiveData is assigned, or observers would receive a null
     * list.
     */
    init {
        totalStats.value = prefs.getLifeTimeStats()
        // The image is requested from the repository only when no URL is cached yet.
        if (prefs.getProfileImageUrl().isEmpty()) {
            getProfileImage()
        }
        fetchTotalStats()
        populateList()
        getSettings()
        moreLiveData!!.value = moreArrayList
    }

    fun getData(): MutableLiveData<ArrayList<MoreItem>>? {
        return moreLiveData
    }

    private fun populateList() {
        moreArrayList = ArrayList()
        moreArrayList?.add(MoreItem(More(1, "My Account", R.drawable.ic_edit_profile)))
        moreArrayList?.add(MoreItem(More(2, "Settings", R.drawable.ic_settings)))
        moreArrayList?.add(MoreItem(More(3, "Help", R.drawable.ic_help)))
        moreArrayList?.add(MoreItem(More(4, "Report a Problem", R.drawable.ic_report_a_problem)))
        moreArrayList?.add(MoreItem(More(5, "Share Renrato", R.drawable.ic_share)))
        moreArrayList?.add(MoreItem(More(6, "The Renrato Store", R.drawable.ic_renrato_store)))
        moreArrayList?.add(MoreItem(More(7, "Logout", R.drawable.ic_logout)))
    }

    /**
     * Reads total_distance from the "data" object and formats it using the saved distance_type. A
     * type of "MILES" or "miles" gives "<distance> Miles"; any other type gives a
     * kilometre-converted "<distance> Kms". The string is cached in preferences and then posted to
     * totalStats.
     */
    private fun fetchTotalStats() {
        Coroutines.main {
            try {
                val response = repository.getLifeTimeStats()
                val json = JSONObject(response.string())
                val data = json.optJSONObject("data")
                val distance = data?.optDouble("total_distance")
                // This reads whatever settings preferences already hold, since getSettings may not
                // have saved the new ones yet.
                val settings = prefs.getSetting()
                with(settings) {
                    // When settings are null, the null-safe equals returns false, so the Kms
                    // branch is taken.
                    if (settings?.distance_type.equals("miles", true)) {
                        val distanceStr = "${distance?.formatDistance()} Miles"
                        prefs.setLifeTimeStats(distanceStr)
                        totalStats.value = distanceStr
                    } else {
                        val distanceStr = "${distance?.toKms()?.formatDistance()} Kms"
                        prefs.setLifeTimeStats(distanceStr)
                        totalStats.value = distanceStr
                    }
                }

            } catch (ex: ApiException) {
                Logger.dump(ex)
            } catch (ex: NoInternetException) {
                Logger.dump(ex)
            } catch (ex: Exception) {
                Logger.dump(ex)
            }
        }
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.btn_edit_profile -> {
                val intent = Intent(view.context, EditProfileActivity::class.java)
                view.context.startActivity(intent)
            }
            R.id.btn_close -> {
                moreListener?.dismissDialog()
            }
            // Alarms are cancelled and the session is cleared before the BLE link drops and
            // SplashActivity opens as the new root task.
            R.id.btn_logout -> {
                AlarmManagerCompat(view.context).cancelAllActiveAlarmsOnLogOut()
                logout()
                BLEConnectionManager.disconnect()
                moreListener?.logoutClicked()
                val intent = Intent(view.context, SplashActivity::class.java)
                intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                view.context.startActivity(intent)
            }
        }
    }

    private fun logout() {
        Coroutines.main {
            try {
                repository.logout()
                prefs.logout()
            } catch (ex: Exception) {
                Logger.dump(ex)
            }
        }
    }

    /**
     * When the response has no URL, or an API or no-internet error is caught without logging, the
     * LiveData keeps its cached value.
     */
    private fun getProfileImage() {
        Coroutines.main {
            try {
                val fetchedImage = repository.fetchProfileImage()
                fetchedImage.url?.let {
                    prefs.saveProfileUrl(it)
                    mutableProfileImageUrl.value = it
                }
            } catch (e: ApiException) {

            } catch (e: NoInternetException) {

            }
        }
    }

    /**
     * Settings saved here are what fetchTotalStats later reads to choose between miles and
     * kilometres.
     */
    private fun getSettings() {
        Coroutines.main {
            try {
                val response = settingRepository.getUserSetting()
                prefs.saveSetting(response.data)
            } catch (e: ApiException) {
                Logger.dump(e)
            } catch (e: NoInternetException) {
                Logger.dump(e)
            }
        }
    }

    /**
     * Lets the screen refetch the total, for example after a unit setting changes.
     */
    fun updateTotalStat() {
        fetchTotalStats()
    }

    object DataBindingAdapter {
        /**
         * Lets layouts bind a drawable resource id through app:srcCompat on any ImageView.
         */
        @BindingAdapter("app:srcCompat")
        @JvmStatic
        fun setImageResource(imageView: ImageView, resource: Int) {
            imageView.setImageResource(resource)
        }
    }

}
