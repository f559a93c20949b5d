/*
 * Models one user row from the search answer or a group's member list, with the JSON snake_case
 * keys mapped to camelCase fields by SerializedName, while role and status keep their key names.
 * The selection flag lives only on the client, for the list screen.
 */
package com.renrato.rest.model;

import com.google.gson.annotations.SerializedName;

/**
 * A user found by the user search (users/search?q=...) or listed as a group member, with the
 * member's role and status in the group and whether the user is picked in the list.
 */
public class SearchUser {

    /**
     * Integer, so an id missing from the answer reads null; setId takes an int and boxes it.
     */
    private Integer id;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("profile_image")
    private String profileImage;
    private String role;
    private String status;
    /**
     * Transient, so Gson neither reads nor writes it and every parsed user starts unselected.
     */
    private transient boolean isSelected;

    public Integer getId() { return id; }
    public void setId(int id) { this.id = id; }

    public String getFirstName() { return firstName; }
    public void setFirstName(String firstName) { this.firstName = firstName; }

    public String getLastName() { return lastName; }
    public void setLastName(String lastName) { this.lastName = lastName; }

    public String getFullName() {
        // Null parts become empty strings and the space is always kept, so this never returns
        // null.
        return (firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName);
    }

    public String getProfileImage() { return profileImage; }
    public void setProfileImage(String profileImage) { this.profileImage = profileImage; }

    public String getRole() { return role; }
    public void setRole(String role) { this.role = role; }

    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }

    public boolean isSelected() { return isSelected; }
    public void setIsSelected(boolean isSelected) { this.isSelected = isSelected; }
}
