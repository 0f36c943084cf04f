/*
 * Declares the CatCertificador catalog contract: list all, fetch one by Integer id, search with an
 * entity argument, and save, update or delete, each write returning a boolean. It also exposes
 * lookups over the related puesto and plaza data that a certificador form needs.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatCertificador;
import net.evdator.application.integration.entity.CatPuesto;
import net.evdator.application.integration.entity.Plaza;
import net.evdator.application.vo.CatPuestoVO;

public interface CRUDCatalogoCertificadorBean {

	List<CatCertificador> findCatCertificadors();

	boolean saveCatCertificador(CatCertificador catCertificador);

	boolean deleteCatCertificador(CatCertificador catCertificador);

	List<CatCertificador> findCatCertificador(CatCertificador catCertificador);

	CatCertificador findCatCertificadorById(Integer id);

	boolean updateCatCertificador(CatCertificador catCertificador);

	/**
	 * Puesto data comes in two forms: this method returns CatPuestoVO value objects, while
	 * getAllCatPuesto returns the CatPuesto entities themselves.
	 */
	List<CatPuestoVO> getAllCatPuestoVO();

	/**
	 * Takes a Plaza entity as its argument and returns Plaza entities, in the same way the find
	 * methods above take and return their own entity type.
	 */
	List<Plaza> getPlazaByEample(Plaza plaza);

	List<CatPuesto> getAllCatPuesto();

}
