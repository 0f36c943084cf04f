/*
 * Resolves the authenticated caller to a Usuario from the security user store. It reads the
 * Authentication that Spring Security keeps for the current thread, then fetches the user by that
 * authentication's name through an injected UsuarioDao. At debug level it also logs the names of
 * the user's profiles and permissions. A missing authentication or a failed lookup becomes an
 * exception from ExceptionFactory, with code 6 or 7, and setUsuarioDao must run before the first
 * call.
 */
package net.evdator.application.remote.proxy.impl;

import mx.gob.renrivan.sisau.dao.UsuarioDao;
import mx.gob.renrivan.sisau.entity.Perfil;
import mx.gob.renrivan.sisau.entity.Permiso;
import mx.gob.renrivan.sisau.entity.Usuario;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.remote.proxy.SecurityUserInfo;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.security.Authentication;
import org.springframework.security.context.SecurityContextHolder;

public class SecurityUserInfoPreSISAUImpl implements SecurityUserInfo {
	private static final Log log = LogFactory.getLog(SecurityUserInfoPreSISAUImpl.class);

	UsuarioDao usuarioDao;
	
	/* (non-Javadoc)
	 * @see net.evdator.application.remote.proxy.SecurityUserInfo#getContextUser()
	 */
	public Usuario getContextUser() {
		Authentication author = SecurityContextHolder.getContext()
				.getAuthentication();
		// getContextUser declares no checked exceptions, so whatever createException returns here
		// reaches callers as an unchecked throw.
		if (author == null) {
			// no hay usuario autenticado en el contexto
			throw ExceptionFactory.getInstance().createException(6);

		} else {
			Usuario sisauUser;
			try {
				log.debug("obteniendo usuario desde la BD de seguridad...");
				// Any exception from the DAO is passed to createException as the cause, so the
				// original failure travels with code 7.
				sisauUser = usuarioDao.getByUsername(author.getName());
			} catch (Exception e) {
				// fallo al obtener el usuario desde la BD de seguridad
				throw ExceptionFactory.getInstance()
						.createException(
								7,
								e);
			}
			if (log.isDebugEnabled()) {
				log.debug("Perfiles:");
				for (Perfil p : sisauUser.getPerfiles()) {
					log.debug(">" + p.getNombre());
				}
				log.debug("Permisos:");
				for (Permiso p : sisauUser.getPermisos()) {
					log.debug(">" + p.getNombre());
				}
			}
			return sisauUser;
		}
	}

	public void setUsuarioDao(UsuarioDao usuarioDao) {
		this.usuarioDao = usuarioDao;
	}
}
