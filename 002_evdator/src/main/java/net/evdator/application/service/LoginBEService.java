/*
 * Declares login, which takes a DataUserVO and returns one, and the closing of a session.
 */
package net.evdator.application.service;

import net.evdator.application.vo.DataUserVO;

public interface LoginBEService {
	
	public DataUserVO accesarLoginView(DataUserVO user);
	
	public void cerrarSesion(DataUserVO user);
}
