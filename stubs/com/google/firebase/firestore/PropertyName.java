// Stand-in for com.google.firebase.firestore.PropertyName (not served by any registry here): names the stored key of a
// bean property; read by the stand-in class mapper (com.google.firebase.internal.BeanMapper).
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface PropertyName {
    String value();
}
