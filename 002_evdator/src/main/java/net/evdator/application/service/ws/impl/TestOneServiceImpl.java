/*
 * Backs the test service with two constants and one lookup: getFirstDiaFestivo asks the injected
 * CRUD service for the whole list and returns its first entry.
 */
package net.evdator.application.service.ws.impl;

import net.evdator.application.integration.entity.CatDiaFestivo;
import net.evdator.application.service.CRUDCatalogoDiaFestivoService;
import net.evdator.application.service.ws.TestOneService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class TestOneServiceImpl implements TestOneService {
	
	@Autowired
	@Qualifier("crudCatalogoDiaFestivoService")
	private CRUDCatalogoDiaFestivoService crudCatalogoDiaFestivoService;
	
	public CatDiaFestivo getFirstDiaFestivo() {
		// The whole list is read only to take index 0, so an empty list makes get(0) throw
		// IndexOutOfBoundsException.
		return crudCatalogoDiaFestivoService.findCatDiaFestivos().get(0);
	}

	public String getMessage() {
		return "This is a Web Service Test.";
	}

	public int getNumber() {
		return 345;
	}

	public void setCrudCatalogoDiaFestivoService(CRUDCatalogoDiaFestivoService crudCatalogoDiaFestivoService) {
		this.crudCatalogoDiaFestivoService = crudCatalogoDiaFestivoService;
	}

}
