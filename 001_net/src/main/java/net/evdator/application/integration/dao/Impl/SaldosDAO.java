/*
 * Reads and updates Saldo balance rows through JPQL text that each method builds and passes to the
 * inherited executeFindQuery or executeUpdateQuery of GenericDao. The constructor binds GenericDao
 * to the Saldo entity by its class name. findByExample turns every set field of a sample object
 * into an equality filter, while the other lookups take an id or a loan number. No state is kept
 * between calls, so the methods can be called in any order.
 */
package net.evdator.application.integration.dao.Impl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.evdator.application.integration.dao.ISaldosDAO;
import net.evdator.application.integration.entity.Saldo;
import net.evdator.common.gdao.GenericDao;

/**
 * Clase DAO para la entidad: Saldo.
 */
public class SaldosDAO extends GenericDao<Saldo, Integer> implements ISaldosDAO {
 
	
	public SaldosDAO(){
		/*
		 * nombre completo de la clase de la entidad como cadena
		 * 
		 */
		super("net.evdator.application.integration.entity.Saldo");
	}	
 	
 	
 	/**
 	 * Metodo que  retorna una lista de objetos de tipo Saldo basado en un ejemplo.
 	 * @param entity :	entidad con los datos a buscar
 	 * @return executeFindQuery  :	Una lista con las Saldos encontrados
 	 **/
 	public List<Saldo> findByExample(Saldo entity){
 		String sql = "";
 		
 		// A null example returns a fresh empty list instead of querying every row.
 		if(entity == null){
 			return new ArrayList<Saldo>();
 			}

 		sql = ""; 		
 		// The id only filters when it is positive, so a sample with id null or 0 searches by its
 		// other fields alone.
 		if(entity.getIdSaldo() != null && entity.getIdSaldo() > 0)
 			sql+= " AND ent.idSaldo = " + entity.getIdSaldo();
 		
     	// Amounts are appended as literals with exact equality; for example capitalReal 1500.5
     	// adds " AND ent.capitalReal = 1500.5".
     	if(entity.getCapitalReal() != null)
 			sql+= " AND ent.capitalReal = " + entity.getCapitalReal();
 		
     	if(entity.getInteresReal() != null)
 			sql+= " AND ent.interesReal = " + entity.getInteresReal();
 		
     	if(entity.getIvaReal() != null)
 			sql+= " AND ent.ivaReal = " + entity.getIvaReal();
 		
     	if(entity.getCapitalProyectado() != null)
 			sql+= " AND ent.capitalProyectado = " + entity.getCapitalProyectado();
 		
     	if(entity.getInteresProyectado() != null)
 			sql+= " AND ent.interesProyectado = " + entity.getInteresProyectado();
 		
     	if(entity.getIvaProy() != null)
 			sql+= " AND ent.ivaProy = " + entity.getIvaProy();
 		
 		// Dates are reduced to yyyy-MM-dd text, so the time of day in the sample plays no part in
 		// the match.
 		if(entity.getFechaReal() != null){
 			 String   fechaRealStr = new SimpleDateFormat("yyyy-MM-dd").format( entity.getFechaReal()).toString();
 			 sql+=" AND ent.fechaReal = '" + fechaRealStr+"'";
 		 }
 			
 		
 		if(entity.getFechaProy() != null){
			 String   fechaProyStr = new SimpleDateFormat("yyyy-MM-dd").format( entity.getFechaProy()).toString();
			 sql+=" AND ent.fechaProy = '" + fechaProyStr+"'";
		 }
		
     	if(entity.getCapAntesPagProy() != null)
 			sql+= " AND ent.capAntesPagProy = " + entity.getCapAntesPagProy();
 		
     	if(entity.getIntGanadoAcProy() != null)
 			sql+= " AND ent.intGanadoAcProy = " + entity.getIntGanadoAcProy();
 		
     	if(entity.getIntPagadoAcProy() != null)
 			sql+= " AND ent.intPagadoAcProy = " + entity.getIntPagadoAcProy();
 		
     	if(entity.getIvaGanadoAcProy() != null)
 			sql+= " AND ent.ivaGanadoAcProy = " + entity.getIvaGanadoAcProy();
 		
     	if(entity.getIvaPagadoAcProy() != null)
 			sql+= " AND ent.ivaPagadoAcProy = " + entity.getIvaPagadoAcProy();
 		
     	if(entity.getPagoAnterior() != null)
 			sql+= " AND ent.pagoAnterior = " + entity.getPagoAnterior();
 		
     	if(entity.getCapitalVencido() != null)
 			sql+= " AND ent.capitalVencido = " + entity.getCapitalVencido();
 		
     	if(entity.getInteresVencido() != null)
 			sql+= " AND ent.interesVencido = " + entity.getInteresVencido();
 		
     	if(entity.getIvaVencido() != null)
 			sql+= " AND ent.ivaVencido = " + entity.getIvaVencido();

     	String condiciones ="";
     		   // This always-true self comparison opens the WHERE clause, so every collected
     		   // filter can follow it with its leading " AND ".
     		   condiciones+= "WHERE ent.idSaldo=ent.idSaldo";     		
     		   // When no field was set, sql still holds the literal "", so the bare select with
     		   // only the always-true condition is built and every Saldo is returned.
     		   if(sql=="")
     		   {
     			   sql= "Select ent From Saldo ent "+condiciones;
     		   }
     		   else
     		   {
     			   sql= "Select ent From Saldo ent  "+condiciones+ sql+"";
     		   }

 		System.out.println("Ejecutando query : "+sql);
 		return super.executeFindQuery(sql);
 	
 	}	

 	
 		/**
 	 * Metodo que optiene una lista de saldos de la base de datos
 	 * @return entidades: una listas con la saldos obtenidos
 	 */
 	public List<Saldo> findAllSaldo(){
 		// No condition is applied, so every Saldo row is returned.
 		List<Saldo> entidades  = super.executeFindQuery("select entidad from  Saldo entidad ");
 		return entidades;
 	}
 	

 	  /**
 	 * Metodo que optiene un objeto Saldo de la base de datos
 	 * @param id	identificador del objeto saldo
 	 * @return entidad: la entidad Saldo o una entidad vacia en caso negativo
 	 */
 	public Saldo findByIdSaldo(Integer id){
 		// Starting from a new, empty Saldo means an unknown id returns that placeholder instead of
 		// null, so callers tell the cases apart by its fields and not by a null check.
 		Saldo entidad = new Saldo();
 		List<Saldo> entidades   =  super.executeFindQuery("select entidad from Saldo entidad  WHERE entidad.idSaldo = "+id);
 		if(entidades.size()>0){
 			entidad = entidades.get(0);
 		}
 		return entidad;
 	}
 	
	
 	/**
 	 * Metodo que actualizar objetos la base de datos
 	 * @param entidad la  saldo para actualizar
 	 */
 	public boolean updateSaldo(Saldo entidad){
 		
 		// Returns true whenever super.update returns without throwing; no row count is checked.
 		super.update(entidad);
 		return true;
 	}

 	/**
 	 * Metodo que obtiene el saldo a partir del numero de prestamo del credito.
 	 *
 	 */
 	public Saldo consultaSaldo (Double numeroPrestamo)
 	{ 
 		
 		// Unlike findByIdSaldo, a loan with no matching balance yields null here.
 		Saldo saldo = null;
 	
 		// The join goes through the credit's saldo association, so the balance is found by the
 		// credit's numeroPrestamo; if several rows match, only the first is kept.
 		String jpql = "SELECT saldo FROM Saldo saldo, CreditoOtorgado credito  WHERE credito.numeroPrestamo = "+numeroPrestamo+" AND  credito.saldo.idSaldo = saldo.idSaldo";
 		List<Saldo> saldos   =  super.executeFindQuery(jpql);
 		if(saldos.size()>0){
 			saldo = saldos.get(0);
 		}
 		
 		return saldo;
 	 
 	}

 /**
	 * Metodo que actualiza los montos proyectados del saldo
	 * @param entidad
	 * @return boolean
	 */
	
	public boolean updateSaldoProyectado(Saldo entidad){
		
		boolean result = false;
		
		Date fechaProy = entidad.getFechaProy();		
		new SimpleDateFormat("yyyy-MM-dd").format(fechaProy).toString();
		
		// Only the three projected amounts are written; all other columns of the row keep their
		// values.
		int res =  super.executeUpdateQuery(
					"UPDATE Saldo entidad SET  entidad.capitalProyectado = "+entidad.getCapitalProyectado() +" , " +
											 " entidad.interesProyectado = "+ entidad.getInteresProyectado() +" , " +
											 " entidad.ivaProy = "+entidad.getIvaProy()+" " +
											 " WHERE entidad.idSaldo = " + entidad.getIdSaldo());
									 		 
		// Any positive count is success, so an idSaldo that matches no row gives false.
		if(res > 0 ){
			result = true;
		}else{
			result = false;
		}
		
		return result;
	}
}
