package com.brasarix.core.util;

/**
 * A sub-interface to NumericGenerator that abstracts the ability to generate primitive long
 * values in addition to Long values.
 */
public interface LongNumericGenerator extends NumericGenerator {
	/**
	 * Primitive form, so callers can avoid boxing a Long.
	 */
	public long getNextLong();
}
