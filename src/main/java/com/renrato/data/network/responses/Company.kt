/*
 * Company id and name read by Gson. toString returns just the name, so anything that prints the
 * object, such as a default list adapter, shows only the name.
 */
package com.renrato.data.network.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Company(
    @Expose
    @SerializedName("id")
    var id: Int,
    @Expose
    @SerializedName("name")
    var name: String
) : Serializable {

    override fun toString(): String {
        return name
    }
}
