/*
 * Records alternate status entries for granted loans and copies loan and status-catalog entities
 * into VO lists. Reads and writes of EstatusAltCred go straight to the injected DAO.
 * cambiarEstatusPrestamos builds one entry per loan and saves each through saveEstatusAltCred. The
 * two getAll methods map each entity their DAO returns to a VO. The three DAOs are injected by
 * qualifier, and two of them also have setters so they can be wired by hand.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoEstatusPrestamoDAO;
import net.evdator.application.integration.dao.ICreditoOtorgadoDAO;
import net.evdator.application.integration.dao.IEstatusAlternoPrestamoDAO;
import net.evdator.application.integration.entity.CatEstatusPres;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.EstatusAltCred;
import net.evdator.application.service.EstatusAlternoPrestamoService;
import net.evdator.application.vo.CatEstatusPresVO;
import net.evdator.application.vo.CreditoOtorgadoVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Implementation file for the service layer of the EstatusAltCred entity.
 */
public class EstatusAlternoPrestamoServiceImpl implements
		EstatusAlternoPrestamoService {

	/**
	 * DAO behind every EstatusAltCred read and write in this class.
	 */
	@Autowired
	@Qualifier("cEstatusAlternoPrestamoDAO")
	private IEstatusAlternoPrestamoDAO cEstatusAlternoPrestamoDAO;
	@Autowired
	@Qualifier("cICreditoOtorgadoDAO")
	private ICreditoOtorgadoDAO cICreditoOtorgadoDAO;
	@Autowired
	@Qualifier("cICatalogoEstatusPrestamoDAO")
	private ICatalogoEstatusPrestamoDAO cICatalogoEstatusPrestamoDAO;

	/**
	 * @see net.evdator.application.service.EstatusAlternoPrestamoService#findEstatusAltCreds()
	 */
	@Override
	public List<EstatusAltCred> findEstatusAltCreds() {
		List<EstatusAltCred> cEstatusAltCreds = cEstatusAlternoPrestamoDAO
				.findAllEstatusAltCred();
		return cEstatusAltCreds;
	}

	/**
	 * @see net.evdator.application.service.EstatusAlternoPrestamoService#saveEstatusAltCred(net.evdator.application.integration.entity.EstatusAltCred)
	 */
	@Override
	public boolean saveEstatusAltCred(EstatusAltCred entity) {
		cEstatusAlternoPrestamoDAO.save(entity);
		// The result is true whenever save returns, so a failed save reaches the caller as an
		// exception, not as false.
		return true;
	}

	/**
	 * @see net.evdator.application.service.EstatusAlternoPrestamoService#findEstatusAltCredById(java.lang.Integer)
	 */
	@Override
	public EstatusAltCred findEstatusAltCredById(Integer id) {
		return cEstatusAlternoPrestamoDAO.findByIdEstatusAltCred(id);
	}

	/**
	 * @see net.evdator.application.service.EstatusAlternoPrestamoService#updateEstatusAltCred(net.evdator.application.integration.entity.EstatusAltCred)
	 */
	@Override
	public boolean updateEstatusAltCred(EstatusAltCred entity) {
		cEstatusAlternoPrestamoDAO.update(entity);
		// As with saving, a failed update shows up as an exception, since the method never returns
		// false.
		return true;
	}

	/**
	 * @see net.evdator.application.service.EstatusAlternoPrestamoService#findEstatusAltCred(net.evdator.application.integration.entity.EstatusAltCred)
	 */
	@Override
	public List<EstatusAltCred> findEstatusAltCred(EstatusAltCred entity) {
		return cEstatusAlternoPrestamoDAO.findByExample(entity);
	}

	/**
	 * @see net.evdator.application.service.EstatusAlternoPrestamoService#consultaEstatusAlterno(net.evdator.application.integration.entity.EstatusAltCred)
	 */
	@Override
	public void consultaEstatusAlterno(EstatusAltCred entity) {
		// Nothing is returned, so any result of the lookup must come from what the DAO does with
		// the entity.
		cEstatusAlternoPrestamoDAO.consultaEstatusAlterno(entity);
	}

	/**
	 * Builds one entry per loan, all with the same status, each dated when it is built. If a
	 * loan's save throws, its numeroPrestamo is printed and it is left out, and the loop goes on.
	 * For example, with three loans whose second save fails, the list holds the first and third.
	 * An empty loan list returns an empty list.
	 */
	@Override
	public List<EstatusAltCred> cambiarEstatusPrestamos(
			List<CreditoOtorgado> creditos, CatEstatusPres estatus) {
		List<EstatusAltCred> cambios = new ArrayList<EstatusAltCred>();
		for (CreditoOtorgado credito : creditos) {
			EstatusAltCred status = new EstatusAltCred();
			status.setCreditoOtorgado(credito);
			status.setCatEstatusPres(estatus);
			status.setFechaEstatus(new Date());
			try{
				saveEstatusAltCred(status);
				cambios.add(status);
			}
			catch(Exception e){
				System.out.println("Ocurrio un error al cambiar Estatus alterno del prestamo " + credito.getNumeroPrestamo());
			}
		}
		return cambios;
	}

	/**
	 * Makes one VO per loan, in the order the DAO returns them. The twenty values are passed by
	 * position, so their order must match the CreditoOtorgadoVO constructor's parameters.
	 */
	public List<CreditoOtorgadoVO> getAllCreditoOtorgado() {
		List<CreditoOtorgadoVO> lista = new ArrayList<CreditoOtorgadoVO>();
		for(CreditoOtorgado relEntity : cICreditoOtorgadoDAO.findAllCreditoOtorgado()){
			lista.add(new CreditoOtorgadoVO(relEntity.getPrimaRenovacion(), relEntity.getPrimaGarantia(), 
										  relEntity.getInteresDiferido(), relEntity.getAnioFolio(), relEntity.getTasaIva(), 
										  relEntity.getIvaOriginal(), relEntity.getInteresOriginal(), relEntity.getCapitalOriginal(), 
										  relEntity.getPlazo(), relEntity.getDescuento(), relEntity.getAnioInicial(), 
										  relEntity.getAnioFinal(), relEntity.getQuincenaFinal(), relEntity.getQuincenaInicial(), 
										  relEntity.getTasaInteres(), relEntity.getNumeroPrestamo(), relEntity.getImporteLiquido(), 
										  relEntity.getFechaOtorgamiento(), relEntity.getCodigoAutorizacion(), relEntity.getIdCreditoOtorgado()));
		}
		return lista;
	}

	public ICreditoOtorgadoDAO getCICreditoOtorgadoDAO() {
		return cICreditoOtorgadoDAO;
	}

	/**
	 * Replaces whatever DAO was injected, and getAllCreditoOtorgado then reads through the new
	 * one.
	 */
	public void setCICreditoOtorgadoDAO(ICreditoOtorgadoDAO cICreditoOtorgadoDAO) {
		this.cICreditoOtorgadoDAO = cICreditoOtorgadoDAO;
	}

	/**
	 * Maps each catalog status the DAO returns to a VO, passing five values by position in the
	 * order the CatEstatusPresVO constructor expects.
	 */
	public List<CatEstatusPresVO> getAllCatEstatusPres() {
		List<CatEstatusPresVO> lista = new ArrayList<CatEstatusPresVO>();
		for(CatEstatusPres relEntity : cICatalogoEstatusPrestamoDAO.findAllCatEstatusPres()){
			lista.add(new CatEstatusPresVO(relEntity.getEstatusOtorgamiento(), relEntity.getEliminado(), 
										  relEntity.getDescripcionEstatus(), relEntity.getIdEstatusPres(), 
										  relEntity.getIdCatEstatusPres()));
		}
		return lista;
	}

	public ICatalogoEstatusPrestamoDAO getCICatalogoEstatusPrestamoDAO() {
		return cICatalogoEstatusPrestamoDAO;
	}

	/**
	 * Replaces the injected catalog DAO used by getAllCatEstatusPres.
	 */
	public void setCICatalogoEstatusPrestamoDAO(
			ICatalogoEstatusPrestamoDAO cICatalogoEstatusPrestamoDAO) {
		this.cICatalogoEstatusPrestamoDAO = cICatalogoEstatusPrestamoDAO;
	}

}
