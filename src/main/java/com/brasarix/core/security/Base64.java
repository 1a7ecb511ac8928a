/*
 * Wraps the JDK's basic Base64 coder; decode throws IllegalArgumentException on line breaks or
 * characters outside the alphabet.
 */
package com.brasarix.core.security;

/**
 * Standard Base64, bytes to bytes.
 */
public class Base64 {

	public static byte[] encode(byte[] data){
		return java.util.Base64.getEncoder().encode(data);
	}

	public static byte[] decode(byte[] data){
		return java.util.Base64.getDecoder().decode(data);
	}
}
