/*
 * A runtime-retained type qualifier that carries a Class and is limited to local and resource
 * variables.
 */
package unnamed;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.TargetLocations;
import org.checkerframework.framework.qual.TypeUseLocation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The empty SubtypeOf list makes this qualifier the top of its own hierarchy.
 */
@SubtypeOf({})
@Documented @Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@TargetLocations({ TypeUseLocation.LOCAL_VARIABLE,
        TypeUseLocation.RESOURCE_VARIABLE })
public @interface ClassTypeAnnotation {
    // If no class is given, the value is Object.class.
    Class<?> value() default Object.class;
}
