/*
 * Adjusts the exercised budget of one delegation's projection row for the current month, adding an
 * amount in one method and subtracting it in the other. Both methods take the year and month from
 * the system clock and fetch projection rows through the injected DAO. They scan those rows for
 * matches on delegation id, year and month, write the new total into each match and save it with
 * guardaProyeccionAnual.
 */
package net.evdator.application.service.impl;

import java.util.Calendar;
import java.util.List;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.IProyeccionDevolucionesDAO;
import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.CatDelegacionId;
import net.evdator.application.integration.entity.ProyDevolucion;
import net.evdator.application.service.AcumuladorDevolucionesEjercidasBEService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class AcumuladorDevolucionesEjercidasBEServiceImpl implements AcumuladorDevolucionesEjercidasBEService {
	
	
	/**
	 * Injected by Spring by bean name, or through the setter below; if it is left null, the first
	 * DAO call in either method throws NullPointerException outside the try blocks.
	 */
	@Autowired
	@Qualifier("iProyeccionDevolucionesDAO")
	private IProyeccionDevolucionesDAO iProyeccionDevolucionesDAO;
	
	public void setIProyeccionDevolucionesDAO(
			IProyeccionDevolucionesDAO proyeccionDevolucionesDAO) {
		iProyeccionDevolucionesDAO = proyeccionDevolucionesDAO;
	}



/**
 * Returns false when the lookup yields null or no rows, or when no row matches the delegation in
 * the current month; otherwise it returns the result of the last save.
 */
public boolean incrementaAcumuladorEjercidos(int cveDelegacion,double cantidadEjercida){
		
		ProyDevolucion proyDevolucion= new ProyDevolucion();
		CatDelegacionId catDelegacionId = new CatDelegacionId();
		CatDelegacion catDelegacion = new CatDelegacion();
		Calendar fechaTransferenciaCal = Calendar.getInstance();
		int anio = fechaTransferenciaCal.get(Calendar.YEAR);
		// Calendar months start at 0, so one is added to get the 1 to 12 month kept on the rows;
		// in March get returns 2 and mesAct becomes 3.
		int mesAct = fechaTransferenciaCal.get(Calendar.MONTH)+1;
		boolean banderaIncrementa = false;
		double incrementoEjercido = 0.0;
		// The example is passed before any field is set on it; rows are matched by delegation,
		// year and month in the loop.
		List<ProyDevolucion> consultaProyeccionActual = iProyeccionDevolucionesDAO.findByExample(proyDevolucion);
		
		if(consultaProyeccionActual != null && consultaProyeccionActual.size() > 0) {
		
		
			for(int i=0;i<consultaProyeccionActual.size();i++) {
			  try{
					// A row whose delegation is null makes this check throw, and the catch below
					// turns that into error 506.
					if(consultaProyeccionActual.get(i).getCatDelegacion().getId().getIdCatDelegacion()==cveDelegacion
							&& consultaProyeccionActual.get(i).getAnio()==anio && Integer.valueOf(mesAct).equals(consultaProyeccionActual.get(i).getMes())){
						
						
						// Example: a stored 1500.0 plus cantidadEjercida 250.0 gives 1750.0; every
						// matching row is updated and saved, and the flag keeps only the last
						// save's result.
						incrementoEjercido = consultaProyeccionActual.get(i).getPresupuestoEjercido() + cantidadEjercida;
						// the current month's row found for the delegation is the one saved
						proyDevolucion = consultaProyeccionActual.get(i);
						proyDevolucion.setAnio(anio);
						proyDevolucion.setMes(mesAct);
						proyDevolucion.setPresupuestoEjercido(incrementoEjercido);
						
						
						
						banderaIncrementa=iProyeccionDevolucionesDAO.guardaProyeccionAnual(proyDevolucion);
							
							}
					   
				   
			      }catch(Exception exception) {
			    	   // Any failure for any row ends the loop as application error 506; rows
			    	   // already saved earlier in the loop are not undone by this method.
			    	   throw ExceptionFactory.getInstance().createException(506);
			      }
			
			}
			
		}
		
		return banderaIncrementa;
	}
	
/**
 * Same matching, saving, return value and error 506 as incrementaAcumuladorEjercidos, but it
 * subtracts the amount.
 */
public boolean decrementacumuladorEjercidos(int cveDelegacion,double cantidadEjercida){
		
		ProyDevolucion proyDevolucion= new ProyDevolucion();
		CatDelegacionId catDelegacionId = new CatDelegacionId();
		CatDelegacion catDelegacion = new CatDelegacion();
		Calendar fechaTransferenciaCal = Calendar.getInstance();
		int anio = fechaTransferenciaCal.get(Calendar.YEAR);
		int mesAct = fechaTransferenciaCal.get(Calendar.MONTH)+1;
		boolean banderadecrementa = false;
		double restaEjercido = 0.0;
		List<ProyDevolucion> consultaProyeccionActual = iProyeccionDevolucionesDAO.findByExample(proyDevolucion);
		
		if(consultaProyeccionActual != null && consultaProyeccionActual.size() > 0) {
		
		
			for(int i=0;i<consultaProyeccionActual.size();i++) {
			  try{
					if(consultaProyeccionActual.get(i).getCatDelegacion().getId().getIdCatDelegacion()==cveDelegacion
							&& consultaProyeccionActual.get(i).getAnio()==anio && Integer.valueOf(mesAct).equals(consultaProyeccionActual.get(i).getMes())){
						
						
						// No lower bound is checked, so 100.0 exercised minus 250.0 stores -150.0.
						restaEjercido = consultaProyeccionActual.get(i).getPresupuestoEjercido() - cantidadEjercida;
						// the current month's row found for the delegation is the one saved
						proyDevolucion = consultaProyeccionActual.get(i);
						proyDevolucion.setAnio(anio);
						proyDevolucion.setMes(mesAct);
						proyDevolucion.setPresupuestoEjercido(restaEjercido);
						
						
						
						banderadecrementa=iProyeccionDevolucionesDAO.guardaProyeccionAnual(proyDevolucion);
							
							}
					   
				   
			      }catch(Exception exp) {
			    	   throw ExceptionFactory.getInstance().createException(506);
			      }
			
			}
			
		}
		
		return banderadecrementa;
	}

}
