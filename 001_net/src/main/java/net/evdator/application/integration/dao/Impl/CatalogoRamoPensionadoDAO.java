/*
 * Queries and soft-deletes CatRPensionado rows, each tied to a CatRamo, through GenericDao;
 * eliminado '0' marks a live row and '1' a deleted one. findByExample and findAllCatRPensionado
 * load each row's catRamo in the same query through left join fetch. esRamoPensionado counts live
 * rows for a ramo id to tell whether that ramo is in this catalogue. findDuplicate lists rows with
 * a given ramo id and denominacion, deleted or not. Text inside quoted literals passes through
 * escapar, which doubles single quotes.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoRamoPensionadoDAO;
import net.evdator.application.integration.entity.CatRPensionado;
import net.evdator.common.gdao.GenericDao;

public class CatalogoRamoPensionadoDAO extends GenericDao implements ICatalogoRamoPensionadoDAO  {

	public CatalogoRamoPensionadoDAO(){
		super("net.evdator.application.integration.entity.CatRPensionado");
	}
	
	/*
	 *@ find By Example
	 *Parametros : Object object
	 *Result : List<Object> result
	 * */
	@SuppressWarnings("unchecked")
	public List findByExample(Object object) {
		
		// A null argument yields an empty list, while an object of another class throws
		// ClassCastException.
		CatRPensionado entity = (CatRPensionado) object;
		String sql = "";	
		
		if(entity == null){
			return new ArrayList<Object>();
		} 
		sql = " ent.eliminado = '0' ";
		if(entity.getIdCatRPensionado() != null && entity.getIdCatRPensionado() > 0){
			sql += " AND ent.idCatRPensionado = " + entity.getIdCatRPensionado();
		}
		
		// A catRamo set on the example must carry a non-null id, because the > 0 test unboxes it.
		if(entity.getCatRamo() != null && entity.getCatRamo().getIdCatRamo() > 0){
			sql += " AND ent.catRamo.idCatRamo = " + entity.getCatRamo().getIdCatRamo();
		}
		
		// This runs only when catRamo has a non-empty denominacion. Unlike other
		// text filters here, the value is not upper-cased.
		if(entity.getCatRamo() != null && entity.getCatRamo().getDenominacion() != null && !entity.getCatRamo().getDenominacion().equals("")){
			sql += " AND ent.catRamo.denominacion LIKE '%" + escapar(entity.getCatRamo().getDenominacion()) + "%' ";
		}
		
		if (sql == "") {
			sql = "Select ent From CatRPensionado ent left join fetch ent.catRamo catRamo";
		} else {
			sql = "Select ent From CatRPensionado ent left join fetch ent.catRamo catRamo Where " + sql;
		}
		System.out.println("Ejecutando query : " + sql);
		return super.executeFindQuery(sql);
	}	
	
	/*
	 * Get All entity
	 * Params:none
	 * Response : List<CatRPensionado>
	 * */
	public List<CatRPensionado> findAllCatRPensionado(){
		// The condition on entidadRamo compares the fetched ramo with the row's own ramo id, which
		// leaves out rows whose catRamo is null.
		List<CatRPensionado> entidades = super.executeFindQuery("select entidad from CatRPensionado entidad left join fetch entidad.catRamo entidadRamo WHERE entidad.eliminado='0' and entidadRamo.idCatRamo = entidad.catRamo.idCatRamo");
		return entidades;
	}
	/*
	 * Get by id CatRPensionado
	 * @param Integer
	 * @result CatRPensionado
	 * */
	public CatRPensionado findByIdCatRPensionado(Integer id){
		List<CatRPensionado> entidades = super.executeFindQuery("select entidad from CatRPensionado entidad WHERE entidad.eliminado='0' AND entidad.idCatRPensionado = "+id);
		CatRPensionado entidad = null;
		if(!entidades.isEmpty())
			entidad = entidades.get(0);
		return entidad; 
	}
	/*
	 *Delete CatRPensionado
	 *@param CatRPensionado
	 *@return boolean
	 * */
	public boolean deleteCatRPensionado(CatRPensionado entidad){
		boolean result = false;
		// Only a live row is flagged. True means exactly one row changed, so an unknown or already
		// deleted id gives false.
		int res = super.executeUpdateQuery("UPDATE CatRPensionado entidad SET entidad.eliminado = '1' WHERE entidad.idCatRPensionado = "+ entidad.getIdCatRPensionado() +" AND entidad.eliminado = '0'");
		if(res == 1){
			result = true;
		}else{
			result = false;
		}	
		return result;
	}
	
	/*
	 * Search for duplicates
	 */
	public List<CatRPensionado> findDuplicate(Object object){
		CatRPensionado entity = (CatRPensionado) object;
		// getCatRamo() must be non-null. Deleted rows are included, and an empty list means no row
		// shares both the ramo id and the denominacion.
		List<CatRPensionado> existen = super.executeFindQuery("select entidad from CatRPensionado entidad WHERE entidad.catRamo.idCatRamo = "+entity.getCatRamo().getIdCatRamo()+" AND entidad.catRamo.denominacion = '"+escapar(entity.getCatRamo().getDenominacion())+"'" );		
		return existen;
	}
	
	/*
	 * Validacion del catalogo de Catalogo de Ramo Pensionados.
	 */

	public Boolean esRamoPensionado(int idRamo) {
		String sql = "";
		Boolean esPensionado = false;	
		// COUNT always yields one row, so get(0) below is present. For example, two live rows for
		// ramo 7 give 2 and true, while none gives 0 and false.
		sql = "SELECT COUNT(ent) FROM CatRPensionado ent WHERE ent.eliminado='0' AND ent.catRamo =" + idRamo;
		List<Long> count = super.executeFindQuery(sql);
		if(count.get(0) > 0 ){
			esPensionado = true;
		}else{
			esPensionado = false;
		}
		return esPensionado;
	}
	
	/* Duplica las comillas simples para usar el valor dentro de una literal de la consulta */
	private static String escapar(String valor){
		return valor == null ? null : valor.replace("'", "''");
	}
}
