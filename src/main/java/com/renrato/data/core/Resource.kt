/*
 * Wraps a result with a Status, optional data and a message; success defaults the message to
 * empty, error requires one, and loading leaves it null.
 */
package com.renrato.data.core

data class Resource<out T>(val status: Status ,  val data: T? , val message: String? ) {

    companion object {
        fun <T> success(data: T? ,msg: String = "") : Resource<T> {
            return Resource(Status.SUCCESS , data , msg)
        }

        fun <T> error(message: String , data: T?) : Resource<T> {
            return Resource(Status.ERROR , data , message)
        }

        fun <T> loading(data: T?) : Resource<T> {
            return Resource(Status.LOADING , data , null)
        }

    }
}
