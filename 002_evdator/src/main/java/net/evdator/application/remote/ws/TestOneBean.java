/*
 * Declares three getters: a number, a message and the first CatDiaFestivo record.
 */
package net.evdator.application.remote.ws;

import net.evdator.application.integration.entity.CatDiaFestivo;

public interface TestOneBean {
	public int getNumber();
	public String getMessage();
	public CatDiaFestivo getFirstDiaFestivo();
}
