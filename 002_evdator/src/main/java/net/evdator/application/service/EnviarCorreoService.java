/*
 * Declares one operation that sends an EmailVO and returns a boolean.
 */
package net.evdator.application.service;

import net.evdator.application.vo.EmailVO;

public interface EnviarCorreoService {
	public boolean enviarCorreo(EmailVO correo);
}
