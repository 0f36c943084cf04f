/*
 * Manages CatEstatusPres catalog rows through GenericDao: search by example, duplicate checks for
 * insert and update, lookup by id or by description, soft delete and reactivation. Live rows carry
 * eliminado '0'. valida tells a caller whether an idEstatusPres is new, live or deleted.
 * updateCatEstatusPres revives a row by that same idEstatusPres, so a caller can use valida's
 * result to choose between inserting and reactivating. Each duplicate check runs two queries: one
 * for a row matching both description and idEstatusPres, then one for a row matching either.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoEstatusPrestamoDAO;
import net.evdator.application.integration.entity.CatEstatusPres;
import net.evdator.common.gdao.GenericDao;

public class CatalogoEstatusPrestamoDAO extends GenericDao implements ICatalogoEstatusPrestamoDAO {
	
	/**
	 * Constructor.
	 */
	public CatalogoEstatusPrestamoDAO(){
		super("net.evdator.application.integration.entity.CatEstatusPres");
	}

	@Override
	public List<CatEstatusPres> findByExample(CatEstatusPres entity) {
				
		String sql ="";
		if (entity == null) {
			return new ArrayList<CatEstatusPres>();
		}
		sql = " ent.eliminado = '0' ";
		if(null != entity.getIdCatEstatusPres() ){
			if(entity.getIdCatEstatusPres().intValue() > 0 ){
				sql += " AND ent.idCatEstatusPres = " + entity.getIdCatEstatusPres();
			}
		}
		if(null != entity.getDescripcionEstatus()){
			if(!entity.getDescripcionEstatus().equals("")){
				// The description is upper-cased and then quote-doubled, so 'en tramite' is sent
				// as LIKE '%EN TRAMITE%'.
				sql += " AND ent.descripcionEstatus LIKE '%" + entity.getDescripcionEstatus().toUpperCase().replace("'", "''") + "%' ";
			}
		}
		if(null != entity.getIdEstatusPres() ){
			if(entity.getIdEstatusPres().intValue() > 0 ){
				sql += " AND ent.idEstatusPres = " + entity.getIdEstatusPres();
			}
		}
		if(null != entity.getEstatusOtorgamiento()){
			if(!entity.getEstatusOtorgamiento().equals("")){
				// estatusOtorgamiento gets the same upper-cased substring matching as the
				// description.
				sql += " AND ent.estatusOtorgamiento LIKE '%" + entity.getEstatusOtorgamiento().toUpperCase().replace("'", "''") + "%' ";
			}
		}
		if (sql == "") {
			sql = "Select ent From CatEstatusPres ent";
		} else {
			sql = "Select ent From CatEstatusPres ent Where " + sql;
		}
		System.out.println("Ejecutando query : " + sql);		
		return super.executeFindQuery(sql);
	}
	
	@Override
	public boolean findDuplicate(Object object) {
		CatEstatusPres entity = (CatEstatusPres) object;
		// String.valueOf turns a null description into the text 'null', so the query still runs.
		// Neither query filters on eliminado, so soft-deleted rows also count as duplicates.
		List<CatEstatusPres> validos = super.executeFindQuery("select entidad from CatEstatusPres entidad WHERE entidad.descripcionEstatus = '"+String.valueOf(entity.getDescripcionEstatus()).replace("'", "''")+"' AND entidad.idEstatusPres = "+ entity.getIdEstatusPres());
		if(validos.isEmpty()){
			// The OR query catches partial clashes. With description 'ACTIVO' and idEstatusPres 5,
			// either a row 'ACTIVO' with id 7 or a row 'BAJA' with id 5 makes the result true.
			List<CatEstatusPres> existen = super.executeFindQuery("select entidad from CatEstatusPres entidad WHERE entidad.descripcionEstatus = '"+String.valueOf(entity.getDescripcionEstatus()).replace("'", "''")+"' OR entidad.idEstatusPres = "+ entity.getIdEstatusPres());
			if(existen.isEmpty()){
				return false;
			}else{
				return true;
			}
		}else{
			return true;
		}
	}
	
	@Override
	public boolean findDuplicateUpdate(Object object) {
		CatEstatusPres entity = (CatEstatusPres) object;
		// Runs the same two checks as findDuplicate but excludes the row being edited through
		// idCatEstatusPres <>, so saving a row unchanged does not report it as its own duplicate.
		List<CatEstatusPres> validos = super.executeFindQuery("select entidad from CatEstatusPres entidad WHERE entidad.descripcionEstatus = '"+String.valueOf(entity.getDescripcionEstatus()).replace("'", "''")+"' AND entidad.idEstatusPres = "+ entity.getIdEstatusPres()+" AND entidad.idCatEstatusPres <> "+ entity.getIdCatEstatusPres());
		if(validos.isEmpty()){
			List<CatEstatusPres> existen = super.executeFindQuery("select entidad from CatEstatusPres entidad WHERE (entidad.descripcionEstatus = '"+String.valueOf(entity.getDescripcionEstatus()).replace("'", "''")+"' OR entidad.idEstatusPres = "+ entity.getIdEstatusPres()+") AND entidad.idCatEstatusPres <> "+ entity.getIdCatEstatusPres());
			if(existen.isEmpty()){
				return false;
			}else{
				return true;
			}
		}else{
			return true;
		}	
	}
	
	@Override
	public List<CatEstatusPres> findAllCatEstatusPres() {
		List<CatEstatusPres> entidades = super.executeFindQuery("select entidad from CatEstatusPres entidad WHERE entidad.eliminado='0'");
		
		return entidades;
		
	}
	
	@Override
	public Integer findByDescCatEstatusPres(String descripcion) {
		System.out.println("obtieneEstatus d");
		// Selects only the idCatEstatusPres column, so the list holds Integers. The first live row
		// returned whose description contains the upper-cased text wins, and null means no row
		// matched.
		List<Integer> entidades = super.executeFindQuery("select entidad.idCatEstatusPres from CatEstatusPres entidad WHERE entidad.eliminado='0' AND entidad.descripcionEstatus LIKE '%"+descripcion.toUpperCase().replace("'", "''")+"%' ");
		
		if(entidades.isEmpty()){
			return null;
		}
		System.out.println("obtieneEstatus t"+entidades.get(0).intValue());
		
		Integer iEntidad = entidades.get(0).intValue();
		
		return iEntidad;
		
	}
	
	@Override
	public CatEstatusPres findByIdCatEstatusPres(Integer id) {
		List<CatEstatusPres> entidades = super.executeFindQuery("select entidad from CatEstatusPres entidad WHERE entidad.eliminado='0' AND entidad.idCatEstatusPres = "+id);
		
		// Precondition: the id must name a live row, because get(0) on an empty list throws
		// IndexOutOfBoundsException.
		CatEstatusPres entidad = entidades.get(0);
		
		return entidad;
	}
	
	@Override
	public boolean deleteCatEstatusPres(CatEstatusPres entidad) {
		boolean result = false;
		int res = super.executeUpdateQuery("UPDATE CatEstatusPres entidad SET entidad.eliminado = '1' WHERE entidad.idCatEstatusPres = "+entidad.getIdCatEstatusPres()+" AND entidad.eliminado = '0'");
		if(res ==  1){
			result = true;
		}else{
			result = false;
		}
		
		return result;
	}
	
	@Override
	public int valida(CatEstatusPres entidad){
		int result = 0;		
		System.out.println("idEstatusPres :::::: "+entidad.getIdEstatusPres());
		// Looks at every row with this idEstatusPres, deleted or not, and reads eliminado from the
		// first row returned.
		List<CatEstatusPres> entidades = super.executeFindQuery("SELECT entidad FROM CatEstatusPres entidad WHERE entidad.idEstatusPres = "+ entidad.getIdEstatusPres());
		if(entidades.isEmpty()){
			result = 3; //NO EXISTE 
		}else {
			String v_elim = entidades.get(0).getEliminado();
			// Any eliminado value other than '0' counts as deleted.
			if(v_elim.equals("0")){
				result = 0; //EXISTE y ACTIVO
			}else{
				result = 1; //EXISTE y ELIMINADO
			}
		}
		return result;
	}

	
	@Override
	public boolean updateCatEstatusPres(CatEstatusPres entidad) {
		boolean result = false;
		// Matches by idEstatusPres rather than the primary key, clears the deleted flag and
		// overwrites the description. It returns true only when exactly one row had that
		// idEstatusPres.
		int res = super.executeUpdateQuery("UPDATE CatEstatusPres entidad SET entidad.eliminado = '0', " +
				"entidad.descripcionEstatus = '"+ String.valueOf(entidad.getDescripcionEstatus()).replace("'", "''") + "' " +
				" WHERE entidad.idEstatusPres = "+entidad.getIdEstatusPres());
		if(res ==  1){
			result = true;
		} else{
			result = false;
		}
		
		return result;
	}
}
