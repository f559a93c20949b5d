/*
 * A write-only request body whose setters fill three fields. With no SerializedName, the
 * snake_case field names are the JSON keys, so renaming a field changes the request.
 */
package com.renrato.rest.model;

/**
 * The body that creates or edits a group.
 */
public class CreateGroup {

    private String name;
    private boolean allow_members_to_invite;
    private boolean is_public;

    public void setName(String name) { this.name = name; }

    public void setAllow_members_to_invite(boolean allow_members_to_invite) { this.allow_members_to_invite = allow_members_to_invite; }

    public void setIs_public(boolean is_public) { this.is_public = is_public; }
}
