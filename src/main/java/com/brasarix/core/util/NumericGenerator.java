/*
 * Declares string-form numeric generation with bounds on result length.
 */
package com.brasarix.core.util;

public interface NumericGenerator {
	public String getNextNumberAsString();
	public int minLength();
	public int maxLength();
}
