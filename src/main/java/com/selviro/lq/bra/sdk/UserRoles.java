/*
 * Four user role constants: MEMBER, SUPERADMIN, ADMIN and MERCHANT.
 */
package com.selviro.lq.bra.sdk;

public enum UserRoles {
	
	MEMBER,SUPERADMIN,ADMIN,MERCHANT

}
