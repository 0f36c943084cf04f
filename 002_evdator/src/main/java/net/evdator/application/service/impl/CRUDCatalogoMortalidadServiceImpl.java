/*
 * Serves the CatIndMortalidad catalogue through one DAO and reads the range catalogue through a
 * second. The CatIndMortalidad methods forward to the DAO one for one, and delete, save and update
 * always return true. getAllCatRangoVO reads every CatRango entity and copies it into a CatRangoVO
 * value object.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoMortalidadDAO;
import net.evdator.application.integration.dao.ICatalogoRangoDAO;
import net.evdator.application.integration.entity.CatIndMortalidad;
import net.evdator.application.integration.entity.CatRango;
import net.evdator.application.service.CRUDCatalogoMortalidadService;
import net.evdator.application.vo.CatRangoVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CRUDCatalogoMortalidadServiceImpl implements
		CRUDCatalogoMortalidadService {

	/**
	 * Servicios Los nombres de las variables deberan estar de la forma
	 * "crud[NombreInterfaz]" en minusculas
	 * Métodos Estos se mandan llamar a traves de el objeto de crud[NombreInterfaz]
	 * por lo cual habra que cambiar nombre oObjeto de las funciones, ej. crudEmpresaDAO por crudCatMortalidadDAO
	 * */

	@Autowired
	@Qualifier("crudCatalogoMortalidadDAO")
	private ICatalogoMortalidadDAO crudCatalogoMortalidadDAO;

	/**
	 * Second injected DAO, used only by getAllCatRangoVO; the getter and setter below let it be
	 * replaced without autowiring.
	 */
	@Autowired
	@Qualifier("crudCatalogoRangoDAO")
	private ICatalogoRangoDAO crudCatalogoRangoDAO;


	@Override
	public boolean deleteCatIndMortalidad(CatIndMortalidad entity) {
		crudCatalogoMortalidadDAO.deleteCatIndMortalidad(entity);
		return true;
	}

	@Override
	public List<CatIndMortalidad> findCatIndMortalidads() {
		List<CatIndMortalidad> CatIndMortalidad = crudCatalogoMortalidadDAO
				.findAllCatIndMortalidad();
		return CatIndMortalidad;

	}

	@Override
	public boolean saveCatIndMortalidad(CatIndMortalidad entity) {
		crudCatalogoMortalidadDAO.save(entity);
		return true;

	}

	@Override
	public CatIndMortalidad findCatIndMortalidadById(Integer id) {
		return crudCatalogoMortalidadDAO.findByIdCatIndMortalidad(id);
	}

	@Override
	public boolean updateCatIndMortalidad(CatIndMortalidad entity) {
		crudCatalogoMortalidadDAO.update(entity);
		return true;
	}

	@Override
	public List<CatIndMortalidad> findCatIndMortalidad(CatIndMortalidad entity) {
		// This DAO's findByExample already returns typed entities, so no cast loop is needed here.
		List<CatIndMortalidad> objetos = crudCatalogoMortalidadDAO
				.findByExample(entity);
		return objetos;
	}

	/**
	 * Builds one CatRangoVO per CatRango in the DAO's order, passing eliminado, idCatRango,
	 * rangoInferior and rangoSuperior in that constructor order. For example, two ranges from the
	 * DAO give a two-element list in the same order, and an empty DAO list yields an empty list.
	 */
	public List<CatRangoVO> getAllCatRangoVO() {
		List<CatRangoVO> lista = new ArrayList<CatRangoVO>();
		List<CatRango> catRangoEntityLst = crudCatalogoRangoDAO.findAllCatRango();
		CatRango relEntity;
		for (int i = 0; i < catRangoEntityLst.size(); i++) {
			relEntity = catRangoEntityLst.get(i);
			lista.add(new CatRangoVO(relEntity.getEliminado(), relEntity.getIdCatRango(), relEntity.getRangoInferior(),relEntity.getRangoSuperior()));
		}

		return lista;
	}

	public ICatalogoRangoDAO getCrudCatalogoRangoDAO() {
		return crudCatalogoRangoDAO;
	}

	public void setCrudCatalogoRangoDAO(
			ICatalogoRangoDAO catalogoCatalogoRangoDao) {
		this.crudCatalogoRangoDAO = catalogoCatalogoRangoDao;
	}
}
