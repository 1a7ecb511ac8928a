package com.brasarix.core.util;

/**
 * Interface for generating random Strings.
 * 
 * The following properties of the generated Strings can be configured:
 * <ul>
 * <li>The algorithm</li>
 * <li>The length</li>
 * </ul>
 * 
 */
public interface RandomStringGenerator {
    /**
     * The default length of generated Strings.
     */
    public static final int DEFAULT_LENGTH = 36;

    /**
     * Implementations decide the length used by the no-argument methods; DEFAULT_LENGTH is 36.
     */
    public int getDefaultLength();
    
    /**
     * Returns an algorithm that is used to create a random String.
     * 
     * @return an algorithm for generating a random String.
     */
    public String getAlgorithm();

    /**
     * Generates a new random String in the specified length.
     * 
     * @param len
     *            The length of the generating String value.
     * @return A new random String in the specified length.
     */
    public String getNewString(int len);

    /**
     * Generates a new random String in the default length.
     * 
     * @return A new random String in the default length.
     */
    public String getNewString();

    /**
     * Generates a new random byte array in the specified length than can be used
     * as a String.
     * 
     * @return A new random byte array in the specified length that can be used
     *         as a String.
     */
    public byte[] getNewStringAsBytes(int len);

    /**
     * Generates a new random byte array in the default length than can be used
     * as a String.
     * 
     * @return A new random byte array in the default length that can be used as
     *         a String.
     */
    public byte[] getNewStringAsBytes();

}
