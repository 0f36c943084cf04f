/*
 * Queries and updates the CatMotCanPres catalog through GenericDao. Unlike the other catalogs
 * here, its reads apply no eliminado filter. findByExample starts from an always-true WHERE so
 * that every optional filter can begin with AND. findMotivoCancelacionByTipoPagoCaja pairs the
 * catalog with CatTipoPagCaja to pick one motive for a given payment type id.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoMotivoCancelacionPrestamoDAO;
import net.evdator.application.integration.entity.CatMotCanPres;
import net.evdator.common.gdao.GenericDao;

/**
 * Clase para acceso a datos de la entidad CatMotCanPres
 */

public class CatalogoMotivoCancelacionPrestamoDAO extends GenericDao implements
		ICatalogoMotivoCancelacionPrestamoDAO {


	public CatalogoMotivoCancelacionPrestamoDAO(){
		// Binds GenericDao to CatMotCanPres by its fully qualified class name.
		super("net.evdator.application.integration.entity.CatMotCanPres");
			
	}

	/**
	 * A null example returns an empty list; otherwise each set field becomes an AND clause
	 * appended after the always-true condition.
	 */
	@SuppressWarnings("null")
	public List<CatMotCanPres> findByExample(CatMotCanPres entity) {
		String sql;
		
		if(entity==null){
			return new ArrayList<CatMotCanPres>();
		}
		
		sql = "";
		if (null!=entity && null!=entity.getIdCatMotCanPres() && entity.getIdCatMotCanPres()>0) {
			sql = sql + " AND ent.idCatMotCanPres = " + entity.getIdCatMotCanPres();
		}
		
		if (null!=entity && null!=entity.getCargoReservaGarantia() && !entity.getCargoReservaGarantia().equals("")) {
			// cargoReservaGarantia and descripcion are matched as substrings exactly as given, not
			// uppercased, with single quotes doubled.
			sql = sql + " AND ent.cargoReservaGarantia LIKE '%" + String.valueOf(entity.getCargoReservaGarantia()).replace("'", "''") + "%' ";
		}
		
		if (null!=entity && null!=entity.getDescripcion() && !entity.getDescripcion().equals("")) {
			sql = sql + " AND ent.descripcion LIKE '%" + String.valueOf(entity.getDescripcion()).replace("'", "''") + "%' ";
		}
		
		// Condición siempre verdadera para poder concatenar los filtros con AND
		String condiciones="WHERE ent.idCatMotCanPres=ent.idCatMotCanPres";
			
		// With no filters appended, only the always-true condition is used. Otherwise the filters
		// follow it, e.g. "WHERE ent.idCatMotCanPres=ent.idCatMotCanPres AND ent.descripcion LIKE
		// '%X%' ".
		if(null!=sql && sql==""){
			sql="Select ent From CatMotCanPres ent " + condiciones;
		}else{
			sql="Select ent From CatMotCanPres ent  " + condiciones + sql;
		}
		System.out.println("Ejecutando query : " + sql);
		
		return super.executeFindQuery(sql);
	}
	
	@SuppressWarnings("unchecked")
	public List<CatMotCanPres> findAllCatMotCanPres() {
		// Returns every row, with no eliminado condition.
		List<CatMotCanPres> entidades = super.executeFindQuery("select entidad from  CatMotCanPres entidad ");
		return entidades;
	}
		
	public CatMotCanPres findByIdCatMotCanPres(Integer id) {
		// Starts from a new empty entity, so a missing id returns that blank object rather than
		// null.
		CatMotCanPres entidad = new CatMotCanPres();
		List<CatMotCanPres> entidades = super.executeFindQuery("select entidad from CatMotCanPres entidad  WHERE entidad.idCatMotCanPres = " + id);
		if(entidades.size()> 0){
			entidad = entidades.get(0);
		}
		return entidad;
	}

	public boolean updateCatMotCanPres(CatMotCanPres entidad) {
		boolean result = false;
		// Rewrites both text columns of the row with the given id; true only when exactly one row
		// changed.
		int res = super.executeUpdateQuery("UPDATE CatMotCanPres entidad " +
											"SET  entidad.idCatMotCanPres = " + entidad.getIdCatMotCanPres() + " , " +
											" entidad.cargoReservaGarantia = '" + String.valueOf(entidad.getCargoReservaGarantia()).replace("'", "''") + "' , " +
											" entidad.descripcion = '" + String.valueOf(entidad.getDescripcion()).replace("'", "''") + "'  " +
											" WHERE entidad.idCatMotCanPres = " + entidad.getIdCatMotCanPres());
		if(res == 1){
			result = true;
		} else {
			result = false;
		}
		return result;
	}


	public void consultaMotivos(CatMotCanPres entidad) {
		
	}

	@Override
	public CatMotCanPres findMotivoCancelacionByTipoPagoCaja(Integer id, String descripcion) {
		// A given description is uppercased and matched as a prefix: "dev" gives LIKE 'DEV%'.
		// Without one, the motive's description must match the payment type's description used as
		// a LIKE pattern.
		String condicion = "";
		if (descripcion != null && !descripcion.equals("")){
			condicion = " AND mot.descripcion LIKE '" + descripcion.toUpperCase().replace("'", "''")+"%' ";
		}else{
			condicion = " AND mot.descripcion LIKE entidad.descripcion ";
		}
		// Only motives with cargoReservaGarantia '1' qualify, and the payment type is fixed by id;
		// the first result wins, or null when nothing matches.
		List<CatMotCanPres> entidades = super.executeFindQuery("select mot from CatMotCanPres mot, CatTipoPagCaja entidad  " +
				" WHERE mot.cargoReservaGarantia='1' "+condicion+" AND entidad.idTipoPagCaja = " + id);
		CatMotCanPres entidad = null;
		if(entidades != null && entidades.size() > 0){
			entidad = entidades.get(0);
		}
		return entidad;
	}
	
	
}
