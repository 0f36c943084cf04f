/*
 * Searches, lists, fetches by id and soft-deletes CatEntidadFed rows through GenericDao's HQL
 * helpers, and its reads only see rows whose eliminado flag is '0'. findByExample builds its
 * filter from whichever sample fields are set, and deletion sets the flag to '1'.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoEntidadFederativaDAO;
import net.evdator.application.integration.entity.CatEntidadFed;
import net.evdator.common.gdao.GenericDao;

public class CatalogoEntidadFederativaDAO extends GenericDao implements
		ICatalogoEntidadFederativaDAO {

	public CatalogoEntidadFederativaDAO() {
		super("net.evdator.application.integration.entity.CatEntidadFed");
	}

	@Override
	public List<Object> findByExample(Object object) {

		// A different type fails this cast with ClassCastException, and a null sample returns an
		// empty list without a query.
		CatEntidadFed entity = (CatEntidadFed) object;
		String sql = "";
		if (entity == null) {
			return new ArrayList<Object>();
		}
 		sql = " ent.eliminado = '0' "; 
		
		
		// An id of zero or less adds no id filter.
		if (entity != null && entity.getIdCatEntidadFed()>0){
			sql += " AND ent.idCatEntidadFed = " + entity.getIdCatEntidadFed();
		}
		
		// Abbreviation and name are upper-cased and matched as substrings, with quotes doubled, so
		// a sample name of jal becomes LIKE '%JAL%'.
		if (entity.getAbreviatura() != null && !entity.getAbreviatura().equals("")) {
			sql += " AND ent.abreviatura LIKE '%" + entity.getAbreviatura().toUpperCase().replace("'", "''") + "%' ";
		}
		
		if (entity.getNombre() != null && !entity.getNombre().equals("")) {
			sql += " AND ent.nombre LIKE '%" + entity.getNombre().toUpperCase().replace("'", "''")+ "%' ";
		}
		
		if (sql == "") {
			sql = "Select ent From CatEntidadFed ent";
		} else {
			sql = "Select ent From CatEntidadFed ent Where " + sql;
		}
		System.out.println("Ejecutando query : " + sql);
		return super.executeFindQuery(sql);

	}


	@Override
	public List<CatEntidadFed> findAllCatEntidadFed() {
		List<CatEntidadFed> entidades = super
				.executeFindQuery("select entidad from CatEntidadFed entidad WHERE entidad.eliminado='0'");
		return entidades;
	}

	@Override
	public CatEntidadFed findByIdCatEntidadFed(Integer id) {
		// Appends the id to the live-row query, so a null id is appended as the text null.
		List<CatEntidadFed> entidades = super.executeFindQuery(new StringBuilder()
				.append("select entidad from CatEntidadFed entidad WHERE entidad.eliminado='0'")
				.append(" AND entidad.idCatEntidadFed = ")
				.append(id)
				.toString());
		
		// A null list or no match returns null, so callers must check the result.
		if(entidades != null && !entidades.isEmpty()){
			CatEntidadFed entidad = entidades.get(0);
			return entidad;
		}
		return null;
	}

	@Override
	public boolean deleteCatEntidadFed(CatEntidadFed entidad) {
		boolean result;
		// True only when exactly one live row is flagged '1'. A repeat delete returns false.
		int res = super.executeUpdateQuery("UPDATE CatEntidadFed entidad SET entidad.eliminado = '1' WHERE entidad.idCatEntidadFed = "
						+ entidad.getIdCatEntidadFed()
						+ " AND entidad.eliminado = '0'");
		if (res == 1) {
			result = true;
		} else {
			result = false;
		}
		return result;
	}

}
