/*
 * Maps a Firebase Realtime Database node that describes a forced update. Each @get/@set
 * PropertyName pair binds a snake_case key to its camelCase property in both directions. Every
 * property has a default, which gives the data class the no-argument constructor the database
 * mapper needs.
 */
package com.renrato.data.network.responses

import com.google.firebase.database.PropertyName

data class AndroidForceUpdateConfig (
    @get: PropertyName("force_update")
    @set: PropertyName("force_update")
    var forceUpdate : Boolean? = false,

    @get: PropertyName("force_update_title")
    @set: PropertyName("force_update_title")
    var forceUpdateTitle : String? = null,

    @get: PropertyName("last_force_update_code")
    @set: PropertyName("last_force_update_code")
    var lastForceUpdateCode : Long? = 0,

    @get: PropertyName("new_version_code")
    @set: PropertyName("new_version_code")
    var newVersionCode : Long? = 0,

    @get: PropertyName("release_note")
    @set: PropertyName("release_note")
    var releaseNote : String? = null,

    @get: PropertyName("user_ids")
    @set: PropertyName("user_ids")
    var userIds : String? = null
)
