/*
 * Firebase-mapped config read from the keys user_ids and is_disable_for_all. Both properties stay
 * null when their key is absent.
 */
package com.renrato.data.network.responses

import com.google.firebase.database.PropertyName

data class AndroidSliderAnimConfig (

    @get: PropertyName("user_ids")
    @set: PropertyName("user_ids")
    var userIds : String? = null,

    @get: PropertyName("is_disable_for_all")
    @set: PropertyName("is_disable_for_all")
    var isDisableForAll : Boolean? = null,
)
