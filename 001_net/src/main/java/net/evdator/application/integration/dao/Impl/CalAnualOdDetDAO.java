/*
 * Looks up CalAnualOdDet records by exact or lower-bound quincena, real application date or
 * simulation date, or by the parent CalAnualOd's year and pagaduria and ramo keys. Each method
 * concatenates an object query string and passes it to the inherited executeFindQuery, which
 * returns the matching list. The class keeps no state of its own.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.List;

import net.evdator.application.integration.dao.ICalAnualOdDetDAO;
import net.evdator.application.integration.entity.CalAnualOdDet;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.common.gdao.GenericDao;

public class CalAnualOdDetDAO extends GenericDao implements ICalAnualOdDetDAO {

	public CalAnualOdDetDAO() {
		// Passes the entity's class name to GenericDao, which the inherited query calls work with.
		super(CalAnualOdDet.class.getName());
	}
	
	@Override
	public List<CalAnualOdDet> busquedaPor15Na(Integer quincena) {
		// A null quincena is concatenated as the text null inside the quotes.
		return executeFindQuery("select calAnualOdDet from CalAnualOdDet calAnualOdDet where calAnualOdDet.quincena ='"+quincena+"'");		
	}
	@Override
	public List<CalAnualOdDet> busquedaPorFechaAplicacionReal(String fechaAplicacionReal) {
		// Single quotes in the date are doubled so the value stays inside its quoted literal; a
		// null argument becomes the text null.
		return executeFindQuery("select calAnualOdDet from CalAnualOdDet calAnualOdDet where calAnualOdDet.fechaAplicacionReal ='"+String.valueOf(fechaAplicacionReal).replace("'", "''")+"'");		
	}

	@Override
	public List<CalAnualOdDet> busquedaPorFechaSimulacion(String fechaSimulacio) {
		return executeFindQuery("select calAnualOdDet from CalAnualOdDet calAnualOdDet where calAnualOdDet.fechaSimulacion = '"+String.valueOf(fechaSimulacio).replace("'", "''")+"'");		
	}
	@Override
	public List<CalAnualOdDet> busquedaApartirde15Na(Integer quincena) {
		// The lower bound is inclusive, so quincena 5 matches 5 and above.
		return executeFindQuery("select calAnualOdDet from CalAnualOdDet calAnualOdDet where calAnualOdDet.quincena >='"+quincena+"'");		
	}
	@Override
	public List<CalAnualOdDet> busquedaApartirFechaAplicacionReal(String fechaAplicacionReal) {
		return executeFindQuery("select calAnualOdDet from CalAnualOdDet calAnualOdDet where calAnualOdDet.fechaAplicacionReal >='"+String.valueOf(fechaAplicacionReal).replace("'", "''")+"'");		
	}
	@Override
	public List<CalAnualOdDet> busquedaApartirFechaSimulacion(String fechaSimulacion) {
		return executeFindQuery("select calAnualOdDet from CalAnualOdDet calAnualOdDet where calAnualOdDet.fechaSimulacion >='"+String.valueOf(fechaSimulacion).replace("'", "''")+"'");		
	}

	@Override
	public List<CalAnualOdDet> buscarFechasPaqueteOD(CatPagaduriaId id,
			Integer anio, Integer quincena) {
		StringBuilder sql = new StringBuilder();
		
		sql.append("SELECT calDet FROM CalAnualOdDet calDet WHERE calDet.calAnualOd.idCalAnualOd IN ( SELECT calAnual FROM CalAnualOd calAnual "
				+ " WHERE calAnual.anio='"+anio+"' AND");
		// This clause ends with AND, so the ramo test or 1=1 below must always follow it.
		if(!id.getIdCatPagaduria().equals(""))
			sql.append(" calAnual.catPagaduria.id.idCatPagaduria='"+id.getIdCatPagaduria().replace("'", "''")+"' AND" );
		if(id.getIdCatRamo()!=null)
			sql.append(" calAnual.catPagaduria.id.idCatRamo='"+id.getIdCatRamo()+"'");
		else
			sql.append(" 1=1");
		sql.append(")");
		sql.append(" AND calDet.quincena='"+quincena+"'");
		return super.executeFindQuery(sql.toString());		
	}

	@Override
	public List<CalAnualOdDet> busquedaAnioRamPagQuin(
			int anio, int quincena, int ramo, String pagaduria) {
		
		// The numbers go in unquoted, and LEFT JOIN FETCH loads each detail's parent CalAnualOd in
		// the same query.
		return super.executeFindQuery(
				"SELECT ent FROM CalAnualOdDet ent LEFT JOIN FETCH ent.calAnualOd WHERE ent.calAnualOd.anio=" +
				anio + " AND ent.calAnualOd.catPagaduria.id.idCatPagaduria= '"
				+ String.valueOf(pagaduria).replace("'", "''") +"'"+" AND ent.calAnualOd.catPagaduria.id.idCatRamo="
				+ ramo +" AND ent.quincena="+ quincena);
	}
	
}
