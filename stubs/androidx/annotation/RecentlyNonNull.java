// Stand-in for androidx.annotation.RecentlyNonNull (not served: androidx.annotation 1.8.1 on the
// class path lacks it). A marker for members that recently became non-null; no checks are made.
package androidx.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD})
public @interface RecentlyNonNull {
}
