/*
 * Runs fixed JPQL lookups on CalAnualOd rows not flagged eliminado, each fetching the related
 * catPagaduria in the same query. A findByExample method assembles its WHERE clause from the
 * sample's set fields. All queries go through the inherited executeFindQuery, and string arguments
 * have single quotes doubled before they are placed in quoted literals.
 */
package net.evdator.application.integration.dao.Impl;

import java.text.SimpleDateFormat;
import java.util.List;

import net.evdator.application.integration.dao.ICalAnualOdDAO;
import net.evdator.application.integration.entity.CalAnualOd;
import net.evdator.common.gdao.GenericDao;

public class CalAnualOdDAO extends GenericDao implements ICalAnualOdDAO 
{
	
	public CalAnualOdDAO() 
	{
		super(CalAnualOd.class.getName());
	}


	@Override
	public List<CalAnualOd> busquedaPorId(Integer id_calendario_anual_od) 
	{
		// Numeric arguments are embedded as quoted literals, and a null id becomes the text null
		// in the query.
		return executeFindQuery(
				"select calAnualOd from CalAnualOd calAnualOd join fetch calAnualOd.catPagaduria "
				+ "where calAnualOd.idCalAnualOd = '"+id_calendario_anual_od+"' and calAnualOd.eliminado = 'F'");
	}


	@Override
	public List<CalAnualOd> busquedaPorAnio(Integer anio) 
	{
		return executeFindQuery(
				"select calAnualOd from CalAnualOd calAnualOd join fetch calAnualOd.catPagaduria  "
				+ "where calAnualOd.anio = '"+anio+"' and calAnualOd.eliminado = 'F'");
	}


	@Override
	public List<CalAnualOd> busquedaPorFecha(String fecha) 
	{
			return executeFindQuery(
				"select calAnualOd from CalAnualOd calAnualOd join fetch calAnualOd.catPagaduria "
				+ "where calAnualOd.fecha = '"+String.valueOf(fecha).replace("'", "''")+"' and calAnualOd.eliminado = 'F'");
	}


	@Override
	public List<CalAnualOd> busquedaApartirDeUnaFecha(String fecha) 
	{
		// Inclusive lower bound: returns rows whose fecha is on or after the given value.
		return executeFindQuery(
				"select calAnualOd from CalAnualOd calAnualOd join fetch calAnualOd.catPagaduria  "
				+ "where calAnualOd.fecha >= '"+String.valueOf(fecha).replace("'", "''")+"' and calAnualOd.eliminado = 'F'");
	}


	@Override
	public List<CalAnualOd> busquedaPorIdRamo(Integer idRamo) 
	{
		return executeFindQuery(
				"select calAnualOd from CalAnualOd calAnualOd join fetch calAnualOd.catPagaduria "
				+ "where calAnualOd.id_cat_ramo = '"+idRamo+"' and calAnualOd.eliminado = 'F'");	
	}


	@Override
	public List<CalAnualOd> findByExample(CalAnualOd entidad) 
	{
		StringBuilder sql = new StringBuilder();		
		// The query keeps the WHERE keyword even when no filter applies, because the eliminado
		// condition below is always appended and starts with AND.
		sql.append("SELECT ent FROM CalAnualOd ent LEFT JOIN FETCH ent.catPagaduria WHERE");
		// A null sample skips the fetch join and every filter except the eliminado one.
		if (entidad == null) 		
		    return super.executeFindQuery("SELECT ent FROM CalAnualOd ent WHERE ent.eliminado=0 ");
		if(entidad.getIdCalAnualOd()>0)
			sql.append(" AND ent.idCalAnualOd = "+ entidad.getIdCalAnualOd() );
		if(entidad.getCatPagaduria()!=null && 
				entidad.getCatPagaduria().getId()!=null && 
				entidad.getCatPagaduria().getId().getIdCatRamo()>0)
			sql.append(" AND ent.catPagaduria.id.idCatRamo="+entidad.getCatPagaduria().getId().getIdCatRamo() );
		if(entidad.getCatPagaduria()!=null && 
				entidad.getCatPagaduria().getId()!=null && 
				entidad.getCatPagaduria().getId().getIdCatPagaduria()!=null &&
				!entidad.getCatPagaduria().getId().getIdCatPagaduria().equals(""))
			sql.append(" AND ent.catPagaduria.id.idCatPagaduria='"+entidad.getCatPagaduria().getId().getIdCatPagaduria().replace("'", "''")+"'");
		// An anio of 0 means no year filter. The date is formatted as yyyy-MM-dd for an exact
		// match.
		if(entidad.getAnio()!=0)
			sql.append(" AND ent.anio =" + entidad.getAnio());
		if(entidad.getFecha()!=null)
			sql.append(" AND ent.fecha = '" + new SimpleDateFormat("yyyy-MM-dd").format(entidad.getFecha()) + "'");
		sql.append(" AND ent.eliminado = '0' ");
		// Example: with only anio 3 set, the text reads "... WHERE AND ent.anio =3 AND
		// ent.eliminado = '0' ", and the replace removes the first AND.
		String sqlStr = sql.toString().replace("WHERE AND", "WHERE");
	    return super.executeFindQuery(sqlStr);		
	}
	

}
