/*
 * Produces MD5 digests of strings as 32-character lowercase hex text. The two methods differ in
 * input encoding. encryption uses the platform default charset, while md5Encode encodes as UTF-8
 * and declares Exception. Both return an empty string if MD5 is unavailable.
 */
package com.selviro.lq.bra.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 *md5加密算法工具
 */
public class Md5AES {

	/**
	 * md5加密
	 * @param password 加密密码
	 * @return 返回加密结果
	 */
	public static String encryption(String password) {
		MessageDigest messageDigest;
		String pwd_md5 = new String();
		try {
			messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.update(password.getBytes());
			byte[] bytes = messageDigest.digest();
			// 将得到的字节数组变成字符串返回
			StringBuffer hexString = new StringBuffer("");
			for (int i = 0; i < bytes.length; i++) {
				int tmp = bytes[i];
				// Java bytes are signed, so a negative byte is shifted into 0..255; byte -1
				// becomes 255 and appends "ff".
				if (tmp < 0) {
					tmp += 256;
				}
				// Pads values below 16 so every byte adds exactly two characters; 10 becomes "0a".
				if (tmp < 16) {
					hexString.append("0");
				}
				hexString.append(Integer.toHexString(tmp));
			}
			pwd_md5 = hexString.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}	
		return pwd_md5;
	}

	/**
	 * 获取字符串的md5值（小写十六进制）
	 */
	public static String md5Encode(String inStr) throws Exception {
		MessageDigest md5;
		try {
			md5 = MessageDigest.getInstance("MD5");
		} catch (Exception e) {
			System.out.println(e.toString());
			e.printStackTrace();
			return "";
		}
		byte[] byteArray = inStr.getBytes("UTF-8");
		byte[] md5Bytes = md5.digest(byteArray);
		StringBuffer hexValue = new StringBuffer();
		for (int i = 0; i < md5Bytes.length; i++) {
			// Masking with 0xff gives the same unsigned value as the branch in encryption, so both
			// methods produce identical output for ASCII input.
			int val = md5Bytes[i] & 0xff;
			if (val < 16) {
				hexValue.append("0");
			}
			hexValue.append(Integer.toHexString(val));
		}
        return hexValue.toString().toLowerCase();
	}
}
