/*
 * Records and looks up control-board entries that log an activity per fortnight, either for a
 * delegation (TableroCtrlDel) or for a dependency identified by ramo and pagaduria
 * (TableroCtrlDep), and also reads the CatDelegacion catalog. The guardar methods fill a new
 * entity from a Quincena, ids and a date, then save it. The actualizar methods remove an entry by
 * its id, and the consultar and findByExample methods return entries matching ids or a sample.
 * Operations use the GenericDao bound to TableroCtrlDel unless the second constructor names
 * another entity. Failures in saves and deletes are logged and reported as false.
 */
package net.evdator.application.integration.dao.Impl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.evdator.application.integration.dao.ITableroControlDAO;
import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.CatDelegacionId;
import net.evdator.application.integration.entity.TableroCtrlDel;
import net.evdator.application.integration.entity.TableroCtrlDep;
import net.evdator.application.integration.utils.Quincena;
import net.evdator.common.gdao.GenericDao;
import net.evdator.common.util.Log;

/**
 * Clase DAO para la entidad: TableroCtrlDel.
 */
public class TableroControlDAO extends GenericDao implements ITableroControlDAO  {
	
	
	public TableroControlDAO(){
		/*
		 * nombre completo de la clase de la entidad como cadena
		 * 
		 */
		super("net.evdator.application.integration.entity.TableroCtrlDel");
	}	
	
	/**
	 * Lets a caller bind the inherited generic operations to another entity class name.
	 */
	public TableroControlDAO(String entity){
		super(entity);	
	}
	
		
	/**
 	 * Metodo que  retorna una lista de objetos de tipo TableroCtrlDel basado en un ejemplo.
 	 * @param entity :	entidad con los datos a buscar
 	 * @return executeFindQuery  :	Una lista con las TableroCtrlDels encontrados
 	 **/
 	public List<TableroCtrlDel> findByExampleDel(TableroCtrlDel entity){
 		String sql = "";
 		
 		if(entity == null){
 			return new ArrayList<TableroCtrlDel>();
 			}

 		sql = ""; 		
 		// Ids only filter when positive, so null or 0 means any value.
 		if(entity.getIdTableroCtrlDel() != null && entity.getIdTableroCtrlDel() > 0)
 			sql+= " AND ent.idTableroCtrlDel = " + entity.getIdTableroCtrlDel();
 		
     	if(entity.getIdUsuario() != null && entity.getIdUsuario() > 0)
 			sql+= " AND ent.idUsuario = " + entity.getIdUsuario();
 		
     	if(entity.getIdCatActividad() != null && entity.getIdCatActividad() > 0)
 			sql+= " AND ent.idCatActividad = " + entity.getIdCatActividad();
 		
     	if(entity.getIdCatDelegacion() != null && entity.getIdCatDelegacion() > 0)
 			sql+= " AND ent.idCatDelegacion = " + entity.getIdCatDelegacion();
 		
     	// This is a substring LIKE match with quotes doubled, so a sample of "9" also matches a
     	// stored "19".
     	if(entity.getIdCatEntidadFed() != null && !entity.getIdCatEntidadFed().equals(""))
 			sql+= " AND ent.idCatEntidadFed LIKE '%"+ entity.getIdCatEntidadFed().replace("'", "''") +"%' " ;
 		
     	if(entity.getAnio() != null && entity.getAnio() > 0)
 			sql+= " AND ent.anio = " + entity.getAnio();
 		
     	if(entity.getQuincena() != null && entity.getQuincena() > 0)
 			sql+= " AND ent.quincena = " + entity.getQuincena();
 		
 		
 		if(entity.getFechaOperacion() != null){
 			String   fechaStr = new SimpleDateFormat("yyyy-MM-dd").format( entity.getFechaOperacion()).toString();
 			sql+=" AND ent.fechaOperacion = '" + fechaStr+"'";
 		}

 		
     		   // With no field set, sql is still the literal "", so the select has no WHERE and
     		   // returns every entry.
     		   if(sql=="")
     		   {
     			   sql= "Select ent From TableroCtrlDel ent ";
     		   }
     		   else
     		   {
     			   // Example: with only quincena 3 set, this gives "Select ent From TableroCtrlDel
     			   // ent WHERE AND ent.quincena = 3", and the replace below turns it into "WHERE
     			   // ent.quincena = 3".
     			   sql= "Select ent From TableroCtrlDel ent WHERE"+sql;
     		   }
     		   
     		// quita el primer AND que sigue al WHERE
     		String query = sql.toString().replace("WHERE AND", "WHERE");

 		System.out.println("Ejecutando query : "+query);
 		return super.executeFindQuery(query);
 	
 	}
 	
 	
 	
 	
 	/**
 	 * Metodo que  retorna una lista de objetos de tipo TableroCtrlDep basado en un ejemplo.
 	 * @param entity :	entidad con los datos a buscar
 	 * @return executeFindQuery  :	Una lista con las TableroCtrlDeps encontrados
 	 **/
 	public List<TableroCtrlDep> findByExampleDep(TableroCtrlDep entity){
 		String sql = "";
 		
 		if(entity == null){
 			return new ArrayList<TableroCtrlDep>();
 			}

 		sql = ""; 		
 		// The same rules as findByExampleDel apply: positive ids filter, and the text id is a
 		// substring match.
 		if(entity.getIdTableroCtrlDep() != null && entity.getIdTableroCtrlDep() > 0)
 			sql+= " AND ent.idTableroCtrlDep = " + entity.getIdTableroCtrlDep();
 		
     	if(entity.getIdUsuario() != null && entity.getIdUsuario() > 0)
 			sql+= " AND ent.idUsuario = " + entity.getIdUsuario();
 		
     	if(entity.getIdCatActividad() != null && entity.getIdCatActividad() > 0)
 			sql+= " AND ent.idCatActividad = " + entity.getIdCatActividad();
 		
     	if(entity.getIdCatRamo() != null && entity.getIdCatRamo() > 0)
 			sql+= " AND ent.idCatRamo = " + entity.getIdCatRamo();
 		
     	// idCatPagaduria is compared by substring with quotes doubled, so "01" also matches "101".
     	if(entity.getIdCatPagaduria() != null && !entity.getIdCatPagaduria().equals(""))
 			sql+= " AND ent.idCatPagaduria LIKE '%"+ entity.getIdCatPagaduria().replace("'", "''") +"%' " ;
 		
     	if(entity.getAnio() != null && entity.getAnio() > 0)
 			sql+= " AND ent.anio = " + entity.getAnio();
 		
     	if(entity.getQuincena() != null && entity.getQuincena() > 0)
 			sql+= " AND ent.quincena = " + entity.getQuincena();
 		
 		
 		if(entity.getFechaOperacion() != null){
 			String   fechaStr = new SimpleDateFormat("yyyy-MM-dd").format( entity.getFechaOperacion()).toString();
 			sql+=" AND ent.fechaOperacion = '" + fechaStr+"'";
 		}

 		
     		   // With no field set, the bare select returns every dependency entry; otherwise the
     		   // leading AND is stripped as in findByExampleDel.
     		   if(sql=="")
     		   {
     			   sql= "Select ent From TableroCtrlDep ent ";
     		   }
     		   else
     		   {
     			   sql= "Select ent From TableroCtrlDep ent WHERE"+sql;
     		   }
     		   
     		// quita el primer AND que sigue al WHERE
     		String query = sql.toString().replace("WHERE AND", "WHERE");

 		System.out.println("Ejecutando query : "+query);
 		return super.executeFindQuery(query);
 	
 	}
 
 	
 	/**
 	 * The fortnight number comes from quincena.numQuincena, and the federal-entity id is stored as
 	 * its decimal text, which is the form consultarTableroDelegacion later compares against.
 	 */
 	public boolean guardarTableroDelegacion(Quincena quincena, int idDelegacion, int idEntidad, int actividad, Date fecha, int idUsuario){
 		
 		TableroCtrlDel del = new TableroCtrlDel();
 		try{
 			
 				del.setQuincena(quincena.numQuincena);
 				del.setIdCatDelegacion(idDelegacion);
 				del.setIdCatEntidadFed(new Integer(idEntidad).toString());
				// Date.getYear returns the year minus 1900, so adding 1900 gives the calendar year
				// of fecha.
				del.setAnio(fecha.getYear() + 1900);
				del.setFechaOperacion(fecha);
				del.setIdCatActividad(actividad);
				del.setIdUsuario(idUsuario);
 			// Any exception while filling or saving, including from a null quincena or fecha, is
 			// logged and returned as false.
 			super.save(del);
 			return true;
 		}catch(Exception e){
 			Log.info(e);
 			return false;
 		}
 	}
 	
 	public boolean guardarTableroDependencia(Quincena quincena, int idRamo, String idPagaduria, int actividad, Date fecha, int idUsuario){
 		
 		TableroCtrlDep dep = new TableroCtrlDep();
 		try{
 			
 				// The id is set to 0 before saving, unlike the delegation entry.
 				dep.setIdTableroCtrlDep(0);
 				dep.setQuincena(quincena.numQuincena);
				dep.setIdCatRamo(idRamo);
				dep.setIdCatPagaduria(idPagaduria);
				dep.setAnio(fecha.getYear() + 1900);
				dep.setFechaOperacion(fecha);
				dep.setIdCatActividad(actividad);
				dep.setIdUsuario(idUsuario);
 			super.save(dep);
 			return true;
 		}catch(Exception e){
 			Log.info(e);
 			return false;
 		}
 	}
 	
 	
 	
 	public boolean actualizarTableroDelegacion(TableroCtrlDel del){
 		
 		try{
 			// Deletes the entry with that id. The returned count is ignored, so the result is true
 			// even when no row matched, and false only when the query throws.
 			super.executeUpdateQuery("DELETE FROM TableroCtrlDel del WHERE del.idTableroCtrlDel='"+del.getIdTableroCtrlDel()+"'");
 			return true;
 		}catch(Exception e){
 			Log.info(e);
 			return false;
 		}
 	}
 	
 	public boolean actualizarTableroDependencia(TableroCtrlDep dep){
 		
 		try{
 			super.executeUpdateQuery("DELETE FROM TableroCtrlDep dep WHERE dep.idTableroCtrlDep='"+dep.getIdTableroCtrlDep()+"'");
 			return true;
 		}catch(Exception e){
 			Log.info(e);
 			return false;
 		}
 	}
 	
 	@SuppressWarnings("unchecked")
	public List<TableroCtrlDel> consultarTableroDelegacion(int id_delegacion, int id_entidad){
 		
 		// Both ids are compared as quoted literals. The entity id is turned into text the same way
 		// guardarTableroDelegacion stored it.
 		List<TableroCtrlDel> lista = super.executeFindQuery("SELECT entidad FROM TableroCtrlDel entidad WHERE entidad.idCatDelegacion ='"+id_delegacion+"' AND entidad.idCatEntidadFed = '"+new Integer(id_entidad).toString()+"'");
 		
 		return lista;
 		
 	}
 	
 	@SuppressWarnings("unchecked")
	public List<TableroCtrlDep> consultarTableroDependencia(String id_pagaduria, int id_ramo){
 		
 		// String.valueOf turns a null id_pagaduria into the text "null", so the search then looks
 		// for that literal value.
 		List<TableroCtrlDep> lista = super.executeFindQuery("SELECT entidad FROM TableroCtrlDep entidad WHERE entidad.idCatPagaduria = '"+String.valueOf(id_pagaduria).replace("'", "''")+"' AND entidad.idCatRamo='"+id_ramo+"'");
 		
 		return lista;
 		
 	}

	@SuppressWarnings("unchecked")
	public List<CatDelegacion> ofreceDelegaciones() {
		// Only non-deleted delegations are returned, with their federal entity and bank fetched;
		// the id equalities drop delegations lacking either link.
		List<CatDelegacion> lista = super.executeFindQuery("select entidad from  CatDelegacion entidad left join fetch entidad.catEntidadFed entidadentidadfed left join fetch entidad.catBanco entidadbanco  WHERE entidad.eliminado = '0' AND entidadentidadfed.idCatEntidadFed = entidad.id.idCatEntidadFed  AND entidadbanco.idCatBanco = entidad.catBanco.idCatBanco ");
		return lista;
	}

	@SuppressWarnings("unchecked")
	public List<CatDelegacion> findByDelegacion(CatDelegacionId id) 
	{
		// Unlike the other queries, the composite id is bound as a named parameter through the
		// entity manager instead of being concatenated into the text.
		return getEntityManager().createQuery("select entidad from CatDelegacion entidad WHERE entidad.id = :id")
				.setParameter("id", id).getResultList();
	}

}
