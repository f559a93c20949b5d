/*
 * Shows a Lottie cyclist animation driven by Bluetooth broadcasts. RPM readings set the label and
 * the playback speed, and revolution readings pause or resume playback while hiding or showing the
 * wind and smoke layers. onCreateView binds the view model, and onActivityCreated fills the key
 * path lists and observes the user. Each user emission goes to configureAvatar, which either picks
 * an animation and recolors its skin layers or shows a no-avatar layout whose button opens
 * AvatarActivity. The broadcast receiver is registered in onResume and removed in onPause, so
 * readings only arrive while the fragment is resumed.
 */
package com.renrato.ui.home.slider

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieFrameInfo
import com.airbnb.lottie.value.SimpleLottieValueCallback
import com.renrato.R
import com.renrato.data.db.entities.User
import com.renrato.databinding.FragmentSliderCyclistBinding
import com.renrato.ui.auth.avatar.AvatarActivity
import com.renrato.ui.connectionmodule.BLEConstants
import com.renrato.util.snackbar
import java.util.ArrayList
import java.util.Locale
import java.util.UUID
import kotlinx.android.synthetic.main.fragment_slider_cyclist.*
import kotlinx.android.synthetic.main.fragment_slider_cyclist.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

/**
 * Needs a Kodein container reachable through kodein(), because the view model factory is injected
 * from it rather than built here.
 */
class SliderCyclistFragment : Fragment(), KodeinAware {
    private lateinit var binding: FragmentSliderCyclistBinding
    override val kodein by kodein()
    private val factory: SliderRPMViewModelFactory by instance()
    private lateinit var viewModelSlider: SliderRPMViewModel

    /**
     * Fill layers of the effect and smoke groups; the receiver sets their opacity to 0 on stop or
     * disconnect and to 100 shortly after playback resumes.
     */
    internal val listOfWindKeyPath = ArrayList<KeyPath>()
    /**
     * Skin fill layers recolored by configureAvatar when the avatar gender is "Male"; filled by
     * initKeyPaths.
     */
    private val maleKeyPathList = ArrayList<KeyPath>()
    private val femaleKeyPathList = ArrayList<KeyPath>()
    private val neutralKeyPathList = ArrayList<KeyPath>()

    companion object {
        fun newInstance(): SliderCyclistFragment {
            return SliderCyclistFragment()
        }
    }

    /**
     * On create view
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_slider_cyclist, container, false)
        // The view model is scoped to this fragment, so it survives configuration changes but not
        // removal of the fragment.
        viewModelSlider = ViewModelProvider(this, factory).get(SliderRPMViewModel::class.java)
        binding.viewmodel = viewModelSlider
        // Ties LiveData in the layout to the view lifecycle, so observers stop when the view is
        // destroyed even if the fragment lives on.
        binding.lifecycleOwner = this.viewLifecycleOwner
        return binding.root
    }

    /*
    * On Activity Created
    *  */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must run before the user observer below, because configureAvatar reads the gender key
        // path lists.
        initKeyPaths()
        val root = binding.root
        val keyPaths = root.findViewById<LottieAnimationView>(R.id.animation_view)
        // The "**" wildcard matches every key path in the loaded composition; each match is only
        // logged under the tag "KeyPath".
        val result = keyPaths.resolveKeyPath(KeyPath("**"))
        for (keyPath in result) {
            Log.d("KeyPath", "${keyPath}")
        }
        listOfWindKeyPath.add(KeyPath("effects", "1 Image Outlines", "Group 1", "Fill 1"))
        listOfWindKeyPath.add(KeyPath("effects", "2 Image Outlines", "Group 1", "Fill 1"))
        listOfWindKeyPath.add(KeyPath("effects", "3 Image Outlines", "Group 1", "Fill 1"))
        listOfWindKeyPath.add(KeyPath("effects", "4 Image Outlines", "Group 1", "Fill 1"))
        listOfWindKeyPath.add(KeyPath("effects", "5 Image Outlines", "Group 1", "Fill 1"))
        listOfWindKeyPath.add(KeyPath("smoke 1", "Group 1", "Fill 1"))
        listOfWindKeyPath.add(KeyPath("smoke 2", "Group 1", "Fill 1"))
        listOfWindKeyPath.add(KeyPath("smoke 3", "Group 1", "Fill 1"))
        listOfWindKeyPath.add(KeyPath("smoke 4", "Group 1", "Fill 1"))
        listOfWindKeyPath.add(KeyPath("smoke 5", "Group 1", "Fill 1"))


        // Called on every non-null user emission, so a changed avatar reloads the animation and
        // reapplies the skin color.
        viewModelSlider.userLive.observe(viewLifecycleOwner, Observer { user ->
            user?.let {
                configureAvatar(it)
            }
        })

        tv_rpm.text = "0 RPM"
    }

    /**
     * On activity result
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The request code is not checked, so any result carrying a "msg" extra is shown.
        super.onActivityResult(requestCode, resultCode, data)
        data?.let {
            if (it.hasExtra("msg")) {
                // A "msg" extra that is present but null falls back to the generic error string
                // below.
                var msg = it.getStringExtra("msg")
                view?.let { view ->
                    view.rootView?.let { context ->
                        context.snackbar(msg ?: getString(R.string.res_somethingWentWrong))
                    }
                }

            }
        }
    }

    /**
     * Init key paths
     */
    fun initKeyPaths() {
        //male
        maleKeyPathList.add(KeyPath("head (change skin color)", "Group 1", "Fill 1"))
        // The male and neutral lists hold the same three paths, while the female paths start with
        // an extra "woman" layer name.
        maleKeyPathList.add(KeyPath("arm 1 (change skin color)", "Group 1", "Fill 1"))
        maleKeyPathList.add(KeyPath("arm 2 (change skin color)", "Group 1", "Fill 1"))

        //female
        femaleKeyPathList.add(KeyPath("woman", "head (change skin color) ", "Group 1", "Fill 1"))
        femaleKeyPathList.add(KeyPath("woman", "arm (change skin color)", "Group 1", "Fill 1"))
        femaleKeyPathList.add(KeyPath("woman", "calf leg 1 (change skin color)", "Group 1", "Fill 1"))
        femaleKeyPathList.add(KeyPath("woman", "calf leg 2 (change skin color)", "Group 1", "Fill 1"))

        //neutral
        neutralKeyPathList.add(KeyPath("head (change skin color)", "Group 1", "Fill 1"))
        neutralKeyPathList.add(KeyPath("arm 1 (change skin color)", "Group 1", "Fill 1"))
        neutralKeyPathList.add(KeyPath("arm 2 (change skin color)", "Group 1", "Fill 1"))
    }

    /**
     * On resume
     */
    override fun onResume() {
        super.onResume()
        val root = binding.root
        val keyPaths = root.findViewById<LottieAnimationView>(R.id.animation_view)
        val result = keyPaths.resolveKeyPath(KeyPath("**"))
        for (keyPath in result) {
            Log.d("KeyPath", "${keyPath}")
        }
        // The RECEIVER_NOT_EXPORTED flag exists only from API 33, so older versions use the
        // overload without flags.
        if (Build.VERSION.SDK_INT >= 33) activity!!.registerReceiver(this.mGattUpdateReceiver, makeGattUpdateIntentFilter(), Context.RECEIVER_NOT_EXPORTED)
        else activity!!.registerReceiver(this.mGattUpdateReceiver, makeGattUpdateIntentFilter())
        // Resets the label on every resume, because readings sent while paused were never
        // received.
        tv_rpm.text = "0 RPM"
    }

    /**
     * On pause
     */
    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so each resume registers the receiver exactly
        // once.
        activity!!.unregisterReceiver(this.mGattUpdateReceiver)
    }

    /**
     * Gatt update receiver
     */
    private val mGattUpdateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Only the disconnect and data actions are handled; any other action in the filter
            // falls through with no effect.
            when (intent!!.action) {
                "com.renrato.ACTION_GATT_DISCONNECTED" -> {
                    tv_rpm.text = "0 RPM"
                    binding.root.animation_view.cancelAnimation()
                    // The 100 ms delay lets the cancel take effect before the layers are hidden;
                    // if the view is destroyed first, the delay throws on cancellation and the
                    // coroutine returns.
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                        try {
                            delay(100)
                        } catch (e: Exception) {
                            return@launch
                        }

                        try {
                            if (this@SliderCyclistFragment::binding.isInitialized) {
                                listOfWindKeyPath.forEach { keyPath ->

                                    try {
                                        // Lottie opacity runs from 0 to 100, so returning 0 hides
                                        // each wind and smoke fill on every frame.
                                        binding.animationView.addValueCallback(keyPath, LottieProperty.OPACITY, object : SimpleLottieValueCallback<Int> {
                                            override fun getValue(frameInfo: LottieFrameInfo<Int>?): Int {
                                                return 0
                                            }
                                        })
                                    } catch (e: Exception) {

                                    }
                                }
                            }
                        } catch (e: Exception) {

                        }
                    }
                }
                "com.renrato.ACTION_DATA_AVAILABLE" -> {
                    // A missing UUID extra, or one of another type, gives null and matches no
                    // branch below.
                    val uuid = intent.extras?.get("com.renrato.EXTRA_UUID") as? UUID
                    if (uuid == BLEConstants.REVOLUTIONS) {
                        // A missing or non-Int data extra ends onReceive here without changing the
                        // animation.
                        val BLERevolutions = intent.extras?.get("com.renrato.EXTRA_DATA") as? Int ?: return
                        // Zero revolutions means the pedals stopped: the wind layers are hidden
                        // and playback is paused at its current frame.
                        if(BLERevolutions == 0){
                            try{
                                if (this@SliderCyclistFragment::binding.isInitialized) {
                                    listOfWindKeyPath.forEach { keyPath ->
                                        try{
                                            binding.animationView.addValueCallback(keyPath, LottieProperty.OPACITY, object : SimpleLottieValueCallback<Int> {
                                                override fun getValue(frameInfo: LottieFrameInfo<Int>?): Int {
                                                    return 0
                                                }
                                            })
                                        }catch (e: Exception){}
                                    }
                                    binding.root.animation_view.pauseAnimation()
                                }
                            }catch (e:Exception){}
                        }else{
                            // Resumes only when playback is stopped, so a run of nonzero readings
                            // starts one delayed coroutine rather than one per reading.
                            if (binding.root.animation_view.isAnimating == false) {
                                binding.root.animation_view.resumeAnimation()
                                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                                    try {
                                        // Waits one second after resuming before the wind and
                                        // smoke layers become visible again.
                                        delay(1000)
                                    } catch (e: Exception) {
                                        return@launch
                                    }

                                    try {
                                        if (this@SliderCyclistFragment::binding.isInitialized) {
                                            listOfWindKeyPath.forEach { keyPath ->

                                                try {
                                                    // Replaces the opacity-0 callback on the same key
                                                    // paths, so the layers show at full opacity (100).
                                                    binding.animationView.addValueCallback(keyPath, LottieProperty.OPACITY, object : SimpleLottieValueCallback<Int> {
                                                        override fun getValue(frameInfo: LottieFrameInfo<Int>?): Int {
                                                            return 100
                                                        }
                                                    })
                                                } catch (e: Exception) {

                                                }
                                            }
                                        }
                                    } catch (e: Exception) {

                                    }
                                }
                            }

                        }

                    } else if (uuid == BLEConstants.RPM) {
                        val RPMValue = intent.extras?.get("com.renrato.EXTRA_DATA") as? Int ?: return
                        tv_rpm.text = "$RPMValue RPM"
                        val speed = binding.root.animation_view
                        // Maps revolutions per minute onto Lottie playback speed: 60 RPM plays at
                        // normal speed 1.0, 90 RPM at 1.5, and 0 RPM freezes the frame.
                        speed.speed = RPMValue / 60f
                    }
                }
            }
        }
    }

    /**
     * Make gatt update intent filter
     */
    private fun makeGattUpdateIntentFilter(): IntentFilter {
        // Lists the three actions the receiver is registered for; the broadcast strings must match
        // the ones tested in onReceive.
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.renrato.ACTION_GATT_DISCONNECTED")
        intentFilter.addAction("com.renrato.ACTION_GATT_CONNECTED")
        intentFilter.addAction("com.renrato.ACTION_DATA_AVAILABLE")
        return intentFilter
    }

    /*
    * Configure avatar
    * */
    private fun configureAvatar(user: User) {
        // Both stay empty when the user has no avatar gender, which later selects the neutral
        // animation and skips recoloring.
        var avatarGender = ""
        var avatarSkinColor = ""

        if (user.avatarGender != null) {
            avatarGender = user.avatarGender!!
            // When skinToneColor is null, this literal is used as the fallback color.
            avatarSkinColor = user.skinToneColor ?: "#FFBA9C"
            requireView().findViewById<ConstraintLayout>(R.id.layoutCyclistAnimation).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.layoutNoAvatar).visibility = View.GONE
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.layoutCyclistAnimation).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.layoutNoAvatar).visibility = View.VISIBLE
            // Both sides are lowercased with a fixed locale, so "MALE" and "male" both match; a
            // null gender falls to the generic image.
            when(user.gender?.toLowerCase(Locale.ENGLISH)){
                "Male".toLowerCase(Locale.ENGLISH) ->{
                    requireView().findViewById<ImageView>(R.id.imgAvatar).setImageResource(R.drawable.ic_male_avatar_deselected)
                }
                "Female".toLowerCase(Locale.ENGLISH) ->{
                    requireView().findViewById<ImageView>(R.id.imgAvatar).setImageResource(R.drawable.ic_female_avatar_deselected)
                }
                "Neutral".toLowerCase(Locale.ENGLISH) ->{
                    requireView().findViewById<ImageView>(R.id.imgAvatar).setImageResource(R.drawable.ic_neutral_avatar_deselected)
                }
                else->{
                    requireView().findViewById<ImageView>(R.id.imgAvatar).setImageResource(R.drawable.ic_generic_avatar_deselected)
                }
            }
            requireView().findViewById<Button>(R.id.btnConfigureAvatar).setOnClickListener {
                val intent = Intent(activity, AvatarActivity::class.java)
                // Request code 3 comes back through onActivityResult, which shows any "msg" extra
                // the avatar screen returns.
                startActivityForResult(intent, 3)
            }
        }

        // This match is case-sensitive: only exact "Male" and "Female" pick their animations, and
        // any other value, including the empty default, loads other_cyclist with the neutral
        // paths.
        var keyPaths = when (avatarGender) {
            "Male" -> {
                binding.root.animation_view.setAnimation(R.raw.man_cyclist)
                maleKeyPathList
            }
            "Female" -> {
                binding.root.animation_view.setAnimation(R.raw.woman_cyclist)
                femaleKeyPathList
            }
            else -> {
                binding.root.animation_view.setAnimation(R.raw.other_cyclist)
                neutralKeyPathList
            }
        }

        try {
            // Color.parseColor throws on a malformed string, so runCatching checks it once here;
            // an empty color, as when there is no avatar, skips recoloring.
            if (avatarSkinColor.trim().toString() != "" && runCatching { Color.parseColor(avatarSkinColor) }.isSuccess) {
                if (this::binding.isInitialized) {
                    keyPaths.forEach { keyPath ->
                        try {

                            // Each callback keeps a reference to avatarSkinColor; a later
                            // configureAvatar call adds new callbacks on the same key paths with
                            // the new color.
                            binding.animationView.addValueCallback(keyPath, LottieProperty.COLOR, object : SimpleLottieValueCallback<Int> {
                                override fun getValue(frameInfo: LottieFrameInfo<Int>?): Int {
                                    // The color is parsed on every frame; it was checked above.
                                    return Color.parseColor(avatarSkinColor)
                                }
                            })
                        } catch (e: Exception) {
                        }
                    }

                }
            }
        } catch (e: Exception) {

        }
    }
}
