/*
 * JUnit rule for tests that run against the cloud stand-in (com.th.standin.cloud.CloudStandIn):
 * starts it once per JVM and forgets what earlier tests did before each test.
 */
package com.th.standin;

import com.th.standin.cloud.CloudStandIn;

import org.junit.rules.ExternalResource;

public class CloudRule extends ExternalResource {
    @Override
    protected void before() throws Throwable {
        CloudStandIn.start();
        CloudStandIn.reset();
    }
}
