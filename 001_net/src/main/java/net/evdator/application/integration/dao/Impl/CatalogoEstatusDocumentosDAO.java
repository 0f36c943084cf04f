/*
 * Queries and soft-deletes CatEstatusDoc catalog rows through GenericDao, with eliminado '0'
 * marking live rows and '1' marking deleted ones. findByExample takes the entity type directly
 * rather than Object and builds its filter from whichever fields are filled. findByIdCatEstatusDoc
 * expects the id to exist.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoEstatusDocumentosDAO;
import net.evdator.application.integration.entity.CatEstatusDoc;
import net.evdator.common.gdao.GenericDao;

/**
 * The Class CatalogoEstatusDocumentosDAO.
 */
public class CatalogoEstatusDocumentosDAO extends GenericDao implements ICatalogoEstatusDocumentosDAO {
	
	/**
	 * Constructor.
	 */
	public CatalogoEstatusDocumentosDAO(){
		super("net.evdator.application.integration.entity.CatEstatusDoc");
	}

	@Override
	public List<CatEstatusDoc> findByExample(CatEstatusDoc entity) {
			
		String sql ="";
		if (entity == null) {
			return new ArrayList<CatEstatusDoc>();
		}
		sql = " ent.eliminado = '0' ";
		if(null != entity.getIdCatEstatusDoc() ){
			if(entity.getIdCatEstatusDoc().intValue() > 0 ){
				sql += " AND ent.idCatEstatusDoc = " + entity.getIdCatEstatusDoc();
			}
		}
		if(null != entity.getDescripcion()){
			if(!entity.getDescripcion().equals("")){
				// The search text is upper-cased before its quotes are doubled, so 'activo' is
				// sent as LIKE '%ACTIVO%'.
				sql += " AND ent.descripcion LIKE '%" + entity.getDescripcion().toUpperCase().replace("'", "''") + "%' ";
			}
		}
		if(null != entity.getEliminado()){
			if(!entity.getEliminado().equals("")){
				// This eliminado condition is added on top of the fixed eliminado = '0'. An
				// example with eliminado '1' therefore asks for '0' AND LIKE '%1%' and matches no
				// row.
				sql += " AND ent.eliminado LIKE '%" + entity.getEliminado().replace("'", "''") + "%' ";
			}
		}
		if (sql == "") {
			sql = "Select ent From CatEstatusDoc ent";
		} else {
			sql = "Select ent From CatEstatusDoc ent Where " + sql;
		}
		System.out.println("Ejecutando query : " + sql);		
		return super.executeFindQuery(sql);
	}
	
	@Override
	public List<CatEstatusDoc> findAllCatEstatusDoc() {
		List<CatEstatusDoc> entidades = super.executeFindQuery("select entidad from CatEstatusDoc entidad WHERE entidad.eliminado='0'");
		
		return entidades;
		
	}
	@Override
	public CatEstatusDoc findByIdCatEstatusDoc(Integer id) {
		List<CatEstatusDoc> entidades = super.executeFindQuery("select entidad from CatEstatusDoc entidad WHERE entidad.eliminado='0' AND entidad.idCatEstatusDoc = "+id);
		
		// Precondition: the id must belong to a live row, because get(0) on an empty result throws
		// IndexOutOfBoundsException.
		CatEstatusDoc entidad = entidades.get(0);
		
		return entidad;
		
	}
	@Override
	public boolean deleteCatEstatusDoc(CatEstatusDoc entidad) {
		boolean result = false;
		int res = super.executeUpdateQuery("UPDATE CatEstatusDoc entidad SET entidad.eliminado = '1' WHERE entidad.idCatEstatusDoc = "+entidad.getIdCatEstatusDoc()+" AND entidad.eliminado = '0'");
		// Returns true only when exactly one row changed from '0' to '1'.
		if(res ==  1){
			result = true;
		}else{
			result = false;
		}
		
		return result;
		
	}
	
}
