/*
 * Pairs a user id with a client address string in a serializable bean; both are null after the
 * no-argument constructor.
 */
package net.evdator.application.vo;

import java.io.Serializable;

/**
 * The calling user and the address of the client, kept in the FlexSession as "clientInfoVO".
 */
public class ClientInfoVO implements Serializable {
	private static final long serialVersionUID = 1L;
	private Integer idUser;
	/**
	 * Kept as plain text; no format check is made.
	 */
	private String ip;

	public ClientInfoVO() {
	}

	public ClientInfoVO(Integer idUser, String ip) {
		this.idUser = idUser;
		this.ip = ip;
	}

	public Integer getIdUser() {
		return idUser;
	}

	public void setIdUser(Integer idUser) {
		this.idUser = idUser;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}
}
