/*
 * Computes MD5 digests of strings, byte arrays and files and renders bytes as hexadecimal text.
 * Also reads a whole file into memory and checks whether external storage is mounted. String
 * hashing encodes as UTF-8, digests the bytes and gives lowercase hex by default, while file
 * hashing streams the file and gives uppercase hex.
 */
package com.zenroro.club.sv.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
	private static final char[] HEX_UPPER = { '0', '1', '2', '3', '4', '5', '6',
			'7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

	private static final char[] HEX_LOWER = { '0', '1', '2', '3', '4', '5', '6',
			'7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	/**
	 * Each byte becomes two digits, high nibble first, and masking avoids sign extension. For
	 * example, byte -1 (0xFF) gives 'F','F'. Null or empty input gives an empty string.
	 */
	public static String bytesToHex(final byte[] b, final boolean isUpper) {
		if (b == null) {
			return "";
		}
		final char[] digits = (isUpper) ? HEX_UPPER : HEX_LOWER;
		final int bLen = b.length;
		if (bLen <= 0) {
			return "";
		}
		// two characters for each byte
		char out[] = new char[bLen << 1];
		for (int i = 0, j = 0; i < bLen; i++) {
			out[j++] = digits[(0xF0 & b[i]) >> 4];
			out[j++] = digits[0x0F & b[i]];
		}
		String result = new String(out);
		return result;
	}

	/**
	 * Returns null for files longer than Integer.MAX_VALUE bytes. Otherwise it reads until the
	 * buffer is full or the stream ends, and throws if fewer bytes than the reported length
	 * arrived.
	 */
	public static byte[] readFileBytes(String filename) throws IOException {
		File f = new File(filename);
		long len = f.length();
		if (len > Integer.MAX_VALUE) {
			System.out.println("file too big...");
			return null;
		}
		FileInputStream in = new FileInputStream(f);
		try {
			byte[] buffer = new byte[(int) len];

			int offset = 0;
			int numRead = 0;
			while (offset < buffer.length
					&& (numRead = in.read(buffer, offset, buffer.length - offset)) >= 0) {
				offset += numRead;
			}

			// Ensure all the bytes have been read in
			if (offset != buffer.length) {
				throw new IOException("Could not completely read file "
						+ f.getName());
			}
			return buffer;
		} finally {
			in.close();
		}
	}

	/**
	 * Streams the file through a DigestInputStream in 256 KB chunks, so the whole file is never
	 * held in memory, and the loop ends when read reports end of stream. Returns null if the file
	 * cannot be opened or read, which fileMd5 turns into an empty string.
	 */
	public static byte[] md5Digest(final File file) {
		if (file == null) {
			return null;
		}
		DigestInputStream dis = null;
		byte[] confBytes = null;
		try {
			FileInputStream fis = new FileInputStream(file);
			MessageDigest md = MessageDigest.getInstance("MD5");
			dis = new DigestInputStream(fis, md);
			byte[] buffer = new byte[256 * 1024];

			while (dis.read(buffer) > 0) {
			}

			md = dis.getMessageDigest();

			confBytes = md.digest();
		} catch (NoSuchAlgorithmException | IOException e) {
			e.printStackTrace();
		} finally {
			if (dis != null) {
				try {
					dis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return confBytes;
	}

	public static String fileMd5(String filePath) {
		File file = new File(filePath);

		return bytesToHex(md5Digest(file), true);
	}

	//判断是否已经挂载了sdcard
	public static boolean isSdCardMounted() {
		String state = Environment.getExternalStorageState();
		return Environment.MEDIA_MOUNTED.equalsIgnoreCase(state);
	}

	// 对字符串进行md5操作。

	public static String md5(String source) throws UnsupportedEncodingException, NoSuchAlgorithmException{
		// Always yields 32 lowercase hex characters, since MD5 produces 16 bytes.
		return md5Hex(source, false);
	}
	
	public static String md5Hex(String source, boolean isUppercase) throws UnsupportedEncodingException, NoSuchAlgorithmException{
		return bytesToHex(md5Bytes(source), isUppercase);
	}

	public static byte[] md5Bytes(String source) throws UnsupportedEncodingException, NoSuchAlgorithmException {
		byte[] result = md5Digest(source.getBytes("utf-8"));
		return result;
	}

	public static byte[] md5Digest(byte[] source) throws NoSuchAlgorithmException {
		MessageDigest md = null;
		md = MessageDigest.getInstance("MD5");
		md.update(source);
		byte[] result = md.digest();
		return result;
	}
}
