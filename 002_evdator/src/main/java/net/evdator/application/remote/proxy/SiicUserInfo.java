/*
 * Looks up the UserInfo record that matches a given user name.
 */
package net.evdator.application.remote.proxy;

import net.evdator.application.integration.entity.UserInfo;

public interface SiicUserInfo {

	public abstract UserInfo getByUserName(String username);

}
