/*
 * Three gender constants: BOY, GIRL and ALL.
 */
package com.selviro.lq.bra.sdk;

public enum Genders {
	
	
	BOY,GIRL,ALL

}
