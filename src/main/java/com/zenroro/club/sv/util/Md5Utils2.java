package com.zenroro.club.sv.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 对字符串进行md5操作。
 *
 */
public class Md5Utils2 {

	/**
	 * Same as md5Hex(source, false), so the hex is requested in lower case.
	 */
	public static String md5(String source) throws UnsupportedEncodingException, NoSuchAlgorithmException{
		return md5Hex(source, false);
	}
	
	public static String md5Hex(String source, boolean isUppercase) throws UnsupportedEncodingException, NoSuchAlgorithmException{
		return Md5Utils.bytesToHex(md5Bytes(source), isUppercase);
	}

	public static byte[] md5Bytes(String source) throws UnsupportedEncodingException, NoSuchAlgorithmException {
		// UTF-8 bytes make a given string hash the same on every device. A null source throws
		// NullPointerException.
		byte[] result = md5Digest(source.getBytes("utf-8"));
		return result;
	}

	public static byte[] md5Digest(byte[] source) throws NoSuchAlgorithmException {
		MessageDigest md = null;
		md = MessageDigest.getInstance("MD5");
		md.update(source);
		// MD5 always yields 16 bytes.
		byte[] result = md.digest();
		return result;
	}


}
