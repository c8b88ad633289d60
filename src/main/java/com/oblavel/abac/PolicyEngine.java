/*
 * Grants an access when any repository rule accepts a context built from profile, resource, action
 * and environment, and turns a denial into a SecurityException. verify takes the current profile
 * and environment from the suppliers, and guard wraps an interface in a proxy that calls verify
 * before each marked method.
 */
package com.oblavel.abac;

import com.oblavel.abac.api.AccessContext;
import com.oblavel.abac.api.PolicyEvaluator;
import com.oblavel.abac.api.PolicyRepository;
import com.oblavel.abac.api.PolicyVerifier;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.function.Supplier;
import lombok.AllArgsConstructor;

/**
 * Evaluates and verifies accesses against the rules of a repository.
 */
@AllArgsConstructor
public class PolicyEngine implements PolicyEvaluator, PolicyVerifier {
    private final PolicyRepository repository;
    /**
     * Both suppliers are read on every verify call, so the next check sees a changed profile or
     * environment.
     */
    private final Supplier<Object> currentProfile;
    private final Supplier<Object> currentEnviron;

    @Override
    public boolean evaluate(Object profile, Object resource, Object action, Object environ) {
        AccessContext context = new AccessContext(profile, resource, action, environ);
        // Rules are tried in repository order and the first acceptance stops the search; an empty
        // rule list denies everything.
        return repository.findAllPolicyRules().stream().anyMatch(rule -> rule.test(context));
    }

    @Override
    public void verify(Object accessResource, String accessAction) {
        if (!evaluate(currentProfile.get(), accessResource, accessAction, currentEnviron.get())) {
            throw new SecurityException("Access denied: " + accessAction + " on " + accessResource);
        }
    }

    @Override
    public <T extends Enum<T>> void verify(Object accessResource, T accessActionEnum) {
        // The constant's name is the action string, so Action.READ is checked as "READ".
        verify(accessResource, accessActionEnum.name());
    }

    /**
     * Proxies target as type, verifying first each call that MatchPolicy marks.
     */
    @SuppressWarnings("unchecked")
    public <T> T guard(T target, Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            // A method-level annotation replaces the type-level one entirely; their attributes are
            // not merged.
            MatchPolicy policy = method.getAnnotation(MatchPolicy.class);
            if (policy == null) {
                policy = type.getAnnotation(MatchPolicy.class);
            }
            if (policy != null) {
                verify(policy.resource().isEmpty() ? type.getSimpleName() : policy.resource(),
                        policy.action().isEmpty() ? method.getName() : policy.action());
            }
            try {
                return method.invoke(target, args);
            } catch (InvocationTargetException e) {
                // Rethrowing the cause lets callers see the target's own exception instead of the
                // reflection wrapper.
                throw e.getCause();
            }
        });
    }
}
