/*
 * Service for CatRPensionado catalogue records that passes CRUD and query-by-example calls to one
 * DAO and also exposes CatRamo lookups through a second DAO. Saving checks for duplicates first: a
 * new record is inserted, while a duplicate found by the DAO is set active again instead of being
 * inserted a second time. Spring injects both DAOs by qualifier, and the CatRamo DAO also has a
 * getter and setter.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoRamoPensionadoDAO;
import net.evdator.application.integration.dao.ICatalogoRamosDAO;
import net.evdator.application.integration.entity.CatRPensionado;
import net.evdator.application.integration.entity.CatRamo;
import net.evdator.application.service.CRUDCatalogoRamoPensionadoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CRUDCatalogoRamoPensionadoServiceImpl implements CRUDCatalogoRamoPensionadoService{
	
	

	@Autowired
	@Qualifier("crudCatalogoRamoPensionadoDAO")
	private ICatalogoRamoPensionadoDAO crudCatalogoRamoPensionadoDAO;

	
	@Autowired
	@Qualifier("crudCatalogoRamosDAO")
	private ICatalogoRamosDAO crudCatalogoRamosDAO;
	
	
	public boolean deleteCatRPensionado(CatRPensionado catrpensionado)
	{
		crudCatalogoRamoPensionadoDAO.deleteCatRPensionado(catrpensionado);
		return true;
	}
	
	
	public List<CatRPensionado> findCatRPensionados() 
	{
		List<CatRPensionado> catrpensionados = crudCatalogoRamoPensionadoDAO.findAllCatRPensionado();
		return catrpensionados;
	}
	
	

	/**
	 * Worked cases: when findDuplicate returns an empty list, the given entity is saved. When it
	 * returns one or more rows, only the first has eliminado set to "0" and is updated, and the
	 * incoming entity is not written. Both paths return true, even when the duplicate was already
	 * active. findDuplicate must not return null, or isEmpty throws.
	 */
	public boolean saveCatRPensionado(CatRPensionado catrpensionado)
	{
		List<CatRPensionado> duplicado=crudCatalogoRamoPensionadoDAO.findDuplicate(catrpensionado);
		if(duplicado.isEmpty())
		{
				System.out.println("entramos Guardar RamoPensionadoSave");
				crudCatalogoRamoPensionadoDAO.save(catrpensionado);
		} else
		{	
			System.out.println("Entramos a Actualizar RamoPensionadoUpdate");
			CatRPensionado actualizar = duplicado.get(0);
			actualizar.setEliminado("0");
			crudCatalogoRamoPensionadoDAO.update(actualizar);
			
		}

		return true;
	}

	
	public CatRPensionado findCatRPensionadoById(Integer id) 
	{
		return crudCatalogoRamoPensionadoDAO.findByIdCatRPensionado(id);
	}
	
	public boolean updateCatRPensionado(CatRPensionado catrpensionado) {
		crudCatalogoRamoPensionadoDAO.update(catrpensionado);
		return true;
	}

	
	public List<CatRPensionado> findCatRPensionado(CatRPensionado entity)
	{
		List<CatRPensionado> catrpensionados=crudCatalogoRamoPensionadoDAO.findByExample(entity);
		
		return catrpensionados;
	}
	
	/**
	 * Returns the CatRamo entities from the DAO as they are, with no mapping to value objects.
	 */
	public List<CatRamo> getAllCatRamoVO(){
		
		return this.crudCatalogoRamosDAO.findAllCatRamo();
		
	}
	
	/**
	 * Walks the DAO's List<Object> with a raw Iterator and casts each element to CatRamo into a
	 * new list; an element of another type throws ClassCastException.
	 */
	public List<CatRamo> getfindByExampleRamo(CatRamo entity){
		
		List<CatRamo> lista = new ArrayList<CatRamo>();
		List<Object> consulta = crudCatalogoRamosDAO.findByExample(entity);
		
				for (Iterator iterator = consulta.iterator(); iterator.hasNext();) {
					CatRamo object = (CatRamo) iterator.next();
					lista.add(object);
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
