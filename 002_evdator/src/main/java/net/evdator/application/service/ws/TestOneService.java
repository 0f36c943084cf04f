/*
 * Declares a test service that returns a number, a message and the first CatDiaFestivo.
 */
package net.evdator.application.service.ws;

import net.evdator.application.integration.entity.CatDiaFestivo;

public interface TestOneService {
	public int getNumber();
	public String getMessage();
	public CatDiaFestivo getFirstDiaFestivo();
}
