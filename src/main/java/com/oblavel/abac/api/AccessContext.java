package com.oblavel.abac.api;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

/**
 * AccessContexts.
 *
 * Each instance of AccessContext is composed of 4 components:
 *  - profile
 *  - resource
 *  - action
 *  - environ
 */
@Data
@Builder
@AllArgsConstructor
public class AccessContext {
    /**
     * User related profile of the current access.
     */
    private Object profile;
    /**
     * Resource to be operated in the current access.
     */
    private Object resource;
    /**
     * Action to be performed in the current access.
     */
    private Object action;
    /**
     * Environment data of the current access.
     */
    private Object environ;
}
