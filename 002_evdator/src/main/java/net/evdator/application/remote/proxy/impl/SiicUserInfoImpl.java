/*
 * Implements SiicUserInfo by passing the user key straight to an injected IUserInfoDAO and
 * returning its result. setUserInfoDAO must be called before any lookup.
 */
package net.evdator.application.remote.proxy.impl;

import net.evdator.application.integration.dao.IUserInfoDAO;
import net.evdator.application.integration.entity.UserInfo;
import net.evdator.application.remote.proxy.SiicUserInfo;

public class SiicUserInfoImpl implements SiicUserInfo {

	private IUserInfoDAO userInfoDAO;
	
	public UserInfo getByUserName(String cveUsuario) {
		return this.userInfoDAO.getByUserName(cveUsuario);
	}
	
	public void setUserInfoDAO(IUserInfoDAO userInfoDAO) {
		this.userInfoDAO = userInfoDAO;
	}
}
