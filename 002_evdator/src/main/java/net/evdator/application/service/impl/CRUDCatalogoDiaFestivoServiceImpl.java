/*
 * Routes CRUD calls for CatDiaFestivo records to one injected DAO without adding logic. Write
 * methods return true once the DAO returns and pass any exception through. findCatDiaFestivo casts
 * the DAO's untyped example results into a typed list in the same order.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoDiaFestivoDAO;
import net.evdator.application.integration.entity.CatDiaFestivo;
import net.evdator.application.service.CRUDCatalogoDiaFestivoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CRUDCatalogoDiaFestivoServiceImpl implements CRUDCatalogoDiaFestivoService{

	@Autowired
	@Qualifier("crudCatalogoDiaFestivoDAO")
	private ICatalogoDiaFestivoDAO crudCatalogoDiaFestivoDAO;
	
	@Override
	public boolean deleteCatDiaFestivo(CatDiaFestivo catdiafestivo) {
		crudCatalogoDiaFestivoDAO.deleteCatDiaFestivo(catdiafestivo);
		return true;
	}

	@Override
	public List<CatDiaFestivo> findCatDiaFestivos() {
		List<CatDiaFestivo> catdiafestivos = crudCatalogoDiaFestivoDAO.findAllCatDiaFestivo();
		return catdiafestivos;
	}

	@Override
	public boolean saveCatDiaFestivo(CatDiaFestivo catdiafestivo) {
		crudCatalogoDiaFestivoDAO.save(catdiafestivo);
		return true;
	}

	@Override
	public CatDiaFestivo findCatDiaFestivoById(Integer id) {
		return crudCatalogoDiaFestivoDAO.findByIdCatDiaFestivo(id);
	}

	@Override
	public boolean updateCatDiaFestivo(CatDiaFestivo catdiafestivo) {
		crudCatalogoDiaFestivoDAO.update(catdiafestivo);
		return true;
	}

	@Override
	public List<CatDiaFestivo> findCatDiaFestivo(CatDiaFestivo entity) {
		List<Object> objetos = crudCatalogoDiaFestivoDAO.findByExample(entity);
		List<CatDiaFestivo> catdiafestivos = new ArrayList<>();
		CatDiaFestivo entidad = new CatDiaFestivo();
		for(Object objeto:objetos){
			entidad = (CatDiaFestivo) objeto;
			catdiafestivos.add(entidad);
		}
		return catdiafestivos;
	}

}
