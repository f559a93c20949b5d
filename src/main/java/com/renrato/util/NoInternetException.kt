/*
 * An IOException type for reporting that no internet connection is available.
 */
package com.renrato.util

import java.io.IOException

class NoInternetException( message: String) : IOException(message) {

}
