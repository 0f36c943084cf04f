package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatMotivoCanOd;
import net.evdator.common.gdao.IGenericDao;

public interface ICatalogoMotivoCancelacionOdDAO extends IGenericDao{
	
	
	/**
	 * Untyped search, unlike the typed save and delete below. The findDuplicate description says
	 * an existing record must not be inserted, so check it before save.
	 */
	public List<Object> findByExample(Object obj);
	
	/**
	 * Metodo para dar de baja el registro de motivo de cancelacion de orden de descuento
	 * @param obj
	 * @return
	 */
	public boolean deleteCatMotivoCanOd(CatMotivoCanOd obj);
	
	
	/**
	 * Metodo para guardar un registro de motivo de cancelacion de orden de descuento
	 * @param obj
	 * @return
	 */
	public boolean save(CatMotivoCanOd obj);
	
	
	/**
	 * Metodo para mostrar el detalle de motivo de cancelacion de orden de descuento
	 * @param criteria
	 * @return
	 */
	public CatMotivoCanOd findByIdCatMotivoCanOd(Integer criteria);
	
	
	/**
	 * Metodo para mostrar el listado de los motivos de cancelacion de la orden de descuento
	 * @return
	 */
	public List<CatMotivoCanOd> findAllCatMotivoCanOd();
	
	
	/**
	 * Metodo para validar que el registro que se inserta ya existe y por ende no se deberia insertar
	 * @param obj
	 * @return
	 */
	public boolean findDuplicate(Object obj);

}
