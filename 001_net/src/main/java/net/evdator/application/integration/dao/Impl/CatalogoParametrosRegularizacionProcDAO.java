/*
 * Builds query strings over CatParRegProc rows and runs them through GenericDao's executeFindQuery
 * and executeUpdateQuery. A row is live while eliminado is '0'. The filter, list and id lookups
 * add that condition, and the delete sets the flag to '1'. findDuplicate and getEliminated match
 * on tipoParametro whatever the flag. Text placed inside quoted literals goes through escapar,
 * which doubles single quotes, and numbers are concatenated as they are.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoParametrosRegularizacionProcDAO;
import net.evdator.application.integration.entity.CatParRegProc;
import net.evdator.common.gdao.GenericDao;

public class CatalogoParametrosRegularizacionProcDAO extends GenericDao implements ICatalogoParametrosRegularizacionProcDAO{
	
	public CatalogoParametrosRegularizacionProcDAO(){
		super("net.evdator.application.integration.entity.CatParRegProc");
		
	}
	/*
	 *@ find By Example
	 *Parametros : Object object
	 *Result : List<Object> result
	 * */
	public List<Object> findByExample(Object object) {
		
		// The cast runs before the null check, so a null argument returns an empty list, while an
		// object of another class throws ClassCastException.
		CatParRegProc entity = (CatParRegProc) object;
		String sql = "";	
		
		if(entity == null){
			return new ArrayList<Object>();
		} 
		// Every later filter is appended with AND to this live-row clause, so an example whose
		// fields are all null, zero or empty returns every live row.
		sql = " ent.eliminado = '0' ";
		
		if(entity.getIdParRegProc() != null && entity.getIdParRegProc() > 0 && !sql.equalsIgnoreCase("")){
			sql += " AND ent.idParRegProc = " + entity.getIdParRegProc();
		}else if(entity.getIdParRegProc() != null && entity.getIdParRegProc() > 0 && sql.equalsIgnoreCase("")){
			sql += " ent.idParRegProc = " + entity.getIdParRegProc();
		}
		if(entity.getNumQuincena() != null && entity.getNumQuincena() > 0 && !sql.equalsIgnoreCase("")){
			sql += " AND ent.numQuincena = " + entity.getNumQuincena();
		}else if(entity.getNumQuincena() != null && entity.getNumQuincena() > 0 && sql.equalsIgnoreCase("")){
			sql += " ent.numQuincena = " + entity.getNumQuincena();
		}
		if(entity.getNumQuincena() != null && entity.getNumQuincena() > 0 && !sql.equalsIgnoreCase("")){
			sql += " AND ent.numQuincena = " + entity.getNumQuincena();
		}else if(entity.getNumQuincena() != null && entity.getNumQuincena() > 0 && sql.equalsIgnoreCase("")){
			sql += " ent.numQuincena = " + entity.getNumQuincena();
		}
		
		// The test uses intValue(), so a value whose integer part is 0 adds no filter, while the
		// whole value is written into the query.
		if(entity.getPorcentajeSueldo() != null && entity.getPorcentajeSueldo().intValue() > 0 && !sql.equalsIgnoreCase("")){
			sql += " AND ent.porcentajeSueldo = " + entity.getPorcentajeSueldo();
		}else if(entity.getPorcentajeSueldo() != null && entity.getPorcentajeSueldo().intValue() > 0 && sql.equalsIgnoreCase("")){
			sql += " ent.porcentajeSueldo = " + entity.getPorcentajeSueldo();
		}
		if(entity.getNumDias() != null && entity.getNumDias() > 0 ){
			sql += " AND ent.numDias = " + entity.getNumDias();
		}
		// Matches tipoParametro as an upper-cased substring: an example value of ab'c yields LIKE
		// '%AB''C%'.
		if(entity.getTipoParametro() != null && !entity.getTipoParametro().equals("") && !sql.equalsIgnoreCase("")){
			sql += " AND ent.tipoParametro LIKE '%" + escapar(entity.getTipoParametro().toUpperCase()) + "%' ";
		}else if(entity.getTipoParametro() != null && entity.getTipoParametro().equals("") && sql.equalsIgnoreCase("")){
			sql += " ent.tipoParametro LIKE '%" + escapar(entity.getTipoParametro().toUpperCase()) + "%' ";
		}
		
		
		
		
		// By this point sql always holds at least the live-row clause, so the Where form is built.
		if (sql == "") {
			sql = "Select ent From CatParRegProc ent";
		} else {
			sql = "Select ent From CatParRegProc ent Where " + sql;
		}
		System.out.println("Ejecutando query : " + sql);
		return super.executeFindQuery(sql);
	}	
	
	
	/*
	 * Get All entity
	 * Params:none
	 * Response : List<CatParRegProc>
	 * */
	public List<CatParRegProc> findAllCatParRegProc(){
		List<CatParRegProc> entidades = super.executeFindQuery("select entidad from CatParRegProc entidad WHERE entidad.eliminado='0'");
		return entidades;
	}
	
	
	/*
	 * Get by id CatParRegProc
	 *@param Integer
	 *@return entidad
	 * */
	public CatParRegProc findByIdCatParRegProc(Integer id){
		// If no live row has this id, null is returned.
		List<CatParRegProc> entidades = super.executeFindQuery("select entidad from CatParRegProc entidad WHERE entidad.eliminado='0' AND entidad.idParRegProc = "+id);
		CatParRegProc entidad = entidades.isEmpty() ? null : entidades.get(0);
		return entidad; 
	}
	
	/*
	 *Delete CatParRegProc
	 *@param CatParRegProc
	 *@return bolean
	 * */
	public boolean deleteCatParRegProc(CatParRegProc entidad){
		boolean result = false;
		// Only a live row with this id is flagged. True means exactly one row changed, so deleting
		// an unknown or already deleted id returns false.
		int res = super.executeUpdateQuery("UPDATE CatParRegProc entidad SET entidad.eliminado = '1' WHERE entidad.idParRegProc = "+ entidad.getIdParRegProc() +" AND entidad.eliminado = '0'");
		if(res == 1){
			result = true;
		}else{
			result = false;
		}	
		return result;
	}
	/*
	 * @param CatParRegProc
	 * @return bolean
	 * Search for duplicates
	 */
	@SuppressWarnings("rawtypes")
	public boolean findDuplicate(Object object) {
		boolean result = false;
		CatParRegProc entity = (CatParRegProc) object;
		// There is no eliminado filter here, so a soft-deleted row with the same tipoParametro
		// also counts as a duplicate.
		List existContent = super.executeFindQuery("select entidad from CatParRegProc entidad WHERE entidad.tipoParametro = '"+ escapar(entity.getTipoParametro())+"'");
		if(existContent.isEmpty())
		{
			result = false;
		}else{
			result = true;
		}
		return result;
	}

	/*
	 * 	getEliminated
	 * @param CatParRegProc 
	 * @return CatParRegProc
	 * 	get eliminated CatParRegProc
	 * */
	public CatParRegProc getEliminated(Object obj)
	{
		CatParRegProc entity = (CatParRegProc) obj;
		// Runs the same query as findDuplicate and returns the first match, live or deleted. With
		// no match get(0) throws IndexOutOfBoundsException, so callers need findDuplicate to have
		// returned true first.
		List<CatParRegProc> getFielEliminado = super.executeFindQuery("select entidad from CatParRegProc entidad WHERE entidad.tipoParametro = '"+ escapar(entity.getTipoParametro())+"'");
		return getFielEliminado.get(0);
	}
	
	/* Duplica las comillas simples para usar el valor dentro de una literal de la consulta */
	private static String escapar(String valor){
		// A null value comes back as null, which string concatenation writes into the query as the
		// text null.
		return valor == null ? null : valor.replace("'", "''");
	}
	
}
