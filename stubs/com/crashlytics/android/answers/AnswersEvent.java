// Stand-in for com.crashlytics.android.answers.AnswersEvent (Fabric Answers, a retired SDK no registry serves): an
// event's custom attributes.
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AnswersEvent<T extends AnswersEvent> {
    final Map<String, Object> attributes = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public T putCustomAttribute(String key, String value) {
        attributes.put(key, value);
        return (T) this;
    }
}
