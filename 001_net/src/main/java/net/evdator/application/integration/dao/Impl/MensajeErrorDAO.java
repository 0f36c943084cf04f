/*
 * Reads and updates MensajeError rows through GenericDao, building the JPQL as text. findByExample
 * and findByIdMensajeError read rows. updateMensajeError rewrites only the description of one row
 * and reports whether exactly one row changed.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.IMensajeErrorDAO;
import net.evdator.application.integration.entity.MensajeError;
import net.evdator.common.gdao.GenericDao;

public class MensajeErrorDAO extends GenericDao<MensajeError,Integer>  implements IMensajeErrorDAO  {

	public MensajeErrorDAO(){
		super(MensajeError.class.getCanonicalName());
	}
	

	/**
	 * The id filters only when above zero. The description is a substring match, so "red" becomes
	 * LIKE '%red%'. A null sample returns an empty list without querying.
	 */
	@Override
	public List<MensajeError> findByExample(MensajeError entity) {
		String sql = "";		
		if (entity == null)
			return new ArrayList<MensajeError>();
			sql ="";
		if (entity.getIdMensajeError() != null && entity.getIdMensajeError() > 0)
			sql += " AND ent.idMensajeError = " + entity.getIdMensajeError();
	  	if (entity.getDescripcion()!= null && !entity.getDescripcion().equals(""))
			sql += " AND ent.descripcion LIKE '%" + escapeLiteral(entity.getDescripcion()) + "%' ";
		// This condition is true for every row. It gives the query a WHERE so every optional
		// filter can begin with AND.
		String condiciones = "WHERE ent.idMensajeError=ent.idMensajeError";
					
		if (sql == ""  )
			sql = "Select ent From MensajeError ent " + condiciones;
		else
			sql = "Select ent From MensajeError ent  " + condiciones + sql;
		System.out.println("Ejecutando query : " + sql);
		return super.executeFindQuery(sql);
	}

	
	@Override
	public List<MensajeError> findAllMensajeError() {
		List<MensajeError> entidades = super.executeFindQuery("select entidad from  MensajeError entidad ");
		return entidades; 
	}
	/**
	 * When no row matches, a new empty MensajeError is returned rather than null.
	 */
	@Override
	public MensajeError findByIdMensajeError(Integer id) {
		MensajeError entidad = new MensajeError();
		List<MensajeError> entidades  = super.executeFindQuery("select entidad from MensajeError entidad "
				 +" WHERE entidad.idMensajeError = " + id);
		if (entidades.size()>0){
			entidad = entidades.get(0);
		}
		return entidad;
	}
	
	private static String escapeLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}
	
	/**
	 * Returns true only when the update touched exactly one row.
	 */
	public boolean updateMensajeError(MensajeError entidad) {
		boolean result = false;
		int res = super.executeUpdateQuery(  
				"UPDATE MensajeError entidad SET "
						+ " entidad.descripcion = '"+escapeLiteral(entidad.getDescripcion()) + "'  "
						+" WHERE entidad.idMensajeError = "+ entidad.getIdMensajeError());
				if(res == 1){result = true;
			}else{result = false;}
		return result;	}

}
