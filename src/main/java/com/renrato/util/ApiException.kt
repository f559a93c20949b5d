/*
 * An IOException that carries a message and an optional, mutable numeric error code.
 */
package com.renrato.util

import java.io.IOException

class ApiException(message: String, var errorCode: Int? = null): IOException(message)
