// Stand-in for Firebase Realtime Database's PropertyName (the database is not served): the key under which
// a record's field is stored, read by the in-memory database in da.*.
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PropertyName {
    String value();
}
