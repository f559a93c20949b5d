// Stand-in for com.crashlytics.android.answers.CustomEvent (Fabric Answers, a retired SDK no registry serves).
package com.crashlytics.android.answers;

public class CustomEvent extends AnswersEvent<CustomEvent> {
    final String eventName;

    public CustomEvent(String eventName) {
        this.eventName = eventName;
    }
}
