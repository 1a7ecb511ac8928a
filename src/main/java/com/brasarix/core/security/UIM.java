/*
 * Passes a password to AES.encode with a random per-call key, prefixes that key as eight hex
 * characters, and Base64-encodes the whole; decode reverses these steps.
 */
package com.brasarix.core.security;

import java.security.SecureRandom;

public class UIM {
	private static String[] getRandomKey(){
		StringBuffer buffer1 = new StringBuffer();
		StringBuffer buffer2 = new StringBuffer();
		int num=0;
		SecureRandom random = new SecureRandom();
		// Eight draws in 0..14: buffer1 holds each as one hex char, buffer2 as its decimal text,
		// so draws 3 and 12 give "3c" and "312".
		for(int i=0;i<8;i++){
			num = random.nextInt(15);
			buffer2.append(num);
			buffer1.append(Integer.toHexString(num));
		}
		return new String[]{buffer1.toString(),buffer2.toString()};
	}
	
	private static String parseKeys(String keys){
		 StringBuffer buffer1 = new StringBuffer();
		 for(int i=0;i<keys.length();i++){
			 buffer1.append(Character.digit(keys.charAt(i),16));
		 }
		 return buffer1.toString();
	}
	
	public static String encode(String password){
		String[] keys = getRandomKey();
		String result = AES.encode(password,keys[1]);
		
		return new String(Base64.encode((keys[0] + result).getBytes())) ;
	}
	
	public static String decode(String password){
		password = new String(Base64.decode(password.getBytes()));
		// parseKeys turns each hex char of the prefix back into decimal digits, rebuilding the
		// exact key that encode passed to AES.
		String keys = UIM.parseKeys(password.substring(0, 8));
		password = password.substring(8);
		return  AES.decode(password,keys);
	}
	
	public static void  main(String[] args){
		String pwd = UIM.decode("ZDJhZDBjOTMzREEwNURERDAyMUYxOEEzNzE1MDA2QTg4QjM5M0E4NQ==");
		System.out.println(pwd);
	}
	
}
