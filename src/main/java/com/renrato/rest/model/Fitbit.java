/*
 * Holds the totals of one window of workouts and derives the values the upload needs. These are
 * rounded calories, steps from rotations, and the start time and day, reformatted from startDate
 * on each call. Setters fill the fields, and the derived getters never store anything.
 */
package com.renrato.rest.model;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * One Fitbit upload: the totals of a window of local workouts (ids minID..maxID), starting at
 * startDate ("yyyy-MM-dd'T'HH:mm:ss'Z'").
 */
public class Fitbit {

    private static final String SERVER_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    private float totalCal;
    private float totalMile;
    private int rotation;
    private long duration;
    private String startDate;
    private String endDate;
    private String previousStart;
    private int minID;
    private int maxID;

    /**
     * Parses startDate with SERVER_FORMAT and reformats it with the given pattern. 'Z' is a
     * literal and both formatters use the default time zone, so the fields come out as written;
     * for example, a time part of T07:30:15Z gives 07:30:15. A null or malformed startDate gives
     * an empty string.
     */
    private String format(String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new SimpleDateFormat(SERVER_FORMAT, Locale.ENGLISH).parse(startDate));
        } catch (Exception e) {
            return "";
        }
    }

    /** The calories, rounded to whole ones. */
    public int getTotalCal() { return Math.round(totalCal); }
    /**
     * Calories are stored unrounded. getTotalCal rounds half up, so 12.5 gives 13 and 12.4 gives
     * 12.
     */
    public void setTotalCal(float totalCal) { this.totalCal = totalCal; }

    public float getTotalMile() { return totalMile; }
    public void setTotalMile(float totalMile) { this.totalMile = totalMile; }

    public int getRotation() { return rotation; }
    /**
     * getTotalSteps halves this with integer division, which drops an odd rotation, so 7 rotations
     * give 3 steps.
     */
    public void setRotation(int rotation) { this.rotation = rotation; }

    /** Two rotations make one step. */
    public int getTotalSteps() { return rotation / 2; }

    /** In milliseconds. */
    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }

    /** The start time of day, "HH:mm:ss". */
    public String getStartDate() { return format("HH:mm:ss"); }
    public void setStartDate(String startDate) { this.startDate = startDate; }

    /** The start day, "yyyy-MM-dd". */
    public String getDate() { return format("yyyy-MM-dd"); }

    public String getEndDate() { return endDate; }
    public void setEndDate(String endDate) { this.endDate = endDate; }

    public String getPreviousStart() { return previousStart; }
    public void setPreviousStart(String previousStart) { this.previousStart = previousStart; }

    public int getMinID() { return minID; }
    public void setMinID(int minID) { this.minID = minID; }

    public int getMaxID() { return maxID; }
    public void setMaxID(int maxID) { this.maxID = maxID; }
}
