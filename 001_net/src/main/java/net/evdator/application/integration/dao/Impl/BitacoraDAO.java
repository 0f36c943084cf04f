/*
 * Builds JPQL queries over the Bitacora entity from whichever fields of a sample object are set,
 * and runs them through the inherited executeFindQuery. Both finder methods follow one pattern.
 * Each set field appends a fragment that starts with " AND ", and when nothing was appended the
 * method falls back to findAll. Otherwise a SELECT ... WHERE prefix is inserted and the leading
 * "WHERE AND" is collapsed to "WHERE". The two finders differ only in how dates match: a range of
 * two bounds, or equality on the sample's own fecha.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.evdator.application.integration.dao.IBitacoraDAO;
import net.evdator.application.integration.entity.Bitacora;
import net.evdator.application.integration.utils.DateToString;
import net.evdator.common.gdao.GenericDao;

public class BitacoraDAO extends GenericDao<Bitacora, Integer> implements IBitacoraDAO 
{

	public BitacoraDAO() 
	{
		// Hands GenericDao the fully qualified name of Bitacora, the entity this DAO serves.
		super(Bitacora.class.getName());
	}
	
	/**
	 * Returns log entries matching the sample's set fields, with fecha limited to the inclusive
	 * range between the two dates. Either bound may be null to leave that side open, and the
	 * sample's own fecha is ignored here.
	 */
	public List<Bitacora> findByExampleWithDates(Bitacora entity ,Date fechaInicio, Date fechaFin) 
	{
		String fecha;
		StringBuilder sql= new StringBuilder();
		// A null sample yields an empty list rather than every row.
		if(entity == null)
			return new ArrayList<Bitacora>();
		
		if(entity.getIdBitacora()!=null&&entity.getIdBitacora()>0)
			sql.append(" AND ent.idBitacora = ").append(entity.getIdBitacora());
		
		if(entity.getCatModulo()!=null && entity.getCatModulo().getIdCatModulo()>0)
			sql.append(" AND ent.catModulo = ").append(entity.getCatModulo().getIdCatModulo());
		
		if (fechaInicio!=null) 
		{
			fecha=DateToString.ChangeToDate(fechaInicio);
			sql.append(" AND ent.fecha >= '").append(fecha).append("'");
		}
		
		if (fechaFin!=null) 
		{
			fecha=DateToString.ChangeToDate(fechaFin);
			sql.append(" AND ent.fecha <= '").append(fecha).append("'");
		}
		
		// Text fields match as substrings, and single quotes are doubled so the value stays inside
		// its quoted literal.
		if(entity.getHora()!=null && !entity.getHora().equals(""))
			sql.append(" AND ent.hora LIKE '%").append(entity.getHora().replace("'", "''")).append("%'");
		
		if(entity.getIpMaquina()!=null && !entity.getIpMaquina().equals(""))
			sql.append(" AND ent.ipMaquina LIKE '%").append(entity.getIpMaquina().replace("'", "''")).append("%'");
		
		if(entity.getIdUsuario()!=null && entity.getIdUsuario()>0)
			sql.append(" AND ent.idUsuario = ").append(entity.getIdUsuario());
		
		// Any non-null operation adds a filter whatever its id, unlike the numeric id checks
		// above, which skip zero and negatives.
		if(entity.getOpRealizada()!=null)
			sql.append(" AND ent.opRealizada = ").append(entity.getOpRealizada().getIdCatOperacion());
		
		if(entity.getIdTablaAfectada()!=null && entity.getIdTablaAfectada()>0)
			sql.append(" AND ent.idTablaAfectada = ").append(entity.getIdTablaAfectada());
		if(entity.getNombreTabla()!=null && !entity.getNombreTabla().equals(""))
			sql.append(" AND ent.nombreTabla LIKE '%").append(entity.getNombreTabla().replace("'", "''")).append("%'");
		
		if(sql.toString() .equals("") )
		{
			return findAll();
		}else
		{
			sql.insert(0, "SELECT ent FROM Bitacora ent WHERE");
			// Example: with only idUsuario 7 set, the text "SELECT ent FROM Bitacora ent WHERE AND
			// ent.idUsuario = 7" becomes "... WHERE ent.idUsuario = 7".
			String query= sql.toString().replace("WHERE AND", "WHERE");
			return super.executeFindQuery(query);
		}
	}
	
	@Override
	public List<Bitacora> findByExample(Bitacora entity) 
	{
		String fecha;
		StringBuilder sql= new StringBuilder();
		if(entity == null)
			return new ArrayList<Bitacora>();
		
		if(entity.getIdBitacora()!=null&&entity.getIdBitacora()>0)
			sql.append(" AND ent.idBitacora = ").append(entity.getIdBitacora());
		
		if(entity.getCatModulo()!=null && entity.getCatModulo().getIdCatModulo()>0)
			sql.append(" AND ent.catModulo = ").append(entity.getCatModulo().getIdCatModulo());
		
		// Unlike the ranged variant, a set fecha must match exactly after the same text
		// formatting.
		if (entity.getFecha()!=null) 
		{
			fecha=DateToString.ChangeToDate(entity.getFecha());
			sql.append(" AND ent.fecha = '").append(fecha).append("'");
		}
		
		if(entity.getHora()!=null && !entity.getHora().equals(""))
			sql.append(" AND ent.hora LIKE '%").append(entity.getHora().replace("'", "''")).append("%'");
		
		if(entity.getIpMaquina()!=null && !entity.getIpMaquina().equals(""))
			sql.append(" AND ent.ipMaquina LIKE '%").append(entity.getIpMaquina().replace("'", "''")).append("%'");
		
		if(entity.getIdUsuario()!=null && entity.getIdUsuario()>0)
			sql.append(" AND ent.idUsuario = ").append(entity.getIdUsuario());
		
		if(entity.getOpRealizada()!=null)
			sql.append(" AND ent.opRealizada = ").append(entity.getOpRealizada().getIdCatOperacion());
		
		if(entity.getIdTablaAfectada()!=null && entity.getIdTablaAfectada()>0)
			sql.append(" AND ent.idTablaAfectada = ").append(entity.getIdTablaAfectada());
		
		if(entity.getNombreTabla()!=null && !entity.getNombreTabla().equals(""))
			sql.append(" AND ent.nombreTabla LIKE '%").append(entity.getNombreTabla().replace("'", "''")).append("%'");
		
		if(sql.toString() .equals("") )
		{
			return findAll();
		}else
		{
			sql.insert(0, "SELECT ent FROM Bitacora ent WHERE");
			String query= sql.toString().replace("WHERE AND", "WHERE");
			return super.executeFindQuery(query);
		}
	}

	@Override
	public List<Bitacora> findAll() 
	{
		return super.executeFindQuery("SELECT ent FROM Bitacora ent");
	}

}
