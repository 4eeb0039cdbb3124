/*
 * Builds form or multipart request bodies for the app's server calls and hands each one to an
 * abstract post, which a subclass implements to send it. Each public method fills a
 * FormEncodingBuilder through addParam, names an endpoint path, and passes on the caller's
 * RequestListener along with the response classes. The trailing class arguments give the reply's
 * wrapper type first and its payload type next, so DataMessageDTO plus UsrAccountDTO describe a
 * DataMessageDTO<UsrAccountDTO>. Results reach callers only through the listener, since every
 * method returns void.
 */
package com.selviro.lq.bra.sdk;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.RequestBody;
import com.ys.module.utils.StringUtils;
import com.selviro.lq.bra.MyApp;
import com.selviro.lq.bra.dto.SystemDTO;
import com.selviro.lq.bra.dto.UsrAccountDTO;
import com.selviro.lq.bra.share.SharePreferenceUserInfo;
import com.selviro.lq.bra.utils.Md5AES;

import java.io.File;

public abstract class AbstractHttpClient {
	
	/**
	 * Content type stamped on every uploaded image part, whatever the file's real format.
	 */
	private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
	
	
	/**
	 * Asks for the newest app version with a fixed appId; the reply payload is an
	 * UpdatedVersionDTO.
	 */
	public void curApp(final RequestListener<DataMessageDTO<UpdatedVersionDTO>> callback) {
		FormEncodingBuilder params = new FormEncodingBuilder();
		addParam(params, "appId", "WewBar");
		post("version/getNewestAppVersion.v1", params, callback,
				DataMessageDTO.class, UpdatedVersionDTO.class);
	}
	
	/**
	 * 获得最新的硬件版本
	 * @param hardwareRevsion
	 * @param modelNumber
	 * @param callback
	 */
	public void getSoft(final String hardwareRevsion,final String modelNumber, final RequestListener<DataMessageDTO<UpdatedVersionDTO>> callback) {
		FormEncodingBuilder params = new FormEncodingBuilder();
		addParam(params, "hardwareRevsion", hardwareRevsion);
		addParam(params, "modelNumber", modelNumber);
		post("version/getHardware.v1", params, callback,
				DataMessageDTO.class, UpdatedVersionDTO.class);
	}
	
	/**
	 * Sends one log text; only one class is passed, so the reply stays an untyped DataMessageDTO.
	 */
	public void uploadLog(final String content,final RequestListener<DataMessageDTO> callback){
		FormEncodingBuilder params = new FormEncodingBuilder();
		addParam(params, "content", content);
		post("log/add.v1", params, callback,
				DataMessageDTO.class);
	}
	
	/**
	 * Uploads the file at the given path as a multipart part named img, using the file's own name
	 * as the part's filename.
	 */
	public void uploadImg(final String fstream,final RequestListener<DataMessageDTO<String>> callback){
		File file=new File(fstream);
		MultipartBuilder multipartBuilder =new MultipartBuilder();
		multipartBuilder.type(MultipartBuilder.FORM);
		multipartBuilder.addFormDataPart(
				  "img", file.getName(),
				  RequestBody.create(MEDIA_TYPE_PNG,new File(fstream)));
		post("/file/uploadImg.v1", multipartBuilder, callback,
				DataMessageDTO.class);
	}
	
	/**
	 * Requests an SMS code for the account; the type field carries the number from getExpire on
	 * the chosen VcodeType, not the enum's name.
	 */
	public void getVcode(final String account,final VcodeType type,final RequestListener<DataMessageDTO<UsrAccountDTO>> callback){
		FormEncodingBuilder params = new FormEncodingBuilder();
		addParam(params,"account", account);
		addParam(params,"type", ""+type.getExpire());
		post("member/sendSmsCode.v1", params, callback,
				DataMessageDTO.class, UsrAccountDTO.class);
	}
	
	public void register(final String account,final String password,final String smsCode,final RequestListener<DataMessageDTO<UsrAccountDTO>> callback){
		FormEncodingBuilder params = new FormEncodingBuilder();
		addParam(params, "account", account);
		// The password goes out only as the result of Md5AES.encryption, the same transform
		// updatePasswordBySmsCode and login apply.
		addParam(params, "password", Md5AES.encryption(password));
		addParam(params, "smsCode", smsCode);
		post("member/register.v1", params, callback,
				DataMessageDTO.class, UsrAccountDTO.class);
	}
	
	public void updatePasswordBySmsCode(final String account,final String password,final String smsCode,final RequestListener<DataMessageDTO> callback){
		FormEncodingBuilder params = new FormEncodingBuilder();
		addParam(params, "account", account);
		addParam(params, "password", Md5AES.encryption(password));
		addParam(params, "smsCode", smsCode);
		post("member/updatePasswordBySmsCode.v1", params, callback,
				DataMessageDTO.class);
	}
	
	public void login(final String account,final String password,final RequestListener<DataMessageDTO<UsrAccountDTO>> callback){
		FormEncodingBuilder params = new FormEncodingBuilder();
		addParam(params, "account", account);
		addParam(params, "password", Md5AES.encryption(password));
		post("member/login.v1", params, callback,
				DataMessageDTO.class, UsrAccountDTO.class);
	}
	
	public void updateInfo(final String name,final String photo,final String height,final String sex,
			final String weight,final String birthday,final String setting, final RequestListener<DataMessageDTO<UsrAccountDTO>> callback){
		FormEncodingBuilder params = new FormEncodingBuilder();
		// The member id is read from the member saved in shared preferences rather than passed in
		// by the caller.
		addParam(params, "id", SharePreferenceUserInfo.readShareMember(MyApp.getInstance()).getId());
		// Each optional field is added only when StringUtils.isEmpty rejects it, so an update
		// giving only a new weight sends just id and weight.
		if(!StringUtils.isEmpty(name)){
			addParam(params, "name", name);
		}
		if(!StringUtils.isEmpty(photo)){
			addParam(params, "photo", photo);
		}
		if(!StringUtils.isEmpty(height)){
			addParam(params, "height", height);
		}
		if(!StringUtils.isEmpty(sex)){
			addParam(params, "sex", sex);
		}
		if(!StringUtils.isEmpty(weight)){
			addParam(params, "weight", weight);
		}
		if(!StringUtils.isEmpty(birthday)){
			addParam(params, "birthday", birthday);
		}
		if(!StringUtils.isEmpty(setting)){
			addParam(params, "setting", setting);
		}
		post("member/updateInfo.v1 ", params, callback,
				DataMessageDTO.class, UsrAccountDTO.class);
	}
	
	public void feedback(final String content,final String contact,final FeedbackType ftype,final RequestListener<DataMessageDTO> callback){
		FormEncodingBuilder params = new FormEncodingBuilder();
		addParam(params, "content", content);
		addParam(params, "contact", contact);
		// addParam turns the enum into its name through String.valueOf, so FeedbackType.ADVICE is
		// sent as ADVICE.
		addParam(params, "type", ftype);
	    addParam(params, "deviceInfo", "deviceInfo");
		post("qt/addFeekBack.v1", params, callback,
				DataMessageDTO.class);
	}
	
	public void deleteByToken(final String token,final RequestListener<DataMessageDTO> callback){
		FormEncodingBuilder params = new FormEncodingBuilder();
		addParam(params, "token", token);
		post("member/deleteByToken.v1", params, callback,
				DataMessageDTO.class);
	}
	
	/**
	 * Pages through server messages; page and rows are sent as the given strings, and the reply is
	 * a ListMessageDTO of SystemDTO entries.
	 */
	public void queryMsg(final String page,final String rows,final RequestListener<ListMessageDTO<SystemDTO>> callback){
		FormEncodingBuilder params = new FormEncodingBuilder();
		addParam(params, "page", page);
		addParam(params, "rows", rows);
		post("appPush/query.v1", params, callback,
				ListMessageDTO.class, SystemDTO.class);
	}
	
	
	/**
	 * Null values are dropped, so a null argument leaves its field out of the form instead of
	 * sending the text null; any other value is sent in its String.valueOf form.
	 */
	private void addParam(FormEncodingBuilder params, String name, Object value) {
		if (value != null) {
			params.add(name, String.valueOf(value));
		}
	}

	/**
	 * Subclass hook for GET requests, with the same argument contract as the form post.
	 */
	public abstract void get(final String action,
			final FormEncodingBuilder params, final RequestListener<?> callback,
			final java.lang.Class<?>... classes);

	/**
	 * Subclass hook that sends a form request to the action path and hands the reply, typed by the
	 * given classes, to the callback.
	 */
	public abstract void post(final String action,
			final FormEncodingBuilder params, final RequestListener<?> callback,
			final java.lang.Class<?>... classes);
	
	/**
	 * Multipart variant of post, used by uploadImg for file parts.
	 */
	public abstract void post(final String action,
			final MultipartBuilder multipartBuilder, final RequestListener<?> callback,
			final java.lang.Class<?>... classes);

}
