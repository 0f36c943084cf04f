/*
 * Manages CatDiferimiento records and also lists CatRamo entries as CatRamoVO through a second
 * DAO. Save differs from update: it overwrites the id and the eliminado flag before writing and
 * converts any exception into false. Update still returns true and lets exceptions through. The
 * example search guards against a null example before reaching the DAO.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoDiferimientoDAO;
import net.evdator.application.integration.dao.ICatalogoRamosDAO;
import net.evdator.application.integration.entity.CatDiferimiento;
import net.evdator.application.integration.entity.CatRamo;
import net.evdator.application.service.CRUDCatalogoDiferimientoService;
import net.evdator.application.vo.CatRamoVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CRUDCatalogoDiferimientoServiceImpl implements CRUDCatalogoDiferimientoService{

	@Autowired
	@Qualifier("crudCatalogoDiferimientoDAO")
	private ICatalogoDiferimientoDAO crudCatalogoDiferimientoDAO;
	
	@Autowired
	@Qualifier("crudCatalogoRamosDAO")
	private ICatalogoRamosDAO crudCatalogoRamosDAO;
	
	@Override
	public boolean deleteCatDiferimiento(CatDiferimiento catdiferimiento) {
		crudCatalogoDiferimientoDAO.deleteCatDiferimiento(catdiferimiento);
		return true;
	}

	@Override
	public List<CatDiferimiento> findCatDiferimientos() {
		List<CatDiferimiento> catdiferimientos = crudCatalogoDiferimientoDAO.findAllCatDiferimiento();
		return catdiferimientos;
	}

	@Override
	public boolean saveCatDiferimiento(CatDiferimiento catdiferimiento) {
		try {
			catdiferimiento.setIdCatDiferimiento(0);
			catdiferimiento.setEliminado("0");
			crudCatalogoDiferimientoDAO.save(catdiferimiento);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	@Override
	public CatDiferimiento findCatDiferimientoById(Integer id) {
		return crudCatalogoDiferimientoDAO.findByIdCatDiferimiento(id);
	}

	@Override
	public boolean updateCatDiferimiento(CatDiferimiento catdiferimiento) {
		crudCatalogoDiferimientoDAO.update(catdiferimiento);
		return true;
	}

	@Override
	public List<CatDiferimiento> findCatDiferimiento(CatDiferimiento entity) {
		System.out.println("Antes de hacer find");
		if(entity == null)
			return new ArrayList<>();
		return crudCatalogoDiferimientoDAO.findByExample(entity);
	}

	@Override
	public List<CatRamoVO> getAllCatRamoVO(){
		List<CatRamoVO> lista = new ArrayList<CatRamoVO>();
		for(CatRamo relEntity  : crudCatalogoRamosDAO.findAllCatRamo()){
			lista.add(new CatRamoVO(relEntity.getIdCatRamo(), relEntity.getDenominacion()));
		}
		return lista;
	}

	public ICatalogoRamosDAO getCatalogoRamosDAO() {
		return crudCatalogoRamosDAO;
	}

	/**
	 * Replaces the injected ramos DAO used by getAllCatRamoVO.
	 */
	public void setCrudCatalogoRamosDAO(ICatalogoRamosDAO CatalogoRamosDAO) {
		this.crudCatalogoRamosDAO = CatalogoRamosDAO;
	}
	
}
