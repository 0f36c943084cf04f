/*
 * Reads and updates document-number records (NumeroOficio), each tied to a document type and a
 * delegation, and finds the highest consecutive number used for one type and delegation pair. The
 * finders left-join-fetch catTipoDoc and catDelegacion and then compare each joined alias to the
 * entity's own reference. Because of that comparison, they return only records that have both a
 * type and a delegation. Every query is a concatenated string run through GenericDao.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.INumeroOficioDAO;
import net.evdator.application.integration.entity.NumeroOficio;
import net.evdator.common.gdao.GenericDao;
import net.evdator.common.util.Log;

public class NumeroOficioDAO extends GenericDao implements INumeroOficioDAO {

	public NumeroOficioDAO() {
		super("net.evdator.application.integration.entity.NumeroOficio");
	}
	
	public List<NumeroOficio> findByExample(NumeroOficio entity){
		String sql="";
		// A null probe returns an empty list instead of querying.
		if(entity==null){
			return new ArrayList<NumeroOficio>();
		}
		
		sql= "";
		String condiciones = "" ;
		// The id and consecutive filters apply only to positive values, and the type filter needs
		// a non-null type id. The delegation filter compares both parts of its composite key, and
		// a null idCatEntidadFed throws NullPointerException on replace.
		if(entity.getIdNumeroOficio()!=null && entity.getIdNumeroOficio() > 0){
			sql += " AND ent.idNumeroOficio = " + entity.getIdNumeroOficio();
		}
		if(entity.getNumeroConsecutivo()!=null && entity.getNumeroConsecutivo() > 0){
			sql += " AND ent.numeroConsecutivo = " + entity.getNumeroConsecutivo();
		}		
		if(entity.getCatTipoDoc()!=null && entity.getCatTipoDoc().getIdCatTipoDoc() != null){
			sql += " AND ent.catTipoDoc.idCatTipoDoc = " + entity.getCatTipoDoc().getIdCatTipoDoc();
		}
		if(entity.getCatDelegacion()!=null && entity.getCatDelegacion().getId() != null){
			sql += " AND ent.catDelegacion.id.idCatDelegacion = " + entity.getCatDelegacion().getId().getIdCatDelegacion()
					+ " AND ent.catDelegacion.id.idCatEntidadFed = '" + entity.getCatDelegacion().getId().getIdCatEntidadFed().replace("'", "''") + "'";
		}
		// The join clause already holds a WHERE with its own conditions, so each filter can be
		// appended with its leading AND. For example, numeroConsecutivo 4 adds "AND
		// ent.numeroConsecutivo = 4" after the delegation match.
		condiciones = "left join fetch ent.catTipoDoc entidadcatTipoDoc " +
				"left join fetch ent.catDelegacion entidadcatDelegacion "+
				"  WHERE entidadcatTipoDoc.idCatTipoDoc = ent.catTipoDoc.idCatTipoDoc "+
				" AND entidadcatDelegacion.id = ent.catDelegacion.id ";
		// This reference comparison holds only when sql is still the same empty literal assigned
		// above, which is the case when no filter was appended.
		if(sql == ""){
			sql = "Select ent From NumeroOficio ent " + condiciones;	
		}else{
			sql = "Select ent From NumeroOficio ent  " + condiciones + sql;
		}
		// The full query, filter values included, is written to standard output on every call.
		System.out.println("Ejecutando query : " + sql);
		return super.executeFindQuery(sql);
		
	}
	
	/**
	 * Consulta todas las NumeroOficio
	 * 
	 * @return lista de NumeroOficio
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<NumeroOficio> findAllNumeroOficio() {
		// This applies the same joins and matching conditions as findByExample with no filters, so
		// records lacking a type or delegation are left out.
		List<NumeroOficio> entidades = super.executeFindQuery("select entidad from  NumeroOficio entidad " +
				"left join fetch entidad.catTipoDoc entidadcatTipoDoc " +
				"left join fetch entidad.catDelegacion entidadcatDelegacion "+
				"  WHERE entidadcatTipoDoc.idCatTipoDoc = entidad.catTipoDoc.idCatTipoDoc "+
				" AND entidadcatDelegacion.id = entidad.catDelegacion.id ");
		return entidades;
	}
	
	/**
	 * Regresa la entidad NumeroOficio
	 * 
	 * @param id
	 *            con el id de la NumeroOficio
	 * @return Objeto
	 *            NumeroOficio
	 */
	@SuppressWarnings("unchecked")
	@Override
	public NumeroOficio findByIdNumeroOficio(Integer id) {
		NumeroOficio entidad = new NumeroOficio();
		// A null id puts the text null into the query.
		List<NumeroOficio> entidades = super.executeFindQuery("select entidad from NumeroOficio entidad " +
				"left join fetch entidad.catTipoDoc entidadcatTipoDoc " +
				"left join fetch entidad.catDelegacion entidadcatDelegacion "+
				" WHERE entidad.idNumeroOficio = " + id +
				" AND entidadcatTipoDoc.idCatTipoDoc = entidad.catTipoDoc.idCatTipoDoc "+
				" AND entidadcatDelegacion.id = entidad.catDelegacion.id ");
		// When no record matches, a new empty NumeroOficio is returned rather than null, so
		// callers have to check its id to detect a miss.
		if (entidades.size() > 0) {
			entidad = entidades.get(0);
		}
		return entidad;
	}
	
	/**
	 * Actualiza el registro de la entidad NumeroOficio
	 * 
	 * @param entidad
	 *            con los datos de NumeroOficio
	 * @return valor booleano que indica si se actualizó la información
	 */
	@Override
	public boolean updateNumeroOficio(NumeroOficio entidad) {
		boolean result = false;
		// Every column of the record selected by its own id is rewritten, including the id itself,
		// which is set to the same value. The type, the delegation and its id must be non-null, or
		// the call throws before the update runs.
		int res = super.executeUpdateQuery("UPDATE NumeroOficio entidad SET "
				+ " entidad.idNumeroOficio = "
				+ entidad.getIdNumeroOficio() + " , "
				+ " entidad.catTipoDoc.idCatTipoDoc = "
				+ entidad.getCatTipoDoc().getIdCatTipoDoc() + " , "
				+ " entidad.catDelegacion.id.idCatDelegacion = "
				+ entidad.getCatDelegacion().getId().getIdCatDelegacion() + " , "
				+ " entidad.catDelegacion.id.idCatEntidadFed = '"
				+ entidad.getCatDelegacion().getId().getIdCatEntidadFed() + "' , "
				+ " entidad.numeroConsecutivo = "
				+ entidad.getNumeroConsecutivo() + "  "
				+ " WHERE entidad.idNumeroOficio = "
				+ entidad.getIdNumeroOficio());
		// True only when exactly one row changed.
		if (res == 1) {
			result = true;
		}
		return result;
	}
	
	@Override
	public Integer consultaMax (NumeroOficio entidad) {
		Integer maximo = 0;
		// Takes the largest consecutive number for the given type and delegation key, and all
		// three getter chains must be non-null.
		String Query = "Select MAX(entidad.numeroConsecutivo)  from NumeroOficio entidad " +				
						" Where entidad.catTipoDoc.idCatTipoDoc = " + entidad.getCatTipoDoc().getIdCatTipoDoc() +
						" and entidad.catDelegacion.id.idCatDelegacion = " + entidad.getCatDelegacion().getId().getIdCatDelegacion() +
						" and entidad.catDelegacion.id.idCatEntidadFed = '" + entidad.getCatDelegacion().getId().getIdCatEntidadFed() + "'";
			Log.info("EjecutandoconsultaMax: " +Query);
			List <Integer> entidades = super.executeFindQuery(Query);
			
			// MAX over no rows gives a single null value, so both the empty-list case and the null
			// case come out as 0. For example, consecutives 3, 7 and 5 give 7, and no records
			// gives 0.
			if(!entidades.isEmpty()){
				maximo = entidades.get(0);
			}
			if(maximo == null){
				maximo = 0;
			}
			Log.info("MAXIMO: " + maximo);

		return maximo;
	}
}
