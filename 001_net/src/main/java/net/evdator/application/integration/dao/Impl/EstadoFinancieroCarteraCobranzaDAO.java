/*
 * Reads and updates ModificaSalInd records by building HQL strings and running them through
 * GenericDao's executeFindQuery and executeUpdateQuery. Each read query left-join-fetches the
 * catOficio, catTipoPrestamo and catConceptoEdo associations, so the returned entities come with
 * them loaded. Lookups come as a filter-by-example search, a full listing and a by-id fetch. The
 * update writes every column of one row by its id and reports whether exactly one row changed.
 * Values are concatenated straight into the query text, and the class keeps no fields of its own.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.IEstadoFinancieroCarteraCobranzaDAO;
import net.evdator.application.integration.entity.ModificaSalInd;
import net.evdator.common.gdao.GenericDao;

public class EstadoFinancieroCarteraCobranzaDAO  extends GenericDao  implements IEstadoFinancieroCarteraCobranzaDAO{

	
	public EstadoFinancieroCarteraCobranzaDAO(){
		super("net.evdator.application.integration.entity.ModificaSalInd");
	}
	
	/**
	 * Builds a WHERE fragment from the example's populated fields. idModificaSalInd, anio, mes and
	 * monto count only when non-null and above zero. The three catalog ids count only when the
	 * catalog and its id are non-null. A null example returns an empty list without querying. For
	 * example, anio 5 and mes 3 with nothing else set give " ent.anio = 5 AND ent.mes = 3".
	 */
	public List<ModificaSalInd> findByExampleModificaSalInd(ModificaSalInd entity) {

		String sql = "";
	
		if (entity == null) {
			return new ArrayList<ModificaSalInd>();
		}

		sql = "";
		// Each field has two branches: the first condition added goes in bare and every later one
		// is prefixed with AND, so the fragment can follow the trailing WHERE of condiciones2
		// directly.
		if (entity.getIdModificaSalInd() != null && entity.getIdModificaSalInd() > 0 && sql.equals("") == false) {
			sql += " AND ent.idModificaSalInd = " + entity.getIdModificaSalInd();
		} else if (entity.getIdModificaSalInd() != null && entity.getIdModificaSalInd() > 0 && sql.equals("")) {
			sql += " ent.idModificaSalInd = " + entity.getIdModificaSalInd();
		}
		if (entity.getAnio() !=null && entity.getAnio() > 0 && sql.equals("") ==false){
			sql += " AND ent.anio = " + entity.getAnio();
		} else if(entity.getAnio() != null && entity.getAnio() > 0 && sql.equals("")){
			sql += " ent.anio = " + entity.getAnio();
		}
		if (entity.getMes() !=null && entity.getMes() > 0 && sql.equals("") ==false){
			sql += " AND ent.mes = " + entity.getMes();
		} else if(entity.getMes() != null && entity.getMes() > 0 && sql.equals("")){
			sql += " ent.mes = " + entity.getMes();
		}
		if (entity.getMonto() !=null && entity.getMonto() > 0 && sql.equals("") ==false){
			sql += " AND ent.monto = " + entity.getMonto();
		} else if(entity.getMonto() != null && entity.getMonto() > 0 && sql.equals("")){
			sql += " ent.monto = " + entity.getMonto();
		}
		// For the catalogs, a zero or negative id is still used as a filter. When the catalog is
		// set but its id is null, neither branch adds anything.
		if (entity.getCatOficio() != null && sql.equals("") ==false) {
			if (entity.getCatOficio().getIdCatOficio() != null  && sql.equals("") ==false ) {
				sql += " AND ent.catOficio.idCatOficio = " + entity.getCatOficio().getIdCatOficio();
			} 
	
		}else if (entity.getCatOficio() != null  && sql.equals("") && entity.getCatOficio().getIdCatOficio() != null  && sql.equals("")){
			sql += " ent.catOficio.idCatOficio = " + entity.getCatOficio().getIdCatOficio();
			} 
	
		if (entity.getCatTipoPrestamo() != null && sql.equals("") ==false) {
			if (entity.getCatTipoPrestamo().getIdCatTipoPrestamo() != null  && sql.equals("") ==false ) {
				sql += " AND ent.catTipoPrestamo.idCatTipoPrestamo = " + entity.getCatTipoPrestamo().getIdCatTipoPrestamo();
			} 
	
		}else if (entity.getCatTipoPrestamo() != null  && sql.equals("") && entity.getCatTipoPrestamo().getIdCatTipoPrestamo() != null  && sql.equals("")){
			sql += " ent.catTipoPrestamo.idCatTipoPrestamo = " + entity.getCatTipoPrestamo().getIdCatTipoPrestamo();
			} 
	
		if (entity.getCatConceptoEdo() != null && sql.equals("") ==false) {
			if (entity.getCatConceptoEdo().getIdCatConceptoEdo() != null  && sql.equals("") ==false ) {
				sql += " AND ent.catConceptoEdo.idCatConceptoEdo = " + entity.getCatConceptoEdo().getIdCatConceptoEdo();
			} 
	
		}else if (entity.getCatConceptoEdo() != null  && sql.equals("") && entity.getCatConceptoEdo().getIdCatConceptoEdo() != null  && sql.equals("")){
			sql += " ent.catConceptoEdo.idCatConceptoEdo = " + entity.getCatConceptoEdo().getIdCatConceptoEdo();
			} 
	

		String condiciones = 
				"left join fetch ent.catOficio entidadcatOficio "+
"left join fetch ent.catTipoPrestamo entidadcatTipoPrestamo "+
"left join fetch ent.catConceptoEdo entidadcatConceptoEdo  "+
" WHERE entidadcatOficio.idCatOficio = ent.catOficio.idCatOficio "+
" AND entidadcatTipoPrestamo.idCatTipoPrestamo = ent.catTipoPrestamo.idCatTipoPrestamo "+
" AND entidadcatConceptoEdo.idCatConceptoEdo = ent.catConceptoEdo.idCatConceptoEdo ";

		String condiciones2 = "left join fetch ent.catOficio entidadcatOficio "+
"left join fetch ent.catTipoPrestamo entidadcatTipoPrestamo "+
"left join fetch ent.catConceptoEdo entidadcatConceptoEdo  "+
" WHERE ";
		
		// sql still refers to the "" literal assigned above only when no filter was appended, so
		// this identity check picks the unfiltered query. Any += produces a new String and falls
		// to the else branch.
		if (sql == ""){
			sql = "Select ent From ModificaSalInd ent " + condiciones;
		}else{
			// With filters, the query uses condiciones2, whose WHERE holds only the example's
			// conditions and omits the join-equality conditions of the unfiltered query.
			sql = "Select ent From ModificaSalInd ent  " + condiciones2 + sql;		
		}
		System.out.println("Ejecutando query : " + sql);
		return super.executeFindQuery(sql);
	}


	/**
	 * Uses the same fetch joins and join-equality conditions as the unfiltered example search,
	 * with no ordering clause.
	 */
	public List<ModificaSalInd> findAllModificaSalInd() {

			List<ModificaSalInd> entidades = super.executeFindQuery("select entidad from "
					+ " ModificaSalInd entidad "
					+ "left join fetch entidad.catOficio entidadcatOficio "
					+ "left join fetch entidad.catTipoPrestamo entidadcatTipoPrestamo "
					+ "left join fetch entidad.catConceptoEdo entidadcatConceptoEdo  "
					+ " WHERE entidadcatOficio.idCatOficio = entidad.catOficio.idCatOficio "
					+ " AND entidadcatTipoPrestamo.idCatTipoPrestamo = entidad.catTipoPrestamo.idCatTipoPrestamo "
					+ " AND entidadcatConceptoEdo.idCatConceptoEdo = entidad.catConceptoEdo.idCatConceptoEdo ");
			return entidades;
		}	
		



	/**
	 * Returns the first row matching the id, or a freshly constructed ModificaSalInd with unset
	 * fields when none matches, so callers get a non-null object either way.
	 */
	public ModificaSalInd findByIdModificaSalInd(Integer id) {	
		ModificaSalInd entidad = new ModificaSalInd();
		List<ModificaSalInd> entidades	= super.executeFindQuery("select entidad from "
				+ "ModificaSalInd entidad "
				+ "left join fetch entidad.catOficio entidadcatOficio "
				+ "left join fetch entidad.catTipoPrestamo entidadcatTipoPrestamo "
				+ "left join fetch entidad.catConceptoEdo entidadcatConceptoEdo "
				+ " WHERE entidad.idModificaSalInd = " + id 
				+ " AND entidadcatOficio.idCatOficio = entidad.catOficio.idCatOficio "
				+ " AND entidadcatTipoPrestamo.idCatTipoPrestamo = entidad.catTipoPrestamo.idCatTipoPrestamo "
				+ " AND entidadcatConceptoEdo.idCatConceptoEdo = entidad.catConceptoEdo.idCatConceptoEdo ");
		
		if(entidades.size() > 0){
			entidad = entidades.get(0);
		}
		return entidad;
	}


	/**
	 * Overwrites the three catalog ids, anio, mes and monto of the row whose idModificaSalInd
	 * matches. The three catalog objects are dereferenced, so they must be non-null or a
	 * NullPointerException is thrown before any query runs.
	 */
	public boolean updateModificaSalInd (ModificaSalInd entidad) {
		boolean result = false;
		
		int res = super.executeUpdateQuery(
				"UPDATE "
				+	"ModificaSalInd entidad "
				+	"SET "
				+	" entidad.catOficio.idCatOficio = " + entidad.getCatOficio().getIdCatOficio()  + " , "			
				+	" entidad.catTipoPrestamo.idCatTipoPrestamo = " + entidad.getCatTipoPrestamo().getIdCatTipoPrestamo()  + " , "			
				+	" entidad.catConceptoEdo.idCatConceptoEdo = " + entidad.getCatConceptoEdo().getIdCatConceptoEdo()  + " , "			
				+        " entidad.anio = " + entidad.getAnio() + " , "			
				+        " entidad.mes = " + entidad.getMes() + " , "			
				+        " entidad.monto = " + entidad.getMonto() + "  "			
				+	" WHERE"
				+  	" entidad.idModificaSalInd = " + entidad.getIdModificaSalInd());
				// Zero affected rows and more than one affected row both yield false.
				if(res == 1){
					result = true;
				}else{
					result = false;
				}
				return result;
	}

}
