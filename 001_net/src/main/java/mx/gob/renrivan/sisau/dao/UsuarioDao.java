/*
 * User lookup contract: existence check and retrieval by username or numeric id.
 */
package mx.gob.renrivan.sisau.dao;

import mx.gob.renrivan.sisau.entity.Usuario;

public interface UsuarioDao {

	public boolean exists(String usuario);

	public Usuario getByUsername(String username);

	public Usuario getByIdCatUsuario(Integer idCatUsuario);

}
