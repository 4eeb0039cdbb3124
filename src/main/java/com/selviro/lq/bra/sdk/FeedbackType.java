/*
 * Three feedback categories; feedback sends the chosen one's name.
 */
package com.selviro.lq.bra.sdk;

public enum FeedbackType {
	
	ADVICE,OPINION,COMPLAINT

}
