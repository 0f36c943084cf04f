/*
 * Reads and updates FactorExterno rows, each associated with a catMotFacExt entry and a
 * catDelegacion keyed by the composite CatDelegacionId, by building HQL strings run through
 * GenericDao. All reads fetch-join both associations and repeat the same join-equality conditions.
 * Besides listing, example search and by-id lookup, cuentaFactores counts rows for one delegation
 * within an inclusive date range, and the update rewrites one row by id. Text values placed inside
 * quotes in the update and count queries pass through literal first.
 */
package net.evdator.application.integration.dao.Impl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.evdator.application.integration.dao.IFactorExternoDAO;
import net.evdator.application.integration.entity.CatDelegacionId;
import net.evdator.application.integration.entity.FactorExterno;
import net.evdator.application.integration.utils.DateToString;
import net.evdator.common.gdao.GenericDao;

public class FactorExternoDAO extends GenericDao<FactorExterno,Integer> implements IFactorExternoDAO{

	public FactorExternoDAO(){
		super("net.evdator.application.integration.entity.FactorExterno");
	}
	public List<FactorExterno> findAllFactorExterno() {	
		
		List<FactorExterno> entidades	= super.executeFindQuery("select entidad from " + 
				" FactorExterno entidad "+
				"left join fetch entidad.catMotFacExt entidadCatMotFacExt "+
				"left join fetch entidad.catDelegacion entidadCatDelegacion "+
				" WHERE entidadCatMotFacExt.idCatMotFacExt = entidad.catMotFacExt.idCatMotFacExt "+
				" AND entidadCatDelegacion.id.idCatDelegacion = entidad.catDelegacion.id.idCatDelegacion ");
			
		return entidades;
	}

	/**
	 * Filters are prefixed with AND and appended after condiciones. A delegation counts only when
	 * its idCatDelegacion is above zero, and getId() is called without a null check, so a
	 * catDelegacion set on the example must carry its id. Likewise, a motive counts only with an
	 * id above zero. The date is converted by DateToString.ChangeToDate and quoted. A null example
	 * returns an empty list.
	 */
	public List<FactorExterno> findByExample(FactorExterno entity) {

		String sql = "";

		if (entity == null) {
			return new ArrayList<FactorExterno>();
		}
		
		if (entity.getCatDelegacion() != null && entity.getCatDelegacion().getId().getIdCatDelegacion() > 0) {
			sql += " AND entidad.catDelegacion.id.idCatDelegacion = " 
						+ entity.getCatDelegacion().getId().getIdCatDelegacion();
		}
		
		if (entity.getCatMotFacExt() != null && entity.getCatMotFacExt().getIdCatMotFacExt() > 0) {
			sql += " AND entidad.catMotFacExt.idCatMotFacExt = " 
						+ entity.getCatMotFacExt().getIdCatMotFacExt();
		}
		
		if (entity.getFecha() !=null){
			sql += " AND entidad.fecha = '" + DateToString.ChangeToDate(entity.getFecha()) + "'";
		}
		

		String condiciones = "left join fetch entidad.catMotFacExt entidadCatMotFacExt "+
										 "left join fetch entidad.catDelegacion entidadCatDelegacion "+
										 " WHERE entidadCatMotFacExt.idCatMotFacExt = entidad.catMotFacExt.idCatMotFacExt "+
										 " AND entidadCatDelegacion.id.idCatDelegacion = entidad.catDelegacion.id.idCatDelegacion ";
		
		// The identity check is true only while sql is still the untouched "" literal, that is,
		// when no filter was added.
		if (sql == ""){
			sql = "Select entidad From FactorExterno entidad " + condiciones;
		}else{
			sql = "Select entidad From FactorExterno entidad  " + condiciones + sql;		
		}
		System.out.println("Ejecutando query : " + sql);
		return super.executeFindQuery(sql);
	}
	
	/**
	 * Unlike the by-id lookups in the other DAOs, there is no fallback: when no row matches,
	 * get(0) on the empty list throws IndexOutOfBoundsException.
	 */
	public FactorExterno findByIdFactorExterno(Integer id) {	
		List<FactorExterno> entidades	= super.executeFindQuery("select entidad from " + 
															" FactorExterno entidad "+
															"left join fetch entidad.catMotFacExt entidadCatMotFacExt "+
															"left join fetch entidad.catDelegacion entidadCatDelegacion "+
															" WHERE entidad.idFactorExterno = " + id +
															" AND entidadCatMotFacExt.idCatMotFacExt = entidad.catMotFacExt.idCatMotFacExt "+
															" AND entidadCatDelegacion.id.idCatDelegacion = entidad.catDelegacion.id.idCatDelegacion ");
		return entidades.get(0);
	}
	
	/**
	 * Rewrites the delegation key, motive and date of the row with the given idFactorExterno.
	 * fecha, catDelegacion with its id, and catMotFacExt must be non-null. Returns true only when
	 * exactly one row was updated.
	 */
	public boolean updateFactorExterno(FactorExterno entidad) {
		boolean result = false;
		
		Date fechaFactor = entidad.getFecha();
		String fechaFactorStr = (new SimpleDateFormat("yyyy-MM-dd").format(fechaFactor)).toString();
		
		int res = super.executeUpdateQuery(
				"UPDATE "
				+	"FactorExterno entidad "
				+	"SET "
				+	" entidad.catDelegacion.id.idCatDelegacion = " + entidad.getCatDelegacion().getId().getIdCatDelegacion()  + " , "			
				+	" entidad.catDelegacion.id.idCatEntidadFed= '" + literal(entidad.getCatDelegacion().getId().getIdCatEntidadFed())  + "' , "			
				+	" entidad.catMotFacExt = " + entidad.getCatMotFacExt().getIdCatMotFacExt()  + " , "
				+	" entidad.fecha='" + fechaFactorStr  + "'" + "   "
				+	" WHERE"
				+  	" entidad.idFactorExterno = " + entidad.getIdFactorExterno());
			if(res == 1){
				result = true;
			}else{
				result = false;
			}
			return result;
	}
	/**
	 * Doubles each single quote so the value stays inside one quoted HQL literal, e.g. O'B becomes
	 * O''B. A null becomes the text null via String.valueOf.
	 */
	private static String literal(Object valor) {
		return String.valueOf(valor).replace("'", "''");
	}
	/**
	 * Both bounds are formatted as yyyy-MM-dd and compared with >= and <=, so the range includes
	 * both formatted values. The result is the size of the fetched list, e.g. three matching rows
	 * return 3. id and both dates must be non-null.
	 */
	public int cuentaFactores(CatDelegacionId id,Date fechaInicio,Date fechaQuincenaVencida){
		
		String fechaInicioStr = (new SimpleDateFormat("yyyy-MM-dd").format(fechaInicio)).toString();
		String fechaFinStr = (new SimpleDateFormat("yyyy-MM-dd").format(fechaQuincenaVencida)).toString();
		
		List<FactorExterno> entidades	= super.executeFindQuery("select entidad from " + 
															" FactorExterno entidad "+
															"left join fetch entidad.catMotFacExt entidadCatMotFacExt "+
															"left join fetch entidad.catDelegacion entidadCatDelegacion "+
															" WHERE entidadCatMotFacExt.idCatMotFacExt = entidad.catMotFacExt.idCatMotFacExt "+
															" AND entidadCatDelegacion.id.idCatDelegacion = entidad.catDelegacion.id.idCatDelegacion "+
															" AND entidad.fecha >= '" + fechaInicioStr + "'" +
															" AND entidad.fecha <= '" + fechaFinStr + "'" +
															" AND entidad.catDelegacion.id.idCatDelegacion = " + id.getIdCatDelegacion() +
															" AND entidad.catDelegacion.id.idCatEntidadFed = '" + literal(id.getIdCatEntidadFed()) + "'");
		int numFactores = entidades.size();										
		return numFactores;
	}
}
