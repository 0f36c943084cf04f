/*
 * Copies user data into a DataUserVO from two sources: a Usuario record (login, password, names,
 * profiles, permissions, NumRENRIVAN) and a UserInfo record (puesto, ramo, pagaduria and the
 * entity, delegation, unit and office ids). Each overload sets only its own fields and returns the
 * object it filled, so passing null to the first and its result to the second merges both sources
 * into one new value.
 */
package net.evdator.application.integration.entity.mapper;

import mx.gob.renrivan.sisau.entity.Usuario;

import net.evdator.application.integration.entity.UserInfo;
import net.evdator.application.vo.DataUserVO;

public class DataUserVOMapper {

	public static DataUserVO updateInfo(DataUserVO user, Usuario sisauUser) {
		if (user == null) {
			user = new DataUserVO();
		}
		
		user.setUsuario(sisauUser.getUsuario());
		user.setPassword(sisauUser.getPassword());
		user.setNombre(sisauUser.getNombre());
		user.setApellidoPat(sisauUser.getPaterno());
		user.setApellidoMat(sisauUser.getMaterno());
		user.setPerfiles(sisauUser.getPerfilesAsStrings());
		user.setPrivilegios(sisauUser.getPermisosAsStrings());
		user.setNumRENRIVAN(sisauUser.getNumRENRIVAN());
		
		return user;
	}
	
	public static DataUserVO updateInfo(DataUserVO user, UserInfo info) {
		if (user == null) {
			user = new DataUserVO();
		}
		
		user.setPuesto(info.getPuesto());
		user.setRamo(info.getRamo());
		user.setPagaduria(info.getPagaduria());
		user.setIdEntidad(info.getEntidad());
		user.setIdDelegacion(info.getDelegacion());
		user.setIdUnidadAdministrativa(info.getUnidadAdministrativa());
		user.setIdOficina(info.getOficina());
		
		return user;
	}
}
