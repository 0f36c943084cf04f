/*
 * Builds SiicException instances whose messages come from error-message rows looked up by numeric
 * code. There is one shared instance, created lazily through the holder class. setMensajeErrorDAO
 * must be called on it before any positive code is converted, because convertMessage reads the DAO
 * from that instance. The overloads all delegate to the three-argument version. If a message
 * template exists, it is filled with MessageFormat; otherwise the code itself becomes the message.
 */
package net.evdator.application.exception;

import java.text.MessageFormat;

import net.evdator.application.integration.dao.IMensajeErrorDAO;
import net.evdator.application.integration.entity.MensajeError;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ExceptionFactory {

	private static final Log log = LogFactory.getLog(ExceptionFactory.class);

	private IMensajeErrorDAO dao;

	private ExceptionFactory() {
	}

	/**
	 * The holder class is loaded only when getInstance first runs, which gives lazy, thread-safe
	 * creation.
	 */
	private static class FactoryHolder {
		private static final ExceptionFactory INSTANCE = new ExceptionFactory();
	}

	public static ExceptionFactory getInstance() {
		return FactoryHolder.INSTANCE;
	}

	public SiicException createException(int codigoError)
			throws SiicException {
		return createException(codigoError, null, null);
	}

	public SiicException createException(int codigoError, Object[] parametros)
			throws SiicException {
		return createException(codigoError, null, parametros);
	}

	public SiicException createException(int codigoError, Throwable cause)
			throws SiicException {
		return createException(codigoError, cause, null);
	}

	/**
	 * A code of zero or below is thrown at once as code 0 instead of being returned. Any positive
	 * code is returned, even one with no stored message.
	 */
	public SiicException createException(int codigoError, Throwable cause,
			Object[] parametros) throws SiicException {
		if (codigoError <= 0) {
			throw new SiicException(0,
					"El codigo de error es incorrecto", cause);
		}
		String m = convertMessage(codigoError, parametros);
		return new SiicException(codigoError, m, cause);
	}

	private String convertMessage(int codigoError, Object[] parametros) {
		MensajeError msg;
		String m;
		// This reads the singleton's field, which is the same object as this when the factory is
		// used through getInstance.
		msg = FactoryHolder.INSTANCE.dao
				.findById(codigoError);
		if (msg != null && msg.getDescripcion() != null) {
			if (parametros != null && parametros.length > 0) {
				// Example: a template "Falta {0}" with parameters {"RFC"} gives "Falta RFC". A
				// null or empty array leaves placeholders untouched.
				m = MessageFormat.format(msg.getDescripcion(), parametros);				
			} else {
				m = msg.getDescripcion();
			}
			if (m == null) {
				log.warn("No se ha definido en la BD el mensaje para el codigo de error "
						+ codigoError);
				m = String.valueOf(codigoError);
			}
		} else {
			log.warn("No se ha definido en la BD el codigo de error "
					+ codigoError);
			// Example: an unknown code 57 yields the message "57", with a warning logged.
			m = String.valueOf(codigoError);
		}
		return m;
	}

	public void setMensajeErrorDAO(IMensajeErrorDAO dao) {
		this.dao = dao;
	}

}
