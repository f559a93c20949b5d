/*
 * A request body for a new challenge goal, with the snake_case field names used as the body's
 * keys. goal is a float, so a fractional daily goal such as 2.5 miles is kept.
 */
package com.renrato.rest.model;

/**
 * A new challenge's goal, sent to users/{id}/goals: the challenge type, the goal type (1 calories,
 * 3 miles) and the daily goal.
 */
public class Goal {

    private int challenge_type_id;
    private int goal_type_id;
    private float goal;

    public int getChallenge_type_id() { return challenge_type_id; }
    public void setChallenge_type_id(int challenge_type_id) { this.challenge_type_id = challenge_type_id; }

    public int getGoal_type_id() { return goal_type_id; }
    public void setGoal_type_id(int goal_type_id) { this.goal_type_id = goal_type_id; }

    public float getGoal() { return goal; }
    public void setGoal(float goal) { this.goal = goal; }
}
