package com.oblavel.abac.api;

/**
 * Interface for user-access verification, used by user-application to perform access-verify calls.
 */
public interface PolicyVerifier {

    /**
     * Verify access for a resource with an action given as a string.
     */
    void verify(Object accessResource, String accessAction);

    /**
     * Verify access for a resource with an action given as an enum constant.
     */
    <T extends Enum<T>> void verify(Object accessResource, T accessActionEnum);
}
