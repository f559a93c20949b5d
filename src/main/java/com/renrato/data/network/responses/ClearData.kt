/*
 * Declares no fields, so Gson fills nothing from the matching JSON object.
 */
package com.renrato.data.network.responses

class ClearData
