/*
 * Builds HQL query strings for CatExcepcionInt rows and runs them through the inherited
 * executeFindQuery. findByExample turns each filled field of a sample object into an extra AND
 * condition, placed after a fixed set of fetch joins. findAllCatExcepcionInt runs the same joins
 * with no filter. findExcepcionInt picks the exception whose date range contains a given grant
 * date for one delegation and loan type. Values are written straight into the query text, with
 * single quotes doubled in string filters.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoExcepcionInteresDAO;
import net.evdator.application.integration.entity.CatExcepcionInt;
import net.evdator.application.integration.utils.DateToString;
import net.evdator.common.gdao.GenericDao;

/**
 * Descripcion  : 	Realiza el encapsulamineto del acceso a la base de datos
 * 					de la tabla CatExcepcionInt
 */
public class CatalogoExcepcionInteresDAO extends GenericDao implements ICatalogoExcepcionInteresDAO{

	public CatalogoExcepcionInteresDAO() {
		super("net.evdator.application.integration.entity.CatExcepcionInt");
	}


	@Override
	public List<CatExcepcionInt> findByExample(CatExcepcionInt entity) {
		// Every filter below starts with " AND " because it goes after the WHERE of the fixed
		// joins; an id of 5 and a validity period of 3 end the query with " AND
		// ent.idExcepcionInteres = 5 AND ent.periodoValidez = 3".
		String sql = "";
		// A null sample returns an empty list without querying; a sample with every field empty or
		// zero returns all rows that pass the joins.
		if (entity == null ) {
			return new ArrayList<CatExcepcionInt>();
		}
		// Ids and the validity period count as filters only when positive, so zero or a negative
		// value means "any".
		if (entity.getIdExcepcionInteres() != null
				&& entity.getIdExcepcionInteres() > 0) {
			sql += " AND ent.idExcepcionInteres = " + entity.getIdExcepcionInteres();
		}
		if (entity.getCatDelegacion() != null
				&& entity.getCatDelegacion().getId().getIdCatDelegacion() > 0) {
			sql += " AND ent.catDelegacion.id.idCatDelegacion = "
					+ entity.getCatDelegacion().getId().getIdCatDelegacion();
		}
		if (entity.getCatDelegacion() != null
				&& !entity.getCatDelegacion().getId().getIdCatEntidadFed().equals("")) {
			// Se duplican las comillas simples para no romper el literal de la consulta
			sql += " AND ent.catDelegacion.id.idCatEntidadFed LIKE '%"
					+ String.valueOf(entity.getCatDelegacion().getId().getIdCatEntidadFed()).replace("'", "''") + "%' ";
		}
		if (entity.getCatTipoPrestamo() != null
				&& entity.getCatTipoPrestamo().getIdCatTipoPrestamo() > 0) {
			sql += " AND ent.catTipoPrestamo.idCatTipoPrestamo = "
					+ entity.getCatTipoPrestamo().getIdCatTipoPrestamo();
		}
		// Dates are matched for equality against the text DateToString.ChangeToDate produces, so a
		// match depends on that text comparing correctly with the column.
		if (entity.getFechaInicio() != null) {
			sql += " AND ent.fechaInicio = '"
					+ DateToString.ChangeToDate(entity.getFechaInicio())
					+ "'";
		}
		if (entity.getFechaFin() != null) {
			sql += " AND ent.fechaFin = '"
					+ DateToString.ChangeToDate(entity.getFechaFin())
					+ "'";
		}
		
		if (entity.getLeyenda() != null
				&& !entity.getLeyenda().equals("")) {
			sql += " AND ent.leyenda LIKE '%"
					+ entity.getLeyenda().replace("'", "''") + "%' ";
		}
		
		if (entity.getPeriodoValidez() != null
				&& entity.getPeriodoValidez() > 0) {
			sql += " AND ent.periodoValidez = " + entity.getPeriodoValidez();
		}
		// The WHERE compares each fetched alias with the entity's own association, so a row
		// lacking a delegation, federal entity or loan type has nothing equal to compare and is
		// left out.
		String condiciones = " left join fetch ent.catDelegacion entidadDelegacion "+
		" left join fetch entidadDelegacion.catEntidadFed catEntidadFederativa "+
		" left join fetch ent.catTipoPrestamo entidadPrestamo "+
		" WHERE entidadDelegacion.id.idCatDelegacion  =  ent.catDelegacion.id.idCatDelegacion "+
		"AND catEntidadFederativa.idCatEntidadFed  =  ent.catDelegacion.catEntidadFed.idCatEntidadFed "+
		" AND entidadPrestamo.idCatTipoPrestamo  =  ent.catTipoPrestamo.idCatTipoPrestamo ";
		// Both branches put the same select and joins in front; they differ only in whether
		// filters follow.
		if (sql == "") {
			sql = "Select ent From CatExcepcionInt ent "+condiciones;

		} else {
			sql = "Select ent From CatExcepcionInt ent "+ condiciones + sql;
		}

		System.out.println("Ejecutando query : " + sql);

		return super.executeFindQuery(sql);
	}



	//Consultar todos los CatExcepcionInt y retornarlo como una lista
	// List<CatExcepcionInt>
	@Override
	public List<CatExcepcionInt> findAllCatExcepcionInt() {
		// The joins and WHERE match findByExample with no filter, so rows missing any of the three
		// associations are not listed.
		String condiciones = " left join fetch ent.catDelegacion entidadDelegacion "+
		" left join fetch entidadDelegacion.catEntidadFed catEntidadFederativa "+
		" left join fetch ent.catTipoPrestamo entidadPrestamo "+
		" WHERE entidadDelegacion.id.idCatDelegacion  =  ent.catDelegacion.id.idCatDelegacion "+
		"AND catEntidadFederativa.idCatEntidadFed  =  ent.catDelegacion.catEntidadFed.idCatEntidadFed "+
		" AND entidadPrestamo.idCatTipoPrestamo  =  ent.catTipoPrestamo.idCatTipoPrestamo ";
		List<CatExcepcionInt> entidades = (List<CatExcepcionInt>) super.executeFindQuery("select ent from CatExcepcionInt ent "+condiciones);
		return entidades;
	}

	//Consultar el CatExcepcionInt por id y retornarlo
	// CatExcepcionInt
	@Override
	public CatExcepcionInt findByIdCatExcepcionInt(Integer id) {
		// An id with no row makes get(0) throw IndexOutOfBoundsException rather than return null.
		List<CatExcepcionInt> entidades = (List<CatExcepcionInt>) super.executeFindQuery("select entidad from CatExcepcionInt entidad WHERE entidad.idExcepcionInteres = " + id);
		CatExcepcionInt entidad = entidades.get(0);
		return entidad;
	}
	
	
	//Metodo para buscar excepciones de interes
	public CatExcepcionInt findExcepcionInt(CatExcepcionInt entity, Date fechaOtorgamiento){
		StringBuilder sql = new StringBuilder();
		// A null sample yields a new empty CatExcepcionInt, while no match below yields null, so
		// callers get two different "not found" results.
		if (entity == null ) {
			return new  CatExcepcionInt();
		}
		
		CatExcepcionInt entidad = null;
				
		sql.append("SELECT ent FROM CatExcepcionInt ent ");
		// Delegation, its id and the loan type must be non-null; unlike findByExample, nothing
		// here is optional and zero ids are queried as given.
		sql.append("WHERE ent.catDelegacion.id.idCatDelegacion = ").append(entity.getCatDelegacion().getId().getIdCatDelegacion());
		sql.append(" AND ent.catDelegacion.id.idCatEntidadFed LIKE '%").append(String.valueOf(entity.getCatDelegacion().getId().getIdCatEntidadFed()).replace("'", "''") + "%' ");
		sql.append(" AND ent.catTipoPrestamo = ").append(entity.getCatTipoPrestamo().getIdCatTipoPrestamo());
		// Both bounds are inclusive, so a grant date equal to fechaInicio or fechaFin still
		// matches; with several matches the first in the list is returned, and no ORDER BY fixes
		// which.
		sql.append(" AND ent.fechaInicio <= '").append(DateToString.ChangeToDate(fechaOtorgamiento) + "'");
		sql.append(" AND ent.fechaFin >= '").append(DateToString.ChangeToDate(fechaOtorgamiento) + "'");
		
		String query = sql.toString();
		List<CatExcepcionInt> entidades = (List<CatExcepcionInt>) super.executeFindQuery(query);
		if(!entidades.isEmpty())
			entidad = entidades.get(0);
		System.out.println("Query ejecutandose ------> " + query);
		return entidad;
	}
	

}
