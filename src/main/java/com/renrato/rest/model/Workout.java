/*
 * Models one workout both as a local row and as the JSON body and answer of the workouts call. Two
 * transient fields, the local row id and the sync flag, stay inside the app, since Gson skips
 * transient fields; everything else is serialized, with the snake_case keys named by
 * SerializedName. The goal fields come from the server, so a workout built locally keeps their
 * defaults: null goalType, 0 goalValue and counts, and false isAchieved.
 */
package com.renrato.rest.model;

import com.google.gson.annotations.SerializedName;

/**
 * A workout as stored locally and exchanged with the server (users/{id}/workouts), with the goal
 * fields the server adds to each day.
 */
public class Workout {

    /** The local database row id; not sent. */
    private transient int localID;
    /** 1 once the row reached the server; not sent. */
    private transient int isSync;

    /**
     * Fields without SerializedName go out under their own names, such as rotations, user and
     * timezone.
     */
    private int rotations;
    private double calories;
    private double distance;
    private int duration;
    private int resistance;
    private int user;
    private String timezone;
    /**
     * The annotation repeats the field name, so the key is start_time either way; the same holds
     * for end_time.
     */
    @SerializedName("start_time")
    private String start_time;
    @SerializedName("end_time")
    private String end_time;
    @SerializedName("goal_type")
    private String goalType;
    @SerializedName("goal_value")
    private double goalValue;
    @SerializedName("is_achieved")
    private boolean isAchieved;
    /**
     * Filled only from the server's answer and 0 when the key is missing, like mileGoalCount
     * below.
     */
    @SerializedName("calorie_goal_count")
    private int calorieGoalCount;
    @SerializedName("mile_goal_count")
    private int mileGoalCount;

    public int getLocalID() { return localID; }
    public void setLocalID(int localID) { this.localID = localID; }

    public int getIsSync() { return isSync; }
    public void setIsSync(int isSync) { this.isSync = isSync; }

    public int getRotations() { return rotations; }
    public void setRotations(int rotations) { this.rotations = rotations; }

    public double getCalories() { return calories; }
    public void setCalories(double calories) { this.calories = calories; }

    public double getDistance() { return distance; }
    public void setDistance(double distance) { this.distance = distance; }

    public int getDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }

    public int getResistance() { return resistance; }
    public void setResistance(int resistance) { this.resistance = resistance; }

    public int getUser() { return user; }
    public void setUser(int user) { this.user = user; }

    public String getTimezone() { return timezone; }
    public void setTimezone(String timezone) { this.timezone = timezone; }

    public String getStart_time() { return start_time; }
    public void setStart_time(String start_time) { this.start_time = start_time; }

    public String getEnd_time() { return end_time; }
    public void setEnd_time(String end_time) { this.end_time = end_time; }

    public String getGoalType() { return goalType; }
    public void setGoalType(String goalType) { this.goalType = goalType; }

    public double getGoalValue() { return goalValue; }
    public void setGoalValue(double goalValue) { this.goalValue = goalValue; }

    public boolean isAchieved() { return isAchieved; }
    public void setIsAchieved(boolean isAchieved) { this.isAchieved = isAchieved; }

    public int getCalorieGoalCount() { return calorieGoalCount; }
    public void setCalorieGoalCount(int calorieGoalCount) { this.calorieGoalCount = calorieGoalCount; }

    public int getMileGoalCount() { return mileGoalCount; }
    public void setMileGoalCount(int mileGoalCount) { this.mileGoalCount = mileGoalCount; }
}
