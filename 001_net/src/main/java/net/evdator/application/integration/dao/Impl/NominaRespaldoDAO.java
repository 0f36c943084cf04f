/*
 * Finds backup payroll records by example: each set field of the probe adds an AND condition, and
 * string ids are quoted through literal. The assembled query fetch-joins the load and the
 * pagaduria, and when no condition is set the method falls back to findAll.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.INominaRespaldoDAO;
import net.evdator.application.integration.entity.NominaRespaldo;
import net.evdator.common.gdao.GenericDao;

public class NominaRespaldoDAO extends GenericDao implements INominaRespaldoDAO {

	public NominaRespaldoDAO() {
		super("net.evdator.application.integration.entity.NominaRespaldo");
	}

	private static String literal(String valor) {
		// Inner quotes are doubled, so O'X becomes 'O''X'. A null yields the bare keyword null,
		// and the resulting "= null" comparison matches no rows in SQL.
		return valor == null ? "null" : "'" + valor.replace("'", "''") + "'";
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<NominaRespaldo> findByExample(NominaRespaldo entity) {
		
		StringBuilder sql=new StringBuilder();
		
		if(entity==null){
			return new ArrayList<NominaRespaldo>();
		}
		
		if(entity.getIdNominaRespaldo()!=null && entity.getIdNominaRespaldo()>0){
			sql.append(" AND ent.idNominaRespaldo = ");
			sql.append(entity.getIdNominaRespaldo());
		}
		
		if(entity.getCargaNomina()!=null){
			// Only the load id is compared, so the probe CargaNomina needs just its id set.
			sql.append(" AND ent.cargaNomina.idCargaNomina = ");
			sql.append(entity.getCargaNomina().getIdCargaNomina());
		}
		
		if(entity.getCatPagaduria()!=null){
			sql.append(" AND ent.catPagaduria.id.idCatPagaduria = ");
			sql.append(literal(entity.getCatPagaduria().getId().getIdCatPagaduria()));
		}
		
		// A set catPagaduria adds both the pagaduria id and the ramo id from its composite key, so
		// getId must be non-null whenever catPagaduria is set.
		if(entity.getCatPagaduria()!=null){
			sql.append(" AND ent.catPagaduria.id.idCatRamo = ");
			sql.append(entity.getCatPagaduria().getId().getIdCatRamo());
		}
		
		if(entity.getQuincena()!=null){
			sql.append(" AND ent.quincena = ");
			sql.append(entity.getQuincena());
		}
		
		if(entity.getAnio()!=null){
			sql.append(" AND ent.anio = ");
			sql.append(entity.getAnio());
		}

		
		
		// An empty condition string means no filter was set. Otherwise the text after WHERE starts
		// with AND, and the replace strips it.
		if(sql.toString().equals("")){
			return super.findAll();
		}
		else{
			sql.insert(0, "SELECT ent FROM NominaRespaldo ent join fetch ent.cargaNomina join fetch ent.catPagaduria WHERE");
			String query=sql.toString().replace("WHERE AND", "WHERE");
			
			return super.executeFindQuery(query);
		}
	}
}
