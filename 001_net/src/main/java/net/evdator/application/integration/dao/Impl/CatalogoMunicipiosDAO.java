/*
 * DAO bound to the Municipio entity; findByIdMunicipio ignores its id and never queries, returning
 * a new Municipio built from fixed constructor values on every call.
 */
package net.evdator.application.integration.dao.Impl;

import net.evdator.application.integration.dao.ICatalogoMunicipiosDAO;
import net.evdator.application.integration.entity.Municipio;
import net.evdator.common.gdao.GenericDao;

public class CatalogoMunicipiosDAO extends GenericDao implements ICatalogoMunicipiosDAO {
	
	public CatalogoMunicipiosDAO() {
		super("net.evdator.application.integration.entity.Municipio");
	}

	public Municipio findByIdMunicipio(Integer id){
		Municipio m = new Municipio(10,6,1,"Oaxaca","F");
		return m;
	}
	
}
