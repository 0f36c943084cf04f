/*
 * Reads and soft-deletes CatTipoIva rows through the GenericDao helpers, building each query as an
 * HQL string. All reads keep only rows whose eliminado is '0', and deletion sets it to '1'. Rows
 * carry a start point only, and start points are compared by year first and by quincena when the
 * years are equal. Example searches match tipoIva exactly rather than as a substring.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoTipoIvaDAO;
import net.evdator.application.integration.entity.CatTipoIva;
import net.evdator.common.gdao.GenericDao;

public class CatalogoTipoIvaDAO extends GenericDao implements
		ICatalogoTipoIvaDAO {

	public CatalogoTipoIvaDAO() {
		super("net.evdator.application.integration.entity.CatTipoIva");
	}

	/**
	 * Appends one AND per set field to the eliminado '0' condition. tipoIva must equal the given
	 * code, while descripcion is uppercased and matched as a substring. Results are sorted newest
	 * start period first.
	 */
	public List<Object> findByExample(Object object) {
		
		CatTipoIva entity = (CatTipoIva) object;
		String sql = "";

		// A null example returns an empty list without running any query.
		if (entity == null) {
			return new ArrayList<Object>();
		}
		
		sql = " ent.eliminado = '0' ";

		if (entity.getIdCatTipoIva() != null && entity.getIdCatTipoIva() > 0) {
			sql += " AND ent.idCatTipoIva = " +  entity.getIdCatTipoIva();
		}

		// Se duplican las comillas simples para que el valor no rompa la consulta
		if (entity.getTipoIva() != null && !entity.getTipoIva().equals("")) {
			sql += " AND ent.tipoIva = '" + entity.getTipoIva().replace("'", "''") +"'";
		}



		if (entity.getPorcentajeTipoIva() != null && entity.getPorcentajeTipoIva() > 0.0) {
			sql +=" AND ent.porcentajeTipoIva = " + entity.getPorcentajeTipoIva();
		}

		if (entity.getDescripcion() != null && !entity.getDescripcion().equals("")) {
			sql += " AND ent.descripcion LIKE '%" + entity.getDescripcion().toUpperCase().replace("'", "''") + "%' ";
		}


		if (sql == "") {
			sql = "Select ent From CatTipoIva ent";
		} else {
			sql = "Select ent From CatTipoIva ent " +
				   "Where " + sql + "ORDER BY anioInicio DESC, quincenaInicio DESC";
		}
		
		System.out.println("Ejecutando query : " + sql);
		
		return super.executeFindQuery(sql);
	
		
	}
	
	@SuppressWarnings("unchecked")
	public List<CatTipoIva> findAllCatTipoIva() {
	
		List<CatTipoIva> entidades = super.executeFindQuery("select entidad from CatTipoIva entidad " +
					                                        "WHERE entidad.eliminado='0'");
		return entidades;	
	
	}


	@SuppressWarnings("unchecked")
	public CatTipoIva findByIdCatTipoIva(Integer id) {

		List<CatTipoIva> entidades = super.executeFindQuery("select entidad from CatTipoIva entidad " +
						                                        	"WHERE entidad.eliminado='0' AND entidad.idCatTipoIva = " + id);
	
		CatTipoIva entidad = entidades.get(0);
		return entidad;
	
	}


	public boolean deleteCatTipoIva(CatTipoIva entidad) {
		
		boolean result = false;
		// Only a row still marked '0' is updated, so the result is true only when exactly one row
		// changed; a missing id or an already deleted row gives false.
		int res = super.executeUpdateQuery("UPDATE CatTipoIva entidad SET entidad.eliminado = '1' WHERE entidad.idCatTipoIva = "
				                     + entidad.getIdCatTipoIva() + " AND entidad.eliminado = '0'");
		if (res == 1){
			result = true;
		}else{
			result = false;
		}
		
		return result;
	}

	
	
	
	/**
	 * Proposito: Permite encontrar los registros del tipo de IVA indicado cuyo inicio no es posterior
	 * a la quincena y anio recibidos, ordenados del mas antiguo al mas reciente
	 * 
	 */
	@SuppressWarnings("unchecked")
	public List<CatTipoIva> findByTipoIvaAnioQuincena(String tipoIva, int anio, int quincena ) {

		String sql = "";
		sql = " ent.eliminado = '0' ";

		// Returns null when quincena or year is not positive, or when tipoIva is null or empty.
		// Otherwise keeps rows of that exact tipoIva that started no later than the given point,
		// oldest first. For anio A and quincena 6, a row started at A quincena 8 is left out,
		// while any row from an earlier year is kept.
		if (quincena > 0 && anio > 0 && tipoIva != null && !tipoIva.equals("")) {
			sql += " AND (ent.anioInicio < " + anio;
			sql +=" OR (ent.anioInicio = " + anio + " AND ent.quincenaInicio <= " + quincena + "))";
			
			sql +=" AND ent.tipoIva = '" + tipoIva.replace("'", "''")+"'";
			String order = " ORDER BY anioInicio ASC, quincenaInicio ASC ";

			if (sql == "")
				return null;

			sql = "Select ent From CatTipoIva ent " +
					"Where " + sql + order ;

			System.out.println("Ejecutando query : " + sql);

			return super.executeFindQuery(sql);
		}else
			return null;
	}


	

	

}
