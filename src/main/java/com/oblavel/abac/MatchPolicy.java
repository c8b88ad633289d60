package com.oblavel.abac;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a type or method as a target of policy matching, optionally naming
 * the Resource and Action to be used for it.
 */
@Target({ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface MatchPolicy {
    /**
     * set Resource of the annotated type or method.
     */
    String resource() default "";
    /**
     * set Action of the annotated type or method.
     */
    String action() default "";
}
