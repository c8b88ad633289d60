package com.oblavel.abac.api;

/**
 * Interface for policy evaluation.
 */
public interface PolicyEvaluator {
    /**
     * Evaluate policies with the target attributes(access context).
     *
     * @param profile  user-profile attribute in current access context
     * @param resource resource attribute in current access context
     * @param action   action attribute in current access context
     * @param environ  environ attribute in current access context
     * @return true access is permitted, false access is denied.
     */
    boolean evaluate(Object profile, Object resource, Object action, Object environ);
}
