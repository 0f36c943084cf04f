/*
 * Supplies report filters with the full catalog of non-regularization motives, passing the DAO's
 * list through unchanged; the DAO comes from Spring field injection under its named qualifier or
 * from the setter.
 */
package net.evdator.application.service.impl;

import java.util.List;

import net.evdator.application.integration.dao.ICatalogoMotivoNoRegularizacionDAO;
import net.evdator.application.integration.entity.CatMotNoReg;
import net.evdator.application.service.FiltroBaseReporteService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class FiltroBaseReporteServiceImpl implements FiltroBaseReporteService {

	@Autowired
	@Qualifier("catalogoMotivoNoRegularizacionDAO")
	private ICatalogoMotivoNoRegularizacionDAO catalogoMotivoNoRegularizacionDAO;

	public FiltroBaseReporteServiceImpl() {
	}

	@Override
	public List<CatMotNoReg> getAllMotivoNoRegularizados() {
		// Returns the DAO list as is, so the result on an empty catalog is whatever the DAO
		// returns.
		return catalogoMotivoNoRegularizacionDAO.findAllCatMotNoReg();
	}

	public ICatalogoMotivoNoRegularizacionDAO getCatalogoMotivoNoRegularizacionDAO() {
		return catalogoMotivoNoRegularizacionDAO;
	}

	public void setCatalogoMotivoNoRegularizacionDAO(
			ICatalogoMotivoNoRegularizacionDAO catalogoMotivoNoRegularizacionDAO) {
		this.catalogoMotivoNoRegularizacionDAO = catalogoMotivoNoRegularizacionDAO;
	}

}
