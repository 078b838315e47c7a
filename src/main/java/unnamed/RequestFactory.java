/*
 * Builds a ByteBlock processor from a RawPayload request through createProcessor.
 */
package unnamed;

public interface RequestFactory {
  ByteBlock createProcessor(RawPayload request);
}
