package net.evdator.application.integration.dao;

import net.evdator.application.integration.entity.UserInfo;

/**
 * UserInfo DAO is for managing UserInfo data in database.
 */
public interface IUserInfoDAO {

	/**
	 * This interface does not extend IGenericDao. Lookup is by user name only.
	 */
	public UserInfo getByUserName(String userName);
}
