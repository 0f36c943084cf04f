package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.PagoCreditoResp;
import net.evdator.common.gdao.IGenericDao;

/**
 * Backup DAO for PagoCreditoResp rows. respaldaPagos takes no arguments, so which rows get backed
 * up is decided by the implementation.
 */
public interface IPagoPrestamoRespaldoDAO extends IGenericDao {
	/**
	 * Consulta los registros de respaldo de pagos
	 * que concuerden con el ejemplo.
	 * 
	 * @param example
	 */
	public List<PagoCreditoResp> findByExample(PagoCreditoResp example);
	
	/**
	 * Respalda los pagos formados en una nomina
	 */
	public boolean respaldaPagos();
	
	
	/**
	 * Elimina el registro recibido
	 * 
	 * @param example
	 */
	public boolean deletePagoCreditoResp(PagoCreditoResp example);
	
	/**
	 * Regresa el registro con el id recibido
	 * 
	 * @param id
	 */
	public PagoCreditoResp findByIdPagoCreditoResp(Integer id);
	
	/**
	 * Regresa todos los registros de respaldo
	 */
	public List<PagoCreditoResp> findAllPagoCreditoResp();
	
    /**
     * Evita duplicidades de pagos
     * 
     * @param reg
     */
    public boolean findDuplicate(PagoCreditoResp reg);
    
}
