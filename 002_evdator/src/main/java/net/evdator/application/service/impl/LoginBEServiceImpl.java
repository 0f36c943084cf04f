/*
 * Fills a caller-supplied DataUserVO with data from the user in the current security context, then
 * with that user's record looked up by user name, and logs logouts. Both lookup collaborators
 * arrive only through the setters, so they must be set before accesarLoginView runs.
 */
package net.evdator.application.service.impl;

import mx.gob.renrivan.sisau.entity.Usuario;

import net.evdator.application.integration.dao.Impl.base.BaseService;
import net.evdator.application.integration.entity.UserInfo;
import net.evdator.application.integration.entity.mapper.DataUserVOMapper;
import net.evdator.application.remote.proxy.SecurityUserInfo;
import net.evdator.application.remote.proxy.SiicUserInfo;
import net.evdator.application.service.LoginBEService;
import net.evdator.application.vo.DataUserVO;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LoginBEServiceImpl extends BaseService implements LoginBEService{

	private static final Log log = LogFactory.getLog(LoginBEServiceImpl.class);
	
	private SecurityUserInfo securityUserInfo;
	
	private SiicUserInfo siicUserInfo;

	/**
	 * Fills the DataUserVO passed in and returns that same object. The user name from the security
	 * context is the key for the second lookup.
	 */
	public DataUserVO accesarLoginView(DataUserVO datos) {
		Usuario securityUser = securityUserInfo.getContextUser();
		String usuario = securityUser.getUsuario();
		UserInfo siicUser = siicUserInfo.getByUserName(usuario);
		// Security-context data is applied first and the looked-up record second, both into the
		// same object.
		DataUserVOMapper.updateInfo(datos,securityUser);
		DataUserVOMapper.updateInfo(datos,siicUser);
		return datos;
	}

	/**
	 * Only writes an info log line with the user name; no session state is touched here.
	 */
	public void cerrarSesion(DataUserVO datos) {
		log.info("Se cierra sesion de "+datos.getUsuario());

	}
	public void setSecurityUserInfo(SecurityUserInfo securityUserInfo) {
		this.securityUserInfo = securityUserInfo;
	}

	public void setSiicUserInfo(SiicUserInfo siicUserInfo) {
		this.siicUserInfo = siicUserInfo;
	}



}
