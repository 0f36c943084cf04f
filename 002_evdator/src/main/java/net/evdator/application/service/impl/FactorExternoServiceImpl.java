/*
 * Wraps the external-factor DAO for the FactorExternoService interface, passing saves, lookups and
 * updates through and turning exceptions caught in its try blocks into ExceptionFactory errors
 * with a separate code per method.
 */
package net.evdator.application.service.impl;

import java.util.List;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.IFactorExternoDAO;
import net.evdator.application.integration.entity.FactorExterno;
import net.evdator.application.service.FactorExternoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class FactorExternoServiceImpl implements FactorExternoService {

	/**
	 * DAO FactorExternoDAO injected by Spring that manages FactorExterno
	 * entities.
	 *
	 */
	@Autowired
	@Qualifier("factorExternoDAO")
	private IFactorExternoDAO factorExternoDAO;

	/**
	 * Set de dao factor externo
	 * 
	 * @param factorExternoDAO
	 */
	public void setfactorExternoDAO(IFactorExternoDAO factorExternoDAO) {
		// Lets configuration replace the DAO that Spring injects into the field.
		this.factorExternoDAO = factorExternoDAO;
	}

	@Override
	public boolean aceptar(FactorExterno factorExterno) {
		// Returns true once save returns; a failing save raises its own exception to the caller.
		factorExternoDAO.save(factorExterno);
		return true;
	}

	@Override
	public List<FactorExterno> findAll() {
		List<FactorExterno> factorExterno = this.factorExternoDAO.findAllFactorExterno();
		try {
			// A null or empty DAO result is returned unchanged, so callers must handle both cases.
			if (factorExterno == null || factorExterno.isEmpty()) {
				return factorExterno;
			}
			return factorExterno;
		} catch (Exception exp) {
			throw ExceptionFactory.getInstance().createException(3009);
		}
	}

	@Override
	public FactorExterno findById(int id) {
		FactorExterno factorExterno = null;
		try {
			// Ids of zero or less skip the DAO and give null, the same answer as an unknown id.
			if (id > 0) {
				factorExterno = this.factorExternoDAO.findByIdFactorExterno(id);
			}
			return factorExterno;
		} catch (Exception exp) {
			throw ExceptionFactory.getInstance().createException(506);
		}
	}

	@Override
	public List<FactorExterno> findByExample(FactorExterno entity) {
		List<FactorExterno> factorExterno = null;
		try {
			// A null probe returns null rather than running a query.
			if (entity != null) {
				factorExterno = this.factorExternoDAO.findByExample(entity);
			}
			return factorExterno;
		} catch (Exception exp) {
			throw ExceptionFactory.getInstance().createException(1);
		}
	}

	@Override
	public boolean update(FactorExterno factorExterno) {
		boolean confirmacion = false;
		try {
			boolean pdt = factorExternoDAO.updateFactorExterno(factorExterno);
			// Mirrors the DAO's boolean result, while any failure becomes error 101.
			if (pdt == true) {
				confirmacion = true;
			}
			return confirmacion;
		} catch (Exception exp) {
			throw ExceptionFactory.getInstance().createException(101);
		}
	}
}
