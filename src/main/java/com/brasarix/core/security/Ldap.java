/*
 * Produces an LDAP-style "{SHA}" password value: the Base64 of the password's SHA digest, or an
 * empty string for null.
 */
package com.brasarix.core.security;

public class Ldap
{
  public static String getSha(String password)
  {
    if (password == null) {
      return "";
    }
    return "{SHA}" + new String(Base64.encode(Sha.getDigestOfBytes(password.getBytes())));
  }

  public static String getSha(byte[] password)
  {
    if (password == null) {
      return "";
    }

    return "{SHA}" + new String(Base64.encode(Sha.getDigestOfBytes(password)));
  }
}
