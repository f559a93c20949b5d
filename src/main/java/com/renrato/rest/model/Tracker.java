/*
 * Holds one day's row of a challenge tracker; the date stays a string as given, and value defaults
 * to 0 and isAchieved to false when they are never set.
 */
package com.renrato.rest.model;

/**
 * One day of a challenge's tracker: the date, the day's value and whether the goal was met.
 */
public class Tracker {

    private String date;
    private float value;
    private boolean isAchieved;

    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }

    public float getValue() { return value; }
    public void setValue(float value) { this.value = value; }

    public boolean isAchieved() { return isAchieved; }
    public void setIsAchieved(boolean isAchieved) { this.isAchieved = isAchieved; }
}
