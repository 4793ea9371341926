/*
 * Base for self-checking tests: subclasses implement performTest, and perform runs it, turning
 * normal completion into an "Okay" success outcome and any Exception into a failure outcome. The
 * fail helpers and assertTrue throw TestFailedException carrying a prepared SimpleTestOutcome,
 * which perform unwraps and returns unchanged. printResult calls perform, prints the outcome and,
 * when the outcome holds an exception, its stack trace; runAndPrint does the same on standard
 * output.
 */
package com.prirara.identification.photo.idphoto;

import java.io.PrintStream;

import org.bouncycastle.util.test.TestFailedException;

/**
 * base class for a lightweight test case.
 */
public abstract class SimpleTest
        implements TestCase {
    public static void runAndPrint(TestCase simpleTest) {
        printResult(simpleTest, System.out);
    }

    public static void printResult(TestCase simpleTest, PrintStream printStream) {
        TestOutcome result = simpleTest.perform();
        printStream.println(result.toString());
        if (result.getException() != null) {
            result.getException().printStackTrace(printStream);
        }
    }

    @Override
    public abstract String getName();

    public abstract void performTest()
            throws Exception;

    public void fail(String message) {
        throw new TestFailedException(SimpleTestOutcome.failed(this, message));
    }

    public void failNotEquals(String message, Object expected, Object actual) {
        throw new TestFailedException(SimpleTestOutcome.failedWithValues(this, message, expected, actual));
    }

    public void failWithThrowable(String message, Throwable throwable) {
        throw new TestFailedException(SimpleTestOutcome.failedWithException(this, message, throwable));
    }

    public void assertTrue(String message, boolean result) {
        if (!result) {
            throw new TestFailedException(SimpleTestOutcome.failed(this, message));
        }
    }

    public final TestOutcome successResult() {
        return SimpleTestOutcome.successful(this, "Okay");
    }

    public boolean areEqual(byte[] a, byte[] b) {
        return ByteArrays.areEqual(a, b);
    }

    @Override
    public TestOutcome perform() {
        try {
            performTest();
           return  successResult();
        } catch (TestFailedException e) {
            return e.getResult();
        } catch (Exception e) {
            return SimpleTestOutcome.failedWithException(this, "Exception: " + e, e);
        }

    }
}
