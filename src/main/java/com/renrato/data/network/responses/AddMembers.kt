/*
 * Holds an untyped users list; Gson serializes the private field as users.
 */
package com.renrato.data.network.responses

import java.util.ArrayList

class AddMembers(
    private val users : ArrayList<*>
){

}
