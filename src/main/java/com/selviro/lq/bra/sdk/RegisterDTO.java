/*
 * Message subtype holding a verify key, a vcode value and an expiry date, all kept as plain
 * strings with bare getters and setters and no parsing or checks.
 */
package com.selviro.lq.bra.sdk;

public class RegisterDTO extends MessageDTO {

	private String verifyKey;
	private String vcodeValue;
	private String expireDate;
	public String getVerifyKey() {
		return verifyKey;
	}
	public void setVerifyKey(String verifyKey) {
		this.verifyKey = verifyKey;
	}
	public String getVcodeValue() {
		return vcodeValue;
	}
	public void setVcodeValue(String vcodeValue) {
		this.vcodeValue = vcodeValue;
	}
	public String getExpireDate() {
		return expireDate;
	}
	public void setExpireDate(String expireDate) {
		this.expireDate = expireDate;
	}
}
