package net.evdator.application.service.impl;

import java.util.List;

import net.evdator.application.integration.dao.ICatalogoMotivoFactorExternoDAO;
import net.evdator.application.integration.entity.CatMotFacExt;
import net.evdator.application.service.CRUDCatalogoMotivoFactorExternoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Service for the external factor reason catalog, built on crudCatalogoMotivoFactorExternoDAO.
 */
public class CRUDCatalogoMotivoFactorExternoServiceImpl implements
		CRUDCatalogoMotivoFactorExternoService {

	/**
	 * Servicios Los nombres de las variables deberan estar de la forma
	 * "crud[NombreInterfaz]" en minusculas
	 * Métodos Estos se mandan llamar a traves de el objeto de crud[NombreInterfaz]
	 * por lo cual habra que cambiar nombre oObjeto de las funciones, ej. crudEmpresaDAO por crudCatMotFacExtDAO
	 * */

	@Autowired
	@Qualifier("crudCatalogoMotivoFactorExternoDAO")
	private ICatalogoMotivoFactorExternoDAO crudCatalogoMotivoFactorExternoDAO;

	/**
	 * Replaces the injected DAO. Passing null makes every other method throw NullPointerException.
	 */
	public void setCatalogoMotivoFactorExternoDAO(
			ICatalogoMotivoFactorExternoDAO crudCatalogoMotivoFactorExternoDAO) {
		this.crudCatalogoMotivoFactorExternoDAO = crudCatalogoMotivoFactorExternoDAO;
	}

	@Override
	public boolean deleteCatMotFacExt(CatMotFacExt entity) {
		crudCatalogoMotivoFactorExternoDAO.deleteCatMotFacExt(entity);
		return true;
	}

	@Override
	public List<CatMotFacExt> findCatMotFacExts() {
		List<CatMotFacExt> CatMotFacExt = crudCatalogoMotivoFactorExternoDAO
				.findAllCatMotFacExt();
		return CatMotFacExt;

	}

	@Override
	public boolean saveCatMotFacExt(CatMotFacExt entity) {
		// Saves without any duplicate lookup. The true result does not confirm that a row was
		// written.
		crudCatalogoMotivoFactorExternoDAO.save(entity);
		return true;

	}

	@Override
	public CatMotFacExt findCatMotFacExtById(Integer id) {
		return crudCatalogoMotivoFactorExternoDAO.findByIdCatMotFacExt(id);
	}

	@Override
	public boolean updateCatMotFacExt(CatMotFacExt entity) {
		crudCatalogoMotivoFactorExternoDAO.update(entity);
		return true;
	}

	@Override
	public List<CatMotFacExt> findCatMotFacExt(CatMotFacExt entity) {
		// The DAO returns typed entities, so the list is passed through unchanged.
		List<CatMotFacExt> objetos = crudCatalogoMotivoFactorExternoDAO
				.findByExample(entity);
		return objetos;
	}

}
