package com.oblavel.abac.api;

import java.util.List;

/**
 * Interface for policy rules storage.
 */
public interface PolicyRepository {

    /**
     * Get all PolicyRule in current repository.
     */
    List<PolicyRule> findAllPolicyRules();

}
