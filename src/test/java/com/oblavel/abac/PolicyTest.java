package com.oblavel.abac;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.oblavel.abac.api.PolicyRule;
import java.util.List;
import org.junit.Test;

public class PolicyTest {
    enum Action { READ }

    private final PolicyRule readOwn = c -> "READ".equals(c.getAction()) && c.getProfile().equals(c.getResource());
    private final PolicyEngine engine =
            new PolicyEngine(() -> List.of(readOwn, c -> "admin".equals(c.getProfile())), () -> "ann", () -> null);

    @Test
    public void evaluatePermitsWhenARuleAccepts() {
        assertTrue(engine.evaluate("ann", "ann", "READ", null));
        assertFalse(engine.evaluate("bob", "ann", "READ", null));
    }

    @Test
    public void verifyThrowsWhenDenied() {
        engine.verify("ann", Action.READ);
        assertThrows(SecurityException.class, () -> engine.verify("ann", "WRITE"));
    }
}
