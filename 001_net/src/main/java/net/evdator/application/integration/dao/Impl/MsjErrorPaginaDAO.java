/*
 * Reads and updates MsjErrorPagina rows, each linked to a MensajeError, through GenericDao with
 * JPQL built as text. Every read fetch-joins mensajeError so it arrives loaded.
 * updateMsjErrorPagina rewrites a row found by its idPagina.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.IMsjErrorPaginaDAO;
import net.evdator.application.integration.entity.MsjErrorPagina;
import net.evdator.common.gdao.GenericDao;

public class MsjErrorPaginaDAO extends GenericDao implements IMsjErrorPaginaDAO  {

	public MsjErrorPaginaDAO(){
		super("net.evdator.application.integration.entity.MsjErrorPagina");
	}
	
	/**
	 * idPagina and descripcion are substring matches, and the message filters by exact id. A null
	 * sample returns an empty list without querying.
	 */
	@Override
	public List<MsjErrorPagina> findByExample(MsjErrorPagina entity) {
		String sql = "";		
		if (entity == null)
			return new ArrayList<MsjErrorPagina>();
			sql ="";
	  	if (entity.getIdPagina() !=null && !entity.getIdPagina().equals(""))
			sql += " AND ent.idPagina LIKE '%" + escapeLiteral(entity.getIdPagina()) + "%' ";
	  	if (entity.getDescripcion() !=null && !entity.getDescripcion().equals(""))
			sql += " AND ent.descripcion LIKE '%" + escapeLiteral(entity.getDescripcion()) + "%' ";
	  	if (entity.getMensajeError() != null && entity.getMensajeError().getIdMensajeError() !=null)
		sql += " AND ent.mensajeError.idMensajeError = "+ entity.getMensajeError().getIdMensajeError(); 
		// The WHERE compares the joined message id with the row's own id, which also gives the
		// filters a clause to append AND to. A page whose mensajeError is null fails this
		// comparison, so such pages are left out even though the join is a left join.
		String condiciones = "left join fetch ent.mensajeError entidadmensajeError "
				+ "  WHERE entidadmensajeError.idMensajeError = ent.mensajeError.idMensajeError ";
					
		if (sql == ""  )
			sql = "Select ent From MsjErrorPagina ent "+ condiciones;
		else
			sql = "Select ent From MsjErrorPagina ent  " + condiciones + sql;
		System.out.println("Ejecutando query : " + sql);
		return super.executeFindQuery(sql);
	}

	
	@Override
	public List<MsjErrorPagina> findAllMsjErrorPagina() {
		List<MsjErrorPagina> entidades = super.executeFindQuery("select entidad from  MsjErrorPagina entidad "
				+ "left join fetch entidad.mensajeError entidadmensajeError  "
				+ " WHERE entidadmensajeError.idMensajeError = entidad.mensajeError.idMensajeError ");
		return entidades; 
	}
	/**
	 * The id is written unquoted. With no match, a new empty MsjErrorPagina is returned instead of
	 * null.
	 */
	@Override
	public MsjErrorPagina findByIdPagina(Integer id) {
		MsjErrorPagina entidad = new MsjErrorPagina();
		List<MsjErrorPagina> entidades  = super.executeFindQuery("select entidad from MsjErrorPagina entidad "
				+ "left join fetch entidad.mensajeError entidadmensajeError " 
				 +" WHERE entidad.idPagina = " + id
				 + " AND entidadmensajeError.idMensajeError = entidad.mensajeError.idMensajeError ");
		if (entidades.size()>0){
			entidad = entidades.get(0);
		}
		return entidad;
	}
	
	private static String escapeLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}
	
	/**
	 * The row is located by its own idPagina, so idPagina is written back unchanged. A null
	 * mensajeError sets the association to null. Returns true only when exactly one row changed.
	 */
	public boolean updateMsjErrorPagina(MsjErrorPagina entidad) {
		boolean result = false;
		int res = super.executeUpdateQuery(  
				"UPDATE MsjErrorPagina entidad SET "
						+ " entidad.idPagina = '"+escapeLiteral(entidad.getIdPagina()) + "' , "
						+" entidad.mensajeError = "+(entidad.getMensajeError() == null ? null : entidad.getMensajeError().getIdMensajeError())+ " , "
						+ " entidad.descripcion = '"+escapeLiteral(entidad.getDescripcion()) + "'  "
						+" WHERE entidad.idPagina = '"+ escapeLiteral(entidad.getIdPagina()) + "'");
				if(res == 1){result = true;
			}else{result = false;}
		return result;	}

	
	
	
	}
