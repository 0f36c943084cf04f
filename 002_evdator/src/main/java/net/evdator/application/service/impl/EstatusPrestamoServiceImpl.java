/*
 * Serves loan-status records for EstatusPrestamoService, passing most calls straight to the
 * EstatusPrestamo DAO and returning its results unchanged. Authorization looks up the target
 * status with a query-by-example on the status catalog, then attaches the matched CatEstatusPres
 * to the entity before saving it. Two list methods copy catalog and granted-credit entities into
 * value objects, field by field. The DAOs arrive by Spring field injection under named qualifiers
 * or through the public setters, and no method keeps state of its own between calls.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.ICatalogoEstatusPrestamoDAO;
import net.evdator.application.integration.dao.ICredOtHistoricoDAO;
import net.evdator.application.integration.dao.ICreditoOtorgadoDAO;
import net.evdator.application.integration.dao.IEstatusPrestamoDAO;
import net.evdator.application.integration.entity.CatEstatusPres;
import net.evdator.application.integration.entity.CredOtHistorico;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.EstatusPrestamo;
import net.evdator.application.service.EstatusPrestamoService;
import net.evdator.application.vo.CatEstatusPresVO;
import net.evdator.application.vo.CreditoOtorgadoVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Spring service that handles EstatusPrestamo entities and the related loan
 * status and granted credit catalogs.
 *
 */
@SuppressWarnings("unchecked")
public class EstatusPrestamoServiceImpl implements EstatusPrestamoService {

	/**
	 * DAO cEstatusPrestamoDAO injected by Spring that manages
	 * EstatusPrestamo entities.
	 *
	 */
	@Autowired
	@Qualifier("cEstatusPrestamoDAO")
	private IEstatusPrestamoDAO cEstatusPrestamoDAO;

	/**
	 * Catalog DAO that turns a status id into a CatEstatusPres entity during authorization and
	 * also lists the whole status catalog.
	 */
	@Autowired
	@Qualifier("cICatalogoEstatusPrestamoDAO")
	private ICatalogoEstatusPrestamoDAO cICatalogoEstatusPrestamoDAO;

	/**
	 * Source of the granted-credit rows that getAllCreditoOtorgado copies into value objects.
	 */
	@Autowired
	@Qualifier("cICreditoOtorgadoDAO")
	private ICreditoOtorgadoDAO cICreditoOtorgadoDAO;

	@Qualifier("cICreditoHistoricoDAO")
	private ICredOtHistoricoDAO cICreditoHistoricoDAO;

	public EstatusPrestamoServiceImpl() {
	}

	@Override
	public List<EstatusPrestamo> findEstatusPrestamos() {
		List<EstatusPrestamo> cEstatusPrestamos = cEstatusPrestamoDAO.findAllEstatusPrestamo();
		return cEstatusPrestamos;
	}

	@Override
	public boolean saveEstatusPrestamo(EstatusPrestamo entity) {
		int operacion = 0;
		// Merges the entity and returns true once merge returns; an exception from the DAO reaches
		// the caller instead of becoming false.
		EstatusPrestamo estatus = cEstatusPrestamoDAO.merge(entity);

		// The entity must carry a CatEstatusPres, since it is read after the merge has already
		// run.
		switch (entity.getCatEstatusPres().getIdEstatusPres()) {
		case 1:
			operacion = 15;
			break;
		case 7:
			operacion = 17;
			break;
		case 10:
			operacion = 16;
			break;
		case 58:
			operacion = 18;
			break;
		case 59:
			operacion = 20;
			break;
		case 60:
			operacion = 19;
			break;
		}
		return true;
	}

	/**
	 * Operation 1 moves the loan to catalog status 7 and operation 2 moves it to status 5; any
	 * other value saves nothing and still returns true. operacion must not be null, because
	 * comparing it with an int literal unboxes it.
	 */
	@Override
	public boolean autorizarPrestamoEstatusPrestamo(EstatusPrestamo entity, Integer operacion) {

		if (operacion == 1) {
			CatEstatusPres catEstatus = new CatEstatusPres();
			catEstatus.setIdEstatusPres(7);
			List<CatEstatusPres> lista = cICatalogoEstatusPrestamoDAO.findByExample(catEstatus);
			// A null or empty lookup is reported as error 2038 before the entity is changed or
			// saved.
			if ((lista != null && lista.size() == 0) || lista == null) {
				throw ExceptionFactory.getInstance().createException(2038);
			}
			entity.setCatEstatusPres(lista.get(0));
			cEstatusPrestamoDAO.save(entity);
			return true;
		} else if (operacion == 2) {
			CatEstatusPres catest = new CatEstatusPres();
			catest.setIdEstatusPres(5);
			// Takes the first row of the example query as the new status.
			entity.setCatEstatusPres(cICatalogoEstatusPrestamoDAO.findByExample(catest).get(0));
			cEstatusPrestamoDAO.save(entity);
		}

		return true;
	}

	@Override
	public EstatusPrestamo findEstatusPrestamoById(Integer id) {
		EstatusPrestamo entity = cEstatusPrestamoDAO.findByIdEstatusPrestamo(id);
		return entity;
	}

	@Override
	public boolean updateEstatusPrestamo(EstatusPrestamo entity) {
		cEstatusPrestamoDAO.update(entity);
		return true;
	}

	@Override
	public List<EstatusPrestamo> findEstatusPrestamo(EstatusPrestamo entity) {
		return cEstatusPrestamoDAO.findByExampleEstatusPrestamo(entity);
	}

	@Override
	public List<EstatusPrestamo> consultaEstatusPrestamo(Double numPrestamo) {
		List<EstatusPrestamo> estatusPrestamoList = cEstatusPrestamoDAO.consultaEstatusPrestamo(numPrestamo);
		return estatusPrestamoList;
	}

	/**
	 * Builds a fresh list, so an empty catalog yields an empty list; each value object gets five
	 * catalog fields in constructor order.
	 */
	public List<CatEstatusPresVO> getAllCatEstatusPres() {
		List<CatEstatusPresVO> lista = new ArrayList<CatEstatusPresVO>();
		for (CatEstatusPres relEntity : cICatalogoEstatusPrestamoDAO.findAllCatEstatusPres()) {
			lista.add(new CatEstatusPresVO(relEntity.getEstatusOtorgamiento(), relEntity.getEliminado(),
					relEntity.getDescripcionEstatus(), relEntity.getIdEstatusPres(),
					relEntity.getIdCatEstatusPres()));
		}
		return lista;
	}

	public ICatalogoEstatusPrestamoDAO getCICatalogoEstatusPrestamoDAO() {
		return cICatalogoEstatusPrestamoDAO;
	}

	public void setCICatalogoEstatusPrestamoDAO(ICatalogoEstatusPrestamoDAO cICatalogoEstatusPrestamoDAO) {
		this.cICatalogoEstatusPrestamoDAO = cICatalogoEstatusPrestamoDAO;
	}

	/**
	 * The value object constructor takes its arguments by position, so the getter order below must
	 * match its parameter order; swapping two getters of the same type would still compile and
	 * would put values in the wrong fields.
	 */
	public List<CreditoOtorgadoVO> getAllCreditoOtorgado() {
		List<CreditoOtorgadoVO> lista = new ArrayList<CreditoOtorgadoVO>();
		for (CreditoOtorgado relEntity : cICreditoOtorgadoDAO.findAllCreditoOtorgado()) {
			lista.add(new CreditoOtorgadoVO(relEntity.getPrimaRenovacion(), relEntity.getPrimaGarantia(),
					relEntity.getInteresDiferido(), relEntity.getAnioFolio(), relEntity.getTasaIva(),
					relEntity.getIvaOriginal(), relEntity.getInteresOriginal(), relEntity.getCapitalOriginal(),
					relEntity.getPlazo(), relEntity.getDescuento(), relEntity.getAnioInicial(),
					relEntity.getAnioFinal(), relEntity.getQuincenaFinal(), relEntity.getQuincenaInicial(),
					relEntity.getTasaInteres(), relEntity.getNumeroPrestamo(), relEntity.getImporteLiquido(),
					relEntity.getFechaOtorgamiento(), relEntity.getCodigoAutorizacion(),
					relEntity.getIdCreditoOtorgado()));
		}
		return lista;
	}

	public ICreditoOtorgadoDAO getCICreditoOtorgadoDAO() {
		return cICreditoOtorgadoDAO;
	}

	public void setCICreditoOtorgadoDAO(ICreditoOtorgadoDAO cICreditoOtorgadoDAO) {
		this.cICreditoOtorgadoDAO = cICreditoOtorgadoDAO;
	}

	public void setCICreditoHistoricoDAO(ICredOtHistoricoDAO creditoHistoricoDAO) {
		this.cICreditoHistoricoDAO = creditoHistoricoDAO;
	}

	@Override
	public List<EstatusPrestamo> consultaHistorialCrediticio(List<CredOtHistorico> creditos) {
		// Hands the whole list of historic credits to the DAO in one call and returns its result
		// as is.
		List<EstatusPrestamo> estatusPrestamoList = cEstatusPrestamoDAO.consultaHistorialCrediticio(creditos);
		return estatusPrestamoList;
	}

	@Override
	public EstatusPrestamo buscarEstatusPrestamoAnterior(Integer idPrestamo) {
		return cEstatusPrestamoDAO.buscarEstatusPrestamoAnterior(idPrestamo);
	}

	@Override
	public List<EstatusPrestamo> getAllEstatusPrestamoVigentes() {
		return cEstatusPrestamoDAO.getAllEstatusPrestamoVigentes();
	}

}
