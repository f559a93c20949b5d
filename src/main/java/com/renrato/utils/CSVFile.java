/*
 * Reads the stream line by line, splits each line on commas and stops at the first row whose
 * trimmed first column equals the zip code, ignoring case.
 */
package com.renrato.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * A CSV of zip codes, one row per zip code with the zip code in the first column.
 */
public class CSVFile {

    private final InputStream inputStream;

    public CSVFile(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    /** The columns of the first row whose zip code matches, or null when none does. */
    public String[] getStateCity(String zipcode) {
        // Try-with-resources closes the stream after the scan, so one instance serves one lookup.
        // A later call reads a closed stream and fails with a RuntimeException.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] tokens = line.split(",");
                if (tokens[0].trim().equalsIgnoreCase(zipcode)) return tokens;
            }
        } catch (IOException e) {
            throw new RuntimeException("Error in reading CSV file: " + e);
        }
        return null;
    }
}
