/*
 * Tests the engine with two rules: a profile may READ the resource equal to itself, and "admin"
 * may do anything.
 */
package com.oblavel.abac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Test;

public class PolicyTest {
    enum Action { READ }

    @MatchPolicy(resource = "ann")
    interface Reports {
        @MatchPolicy(action = "READ")
        String read();
    }

    private String profile = "ann";

    /**
     * The profile supplier reads the mutable field, so assigning it switches the caller.
     */
    private final PolicyEngine engine = new PolicyEngine(() -> List.of(
            c -> "READ".equals(c.getAction()) && c.getProfile().equals(c.getResource()),
            c -> "admin".equals(c.getProfile())), () -> profile, () -> null);

    @Test
    public void evaluatePermitsWhenARuleAccepts() {
        assertTrue(engine.evaluate("ann", "ann", "READ", null));
        // "bob" differs from "ann" and is not admin, so no rule accepts.
        assertFalse(engine.evaluate("bob", "ann", "READ", null));
    }

    @Test
    public void verifyThrowsWhenDenied() {
        engine.verify("ann", Action.READ);
        assertThrows(SecurityException.class, () -> engine.verify("ann", "WRITE"));
    }

    @Test
    public void guardVerifiesMarkedCalls() {
        Reports reports = engine.guard(() -> "report", Reports.class);
        // read()'s own annotation hides the interface's resource "ann", so the check uses
        // "Reports" and "READ".
        profile = "Reports";
        assertEquals("report", reports.read());
        profile = "bob";
        assertThrows(SecurityException.class, reports::read);
    }
}
