/*
 * Stand-in for the platform's service annotation: the name under which
 * BondeInterfaceFactory offers an instance of the annotated class.
 */
package cn.com.talvonia.bonde.commons.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Interface {
    String value();
}
