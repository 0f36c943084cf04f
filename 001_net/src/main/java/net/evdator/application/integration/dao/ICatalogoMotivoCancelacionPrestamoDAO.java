package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatMotCanPres;
import net.evdator.common.gdao.IGenericDao;

public interface ICatalogoMotivoCancelacionPrestamoDAO extends IGenericDao{
	
	/** 
	 * Metodo para obtener el listado de los motivos de cancelacion de prestamos
	 */
	public List<CatMotCanPres> findByExample(CatMotCanPres obj);
	
	
	/**
	 * Metodo para mostrar el detalle del motivo de cancelacion de prestamo
	 */	
	public CatMotCanPres findByIdCatMotCanPres(Integer criteria);
	
	
	/**
	 * Metodo para mostrar todos los datos
	 */
	public List<CatMotCanPres> findAllCatMotCanPres();
	
	
	/**
	 * Metodo para actualizar un motivo
	 */
	public boolean updateCatMotCanPres(CatMotCanPres obj);
	
	
	/**
	 * Metodo para consultar motivo de cancelación 
	 */
	public void consultaMotivos(CatMotCanPres obj);

	/**
	 * Declared without public, but interface methods are implicitly public. The payment type id
	 * and the caja string together form the lookup.
	 */
	CatMotCanPres findMotivoCancelacionByTipoPagoCaja(Integer idTipoPago, String caja);
	

}
