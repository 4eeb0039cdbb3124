/*
 * Stores and loads one UsrAccountDTO in the SharedPreferences file named by
 * Constant.SHAREDPREFERENCES_FILENAME, under the "linqian_user" key. Saving serializes the object
 * into a byte buffer with Java serialization, Base64-encodes the bytes and commits the text.
 * Reading reverses those steps. clearAll goes through the same save path with null.
 */
package com.selviro.lq.bra.share;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.selviro.lq.bra.dto.UsrAccountDTO;
import com.selviro.lq.bra.utils.Constant;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

import org.apache.commons.codec.binary.Base64;

/**
 * 用户信息以序列化后的Base64字符串保存在SharedPreferences中
 */
public class SharePreferenceUserInfo {

	/** 从SharedPreferences中读取用户对象   **/
	public static UsrAccountDTO readShareMember(Context ctx) {
		SharedPreferences preferences = ctx.getSharedPreferences(Constant.SHAREDPREFERENCES_FILENAME,Context.MODE_PRIVATE);

		// When the key is absent, getString hands back the same "" literal passed as default,
		// which the reference comparison matches, so null is returned before any decoding.
		String productBase64 = preferences.getString("linqian_user", "");
		if(productBase64=="")
			return null;
		byte[] base64 = Base64.decodeBase64(productBase64.getBytes());
		ByteArrayInputStream bais = new ByteArrayInputStream(base64);

		UsrAccountDTO product = null;
		// A missing class or corrupt or truncated data is printed and leaves product null, so
		// callers see null both for "no user" and for "unreadable user".
		try {

			ObjectInputStream bis = new ObjectInputStream(bais);
			try {
				product = (UsrAccountDTO) bis.readObject();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}

		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return product;
	}


	/** 保存Member对象到SharedPreferences中   **/
	public static void saveShareMember(Context ctx, UsrAccountDTO member) {
		SharedPreferences preferences = ctx.getSharedPreferences(Constant.SHAREDPREFERENCES_FILENAME,Context.MODE_PRIVATE);
		ObjectOutputStream oos;
		//创建字节输出流baos
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			//创建ObjectOutputStream输出流
			oos = new ObjectOutputStream(baos);
			//调用writeObject输出可序列化对象
			oos.writeObject(member);
			// Bytes are encoded and stored only after writeObject succeeds. commit writes
			// synchronously, so the value is on disk when the method returns. An IOException skips
			// the write and keeps the old value.
			String productBase64 = new String(Base64.encodeBase64(baos.toByteArray()));
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("linqian_user",productBase64);
			editor.commit();
			Log.e("taa", "保存成功");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Serializes null rather than removing the key, so a later read gets null back from
	 * readObject.
	 */
	public static void clearAll(Context ctx){
		saveShareMember(ctx,null);
	}
}
