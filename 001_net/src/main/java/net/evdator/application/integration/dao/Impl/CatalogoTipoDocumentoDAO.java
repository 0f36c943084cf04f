/*
 * Reads and soft-deletes document-type catalogue rows (CatTipoDoc) with HQL strings run through
 * the GenericDao helpers. Reads return only rows whose eliminado is '0', and deletion sets that
 * flag to '1'. findDuplicate is the exception: it checks idTipoDoc across all rows, deleted ones
 * included.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoTipoDocumentoDAO;
import net.evdator.application.integration.entity.CatTipoDoc;
import net.evdator.common.gdao.GenericDao;

public class CatalogoTipoDocumentoDAO extends GenericDao implements ICatalogoTipoDocumentoDAO {

	public CatalogoTipoDocumentoDAO() {
		super("net.evdator.application.integration.entity.CatTipoDoc");
	}

	/**
	 * Appends one AND per set example field to the eliminado '0' condition, and ids count only
	 * above zero. descripcion is uppercased before matching, so a search for cheque becomes LIKE
	 * '%CHEQUE%' and finds only descriptions stored in upper case.
	 */
	public List<Object> findByExample(Object object) {
		
		CatTipoDoc entity = (CatTipoDoc) object;
		String sql = "";

		// A null example returns an empty list without running any query.
		if (entity == null) {
			return new ArrayList<Object>();
		}
		
		sql = " ent.eliminado = '0' ";

		if (entity.getIdCatTipoDoc() != null && entity.getIdCatTipoDoc() > 0) {
			sql += " AND ent.idCatTipoDoc = " +  entity.getIdCatTipoDoc();
		}

		if (entity.getIdTipoDoc() != null && entity.getIdTipoDoc() > 0) {
			sql += " AND ent.idTipoDoc = " +  entity.getIdTipoDoc();
		}

		// Se duplican las comillas simples para que el valor no rompa la consulta
		if (entity.getDescripcion() != null && !entity.getDescripcion().equals("")) {
			sql += " AND ent.descripcion LIKE '%" + entity.getDescripcion().toUpperCase().replace("'", "''") + "%' ";
		}

		if (sql == "") {
			sql = "Select ent From CatTipoDoc ent";
		} else {
			sql = "Select ent From CatTipoDoc ent " +
				   "Where " + sql;
		}
		
		System.out.println("Ejecutando query : " + sql);
		
		return super.executeFindQuery(sql);
	
		
	}
	/**
	 * Returns true when no row, whatever its eliminado value, has the example's idTipoDoc, meaning
	 * the value is free. Returns false when at least one row exists, after printing the first
	 * match.
	 */
	@SuppressWarnings("unchecked")
	public boolean findDuplicate(Object object) {
	
		CatTipoDoc entity = (CatTipoDoc) object;
		
		List<CatTipoDoc> existen = super.executeFindQuery("select entidad from CatTipoDoc entidad " +
						                                        	"WHERE entidad.idTipoDoc = " + entity.getIdTipoDoc());
		
		
		if (existen.isEmpty()){

			System.out.println("Lista vacia el metodo findDuplicate  CatalogoTipoDocumentoDAO");
			
			
			return true;
		} else {
	
			System.out.println("Valor encontrado Lista: " + existen.get(0).getIdTipoDoc() + " en el metodo findDuplicate  CatalogoTipoDocumentoDAO");	
			
			return false;
		}
	}

	@SuppressWarnings("unchecked")
	public List<CatTipoDoc> findAllCatTipoDoc() {
	
		List<CatTipoDoc> entidades = super.executeFindQuery("select entidad from CatTipoDoc entidad " +
						                                        	"WHERE entidad.eliminado='0'");
		return entidades;	
	
	}


	@SuppressWarnings("unchecked")
	public CatTipoDoc findByIdCatTipoDoc(Integer id) {

		List<CatTipoDoc> entidades = super.executeFindQuery("select entidad from CatTipoDoc entidad " +
						                                        	"WHERE entidad.eliminado='0' AND entidad.idCatTipoDoc = " + id);
	
		// Null when the id has no active row.
		CatTipoDoc entidad = entidades.isEmpty() ? null : entidades.get(0);
		return entidad;
	
	}

	public boolean deleteCatTipoDoc(CatTipoDoc entidad) {
		
		boolean result = false;
		// Only a row still marked '0' is updated, so the result is true only when exactly one row
		// changed; a missing id or an already deleted row gives false.
		int res = super.executeUpdateQuery("UPDATE CatTipoDoc entidad SET entidad.eliminado = '1' WHERE entidad.idCatTipoDoc = "
				                     + entidad.getIdCatTipoDoc() + " AND entidad.eliminado = '0'");
		if (res == 1){
			result = true;
		}else{
			result = false;
		}
		
		return result;
	}

}
