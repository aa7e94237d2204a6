// Stand-in for RongCloud IMLib's @MessageTag: names a MessageContent type on the wire (value) and says
// whether the IM client stores it and counts it as unread (flag).
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    /** Neither stored nor counted. */
    int NONE = 0;
    /** Stored in the conversation's history. */
    int ISPERSISTED = 1;
    /** Stored and counted as unread (implies persisted). */
    int ISCOUNTED = 2 | ISPERSISTED;
    /** Status message: delivered to listeners only, never stored. */
    int STATUS = 16;

    String value();

    int flag() default ISCOUNTED;
}
