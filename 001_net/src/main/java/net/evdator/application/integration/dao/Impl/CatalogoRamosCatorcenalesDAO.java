/*
 * Reads and soft-deletes CatRCatorcenal rows, each keyed by a CatRamo, through GenericDao;
 * eliminado '0' marks a live row and '1' a deleted one. findByExample, findAllCatRCatorcenal and
 * the id lookup see only live rows. findDuplicate looks up a row for a ramo whatever its flag.
 * updateDuplicate sets eliminado back to '0' on that ramo's deleted rows, so an existing row can
 * be restored instead of a new one being added.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoRamosCatorcenalesDAO;
import net.evdator.application.integration.entity.CatRCatorcenal;
import net.evdator.common.gdao.GenericDao;

public class CatalogoRamosCatorcenalesDAO extends GenericDao implements ICatalogoRamosCatorcenalesDAO {

	/*Constructor
	 *Nombre del path completo de la Clase @CatRCatorcenal
	 * */
	public CatalogoRamosCatorcenalesDAO() {
		super("net.evdator.application.integration.entity.CatRCatorcenal");
	}
	
	/*
	 *@ find By Example
	 *Parametros : Object object
	 *Result : List<Object> result
	 * */
	public List<Object> findByExample(Object object) {
		CatRCatorcenal entity = (CatRCatorcenal) object;
		String sql = "";	
		
		if(entity == null){
			return new ArrayList<Object>();
		} 
		sql = " ent.eliminado = '0' ";
		
		if(entity.getIdCatRCatorcenal() != null && entity.getIdCatRCatorcenal() > 0){
			sql += " AND ent.idCatRCatorcenal = " + entity.getIdCatRCatorcenal();
		}
		
		// Both null checks run before the > 0 test, so an example whose catRamo has no id adds no
		// ramo filter.
		if(entity.getCatRamo() != null && entity.getCatRamo().getIdCatRamo() != null && entity.getCatRamo().getIdCatRamo() > 0){
			sql += " AND ent.catRamo.idCatRamo = " + entity.getCatRamo().getIdCatRamo();
		}
		
		if (sql == "") {
			sql = "Select ent From CatRCatorcenal ent";
		} else {
			sql = "Select ent From CatRCatorcenal ent Where " + sql;
		}
		System.out.println("Ejecutando query : " + sql);
		return super.executeFindQuery(sql);
	}
		
	/*
	 * Get All entity
	 * Params:none
	 * Response : List<CatRCatorcenal>
	 * */
	public List<CatRCatorcenal> findAllCatRCatorcenal(){
		List<CatRCatorcenal> entidades = super.executeFindQuery("select entidad from CatRCatorcenal entidad WHERE entidad.eliminado='0'");
		return entidades;
	}
	
	/*
	 * Get by id CatRCatorcenal
	 * @param Integer
	 * @result CatRCatorcenal
	 * */
	public CatRCatorcenal findByIdCatRCatorcenal(Integer id){
		List<CatRCatorcenal> entidades = super.executeFindQuery("select entidad from CatRCatorcenal entidad WHERE entidad.eliminado='0' AND entidad.idCatRCatorcenal = "+id);
		// When no live row has the id, get(0) throws IndexOutOfBoundsException rather than
		// returning null.
		CatRCatorcenal entidad = entidades.get(0);
		return entidad; 
	}
	
	/*
	 *Delete CatRCatorcenal
	 *@param CatRCatorcenal
	 *@return bolean
	 * */
	public boolean deleteCatRCatorcenal(CatRCatorcenal entidad){
		boolean result = false;
		// Only a live row is flagged, and true means exactly one row changed.
		int res = super.executeUpdateQuery("UPDATE CatRCatorcenal entidad SET entidad.eliminado = '1' WHERE entidad.idCatRCatorcenal = "+ entidad.getIdCatRCatorcenal() +" AND entidad.eliminado = '0'");
		if(res == 1){
			result = true;
		}else{
			result = false;
		}	
		return result;
	}
	
	/*
	 * Search for duplicates
	 * @param CatRCatorcenal
	 * @return CatRCatorcenal
	 */
	public CatRCatorcenal findDuplicate(Object object){
		CatRCatorcenal entity = (CatRCatorcenal) object;
		// getCatRamo() must be non-null. Returns the first row for the ramo, live or deleted, or
		// null when none exists.
		List<CatRCatorcenal> existen = super.executeFindQuery("select entidad from CatRCatorcenal entidad WHERE entidad.catRamo.idCatRamo = "+entity.getCatRamo().getIdCatRamo());
		if(!existen.isEmpty()){
			return existen.get(0);
		}else{
			return null;
		}		
	}	
	
	/*
	 * Actualiza el estatus eliminado
	 * @param Object
	 * @return int
	 */
	public int updateDuplicate(Object object){
		CatRCatorcenal entity = (CatRCatorcenal) object;		
		int resultado = 0;
		// Restores only deleted rows of the ramo, and returns 1 only when exactly one changed.
		// With two deleted rows for ramo 5, both are restored, res is 2 and the method returns 0.
		int res = super.executeUpdateQuery("UPDATE CatRCatorcenal entidad SET entidad.eliminado = '0' WHERE entidad.catRamo.idCatRamo = "+ entity.getCatRamo().getIdCatRamo() +" AND entidad.eliminado = '1'");
		if(res == 1){
			resultado = 1;
		}else{
			resultado = 0;
		}	
		return resultado;
	}

}
