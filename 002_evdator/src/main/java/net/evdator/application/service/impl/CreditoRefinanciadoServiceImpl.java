/*
 * Forwards CredRefinanciado listing, save, update, lookup by id, search by example and
 * consultaPrestamosRefinanciados to ICreditoRefinanciadoDAO without extra logic. One further
 * method reads every CreditoOtorgado through a second DAO and copies each into a
 * CreditoOtorgadoVO, using the same twenty-field mapping as CreditoHipotecarioServiceImpl. Both
 * DAOs are field-injected by bean name, and only the second has a public setter.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICreditoOtorgadoDAO;
import net.evdator.application.integration.dao.ICreditoRefinanciadoDAO;
import net.evdator.application.integration.entity.CredRefinanciado;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.service.CreditoRefinanciadoService;
import net.evdator.application.vo.CreditoOtorgadoVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CreditoRefinanciadoServiceImpl implements
		CreditoRefinanciadoService {
		
	@Autowired
	@Qualifier("cCreditoRefinanciadoDAO")
	private ICreditoRefinanciadoDAO cCreditoRefinanciadoDAO;
	
	@Autowired
	@Qualifier("cICreditoOtorgadoDAO")
	private ICreditoOtorgadoDAO cICreditoOtorgadoDAO;
	
	@Override
	public List<CredRefinanciado> findCredRefinanciados() {
	  List<CredRefinanciado> cCredRefinanciados = cCreditoRefinanciadoDAO.findAllCredRefinanciado();	
	  return cCredRefinanciados;
	}

	@Override
	public boolean saveCredRefinanciado(CredRefinanciado entity) {
		// Always returns true regardless of the DAO outcome; updateCredRefinanciado behaves the
		// same.
		cCreditoRefinanciadoDAO.save(entity);
		return true;
	}
	
	@Override
	public CredRefinanciado findCredRefinanciadoById(Integer id) {
		return cCreditoRefinanciadoDAO.findByIdCredRefinanciado(id);
	}

	@Override
	public boolean updateCredRefinanciado(CredRefinanciado entity) {
		cCreditoRefinanciadoDAO.update(entity);
		return true;
	}

	@Override
	public List<CredRefinanciado> findCredRefinanciado(CredRefinanciado entity) {
		return cCreditoRefinanciadoDAO.findByExample(entity);
	}
	
	@Override
	public List<CredRefinanciado> consultaPrestamosRefinanciados(Double numeroPrestamo){
		// The boxed Double may be null and is passed on as is; this layer checks nothing.
		return cCreditoRefinanciadoDAO.consultaPrestamosRefinanciados(numeroPrestamo);
	}
	
	/**
	 * Method 'getAllCreditoOtorgado'
	 * 
	 * @return List<CreditoOtorgadoVO>
	 */
	public List<CreditoOtorgadoVO> getAllCreditoOtorgado() {
		// Fresh list per call. An empty DAO result gives an empty list, while a null one would
		// throw NullPointerException in the for-each.
		List<CreditoOtorgadoVO> lista = new ArrayList<CreditoOtorgadoVO>();
		for (CreditoOtorgado relEntity : cICreditoOtorgadoDAO.findAllCreditoOtorgado()) {
			// Twenty getters are passed by position and must stay in the CreditoOtorgadoVO
			// constructor's order.
			lista.add(new CreditoOtorgadoVO (relEntity.getPrimaRenovacion(), relEntity.getPrimaGarantia(), relEntity.getInteresDiferido(), relEntity.getAnioFolio(), relEntity.getTasaIva(), relEntity.getIvaOriginal(), relEntity.getInteresOriginal(), relEntity.getCapitalOriginal(), relEntity.getPlazo(), relEntity.getDescuento(), relEntity.getAnioInicial(), relEntity.getAnioFinal(), relEntity.getQuincenaFinal(), relEntity.getQuincenaInicial(), relEntity.getTasaInteres(), relEntity.getNumeroPrestamo(), relEntity.getImporteLiquido(), relEntity.getFechaOtorgamiento(), relEntity.getCodigoAutorizacion(), relEntity.getIdCreditoOtorgado()));
		}
	
		return lista;
	}

	public ICreditoOtorgadoDAO getCICreditoOtorgadoDAO () { 
		return this.cICreditoOtorgadoDAO; 
	} 

	/**
	 * Replaces the injected DAO; the next getAllCreditoOtorgado call uses the new one.
	 */
	public void setCICreditoOtorgadoDAO (ICreditoOtorgadoDAO cICreditoOtorgado) { 
		this.cICreditoOtorgadoDAO = cICreditoOtorgado; 
	} 

}
