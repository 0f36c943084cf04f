/*
 * Reads and updates CatUsActividad rows, which link a user id to an activity, a delegation and a
 * pagaduria, by concatenating query text and running it through the GenericDao find and update
 * methods. Live rows have eliminado '0', and removal only sets it to '1'. Several finders take an
 * example CatUsActividad and read only its activity id. The CatContDistOd variants also match the
 * user's ramo and pagaduria against distribution rows dated by a Date formatted with DateToString.
 * The list-driven finders build OR groups from caller lists and combine them with AND filters.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoUsuariosActividadDAO;
import net.evdator.application.integration.entity.CatUsActividad;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.utils.DateToString;
import net.evdator.common.gdao.GenericDao;

public class CatalogoUsuariosActividadDAO extends GenericDao<CatUsActividad, Integer> implements	ICatalogoUsuariosActividadDAO {
	
	public CatalogoUsuariosActividadDAO() {
		super("net.evdator.application.integration.entity.CatUsActividad");
	}

	/**
	 * Returns every live row without fetch joins.
	 */
	public List<CatUsActividad> findAllCatUsActividad(){
		List<CatUsActividad> entidades = (List<CatUsActividad>)super.executeFindQuery("Select entity From " +
																   " CatUsActividad entity" +
																   "  Where entity.eliminado='0'");
		return entidades;
	}

	/**
	 * Soft-deletes every row for the user and activity pair, including rows already deleted. The
	 * count of updated rows is discarded, so callers cannot tell whether anything matched.
	 */
	public void deleteUserActivity(Integer idUser, Integer idActividad){
		super.executeUpdateQuery("Update CatUsActividad entity Set entity.eliminado = '1' " +
								 "Where entity.idUsuario = " + idUser + " And entity.catActividad.idCatActividad = " + idActividad);
	}
	
	public List<CatUsActividad> getUserActivities(Integer idUser){
		return (List<CatUsActividad>)super.executeFindQuery("Select entity From CatUsActividad entity " +
															"Where entity.eliminado = '0' " +
															"And entity.idUsuario = " + idUser);
	}
	
	/**
	 * Overwrites tipoUsuario on all of the user's rows, deleted ones included, with the escaped
	 * text.
	 */
	public void updateUserOficinasCentrales(Integer idUser, String oficinasCentrales){
		super.executeUpdateQuery("Update CatUsActividad entity Set entity.tipoUsuario = '" + escapeLiteral(oficinasCentrales) + "'" +
								 " Where entity.idUsuario = " + idUser);
	}
	
	/**
	 * Builds a live-row filter from the example's set fields. catDelegacion, catPagaduria and
	 * their ids are dereferenced without null checks, so both must be present even when unused;
	 * catActividad may be null.
	 */
	public List<CatUsActividad> findByExampleCatUsActividad(CatUsActividad entity){
		String sql = "";
		if (entity == null) {
			return new ArrayList();
		} else {

			sql = " ent.eliminado = '0' ";
			
			if (entity.getCatActividad() != null && entity.getCatActividad().getIdCatActividad() > 0) 
				sql = sql + " AND ent.catActividad.idCatActividad = "+entity.getCatActividad().getIdCatActividad();

			// Entidad federativa and pagaduria ids are matched by substring, so a value of 1 also
			// matches 10 or 21.
			if (entity.getCatDelegacion().getId().getIdCatEntidadFed() != null && !entity.getCatDelegacion().getId().getIdCatEntidadFed().equals("")) 
				sql = sql + " AND ent.catDelegacion.id.idCatEntidadFed LIKE '%"+escapeLiteral(entity.getCatDelegacion().getId().getIdCatEntidadFed())+"%' ";

			if (entity.getCatPagaduria().getId().getIdCatRamo() != null && entity.getCatPagaduria().getId().getIdCatRamo() > 0) 
				sql = sql + " AND ent.catPagaduria.id.idCatRamo =" + entity.getCatPagaduria().getId().getIdCatRamo();
			
			if (entity.getCatPagaduria().getId().getIdCatPagaduria() != null && !entity.getCatPagaduria().getId().getIdCatPagaduria().equals("")) 
				sql = sql + " AND ent.catPagaduria.id.idCatPagaduria LIKE '%"+escapeLiteral(entity.getCatPagaduria().getId().getIdCatPagaduria())+"%' ";

			if (entity.getCatDelegacion().getId().getIdCatDelegacion() != null && entity.getCatDelegacion().getId().getIdCatDelegacion() > 0) 
				sql = sql + " AND ent.catDelegacion.id.idCatDelegacion = "+entity.getCatDelegacion().getId().getIdCatDelegacion();

			if (entity.getIdUsuario() != null && entity.getIdUsuario() > 0) 
				sql = sql + " AND ent.idUsuario =" + entity.getIdUsuario();

			if (entity.getTipoUsuario() != null && !entity.getTipoUsuario().equals("")) 
				sql = sql + " AND ent.tipoUsuario LIKE '%" + escapeLiteral(entity.getTipoUsuario()) + "%' ";
			
			if(sql==""){
				sql = "Select ent From CatUsActividad ent";					
			}else{
				// The filter always holds at least the live-row clause, so it is joined after
				// Where. Example: idUsuario 8 alone gives "... Where  ent.eliminado = '0'  AND
				// ent.idUsuario =8".
				sql = "Select ent From CatUsActividad ent Where " + sql;					
			}
		}

		System.out.println("Ejecutando query : " + sql);
		return (List<CatUsActividad>)super.executeFindQuery(sql);		
	}
	
	/**
	 * Fetch-joins each live row's pagaduria and keeps rows whose pagaduria belongs to the row's
	 * own delegation, limited to the example's activity. The example needs a non-null
	 * catActividad.
	 */
	public List<CatUsActividad> getUserCatPagadurias(CatUsActividad entity){
		return (List<CatUsActividad>)super.executeFindQuery("Select entity From CatUsActividad entity " +
				" left join fetch entity.catPagaduria pagaduria" +
				" where pagaduria.id.idCatPagaduria=entity.catPagaduria.id.idCatPagaduria" +
				"  and pagaduria.id.idCatRamo = entity.catPagaduria.id.idCatRamo " +
				" AND pagaduria.catDelegacion.id.idCatDelegacion = entity.catDelegacion.id.idCatDelegacion" +
				" AND pagaduria.catDelegacion.id.idCatEntidadFed = entity.catDelegacion.id.idCatEntidadFed" +
				" and entity.eliminado='0' and entity.catActividad.idCatActividad = " +
				entity.getCatActividad().getIdCatActividad());
	}
	
	/**
	 * Fetch-joins each live row's delegation and keeps rows whose delegation is also live, limited
	 * to the example's activity.
	 */
	public List<CatUsActividad> getUserCatDelegaciones(CatUsActividad entity){
		return (List<CatUsActividad>)super.executeFindQuery("Select entity From CatUsActividad entity " +
				" left join fetch entity.catDelegacion del" +
				" where del.id.idCatDelegacion=entity.catDelegacion.id.idCatDelegacion" +
				"  and del.id.idCatEntidadFed = entity.catDelegacion.id.idCatEntidadFed" +
				" AND del.eliminado='0'" +
				" and entity.eliminado='0' and entity.catActividad.idCatActividad = " +
				entity.getCatActividad().getIdCatActividad());
	}
	
	/**
	 * Pairs each live row with every live CatContDistOd whose ramo and pagaduria equal the row's
	 * and whose fechaInicio equals the formatted date. There is no distinct, so a user matched by
	 * two such rows appears twice.
	 */
	public List<CatUsActividad> getUsersCatContDistOD(CatUsActividad entity, Date today){
		return (List<CatUsActividad>)super.executeFindQuery(" Select entity From CatUsActividad entity, CatContDistOd entDistOd " +
				" where entDistOd.catPagaduria.id.idCatRamo=entity.catPagaduria.id.idCatRamo " +
				" and entDistOd.catPagaduria.id.idCatPagaduria = entity.catPagaduria.id.idCatPagaduria " +
				" and entity.eliminado='0' " +
				" and entDistOd.eliminado='0' " +
				" and entDistOd.fechaInicio = '"+ DateToString.ChangeToDate(today) + "'" +
				" and entity.catActividad.idCatActividad = " + entity.getCatActividad().getIdCatActividad());
	}
	
	/**
	 * Uses the same pairing as getUsersCatContDistOD but keys on fechaFin, so it finds
	 * distributions that end on the given date.
	 */
	public List<CatUsActividad> getUsersCatContDistODFirme(CatUsActividad entity, Date today){
		return (List<CatUsActividad>)super.executeFindQuery(" Select entity From CatUsActividad entity, CatContDistOd entDistOd " +
				" where entDistOd.catPagaduria.id.idCatRamo=entity.catPagaduria.id.idCatRamo " +
				" and entDistOd.catPagaduria.id.idCatPagaduria = entity.catPagaduria.id.idCatPagaduria " +
				" and entity.eliminado='0' " +
				" and entDistOd.eliminado='0' " +
				" and entDistOd.fechaFin = '"+ DateToString.ChangeToDate(today) + "'" +
				" and entity.catActividad.idCatActividad = " + entity.getCatActividad().getIdCatActividad());
	}

	/**
	 * Selects users whose ramo and pagaduria appear in no CatContDistOd row, once each, when a live
	 * CatContDistOd row starts on the given date. The subqueries do not filter eliminado, so deleted
	 * rows also exclude users.
	 */
	public List<CatUsActividad> getUsersCatContDistODComodin(CatUsActividad entity, Date today){
		return (List<CatUsActividad>)super.executeFindQuery(" Select distinct entity From CatUsActividad entity, CatContDistOd entDistOd " +
				" where entity.catPagaduria.id.idCatRamo not in " +
				"(Select distinct entidad.catPagaduria.id.idCatRamo from CatContDistOd entidad)" +
				"  and entity.catPagaduria.id.idCatPagaduria not in (Select distinct entidad1.catPagaduria.id.idCatPagaduria from CatContDistOd entidad1)" +
				"  and entity.eliminado='0' and entDistOd.eliminado='0' and entDistOd.fechaInicio = '" + DateToString.ChangeToDate(today) + "'" +
				" and entity.catActividad.idCatActividad = " + entity.getCatActividad().getIdCatActividad());
	}
	
	/**
	 * Builds an OR group over the activity ids and ANDs the eliminado filter after it. Example:
	 * [3, 5] with 0 gives "Where ( ... = 3 or ... = 5) And  entity.eliminado = '0'". Parentheses
	 * are added only for two or more ids, so the AND applies to the whole group. An empty list
	 * with a null eliminado yields no Where clause and returns every row.
	 */
	public List<CatUsActividad> getUsuariosByActividades(List<Integer> actividades, Integer eliminado){

		String sql = "";
		String condiciones_actividades = "";
		String condiciones = "";
		
		sql = " Select entity From CatUsActividad entity ";
		
		for(int i=0; i < actividades.size(); i++){
			Integer actividad = actividades.get(i);
			
			if(i > 0)
				condiciones_actividades = condiciones_actividades + " or ";
			
			condiciones_actividades = condiciones_actividades + " entity.catActividad.idCatActividad = " + actividad;
		}
		
		if(actividades.size() > 1)
			condiciones_actividades = " ( " + condiciones_actividades + ")";
		
		if(eliminado != null)
			condiciones = " entity.eliminado = '" + eliminado + "'";
		
		// With an empty list, only the eliminado filter reaches this point, and it then stands
		// alone after Where.
		if(condiciones_actividades.trim().length() > 0 || condiciones.trim().length() > 0){
			sql = sql + " Where";
			
			if(condiciones_actividades.trim().length() > 0){
				sql = sql + condiciones_actividades;
				
				if(condiciones.trim().length() > 0){
					sql = sql + 
						  " And " + condiciones;
				}
			}else{
				if(condiciones.trim().length() > 0){
					sql = sql + condiciones;
				}
			}
		}
		
		List<CatUsActividad> entidades = (List<CatUsActividad>)super.executeFindQuery(sql);
		
		return entidades;
	}
	
	/**
	 * Each credit adds a delegation and entidad federativa pair, and the pairs are ORed in one
	 * group. The activity test is always added, so a Where clause is always present. Example: one
	 * credit for delegation 4 in entidad 9, with activity 2 and eliminado 0, gives "Where ...
	 * idCatActividad = 2 and ... eliminado = '0' And ( (... = 4 and ... = 9 ))". An empty credit
	 * list leaves only the activity and eliminado tests, and distinct keeps each matched row once.
	 */
	public List<CatUsActividad> getUsuariosByCreditos(List<CreditoOtorgado> creditos, Integer actividad, Integer eliminado){

		String sql = "";
		String condiciones_creditos = "";
		String condiciones = "";
		
		sql = " Select distinct(entity) From CatUsActividad entity ";
		
		for(int i=0; i < creditos.size(); i++){
			CreditoOtorgado creditoOtorgado = creditos.get(i);
			
			Integer idCatDel = creditoOtorgado.getCatDelegacion().getId().getIdCatDelegacion();
			// Each credit must carry its delegation, that delegation's id and its entidad
			// federativa.
			Integer idEntidad = creditoOtorgado.getCatDelegacion().getCatEntidadFed().getIdCatEntidadFed();
			
			if(i > 0)
				condiciones_creditos = condiciones_creditos + " or ";
			
			condiciones_creditos = condiciones_creditos + " (entity.catDelegacion.id.idCatDelegacion = " +  idCatDel + " " +
														  "and entity.catDelegacion.catEntidadFed.idCatEntidadFed = " + idEntidad + " " +
														  ")";
		}
		// The wrapper is added even with no credits, giving " ( )", but that text is appended only
		// when the list is non-empty.
		condiciones_creditos = " ( " + condiciones_creditos + ")";
		
		condiciones = " entity.catActividad.idCatActividad = " + actividad;

		if(eliminado != null)
			condiciones = condiciones + " and entity.eliminado = '" + eliminado + "'";
		
		if(condiciones_creditos.trim().length() > 0 || condiciones.trim().length() > 0){
			sql = sql + " Where";
			
			if(condiciones.trim().length() > 0){
				sql = sql + condiciones;
				
				if(creditos.size() > 0){
					sql = sql + 
						  " And " + condiciones_creditos;
				}
			}
		}
		
		System.out.println(sql);
		
		List<CatUsActividad> entidades = (List<CatUsActividad>)super.executeFindQuery(sql);
		
		return entidades;
	}

	/**
	 * Doubles single quotes so user text cannot end the quoted literal it is placed in.
	 */
	private static String escapeLiteral(Object value){
		return String.valueOf(value).replace("'", "''");
	}
	
}
