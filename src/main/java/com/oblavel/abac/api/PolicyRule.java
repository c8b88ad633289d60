package com.oblavel.abac.api;

import java.util.function.Predicate;

/**
 * A policy rule: permits the access contexts that it accepts.
 */
public interface PolicyRule extends Predicate<AccessContext> {
}
