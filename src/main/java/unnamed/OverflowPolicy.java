/*
 * Five constants in fixed order, with no fields or behavior of their own.
 */
package unnamed;

public enum OverflowPolicy {
	MISSING,
	ERROR,
	BUFFER,
	DROP,
	LATEST;
}
