// Stand-in for com.crashlytics.android.answers.ContentViewEvent (Fabric Answers, a retired SDK no registry serves).
package com.crashlytics.android.answers;

public class ContentViewEvent extends AnswersEvent<ContentViewEvent> {
    String contentName;

    public ContentViewEvent putContentName(String contentName) {
        this.contentName = contentName;
        return this;
    }
}
