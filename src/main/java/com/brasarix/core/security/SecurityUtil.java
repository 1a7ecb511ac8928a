/*
 * Decodes a Base64 payload, RSA-encrypts it with the key pair's public key in 100-byte chunks, and
 * returns the joined ciphertext as Base64 text.
 */
package com.brasarix.core.security;

import java.security.KeyPair;

import javax.crypto.Cipher;

import org.apache.commons.lang.ArrayUtils;

/**
 *  安全组件工具类
 *
 */
public class SecurityUtil {

    /**
     * RSA公钥加密
     * @param samlResponseBase64Encoded saml响应信息
     * @return 加密后的响应信息
     * @throws RuntimeException
     */
    public static String encode(String samlResponseBase64Encoded, KeyPair keyPair) throws RuntimeException {

        try {
            byte[] samlResponse = org.apache.commons.codec.binary.Base64.decodeBase64(samlResponseBase64Encoded);

            Cipher cipher = Cipher.getInstance("RSA");
            cipher.init(Cipher.ENCRYPT_MODE, keyPair.getPublic());

            byte[] dataReturn = new byte[0];
            // Each chunk of up to 100 bytes is encrypted on its own and its output appended, so a
            // 250-byte input is encrypted as chunks of 100, 100 and 50 bytes.
            for (int i = 0; i < samlResponse.length; i += 100) {
                byte[] block  = cipher.doFinal(ArrayUtils.subarray(samlResponse, i, i + 100));
                dataReturn = ArrayUtils.addAll(dataReturn, block);
            }

            return org.apache.commons.codec.binary.Base64.encodeBase64String(dataReturn);
        } catch (Exception e) {
            // Any decoding, key or cipher failure surfaces unchecked as a RuntimeException
            // wrapping the cause.
            throw new RuntimeException(e);
        }
    }

}
