/*
 * Service for CatRCatorcenal catalogue records that passes CRUD and query-by-example calls to one
 * DAO and lists CatRamo rows as CatRamoVO through a second. Saving runs a duplicate check that can
 * insert, reuse a soft-deleted row's id, or refuse. Spring injects both DAOs by qualifier. The
 * CatRamo DAO field is declared lower down, beside the method that uses it, and also has a getter
 * and setter.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoRamosCatorcenalesDAO;
import net.evdator.application.integration.dao.ICatalogoRamosDAO;
import net.evdator.application.integration.entity.CatRCatorcenal;
import net.evdator.application.integration.entity.CatRamo;
import net.evdator.application.service.CRUDCatalogoRamosCatorcenalesService;
import net.evdator.application.vo.CatRamoVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CRUDCatalogoRamosCatorcenalesServiceImpl implements CRUDCatalogoRamosCatorcenalesService {
 

@Autowired
@Qualifier("crudCatalogoRamosCatorcenalesDAO")
private ICatalogoRamosCatorcenalesDAO crudCatalogoRamosCatorcenalesDAO;
		
	public boolean deleteCatRCatorcenal(CatRCatorcenal catrcatorcenal) {
		crudCatalogoRamosCatorcenalesDAO.deleteCatRCatorcenal(catrcatorcenal);
		return true;
	}

	public List<CatRCatorcenal> findCatRCatorcenals() {
		List<CatRCatorcenal> catrcatorcenals = crudCatalogoRamosCatorcenalesDAO.findAllCatRCatorcenal();
		return catrcatorcenals;
	}

	/**
	 * Worked cases: no duplicate gives an insert and true; a duplicate with eliminado "1" gives
	 * its id to the incoming entity, which is written as an update, and true; a duplicate with any
	 * other value writes nothing and gives false.
	 */
	public boolean saveCatRCatorcenal(CatRCatorcenal catrcatorcenal) {
		
		
		CatRCatorcenal duplicado = crudCatalogoRamosCatorcenalesDAO.findDuplicate(catrcatorcenal);
		// Set before branching so the insert and revive paths both store the record as active; it
		// is also set on the refused path, so the caller's object changes even when false is
		// returned.
		catrcatorcenal.setEliminado("0");
		
		boolean retVal = false;
		
		if(null != duplicado) {
			
			if(duplicado.getEliminado().equals("1")) {
				// Copying the id makes the update overwrite the existing soft-deleted row with the
				// incoming fields instead of creating a second row.
				catrcatorcenal.setIdCatRCatorcenal(duplicado.getIdCatRCatorcenal());
				crudCatalogoRamosCatorcenalesDAO.update(catrcatorcenal);
				retVal = true;
			} else {
				retVal = false;
			}
		} else {
			crudCatalogoRamosCatorcenalesDAO.save(catrcatorcenal);
			retVal = true;
		}
		
		return retVal;
	}

	public CatRCatorcenal findCatRCatorcenalById(Integer id) {
		return crudCatalogoRamosCatorcenalesDAO.findByIdCatRCatorcenal(id);
	}

	public boolean updateCatRCatorcenal(CatRCatorcenal catrcatorcenal) {
		crudCatalogoRamosCatorcenalesDAO.update(catrcatorcenal);
		return true;
	}

	/**
	 * Each element of the DAO's List<Object> is cast to CatRCatorcenal; an element of another type
	 * throws ClassCastException, and no matches give an empty list.
	 */
	public List<CatRCatorcenal> findCatRCatorcenal(CatRCatorcenal entity) {
		List<Object> objetos = crudCatalogoRamosCatorcenalesDAO.findByExample(entity);
		List<CatRCatorcenal> catrcatorcenals = new ArrayList<CatRCatorcenal>();
		CatRCatorcenal entidad = new CatRCatorcenal();
		for(Object objeto:objetos){
			entidad=(CatRCatorcenal) objeto;
			catrcatorcenals.add(entidad);
		}
		return catrcatorcenals; 
	}
	
	/**
	 * Facade: DAO
	 */
	@Autowired
	@Qualifier("crudCatalogoRamosDAO")
	private ICatalogoRamosDAO crudCatalogoRamosDAO;
	
	/**
	 * Builds one CatRamoVO per CatRamo, holding id and denominacion, in DAO order.
	 */
	public List<CatRamoVO> getAllCatRamoVO() {
		List<CatRamoVO> lista = new ArrayList<CatRamoVO>();

		for(CatRamo relEntity : this.crudCatalogoRamosDAO.findAllCatRamo()) {
			lista.add(new CatRamoVO(
				relEntity.getIdCatRamo(),
				relEntity.getDenominacion()));
		}

		return lista;
	}

	public ICatalogoRamosDAO getCatalogoRamosDAO() {
		return crudCatalogoRamosDAO;
	}
	
	public void setCrudCatalogoRamosDAO(ICatalogoRamosDAO CatalogoRamosDAO) {
		this.crudCatalogoRamosDAO = CatalogoRamosDAO;
	}

}
