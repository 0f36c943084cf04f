/*
 * Declares sending one EmailVO and reporting the outcome as a boolean.
 */
package net.evdator.application.remote;

import net.evdator.application.vo.EmailVO;

public interface EnviarCorreoBean {

	boolean enviarCorreo(EmailVO email);

}
