/*
 * Checked exception whose toString returns only the message, without the class-name prefix.
 */
package com.dalmeria.parkingexpert.exception;

public class GameException extends Exception {

	private static final long serialVersionUID = 9051442788849933331L;
	private String msg;
	
	public GameException(String msg){
		super(msg);
		this.msg=msg;
	}
	
	@Override
	public String toString(){
		return msg;
	}

}
