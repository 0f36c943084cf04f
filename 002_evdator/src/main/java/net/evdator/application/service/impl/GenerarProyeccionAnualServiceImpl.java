/*
 * Projects the yearly refund amount for each delegation and month from the three preceding years
 * and stores the projections. For each of those years it reads stored projections when the year
 * appears among the historical years. Otherwise it builds monthly totals from raw refunds for
 * every delegation and merges them as it goes. Each distinct month and delegation pair across the
 * three series is then fitted with a straight line through x = 1, 2, 3. The value at x = 4,
 * floored at 0, is saved for the target year, and saving stops at the first failed write.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.evdator.application.integration.dao.IDevolucionesDAO;
import net.evdator.application.integration.dao.IProyeccionDevolucionesDAO;
import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.Devolucion;
import net.evdator.application.integration.entity.ProyDevolucion;
import net.evdator.application.service.CRUDCatalogoDelegacionService;
import net.evdator.application.service.GenerarProyeccionAnualService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class GenerarProyeccionAnualServiceImpl implements GenerarProyeccionAnualService
{
	@Autowired
	@Qualifier("proyeccionDevolucionesDAO") 
	private IProyeccionDevolucionesDAO proyeccionDevolucionesDAO;
	
	@Autowired
	@Qualifier("devolucionesDAO") 
	private IDevolucionesDAO devolucionesDAO;
	
	/**
	 * Supplies the delegation catalog for years without history; it has no setter here.
	 */
	@Autowired
	@Qualifier("crudCatalogoDelegacionService")
	private CRUDCatalogoDelegacionService crudCatalogoDelegacionService;
	
	public boolean generarProyeccionAnual(int anioAProyectar) 
	{
		// Positions 0, 1 and 2 are read below as the series for anioAProyectar-3, -2 and -1, so
		// each year must add exactly one list, oldest first.
		List<List<ProyDevolucion>> devoluciones = new ArrayList<List<ProyDevolucion>>();
		List<ProyDevolucion> aniosConDatosHistoricos = obtenerAniosHistoricos();
		// A single instance is refilled for every pair and passed to guardaProyeccionAnual each
		// time, with its id reset to null before each save.
		ProyDevolucion devolucionProyectada = new ProyDevolucion();
		int anios[] = {anioAProyectar-3, anioAProyectar-2, anioAProyectar-1};
		boolean anioConInfoHistorica = false;
			
		for(int anio : anios)
		{
			anioConInfoHistorica = false;
			// A year counts as historical when any row from obtenerAniosHistoricos has that anio;
			// each matching row adds one call to consultarProyeccionAnual.
			for(ProyDevolucion i : aniosConDatosHistoricos)
			{
				if(i.getAnio()==anio)
				{
					List<ProyDevolucion> dev = consultarProyeccionAnual(anio);
					devoluciones.add(dev);
					anioConInfoHistorica = true;
				}
			}
			//generar las devoluciones para este anio de forma manual
			//esto incluye la consulta en "credito otorgado" para cada uno de los meses
			if(!anioConInfoHistorica)
				devoluciones.add(consultaDevolucionAnualSinDatosHistoricos(anio));
		}
		
		// One entry per distinct month and delegation found in any of the three series; these
		// entries drive the loop, and only their mes and delegation id go into the new rows.
		List<ProyDevolucion> listaDelMes = generarListaDelMes(devoluciones);
		//indices en el tiempo
		int indice[] = {0, 0, 0};
		// The past years sit at x = 1, 2, 3 and the projected year at x = 4.
		double x[] = {1, 2, 3};
		double y[] = {0, 0, 0};
		double r[] = {0, 0};
		
		System.out.println("devoluciones");
		for(int j = 0; j<devoluciones.size(); j++){
		ArrayList<ProyDevolucion> listDevoluciones = (ArrayList<ProyDevolucion>)devoluciones.get(j);
			for(int i = 0; i < listDevoluciones.size(); i++)
				System.out.println(" | " + listDevoluciones.get(i).getAnio() + " | " + listDevoluciones.get(i).getCatDelegacion().getId().getIdCatDelegacion() + " | "+ listDevoluciones.get(i).getMes() + " | " +  listDevoluciones.get(i).getProyeccion());
		}
		System.out.println("listaDelMes");
		for(int i = 0; i < listaDelMes.size(); i++)
			System.out.println(" | " + listaDelMes.get(i).getAnio() + " | " + listaDelMes.get(i).getCatDelegacion().getId().getIdCatDelegacion() + " | " + listaDelMes.get(i).getMes() + " | " +  listaDelMes.get(i).getProyeccion());

		//para cada registro de listaDelMes
		for(ProyDevolucion reg : listaDelMes)
		{
			//Obtener el indice de todas las listas de devoluciones, para el mes y la delegacion del registro
			for(int i = 0; i < devoluciones.size(); i++)
			{
				// For series i, indice[i] becomes the first position whose month and delegation
				// match reg, or -1 when the series has no such entry.
				boolean sinDevoluciones = true;
				
				for(int j = 0; j < devoluciones.get(i).size(); j++)
				{
					if(reg.getMes().equals(devoluciones.get(i).get(j).getMes()) && reg.getCatDelegacion().getId().getIdCatDelegacion().equals( devoluciones.get(i).get(j).getCatDelegacion().getId().getIdCatDelegacion()))
					{
						indice[i] = j;
						sinDevoluciones = false;
						break;
					}
				}
				if(sinDevoluciones)
				{
					indice[i] = -1;
					sinDevoluciones = true;
				}
				
			}
			//cargar los datos de las devoluciones proyectadas de los anios pasados en el arreglo para el mes y delegacion
			if(indice[0] != -1)
			{
				// A year with no entry for this pair counts as 0 in the fit rather than being left
				// out.
				y[0] = devoluciones.get(0).get(indice[0]).getProyeccion();
			}
			else
				y[0] = 0;
			if(indice[1] != -1)
			{
				y[1] = devoluciones.get(1).get(indice[1]).getProyeccion();
			}
			else
				y[1] = 0;
			if(indice[2] != -1)
			{
				y[2] = devoluciones.get(2).get(indice[2]).getProyeccion();
			}
			else
				y[2] = 0;
			System.out.println("reg.anio : "+reg.getAnio()+" | reg.idCatDelegacion : "+reg.getCatDelegacion().getId().getIdCatDelegacion()+" | reg.mes : "+reg.getMes()+" | reg.proyeccion : "+reg.getProyeccion());
			System.out.println("indice[0] : "+indice[0]+" | indice[1] : "+indice[1]+" | indice[2] : "+indice[2] );
			System.out.println("y[0] : "+y[0]+" | y[1] : "+y[1]+" | y[2] : "+y[2]);
			
			// For y = {100, 200, 300} the slope is 100 and the intercept 0, so y4 = 400. For y =
			// {300, 100, 0} the slope is -150 and the intercept about 433.33, so y4 is about
			// -166.67 and is floored to 0.
			r = regresionLineal(x, y);
			double y4 = (r[0] * 4 + r[1]);
			
			//no se permiten proyecciones negativas
			if(y4 < 0)
				y4 = 0;
			
			// Instanciamos la entidad
			devolucionProyectada.setIdProyDevolucion(null);
			// The row keeps the target year, and both budget amounts start at 0.
			devolucionProyectada.setAnio(anioAProyectar);
			devolucionProyectada.setMes(reg.getMes());
			devolucionProyectada.setProyeccion(y4);
			devolucionProyectada.setPresupuestoComprometido(0.0);
			devolucionProyectada.setPresupuestoEjercido(0.0);
			// A new delegation object carrying only the id copied from reg is attached to the
			// saved row.
			CatDelegacion catDel = new CatDelegacion();
			catDel.setId(reg.getCatDelegacion().getId());
			devolucionProyectada.setCatDelegacion(catDel);
			
			System.out.println("id "+devolucionProyectada.getIdProyDevolucion()+"devolucionProyectada.anio : "+devolucionProyectada.getAnio()+" | devolucionProyectada.idCatDelegacion : "+devolucionProyectada.getCatDelegacion().getId().getIdCatDelegacion()+" | devolucionProyectada.mes : "+devolucionProyectada.getMes()+" | devolucionProyectada.proyeccion : "+devolucionProyectada.getProyeccion());
			//guarda la devolucion proyectada
			boolean res = proyeccionDevolucionesDAO.guardaProyeccionAnual(devolucionProyectada);
			
			// A failed save returns false at once; rows already saved, and those merged for years
			// without history, stay as written because nothing here undoes them.
			if(!res)
				return false;
		}

		return true;
	}
	
	/**
	 * Each returned row gets idProyDevolucion 1, and generarProyeccionAnual reads only anio from
	 * these rows.
	 */
	public List<ProyDevolucion> obtenerAniosHistoricos()
	{
		List<ProyDevolucion> aniosConDatosHistoricos =  proyeccionDevolucionesDAO.obtenAniosHistoricos();
		
		if(aniosConDatosHistoricos.size() >= 0)
			for(int i = 0; i < aniosConDatosHistoricos.size(); i++)
				aniosConDatosHistoricos.get(i).setIdProyDevolucion(1);
		
		return aniosConDatosHistoricos;
	}
	
	
	/**
	 * Keeps the first occurrence of each month and delegation pair, scanning the series in order,
	 * so the oldest year that has the pair supplies the entry.
	 */
	public List<ProyDevolucion> generarListaDelMes(List<List<ProyDevolucion>> devoluciones)
	{
		List<ProyDevolucion> listaDelMes = new ArrayList<ProyDevolucion>();
		
		for(int i = 0; i < devoluciones.size(); i++)
		{
			for(int j = 0; j < devoluciones.get(i).size(); j++)
			{
				if( !contiene(listaDelMes, devoluciones.get(i).get(j)))
				{
					listaDelMes.add(devoluciones.get(i).get(j));
				}
			}
		}
		
		return listaDelMes;
	}
	
	//metodo auxiliar para evaluar si listaDelMes contiene una entidad ProyDevolucion
	private boolean contiene(List<ProyDevolucion> listaDelMes, ProyDevolucion proyDevolucion)
	{
		// Two entries form the same pair when mes and delegation id are equal by equals; anio and
		// proyeccion are ignored.
		for(ProyDevolucion aux : listaDelMes)
		{
			if(proyDevolucion.getMes().equals(aux.getMes()) && proyDevolucion.getCatDelegacion().getId().getIdCatDelegacion().equals(aux.getCatDelegacion().getId().getIdCatDelegacion()))
			{
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Least-squares line through the points: index 0 is the slope (n*sum(xy) - sum(x)*sum(y)) /
	 * (n*sum(x*x) - sum(x)^2), and index 1 is the intercept (sum(y) - slope*sum(x)) / n. With x =
	 * {1, 2, 3} the denominator is 3*14 - 36 = 6, so it is never 0 for the caller's input.
	 */
	private double[] regresionLineal(double x[], double y[])
	{
		double sumx = 0.0, sumy = 0.0, sumx2 = 0.0, sumy2 = 0.0, xy = 0.0;
		int n = x.length;
		double regresion[] = {0, 0};
		
		for(int i=0; i<n; i++)
		{
			sumx += x[i];
			sumy += y[i];
			sumx2 += x[i]*x[i];
			sumy2 += y[i]*y[i];
			xy += x[i]*y[i];
		}
		regresion[0] = (n*xy - sumx*sumy)/(n*sumx2-sumx*sumx); //m
		regresion[1] = (sumy-regresion[0]*sumx)/n; //C
		
		return regresion;
	}
	
	/**
	 * Este metodo obtiene las devoluciones para el anio en cuestion
	 * 
	 * @param anio Anio en cuestion para la proyeccion
	 */
	private List<ProyDevolucion> consultaDevolucionAnualSinDatosHistoricos(int anio)
	{
		// se asume que no hay datos de proyeccion para este anio
		List<ProyDevolucion> proyeccionAnualSinDatosHistoricos = new ArrayList<ProyDevolucion>();
		
		// 1.- consultar las devoluciones del anio (devolucionesDAO)
		List<Devolucion> devoluciones = consultarDevolucionAnual(anio);
		
		// 2.- consultar las delegaciones disponibles (crudCatalogoDelegacionService)
		List<CatDelegacion> delegaciones = crudCatalogoDelegacionService.findCatDelegacions();
		
		//  3.- evaluar las devoluciones con "crédito otorgado" de devoluciones
		
		//  4.- registrar la informacion de proyeccion por delegacion y mes
		for(CatDelegacion catDelegacion : delegaciones)
		{
			// Twelve months are built for every catalog delegation, including months with no
			// refunds, and each one is merged through proyeccionDevolucionesDAO, so this path
			// stores the year's rows while building the series.
			for(int i = 0 ; i < 12 ; i++)
			{
				ProyDevolucion proy = obtenerDevoluciones(anio, i+1, catDelegacion, devoluciones); 
				//se registra la entidad ProyDevolucion
				proy = (ProyDevolucion) proyeccionDevolucionesDAO.merge(proy);
				
				// Only non-null merge results are kept, so a delegation can end up with fewer than
				// twelve entries.
				if(proy != null)
					proyeccionAnualSinDatosHistoricos.add(proy);
			}
		}
		
		return proyeccionAnualSinDatosHistoricos;
	}
	
	/**
	 * Sums capital plus interes of every refund whose granted credit belongs to del and whose
	 * fecha falls in mes of anio. Two March refunds of 1000 + 50 and 500 + 20 give a proyeccion of
	 * 1570, and both budget amounts track the same running total.
	 */
	private ProyDevolucion obtenerDevoluciones(int anio, int mes, CatDelegacion del, List<Devolucion> devs)
	{
		ProyDevolucion dev = new ProyDevolucion();
		
		dev.setIdProyDevolucion(null);
		dev.setProyeccion(0.0);
		
		for(Devolucion devolucion: devs)
		{
			CatDelegacion d = devolucion.getCreditoOtorgado().getCatDelegacion();
			Calendar fechaDevolucion = Calendar.getInstance();
			fechaDevolucion.setTime(devolucion.getFecha());
			// Calendar.MONTH counts from 0, so 1 is added to compare with mes in 1..12; the date
			// is read in the default time zone.
			int month = fechaDevolucion.get(Calendar.MONTH) + 1;
			int year = fechaDevolucion.get(Calendar.YEAR);
			if( d.getId().getIdCatDelegacion().equals(del.getId().getIdCatDelegacion())  && mes == month && year == anio )
			{
				dev.setAnio(anio);
				dev.setMes(mes);
				dev.setCatDelegacion(del);
				dev.setProyeccion(dev.getProyeccion() + devolucion.getCapital() + devolucion.getInteres());
				dev.setPresupuestoComprometido(dev.getProyeccion());
				dev.setPresupuestoEjercido(dev.getProyeccion());
				
			}
		}
		
		// No refund matched, so the entry is filled with zeros but still returned, which gives
		// every month a row.
		if(dev.getCatDelegacion() == null)
		{
			dev.setAnio(anio);
			dev.setMes(mes);
			dev.setCatDelegacion(del);
			dev.setPresupuestoComprometido(0.0);
			dev.setPresupuestoEjercido(0.0);
			dev.setProyeccion(0.0);
		}
		
		return dev;
	}
	
	public List<Devolucion> consultarDevolucionAnual(int anio) 
	{
		return devolucionesDAO.consultarDevolucionAnual(anio);
	}

	public List<ProyDevolucion> consultarProyeccionAnual(int anio)
	{
		// Its result serves as one year's series in generarProyeccionAnual.
		return proyeccionDevolucionesDAO.consultaProyeccionAnual(anio);
	}
	
	public boolean guardarProyeccionAnual(ProyDevolucion proyDevolucion)
	{
		return proyeccionDevolucionesDAO.guardaProyeccionAnual(proyDevolucion);
	}

	public boolean modificarProyeccionAnual(ProyDevolucion proyDevolucion)
	{
		return proyeccionDevolucionesDAO.modificaProyeccionAnual(proyDevolucion);
	}
	
	public void setProyeccionDevolucionesDAO(
			IProyeccionDevolucionesDAO proyeccionDevolucionesDAO) {
		this.proyeccionDevolucionesDAO = proyeccionDevolucionesDAO;
	}
	
	public void setDevolucionesDAO(IDevolucionesDAO devolucionesDAO) {
		this.devolucionesDAO = devolucionesDAO;
	}
}
