/*
 * Reads and soft-deletes rows of the CatMotCanPago catalog by building query strings for
 * GenericDao. Live rows carry eliminado '0'. Every finder except findDuplicate requires that
 * value, and deleteCatMotCanPago sets it to '1'. findDuplicate hands back the raw matching rows,
 * so the caller decides from the list what counts as a duplicate.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoMotivoCancelacionPagoDAO;
import net.evdator.application.integration.entity.CatMotCanPago;
import net.evdator.common.gdao.GenericDao;

/**
 * 
 * Clase para acceso a datos de la entidad CatMotCanPago
 */
public class CatalogoMotivoCancelacionPagoDAO extends GenericDao implements
		ICatalogoMotivoCancelacionPagoDAO {


	/**
	 * Constructor
	 */
	public CatalogoMotivoCancelacionPagoDAO(){
		// Binds GenericDao to CatMotCanPago by its fully qualified class name.
		super("net.evdator.application.integration.entity.CatMotCanPago");
			
	}

	/**
	 * A null example yields an empty list without querying; each set field appends an AND clause
	 * to the fixed live-row condition.
	 */
	@SuppressWarnings("null")
	public List<Object> findByExample(Object object) {
		CatMotCanPago entity;
		String sql;
		entity=(CatMotCanPago) object;
		sql="";
		
		if(entity==null){
			return new ArrayList<Object>();
		}
		
		sql = " ent.eliminado = '0' ";
		
			if (null!=entity && null!=entity.getIdCatMotCanPago() && entity.getIdCatMotCanPago()>0) {
				sql = sql + " AND ent.idCatMotCanPago = " + entity.getIdCatMotCanPago();
			}
			
			// idMotCanPago is a separate column from the key idCatMotCanPago; a null or
			// non-positive value adds no filter.
			if (null!=entity && null!=entity.getIdMotCanPago() && entity.getIdMotCanPago()>0) {
				sql = sql + " AND ent.idMotCanPago = " + entity.getIdMotCanPago();
			}
			
			if (null!=entity && null!=entity.getDescripcion() && !entity.getDescripcion().equals("")) {
				// The description is uppercased and its single quotes doubled, then matched as a
				// substring: "abc" gives LIKE '%ABC%'.
				sql = sql + " AND ent.descripcion LIKE '%" + entity.getDescripcion().toUpperCase().replace("'", "''") + "%' ";
			}
			
			// When the example's eliminado is set, it is ANDed with the fixed eliminado = '0', so
			// both conditions must hold for a row to return.
			if (null!=entity && null!=entity.getEliminado() && !entity.getEliminado().equals("")) {
				sql = sql + " AND ent.eliminado LIKE '%" + String.valueOf(entity.getEliminado()).replace("'", "''") + "%' ";
			}

			// sql is never empty at this point, so the Where branch runs.
			if(null!=sql && sql==""){
				sql="Select ent From CatMotCanPago ent";
			}else{
				sql="Select ent From CatMotCanPago ent Where " + sql;
			}
			System.out.println("Ejecutando query : " + sql);
			
			return super.executeFindQuery(sql);

	}

	/**
	 * Returns every row with the same idMotCanPago, including rows whose eliminado is not '0'; an
	 * empty list means no match.
	 */
	@Override
	public List<CatMotCanPago> findDuplicate(Object object) {
		
		
		CatMotCanPago entity = (CatMotCanPago) object;
		List<CatMotCanPago> existen=super.executeFindQuery("select entidad from CatMotCanPago entidad WHERE entidad.idMotCanPago = "+ entity.getIdMotCanPago());
		return existen;
	}
	
	/**
	 * Método para obtener todos los registros de catalogo Motivo Cancelacion Pago
	 * 
	 * @return entidades Lista de objetos de tipo CatMotCanPago.class
	 */
	@SuppressWarnings("unchecked")
	public List<CatMotCanPago> findAllCatMotCanPago() {
		List<CatMotCanPago> entidades = super.executeFindQuery("select entidad from CatMotCanPago entidad WHERE entidad.eliminado='0'");
		return entidades;
	}
		
	/**
	 * Método para obtener un registros de catalogo Motivo Cancelacion Pago por el id
	 * 
	 * @param id Integer
	 * @return entidad Objeto de tipo CatMotCanPago.class
	 */
	public CatMotCanPago findByIdCatMotCanPago(Integer id) {
		List<CatMotCanPago> entidades = super.executeFindQuery("select entidad from CatMotCanPago entidad WHERE entidad.eliminado='0' AND entidad.idCatMotCanPago = " + id);
		// Yields null when no live row has the id.
		CatMotCanPago entidad = entidades.isEmpty() ? null : entidades.get(0);
		return entidad;
	}

	/**
	 * Método para eliminar un registros de catalogo Motivo Cancelacion Pago por el id
	 * 
	 * @param entidad Objeto de tipo CatMotCanPago.class
	 * @return boolean true si el registro fue eliminado y false en caso de no ser eliminado
	 */
	public boolean deleteCatMotCanPago(CatMotCanPago entidad){
		boolean result = false;
		int res = super.executeUpdateQuery("UPDATE CatMotCanPago entidad SET entidad.eliminado = '1' WHERE entidad.idCatMotCanPago = " + entidad.getIdCatMotCanPago() + " AND entidad.eliminado = '0'");
		// Exactly one updated row means the live record existed and is now marked deleted; zero
		// rows gives false.
		if(res == 1){
			result = true;
		} else {
			result = false;
		}
		return result;
	}


}
