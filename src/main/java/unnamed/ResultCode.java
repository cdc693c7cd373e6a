/*
 * Groups int constants from UNSET (-1) to FIFTH (4) under an annotation kept only in source.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ResultCode {

    int UNSET = -1;
    int FIRST = 0;
    int SECOND = 1;
    int THIRD = 2;
    int FOURTH = 3;
    int FIFTH = 4;

}
