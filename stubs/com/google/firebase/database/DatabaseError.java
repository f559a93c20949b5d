// Stand-in for com.google.firebase.database.DatabaseError (firebase-database, not served by any registry here):
// the reason a listener was cancelled. The in-memory database never cancels one by itself.
package com.google.firebase.database;

public final class DatabaseError {
    public static final int PERMISSION_DENIED = -3;
    public static final int DISCONNECTED = -4;

    private final int code;
    private final String message;

    private DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static DatabaseError fromCode(int code) {
        // Only PERMISSION_DENIED gets its own message here; the library has a specific message for
        // each known code, DISCONNECTED included.
        return new DatabaseError(code, code == PERMISSION_DENIED ? "Permission denied" : "Database error " + code);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
