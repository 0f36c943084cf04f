/*
 * Reads and soft-deletes rows of the CatMotCanDoc catalog through GenericDao, building query
 * strings by concatenation and passing them to executeFindQuery or executeUpdateQuery. A row
 * counts as live only while its eliminado is '0'. Every finder filters on that value and the
 * delete sets it to '1', so a deleted row drops out of all reads here.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoMotivoCancelacionDocumentoDAO;
import net.evdator.application.integration.entity.CatMotCanDoc;
import net.evdator.common.gdao.GenericDao;

/**
 * 
 * Clase para acceso a datos de la entidad CatMotCanDoc
 */

public class CatalogoMotivoCancelacionDocumentoDAO extends GenericDao implements
		ICatalogoMotivoCancelacionDocumentoDAO {

	/**
	 * Constructor de la clase
	 */
	public CatalogoMotivoCancelacionDocumentoDAO(){
		// Gives GenericDao the fully qualified name of the entity class it is bound to.
		super("net.evdator.application.integration.entity.CatMotCanDoc");
			
	}

	/**
	 * Builds a query from whichever fields of the example are set; a null example yields an empty
	 * list without querying.
	 */
	@SuppressWarnings("null")
	public List<Object> findByExample(Object object) {
		CatMotCanDoc entity;
		String sql;
		entity=(CatMotCanDoc) object;
		sql="";
		if(entity==null){
			return new ArrayList<Object>();
		}
		
		sql = " ent.eliminado = '0' ";
		// A null or non-positive id adds no filter, so an otherwise empty example lists every live
		// row.
		if (null!=entity && null!=entity.getIdCatMotCanDoc() && entity.getIdCatMotCanDoc()>0) {
			sql = sql + " AND ent.idCatMotCanDoc = " + entity.getIdCatMotCanDoc();
		}
		
		if (null!=entity && null!=entity.getDescripcion() && !entity.getDescripcion().equals("")) {
			// The description is matched as an uppercase substring with single quotes doubled; for
			// "o'neil" the clause becomes LIKE '%O''NEIL%'.
			sql = sql + " AND ent.descripcion LIKE '%" + entity.getDescripcion().toUpperCase().replace("'", "''") + "%' ";
		}
		
		// sql already holds the live-row condition, so the Where branch is the one taken.
		if(null!=sql && sql==""){
			sql="Select ent From CatMotCanDoc ent";
		}else{
			sql="Select ent From CatMotCanDoc ent Where " + sql;
		}
		System.out.println("Ejecutando query : " + sql);
		
		return super.executeFindQuery(sql);
	}
	
	/**
	 * Método para obtener todos los registros de catalogo Motivo Cancelacion Documento
	 * 
	 * @return entidades Lista de objetos de tipo CatMotCanDoc.class
	 */
	@SuppressWarnings("unchecked")
	public List<CatMotCanDoc> findAllCatMotCanDoc() {
		List<CatMotCanDoc> entidades = super.executeFindQuery("select entidad from CatMotCanDoc entidad WHERE entidad.eliminado='0'");
		return entidades;
	}
	public CatMotCanDoc findByIdCatMotCanDoc(Integer id) {
		List<CatMotCanDoc> entidades = super.executeFindQuery("select entidad from CatMotCanDoc entidad WHERE entidad.eliminado='0' AND entidad.idCatMotCanDoc = " + id);
		// Returns null when no live row has the id.
		CatMotCanDoc entidad = entidades.isEmpty() ? null : entidades.get(0);
		return entidad;
	}
	
	public boolean deleteCatMotCanDoc(CatMotCanDoc entidad){
		boolean result = false;
		int res = super.executeUpdateQuery("UPDATE CatMotCanDoc entidad SET entidad.eliminado = '1' WHERE entidad.idCatMotCanDoc = " + entidad.getIdCatMotCanDoc() + " AND entidad.eliminado = '0'");
		// True only when exactly one live row was updated; an unknown or already deleted id gives
		// false.
		if(res == 1){
			result = true;
		} else {
			result = false;
		}
		return result;
	}

}
