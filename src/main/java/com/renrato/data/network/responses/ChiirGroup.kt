/*
 * Carries one group record that Gson parses from JSON and that can travel between Android
 * components as a Parcelable. writeToParcel writes the fields in a fixed order. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so any change to one
 * must be made in the other.
 */
package com.renrato.data.network.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Gson fills the display name from group_display_name or display_name, and the image from
 * group_image or group_photo.
 */
data class ChiirGroup(
    @SerializedName("id")
    val id: Int,
    @SerializedName(value = "group_display_name", alternate = ["display_name"])
    val group_display_name: String,
    @SerializedName("allow_members_to_invite")
    val allow_members_to_invite: Boolean,
    @SerializedName("is_member_of_group")
    var is_member_of_group: Boolean,
    @SerializedName("total_member")
    var total_member: Int,
    @SerializedName("admin_id")
    val admin_id: Int,
    @SerializedName(value = "group_image", alternate = ["group_photo"])
    var profile_image: String?,
    @SerializedName("group_type")
    var group_type: Int?
) : Parcelable {
    /**
     * Booleans are read back as ints, where any non-zero value means true. The display name read
     * throws if the parcel held null there.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        // a non-zero flag means a group type value follows
        parcel.readInt().run {
            if(this != 0) return@run parcel.readInt()
            else return@run null
        }

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(group_display_name)
        parcel.writeInt(if (allow_members_to_invite) 1 else 0)
        parcel.writeInt(if (is_member_of_group) 1 else 0)
        parcel.writeInt(total_member)
        parcel.writeInt(admin_id)
        parcel.writeString(profile_image)
        // A null group_type writes only a 0 flag. A value of 7 writes 1 and then 7, which the
        // constructor reads back as 7.
        if(group_type != null){
            parcel.writeInt(1)
        }
        parcel.writeInt(group_type ?: 0)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChiirGroup> {
        override fun createFromParcel(parcel: Parcel): ChiirGroup {
            return ChiirGroup(parcel)
        }

        override fun newArray(size: Int): Array<ChiirGroup?> {
            return arrayOfNulls(size)
        }
    }
}
