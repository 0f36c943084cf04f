/*
 * Declares login, which returns a DataUserVO built from the submitted one, and a void session
 * close.
 */
package net.evdator.application.remote;

import net.evdator.application.vo.DataUserVO;

public interface LoginEJB {
    public abstract DataUserVO accesarLoginView(DataUserVO datosUsuario);

    public abstract void cerrarSesion(DataUserVO datosUsuario);
}
