/*
 * Converts byte arrays between raw, Base64 and hex forms and to and from UTF-8 Strings, and
 * gzip-compresses strings into Base64 text and back. The type-selected encode and decode treat any
 * type other than "base64" or "hex", including null, as a pass-through and return the very array
 * passed in.
 */
package com.brasarix.core.util;

import com.brasarix.core.security.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.xmlbeans.impl.util.HexBin;

public class EncodingUtil {
	
	private static final String BASE64 = "base64";
	private static final String HEX = "hex";
	
	private EncodingUtil(){}
	
	public static byte[] encode(String type, byte[] decodedString){
		if(BASE64.equals(type)){
			return Base64.encode(decodedString);
		}else if(HEX.equals(type)){
			return HexBin.encode(decodedString);
		}else {
			return decodedString;
		}
	}
	
	public static byte[] decode(String type, byte[] encodedData){
		if(BASE64.equals(type)){
			return Base64.decode(encodedData);
		}else if(HEX.equals(type)){
			return HexBin.decode(encodedData);
		}else {
			return encodedData;
		}
	}
	
	/**
	 * Same as base64Decode(byte[]); no type argument is taken.
	 */
	public static byte[] decode(byte[] base64EncodedData){
		return Base64.decode(base64EncodedData);
	}
	
	public static byte[] base64Encode(byte[] decodedString){
		return Base64.encode(decodedString);
	}
	
	public static String base64EncodeAsString(byte[] decodedString){
		byte[] bs = base64Encode(decodedString);
		return toString(bs);
	}
	
	public static byte[] base64Decode(byte[] base64EncodedData){
		return Base64.decode(base64EncodedData);
	}
	
	public static byte[] base64Decode(String base64EncodedData){
		return base64Decode(toBytes(base64EncodedData));
	}
	
	public static byte[] hexBinEncode(byte[] decodedString){
		return HexBin.encode(decodedString);
	}
	
	public static String hexBinEncodeAsString(byte[] decodedString){
		byte[] bs = HexBin.encode(decodedString);
		return toString(bs);
	}
	
	public static byte[] hexBinDecode(byte[] hexEncodedData){
		return HexBin.decode(hexEncodedData);
	}
	
	public static byte[] hexBinDecode(String hexEncodedData){
		// Hex needs two characters per byte, so an odd-length string is left-padded with one zero:
		// "abc" is decoded as "0abc", giving two bytes.
		if(hexEncodedData.length() % 2 == 1) hexEncodedData = "0" + hexEncodedData;
		return hexBinDecode(toBytes(hexEncodedData));
	}
	
	public static byte[] toBytes(String s){
		// Null in gives null out; the platform-charset fallback runs only if UTF-8 were
		// unsupported.
		if(s == null) return null;
		try {
			return s.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return s.getBytes();
		}
	}
	
	/**
	 * Decodes as UTF-8, returning null for a null array.
	 */
	public static String toString(byte[] b){
		if(b == null) return null;
		try {
			return new String(b, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return new String(b);
		}
	}
	
	/**
	 * 对字符串进行压缩
	 */
	public static String zipString(String uncompressed) throws IOException {
		ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
		GZIPOutputStream gzipOut = new GZIPOutputStream(byteOut);
		gzipOut.write(uncompressed.getBytes("UTF-8"));
		// Closing finishes the gzip stream and writes its trailer, so the bytes are taken only
		// after close.
		gzipOut.close();
		byte[] compressed = byteOut.toByteArray();
		compressed = Base64.encode(compressed);
		return new String(compressed);
	}
	
	/**
	 * 对字符串进行解压缩
	 */
	public static String unzipString(String compressed) throws IOException {
		// Input must be Base64 text as zipString produces; bytes that are not gzip data make
		// GZIPInputStream throw IOException.
		byte[] compressedBytes = Base64.decode(compressed.getBytes());
		GZIPInputStream gzipIn = new GZIPInputStream(
				new ByteArrayInputStream(compressedBytes));
		byte[] buffer = new byte[1024];
	    ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
	    int count;
	    // read returns -1 at end of stream; a zero-byte read just loops again.
	    while ((count = gzipIn.read(buffer)) > -1) {
	       byteOut.write(buffer, 0, count);
	    }
	    gzipIn.close();
	    return new String(byteOut.toByteArray(),"UTF-8");
	    }
}
