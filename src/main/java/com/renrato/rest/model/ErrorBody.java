/*
 * Reads an API error body. errorCode is an int, so an absent error_code reads as 0 rather than as
 * missing.
 */
package com.renrato.rest.model;

import com.google.gson.annotations.SerializedName;

/**
 * The body of an API error: a detail message and, for some errors, an error code.
 */
public class ErrorBody {

    private String detail;
    @SerializedName("error_code")
    private int errorCode;

    public String getDetail() { return detail; }

    public int getErrorCode() { return errorCode; }
}
