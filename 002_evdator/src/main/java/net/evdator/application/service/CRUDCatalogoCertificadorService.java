/*
 * Declares CRUD operations for CatCertificador with boolean writes, plus three related lookups.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatCertificador;
import net.evdator.application.integration.entity.CatPuesto;
import net.evdator.application.integration.entity.Plaza;
import net.evdator.application.vo.CatPuestoVO;

public interface CRUDCatalogoCertificadorService {
    public List<CatCertificador> findCatCertificadors();
    public boolean saveCatCertificador(CatCertificador catCertificador);
    public List<CatCertificador> findCatCertificador(CatCertificador catCertificador);
    public boolean deleteCatCertificador(CatCertificador catCertificador);
    public CatCertificador findCatCertificadorById(Integer idCertificado);
    public boolean updateCatCertificador(CatCertificador catCertificador);
    /**
     * There are two puesto listings: this one returns CatPuestoVO objects, and getAllCatPuesto
     * returns CatPuesto entities.
     */
    public List<CatPuestoVO> getAllCatPuestoVO();
    /**
     * Returns the Plaza records matching the given example Plaza.
     */
    public List<Plaza> getPlazaByEample(Plaza plaza);
    public List<CatPuesto> getAllCatPuesto();
}
