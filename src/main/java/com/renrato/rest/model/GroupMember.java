/*
 * Holds one leaderboard row, filled through setters, and turns the stored name parts into display
 * text: getFullName for the list and getTopName for the top-three labels. Null name parts are read
 * as empty strings, so neither name method returns null.
 */
package com.renrato.rest.model;

/**
 * A member's line in a group's leaderboard: rank, the stat being ranked (in "calories", whichever
 * stat it is) and who the member is.
 */
public class GroupMember {

    private int userId;
    private int rank;
    private double calories;
    private String firstName;
    private String lastName;
    private String profileImage;

    public int getUserId() { return userId; }
    public void setUserId(int userId) { this.userId = userId; }

    public int getRank() { return rank; }
    public void setRank(int rank) { this.rank = rank; }

    public double getCalories() { return calories; }
    public void setCalories(double calories) { this.calories = calories; }

    public void setFirstName(String firstName) { this.firstName = firstName; }

    public void setLastName(String lastName) { this.lastName = lastName; }

    public String getProfileImage() { return profileImage; }
    public void setProfileImage(String profileImage) { this.profileImage = profileImage; }

    public String getFullName() {
        // The joining space is always kept, so a member whose names are both null gets a single
        // space back.
        return (firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName);
    }

    /** The short name under a top-three photo: the first name and the last name's initial. */
    public String getTopName() {
        String first = firstName == null ? "" : firstName;
        // With first "Jo" and last "Park" this gives "Jo P."; a null or empty last name gives the
        // first name alone, which keeps charAt(0) off an empty string.
        return lastName == null || lastName.isEmpty() ? first : first + " " + lastName.charAt(0) + ".";
    }
}
