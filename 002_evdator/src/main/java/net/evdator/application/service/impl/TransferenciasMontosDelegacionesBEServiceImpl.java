package net.evdator.application.service.impl;

import java.util.List;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.ICatalogoDelegacionesDAO;
import net.evdator.application.integration.dao.IProyeccionDevolucionesDAO;
import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.CatDelegacionId;
import net.evdator.application.integration.entity.ProyDevolucion;
import net.evdator.application.service.TransferenciasMontosDelegacionesBEService;
import net.evdator.application.vo.ProyDevolucionVO;
import net.evdator.common.util.Log;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Clase de implementacion de los metodos necesarios para que
 * el modulo de transferencias de montos entre delegaciones
 * funcione.
 *
 */
public class TransferenciasMontosDelegacionesBEServiceImpl implements TransferenciasMontosDelegacionesBEService{
	
	@Autowired
	@Qualifier("iProyeccionDevolucionesDAO")
	private IProyeccionDevolucionesDAO iProyeccionDevolucionesDAO;
	
	@Autowired
	@Qualifier("catalogoDelegacionesDAO")
	private ICatalogoDelegacionesDAO iCatalogoDelegacionesDAO;

	/**
	 * @param proyeccionDevolucionesDAO the iProyeccionDevolucionesDAO to set
	 */
	public void setIProyeccionDevolucionesDAO(
			IProyeccionDevolucionesDAO proyeccionDevolucionesDAO) {
		iProyeccionDevolucionesDAO = proyeccionDevolucionesDAO;
	}
	
	/**
	 * @param catalogoDelegacionesDAO the iCatalogoDelegacionesDAO to set
	 */
	public void setICatalogoDelegacionesDAO(
			ICatalogoDelegacionesDAO catalogoDelegacionesDAO) {
		iCatalogoDelegacionesDAO = catalogoDelegacionesDAO;
	}

	/**
	 * Método de transferenciaMontosDelegacion.<p>
	 * Recibe la delegación origen y la delegación destino;
	 * busca los datos para ambas delegaciones, revisa si la 
	 * delegación origen tiene montos suficientes y si es posible 
	 * realiza la operación de transferencia de montos disponibles
	 * de una a otra delegación.
	 * @return valRet
	 *
	 */
	public Integer transferenciaMontosDelegaciones(ProyDevolucionVO proyDevolucionVO) {
		// Returns 0 when either delegation has no row for the given month and year, 1 when the
		// amount is rejected, 2 when both updates report true and 3 when either reports false. The
		// origin row is always written before the destination row.
		ProyDevolucion proyDevolucion = new ProyDevolucion();
		CatDelegacionId catDelegacionId = new CatDelegacionId();
		CatDelegacion catDelegacion = new CatDelegacion();
		boolean bandera = false, bandera1 = false;
		/*
		 * Delegacion origen(id) -----> Delegacion destino(idDestino)
		 * */
		int anio = proyDevolucionVO.getAnio();
		int mes = proyDevolucionVO.getMes(); 
		int id = proyDevolucionVO.getIdDelegacionOrigen(); 
		int idDestino = proyDevolucionVO.getIdDelegacionDestino();
		int valRet = 0;
		
		/*
		 * Obteniendo información de las delegaciones
		 */
		ProyDevolucion consulta = iProyeccionDevolucionesDAO.obtenerProyeccionDelegacion(id, mes, anio);
		ProyDevolucion consultaDestino = iProyeccionDevolucionesDAO.obtenerProyeccionDelegacion(idDestino, mes, anio);
		
		if(consulta != null && consultaDestino != null){
			/*
			 * Obteniendo datos de las delegaciones
			 * */
			Integer indCatalogo = consulta.getCatDelegacion().getId().getIdCatDelegacion();
			Integer indCatalogoDestino = consultaDestino.getCatDelegacion().getId().getIdCatDelegacion();
			String indEntFed = consulta.getCatDelegacion().getId().getIdCatEntidadFed().trim();
			String indEntFedDestino = consultaDestino.getCatDelegacion().getId().getIdCatEntidadFed().trim();
			Double proy = consulta.getProyeccion();
			Double proyDestino = consultaDestino.getProyeccion();
			
			Integer indProyDev = consulta.getIdProyDevolucion();
			Integer indProyDevDestino = consultaDestino.getIdProyDevolucion();
			
			// Ejercido and comprometido are only read so they can be written back unchanged. These
			// getters and getProyeccion must not return null, because the values are unboxed here
			// and in the arithmetic below.
			Double montoOrigenPresupuestoEjercido = new Double(consulta.getPresupuestoEjercido().doubleValue());
			Double montoDestinoPresupuestoEjercido = new Double(consultaDestino.getPresupuestoEjercido().doubleValue());
			Double montoOrigenPresupuestoComprometido = new Double(consulta.getPresupuestoComprometido().doubleValue());
			Double montoDestinoPresupuestoComprometido = new Double(consultaDestino.getPresupuestoComprometido().doubleValue());
			/*
			 * Obteniendo el monto disponible de la delegacion origen.
			 * */
			Double restaMontos = proy - montoOrigenPresupuestoComprometido;
			/*
			 * Validando si el monto propuesto para mandar es menor al monto
			 * disponible de la delegacion origen.
			 * Si no es asi regresa un valor de validación para informarlo
			 * al usuario.
			 * */
			Double montoEnvio = new Double(proyDevolucionVO.getMonto().doubleValue());
			
			Log.info("Resta Montos: "+restaMontos+" Monto env\u00c3\u00ado: "+montoEnvio);
			
			// The amount must be positive and strictly below the available balance. With
			// proyeccion 1000 and comprometido 300 the available amount is 700, so 699.99 passes
			// and 700 returns 1. Sending 200 leaves the origin at 800 and raises the destination
			// by 200, so the sum of both projections is unchanged.
			if(montoEnvio > 0 && restaMontos > montoEnvio){
				//Se continua con el proceso de Transferencia
				proy = proy - montoEnvio;
				proyDestino = (id == idDestino ? proy : proyDestino) + montoEnvio;
			
				/*
				 * Asignación de valores a los VO que serán transportados para 
				 * realizar la modificación de la información relativa a las
				 * delegaciones.
				 */
				catDelegacionId.setIdCatDelegacion(indCatalogo);
				catDelegacionId.setIdCatEntidadFed(indEntFed);
				catDelegacion.setId(catDelegacionId);
				proyDevolucion.setIdProyDevolucion(indProyDev);
				proyDevolucion.setCatDelegacion(catDelegacion);
				proyDevolucion.setAnio(anio);
				proyDevolucion.setMes(mes);
				proyDevolucion.setProyeccion(proy);
				proyDevolucion.setPresupuestoEjercido(montoOrigenPresupuestoEjercido);
				proyDevolucion.setPresupuestoComprometido(montoOrigenPresupuestoComprometido);
				
				/*
				 * En esta parte se 'actualizará' el registro de cada el VOactual
				 * de cada delegación.
				 */
				bandera1 = iProyeccionDevolucionesDAO.updateProyeccionAnual(proyDevolucion);
	            
	            // The same catDelegacionId, catDelegacion and proyDevolucion instances used for
	            // the origin update are reused here. Every field is reassigned with the
	            // destination's keys and amounts, so nothing from the origin carries over.
	            catDelegacionId.setIdCatDelegacion(indCatalogoDestino);
				catDelegacionId.setIdCatEntidadFed(indEntFedDestino);
				catDelegacion.setId(catDelegacionId);
				proyDevolucion.setIdProyDevolucion(indProyDevDestino);
				proyDevolucion.setCatDelegacion(catDelegacion);
				proyDevolucion.setAnio(anio);
				proyDevolucion.setMes(mes);
				proyDevolucion.setProyeccion(proyDestino);
				proyDevolucion.setPresupuestoEjercido(montoDestinoPresupuestoEjercido);
				proyDevolucion.setPresupuestoComprometido(montoDestinoPresupuestoComprometido);
				/*
				 * En esta parte se 'actualizará' el registro de cada el VOactual
				 * de cada delegación.
				 */
				bandera = iProyeccionDevolucionesDAO.updateProyeccionAnual(proyDevolucion);
	
				//Evaluando si ambas operaciones tuvieron éxito
				if(bandera1 && bandera){
					//Exito en ambas operaciones.
					valRet = 2; //Operación realizada con éxito.
				}else{
					valRet = 3; //Alguna de las operaciones no pudo llevarse a cabo.
				}
			}else{
				valRet = 1; //La cantidad a enviar no es positiva o es mayor o igual que el monto disponible.
			}
		}else{
			valRet = 0; //Alguna de estas delegaciones no tienen la anualidad especificada.
		}
		
		return valRet;
	}

	/**
	 * Método para recuperar todas las delegaciones disnponibles del catálogo de Delegaciones.
	 */
	public List<CatDelegacion> findAll() {
		// The catalog list is returned as the DAO gives it, and exception code 103 is the signal
		// for no delegations found.
		List<CatDelegacion> lista = iCatalogoDelegacionesDAO.findAllCatDelegacion();
		//Evaluando si la lista trae elementos
		if(lista == null || lista.size() == 0){
			Log.info("No hay registros de Delegaciones para los campos seleccionados");
			throw ExceptionFactory.getInstance().createException(103);
		}
		return lista;
	}

	/**
	 * Delegates straight to the projection DAO, with no checks or conversion here.
	 */
	@Override
	public double cantidadMaximaTransferencia(CatDelegacion delegacion) {
		return iProyeccionDevolucionesDAO.cantidadMaximaTransferencia(delegacion);
	}

}
