/*
 * Queries and maintains rejected credit-application records (SolRechazada), which carry an
 * eliminado flag: '0' for live rows and '1' for removed ones. The search, count and lookup methods
 * add ent.eliminado = '0' to their JPQL so removed rows stay hidden. Most of them also fetch-join
 * catRechazo and creditoSol, so those associations come loaded with each result.
 * deleteSolRechazada only flips the flag, while updateSolRechazada rewrites every column by id.
 * All work goes through the untyped GenericDao, which the constructor binds to SolRechazada.
 */
package net.evdator.application.integration.dao.Impl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.evdator.application.integration.dao.ISolicitudRechazadaDAO;
import net.evdator.application.integration.entity.SolRechazada;
import net.evdator.common.gdao.GenericDao;

/**
 * Clase DAO para la entidad: SolRechazada.
 */
public class SolicitudRechazadaDAO extends GenericDao implements ISolicitudRechazadaDAO {
	
	
	public SolicitudRechazadaDAO(){
		/*
		 * nombre completo de la clase de la entidad como cadena
		 * 
		 */
		super("net.evdator.application.integration.entity.SolRechazada");
	}	
 	
 	
 	/**
 	 * Metodo que  retorna una lista de objetos de tipo SolRechazada basado en un ejemplo.
 	 * @param entity :	entidad con los datos a buscar
 	 * @return executeFindQuery  :	Una lista con las SolRechazadas encontrados
 	 **/
 	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List<SolRechazada> findByExample(SolRechazada entity){
 		String sql = "";
 		
 		if(entity == null){
 			return new ArrayList<SolRechazada>();
 			}

 		// Starting with the live-row filter keeps soft-deleted rows out. A sample with eliminado
 		// "1" therefore matches nothing, because '0' must also hold.
 		sql = " AND ent.eliminado = '0' "; 		
 		if(entity.getIdSolRechazada() != null && entity.getIdSolRechazada() > 0)
 			sql+= " AND ent.idSolRechazada = " + entity.getIdSolRechazada();
 		
  		// The date is compared at day precision as yyyy-MM-dd text.
  		if (entity.getFechaRechazo() != null) {

 			String fechaRechazoStr = 
 				 	new SimpleDateFormat("yyyy-MM-dd")
 				 		.format(entity.getFechaRechazo())
 				 			.toString(); 			
 			sql+=" AND ent.fechaRechazo = '" + fechaRechazoStr+"'";
 		}			 	
 			 	
 		// Single quotes are doubled so that a value like O'Brien becomes O''Brien inside the JPQL
 		// literal. The eliminado value is a substring LIKE match.
 		if(entity.getEliminado() != null && !entity.getEliminado().equals(""))
 			sql+= " AND ent.eliminado LIKE '%"+ String.valueOf(entity.getEliminado()).replace("'", "''") +"%' " ;
 		// A credit whose id is null adds no filter, but an id of 0 is still applied here.
 		if(entity.getCreditoSol() != null)
 			if(entity.getCreditoSol().getIdCreditoSol() != null )
 				sql+= " AND ent.creditoSol.idCreditoSol = " +  entity.getCreditoSol().getIdCreditoSol(); 			
 			
 		if(entity.getCatRechazo() != null){
 			if(entity.getCatRechazo().getIdCatRechazo() != null && entity.getCatRechazo().getIdCatRechazo() > 0)
	 			sql+= " AND ent.catRechazo.idCatRechazo = " + entity.getCatRechazo().getIdCatRechazo();
	 		// This filter excludes rather than selects: a sample tipoRechazo "X" returns
	 		// rejections of every other type.
	 		if(entity.getCatRechazo().getTipoRechazo() != null && !entity.getCatRechazo().getTipoRechazo().equals(""))
	 			sql+= " AND ent.catRechazo.tipoRechazo <> '" + String.valueOf(entity.getCatRechazo().getTipoRechazo()).replace("'", "''")+"' " ;
 			}

     	// The fetch joins load both associations with each result. The WHERE equalities compare
     	// each joined id with the entity's own, which a null association cannot satisfy, so
     	// rejections that lack either link are not returned.
     	String condiciones ="left join fetch ent.catRechazo entidadcatRechazo left join fetch ent.creditoSol entidadcreditoSol  ";
     		   condiciones+= " WHERE entidadcreditoSol.idCreditoSol = ent.creditoSol.idCreditoSol  AND entidadcatRechazo.idCatRechazo = ent.catRechazo.idCatRechazo ";
     		   if(sql=="")
     		   {
     			   sql= "Select ent From SolRechazada ent "+condiciones;
     		   }
     		   else
     		   {
     			   sql= "Select ent From SolRechazada ent  "+condiciones+ sql+"";
     		   }

 		System.out.println("Ejecutando query : "+sql);
 		return super.executeFindQuery(sql);
 	
 	}	

 	
 		/**
 	 * Metodo que optiene una lista de solicitudes_rechazadas de la base de datos
 	 * @return entidades: una listas con la solicitudes_rechazadas obtenidos
 	 */
 	public List<SolRechazada> findAllSolRechazada(){
 		// No id equalities follow the left fetch joins here, so rows with a null catRechazo or
 		// creditoSol are still listed, unlike in findByExample.
 		List<SolRechazada> entidades  = super.executeFindQuery("select entidad from  SolRechazada entidad left join fetch entidad.catRechazo entidadcatRechazo left join fetch entidad.creditoSol entidadcreditoSol  WHERE entidad.eliminado='0'");
 		return entidades;
 	}
 	

 	  /**
 	 * Metodo que optiene un objeto SolRechazada de la base de datos
 	 * @param id	identificador del objeto solicitudes_rechazadas
 	 * @return entidad: la entidad SolRechazada o una entidad vacia en caso negativo
 	 */
 	public SolRechazada findByIdSolRechazada(Integer id){
 		// This empty placeholder is returned both when the id is unknown and when the row is
 		// soft-deleted.
 		SolRechazada entidad = new SolRechazada();
 		List<SolRechazada> entidades   =  super.executeFindQuery("select entidad from SolRechazada entidad left join fetch entidad.catRechazo entidadcatRechazo left join fetch entidad.creditoSol entidadcreditoSol  WHERE entidad.eliminado='0' AND entidad.idSolRechazada = "+id+" AND entidadcreditoSol.idCreditoSol = entidad.creditoSol.idCreditoSol "
   			   +" AND entidadcatRechazo.idCatRechazo = entidad.catRechazo.idCatRechazo ");
 		if(entidades.size()>0){
 			entidad = entidades.get(0);
 		}
 		return entidad;
 	}
 	

 	
 	/**
 	 * Metodo que eliminar objetos de la base de datos
 	 * @param entidad la  solicitudes_rechazadas para eliminar
 	 */
 	public boolean deleteSolRechazada(SolRechazada entidad){
 		
 		boolean result = false;
 		
 		// This is a soft delete. The eliminado = '0' guard means a second call on the same id
 		// changes nothing and returns false.
 		int res =  super.executeUpdateQuery("UPDATE SolRechazada entidad SET entidad.eliminado = '1' WHERE entidad.idSolRechazada = "+entidad.getIdSolRechazada() + " AND entidad.eliminado = '0'"); 
		// Success requires exactly one changed row, so both a missing id and an already removed
		// row give false.
		if(res         == 1 ) 
		{
			result = true;
		}else
		{
			result = false;
		}
 		
 		
		return result;
 	}

 	/**
 	 * Metodo que actualizar objetos la base de datos
 	 * @param entidad la  solicitudes_rechazadas para actualizar
 	 */
 	public boolean updateSolRechazada(SolRechazada entidad){
 		
 		boolean result = false;
 		// getCatRechazo() and getCreditoSol() are dereferenced while the statement is built, so
 		// both must be non-null before the update runs.
 		Date fechaRechazo = entidad.getFechaRechazo(); 						
 		String fechaRechazoStr = new SimpleDateFormat("yyyy-MM-dd").format(fechaRechazo).toString();  
 	  
 		// Every column is overwritten, eliminado included, and the WHERE clause has no eliminado
 		// guard, so passing '0' restores a soft-deleted row.
 		int res =  super.executeUpdateQuery(
 				"UPDATE SolRechazada entidad SET  entidad.idSolRechazada = "+entidad.getIdSolRechazada() +" , "+
 				" entidad.catRechazo.idCatRechazo = "+entidad.getCatRechazo().getIdCatRechazo() +" , "+ 
 				" entidad.creditoSol.idCreditoSol = "+entidad.getCreditoSol().getIdCreditoSol() +" , "+ 
			    " entidad.fechaRechazo='"+fechaRechazoStr+"' ,  "+ 
  			    " entidad.eliminado = '"+String.valueOf(entidad.getEliminado()).replace("'", "''")+"'  "+ 
  			    " WHERE entidad.idSolRechazada = "+entidad.getIdSolRechazada()); 
		// As in deleteSolRechazada, only exactly one updated row counts as success.
		if(res         == 1 ) 
		{
			result = true;
		}else
		{
			result = false;
		}
 		
 		
		return result;
	}
 
 	/**
 	 * Metodo que cuenta las solicitudes_rechazadas de la base de datos que coinciden con el ejemplo
 	 * @return num: el numero de solicitudes_rechazadas encontradas
 	 */
 	@SuppressWarnings({ "unchecked" })
 	public Long howManySolRechazada(SolRechazada entity){
 		// The count mirrors findByExample's filters, with some differences: a catRechazo id is
 		// applied whenever it is non-null (even 0), there is no tipoRechazo exclusion, and there
 		// are no fetch joins.
 		Long num = 0l;
 		String sql = "";
 		
 		// A null sample counts as zero without querying.
 		if(entity == null){
 			return 0l;
 			}

 		sql = " AND ent.eliminado = '0' "; 		
 		if(entity.getIdSolRechazada() != null && entity.getIdSolRechazada() > 0)
 			sql+= " AND ent.idSolRechazada = " + entity.getIdSolRechazada();
 		
  		if (entity.getFechaRechazo() != null) {

 			String fechaRechazoStr = 
 				 	new SimpleDateFormat("yyyy-MM-dd")
 				 		.format(entity.getFechaRechazo())
 				 			.toString(); 			
 			sql+=" AND ent.fechaRechazo = '" + fechaRechazoStr+"'";
 		}			 	
 			 	
 		if(entity.getEliminado() != null && !entity.getEliminado().equals(""))
 			sql+= " AND ent.eliminado LIKE '%"+ String.valueOf(entity.getEliminado()).replace("'", "''") +"%' " ;
 		if(entity.getCreditoSol() != null)
 			if(entity.getCreditoSol().getIdCreditoSol() != null )
 				sql+= " AND ent.creditoSol.idCreditoSol = " +  entity.getCreditoSol().getIdCreditoSol(); 			
 			
 		if(entity.getCatRechazo() != null){
 			if(entity.getCatRechazo().getIdCatRechazo() != null )
	 			sql+= " AND ent.catRechazo.idCatRechazo = " + entity.getCatRechazo().getIdCatRechazo();
 			}

     	// The always-true self comparison lets every filter start with " AND ".
     	String condiciones ="  WHERE ent.idSolRechazada =  ent.idSolRechazada ";
     		   if(sql=="")
     		   {
     			   sql= "Select count(ent) From SolRechazada ent "+condiciones;
     		   }
     		   else
     		   {
     			   sql= "Select count(ent) From SolRechazada ent  "+condiciones+ sql+"";
     		   }

 		System.out.println("Ejecutando query : "+sql);
 		// A count query normally yields one Long. Summing the list gives that number, or 0 if the
 		// list is empty.
 		List<Long> entidades = super.executeFindQuery(sql);
 		for ( long l : entidades) {
 			System.out.println(" numero de regs "+l);
 			num = num + l;
 		}
 		return num;

 	}	
}
