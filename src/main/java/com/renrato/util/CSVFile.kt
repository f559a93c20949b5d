package com.renrato.util

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

// CSV of zipcodes, one row per zipcode with the zipcode in the first column
class CSVFile(private val inputStream: InputStream) {

    // returns the columns of the first row whose zipcode matches, or null if none does
    fun getStateCity(zipcode: String?): List<String>? {
        // Stays null when no row matches, including when zipcode is null, since equals(null, true)
        // is false.
        var result : List<String>? = null
        val bufferedReader = BufferedReader(InputStreamReader(inputStream))
        try {
            var line = bufferedReader.readLine()
            while (line != null) {
                // A line with no comma still yields one token, so tokens[0] always exists.
                val tokens: List<String> = line.split(",")
                // The match ignores case and stops at the first matching row.
                if(tokens[0].equals(zipcode, true)){
                    result = tokens
                    break
                }
                line = bufferedReader.readLine()
            }
            // The stream is consumed and closed here, so each instance serves a single lookup.
            inputStream.close()
        } catch (e: IOException) {
            // Read failures are rethrown unchecked, so callers need no IOException handling.
            throw RuntimeException("Error in reading CSV file: " + e)
        }
        return result
    }
}
