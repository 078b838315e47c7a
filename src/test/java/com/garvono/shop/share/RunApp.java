/*
 * Runs the AppLauncher tests through JUnit, prints every failure's stack trace and exits the JVM
 * with 0 on success, otherwise 1.
 */
package com.garvono.shop.share;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/** `mvn -q test-compile exec:java`: starts the program (AppLauncher) and exits when it is done. */
public final class RunApp {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppLauncher.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
