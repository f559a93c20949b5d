/*
 * Holds the user record the server answers with, read-only from outside: every field has a getter
 * and none has a setter, so values arrive only by filling the fields directly from the answer. The
 * units are not handed out as strings but as the yes/no checks isCms and isLbs, which callers use
 * to read height and weight.
 */
package com.renrato.rest.model;

/**
 * The signed-in user as the login, sign-up and profile calls answer it (users/...), with the token
 * and any message. Heights are in cm or inches after height_unit ("cms"/"ft"), weights in lbs or
 * kg after weight_unit ("lbs"/"kg").
 */
public class LoginResponse {

    /**
     * Both id and user_id are kept as Integer, so either is null when the answer leaves it out.
     */
    private Integer id;
    private Integer user_id;
    private String token;
    private String message;
    private String email;
    private String first_name;
    private String last_name;
    private String user_type;
    private String date_of_birth;
    private String gender;
    /**
     * As primitives, height and weight read 0 when absent.
     */
    private float height;
    private float weight;
    private String height_unit;
    private String weight_unit;
    private String distance_type;
    private String dashboard_version;
    private String country;
    private String state;
    private String city;
    private String postal_code;
    private String industry;
    private String company;
    private String created;

    public Integer getId() { return id; }

    public Integer getUserId() { return user_id; }

    public String getToken() { return token; }

    public String getMessage() { return message; }

    public String getEmail() { return email; }

    public String getFirstName() { return first_name; }

    public String getLastName() { return last_name; }

    public String getUserType() { return user_type; }

    public String getDateOfBirth() { return date_of_birth; }

    public String getGender() { return gender; }

    public float getHeight() { return height; }

    public float getWeight() { return weight; }

    /**
     * The constant is compared against the field, so a null or unknown height_unit gives false,
     * meaning inches; case is ignored, so "CMS" counts.
     */
    public boolean isCms() { return "cms".equalsIgnoreCase(height_unit); }

    /**
     * The same rule holds for weight: anything but "lbs" in any case, null included, gives false,
     * meaning kg.
     */
    public boolean isLbs() { return "lbs".equalsIgnoreCase(weight_unit); }

    public String getDistanceType() { return distance_type; }

    public String getDashboardVersion() { return dashboard_version; }

    public String getCountry() { return country; }

    public String getState() { return state; }

    public String getCity() { return city; }

    public String getPostalCode() { return postal_code; }

    public String getIndustry() { return industry; }

    public String getCompany() { return company; }

    public String getCreated() { return created; }
}
