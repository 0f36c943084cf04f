/*
 * Supplies the Usuario tied to the caller of the current context.
 */
package net.evdator.application.remote.proxy;

import mx.gob.renrivan.sisau.entity.Usuario;

public interface SecurityUserInfo {

	public abstract Usuario getContextUser();

}
