/*
 * Lists the delegation catalog, updates the status of a batch of delegations and writes log
 * entries. Each method hands its work to one DAO and adds only flag or exception handling.
 */
package net.evdator.application.service.impl;

import java.util.List;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.IBitacoraDAO;
import net.evdator.application.integration.dao.ICatalogoDelegacionesDAO;
import net.evdator.application.integration.dao.ICatalogoModulosDAO;
import net.evdator.application.integration.dao.ICatalogoOperacionDAO;
import net.evdator.application.integration.entity.Bitacora;
import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.service.HabilitarDeshabilitarDelegacionesBEService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class HabilitarDeshabilitarDelegacionesBEServiceImpl implements HabilitarDeshabilitarDelegacionesBEService {

	public static final String nomCatalogo = "Cat_Delegacion";

	@Autowired
	@Qualifier("iCatalogoDelegacionesDAO")
	private ICatalogoDelegacionesDAO iCatalogoDelegacionesDAO;


	@Autowired
	@Qualifier("iBitacoraDAO")
	private IBitacoraDAO iBitacoraDAO;

	@Autowired
	@Qualifier("iCatalogoModulosDAO")
	@SuppressWarnings("unused")
	private ICatalogoModulosDAO iCatalogoModulosDAO;

	@Autowired
	@Qualifier("catalogoOperacionDAO")
	@SuppressWarnings("unused")
	private ICatalogoOperacionDAO iCatalogoOperacionDAO;


	public void setICatalogoModulosDAO(ICatalogoModulosDAO catalogoModulosDAO) {
		iCatalogoModulosDAO = catalogoModulosDAO;
	}


	public void setICatalogoDelegacionesDAO(
			ICatalogoDelegacionesDAO catalogoDelegacionesDAO) {
		iCatalogoDelegacionesDAO = catalogoDelegacionesDAO;
	}

	public void setIBitacoraDAO(IBitacoraDAO bitacoraDAO) {
		iBitacoraDAO = bitacoraDAO;
	}



	public List<CatDelegacion> findAllDelegacion() {
		return iCatalogoDelegacionesDAO.findAllCatDelegacion();
	}

	/**
	 * The flag is set before merge, so a completed merge returns true; any exception is printed
	 * and replaced by exception code 100, so false is never returned.
	 */
	public boolean insertaBitacora(Bitacora bitacoraEntity) {
		boolean banderaBitacora = false;
		try{
			if(!banderaBitacora){
				banderaBitacora = true;
				iBitacoraDAO.merge(bitacoraEntity);
			}
		}catch(Exception e){
			banderaBitacora = false;
			System.out.println("Error Insertar Valores Bitacora"+e);
			throw ExceptionFactory.getInstance().createException(100);
		}
		return banderaBitacora;

	}

	/**
	 * Only the last update's result is returned: outcomes of true, false, true give true, and an
	 * empty list gives true with no update made.
	 */
	public boolean actualizaEstatusDelegaciones(
			List<CatDelegacion> catListaDelegacion) {
		boolean banderaEstatus = true;

		for( int i = 0; i< catListaDelegacion.size(); i++){
			banderaEstatus= iCatalogoDelegacionesDAO.updateEstatusCatDelegacion(catListaDelegacion.get(i));
		}
		return banderaEstatus;
	}




}
