package net.evdator.application.service.impl;

import java.util.List;

import net.evdator.application.integration.dao.ICatalogoModulosDAO;
import net.evdator.application.integration.entity.CatModulo;
import net.evdator.application.service.CRUDCatalogoModulosService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Service for the modules catalog. Each operation is a single delegation to
 * crudCatalogoModulosDAO.
 */
public class CRUDCatalogoModulosServiceImpl implements
		CRUDCatalogoModulosService {

	/**
	 * Servicios Los nombres de las variables deberan estar de la forma
	 * "crud[Nombre interfaz de Modulo]" en minusculas
	 * Métodos Estos se mandan llamar a traves de el objeto de crud[Nombre interfaz de Modulo]
	 * por lo cual habra que cambiar nombre oObjeto de las funciones, ej. crudEmpresaDAO por crudCatalogoMedicamentoDao
	 * */
	@Autowired
	@Qualifier("crudCatalogoModulosDAO")
	private ICatalogoModulosDAO crudCatalogoModulosDAO;

	@Override
	public boolean deleteCatModulo(CatModulo entity) {
		// The true result carries no information. DAO failures propagate as exceptions.
		crudCatalogoModulosDAO.deleteCatModulo(entity);
		return true;
	}

	@Override
	public List<CatModulo> findCatModulos() {
		List<CatModulo> CatModulo = crudCatalogoModulosDAO.findAllCatModulo();
		return CatModulo;

	}

	@Override
	public boolean saveCatModulo(CatModulo entity) {
		crudCatalogoModulosDAO.save(entity);
		return true;

	}

	@Override
	public CatModulo findCatModuloById(int id) {
		return crudCatalogoModulosDAO.findByIdCatModulo(id);
	}

	@Override
	public boolean updateCatModulo(CatModulo entity) {
		crudCatalogoModulosDAO.update(entity);
		return true;
	}

	@Override
	public List<CatModulo> findCatModulo(CatModulo entity) {
		// The DAO already returns typed entities, so the list is passed through without casting.
		List<CatModulo> objetos = crudCatalogoModulosDAO.findByExample(entity);
		return objetos;
	}
}
