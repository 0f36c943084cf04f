/*
 * Reads a text file whose lines each hold a loan number and four catalog ids (entity, delegation,
 * administrative unit, office) separated by pipes, and moves the matching granted credit to those
 * catalog records. The public cambioDelegacion(File) reads and parses every line through
 * getAllCambioDelegacion, getLines and getCambioDelegacion, then applies each parsed record
 * through the private cambioDelegacion. That method calls validaCambioDelegacion to load the
 * catalog objects into the shared cache, then reads them back from the cache to update the credit.
 * The cache belongs to the instance, lives for one run and is emptied at its end.
 */
package net.evdator.application.service.impl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.ICatalogoDelegacionesDAO;
import net.evdator.application.integration.dao.ICatalogoEntidadFederativaDAO;
import net.evdator.application.integration.dao.ICatalogoOficinasDAO;
import net.evdator.application.integration.dao.ICatalogoUnidadAdministrativaDAO;
import net.evdator.application.integration.dao.ICreditoOtorgadoDAO;
import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.CatEntidadFed;
import net.evdator.application.integration.entity.CatOficina;
import net.evdator.application.integration.entity.CatUnidadAdmin;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.service.CambioDelegacionService;
import net.evdator.application.vo.CambioDelegacion;
import net.evdator.common.util.Log;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CambioDelegacionServiceImpl implements CambioDelegacionService{

	@Autowired
	@Qualifier("creditoOtorgadoDAO")
	private ICreditoOtorgadoDAO 	creditoOtorgadoDAO;
	
	@Autowired
	@Qualifier("catalogoOficinasDAO")
	private ICatalogoOficinasDAO catalogoOficinasDAO;
	
	@Autowired
	@Qualifier("catalogoUnidadAdministrativaDAO")
	private ICatalogoUnidadAdministrativaDAO catalogoUnidadAdministrativaDAO;
	
	@Autowired
	@Qualifier("catalogoDelegacionesDAO")
	private ICatalogoDelegacionesDAO catalogoDelegacionesDAO;
	
	@Autowired
	@Qualifier("catalogoEntidadFederativaDAO")
	private ICatalogoEntidadFederativaDAO catalogoEntidadFederativaDAO;
	
	/**
	 * Positions of the five fields within a split line; they also index nombreDatos, so they must
	 * stay in step with it.
	 */
	private static final int NUMERO_PRESTAMO = 0;
	private static final int ENTIDAD = 1;
	private static final int DELEGACION = 2;
	private static final int UNIDAD_ADMINISTRATIVA = 3;
	private static final int OFICINA = 4;
	
	/**
	 * Largest length, counted after spaces are removed, that each field may have; a longer value
	 * rejects the whole line.
	 */
	private static final int POS_NUMERO_PRESTAMO = 11;
	private static final int POS_ENTIDAD = 2;
	private static final int POS_DELEGACION = 2;
	private static final int POS_UNIDAD_ADMINISTRATIVA = 4;
	private static final int POS_OFICINA = 2;
	
	
	/**
	 * Least number of pipe-separated fields a line must have; any fields after the fifth are
	 * ignored.
	 */
	private static final int DATOS_TOTALES = 5;
	
	/**
	 * These labels are used in log messages and also as the keys of cache, so their order must
	 * match the position constants above.
	 */
	private static final String[] nombreDatos = {"Numero de Prestamo",
											  "Entidad",
											  "Delegacion",
											  "Unidad Administrativa",
											  "Oficina"
											  };
	
	// Catalogos ya consultados, agrupados por el nombre del dato y su id
	private Map<String, Map<Integer, Object>> cache = new HashMap<String, Map<Integer,Object>>();
	
	/**
	 * Creates one empty inner map per label, so later calls to cache.get(label) never return null.
	 */
	public CambioDelegacionServiceImpl (){
		for(String key:nombreDatos){
			cache.put(key, new HashMap<Integer, Object>());
		}
		
	}
	
	/**
	 * Returns null, which rejects the line, when there are fewer than five fields, a field is
	 * empty after removing spaces, a field is over its length limit, or a field is not numeric.
	 */
	private CambioDelegacion getCambioDelegacion(String data){
		Log.info("\nDatos de cambio de delegacion: "+data);
		String[] datos = data.split("\\|");
		if(datos.length < DATOS_TOTALES)
			return null;
		
		for(int i=0;i<DATOS_TOTALES;i++){
			String dato = "";
			// Removes every space inside the field, not only at its ends: " 12 34 " splits into
			// "", "12", "34" and joins as "1234"; trim also drops tabs at the ends of each piece.
			String[] sinEspacios = datos[i].split(" ");
			for(String l: sinEspacios){
				dato = dato + l.trim();
			}
			// dato cannot be null here, so only the empty case applies; for example, a field made
			// only of spaces rejects the line.
			if(dato==null || dato.isEmpty())
				return null;
			Log.info(nombreDatos[i]+": "+dato);
			switch(i){
				case NUMERO_PRESTAMO:
					// Only an upper bound is checked, so a shorter value passes; an entity of "7"
					// is accepted and later parsed as 7.
					if(dato.length() > POS_NUMERO_PRESTAMO){
						Log.info("No contiene "+POS_NUMERO_PRESTAMO+" posiciones"+dato.length());
						return null;
					}
					break;
				case ENTIDAD:
					if(dato.length() > POS_ENTIDAD){
						Log.info("No contiene "+POS_ENTIDAD+" posiciones"+dato.length());
						return null;
					}
					break;
				case DELEGACION:
					if(dato.length() > POS_DELEGACION){
						Log.info("No contiene "+POS_DELEGACION+" posiciones"+dato.length());
						return null;
					}
					break;
				case UNIDAD_ADMINISTRATIVA:
					if(dato.length() > POS_UNIDAD_ADMINISTRATIVA){
						Log.info("No contiene "+POS_UNIDAD_ADMINISTRATIVA+" posiciones"+dato.length());
						return null;
					}
					break;
				case OFICINA:
					if(dato.length() > POS_OFICINA){
						Log.info("No contiene "+POS_OFICINA+" posiciones"+dato.length());
						return null;
					}
					break;
			}	
			// Writes the cleaned text back so that the number parsing below works on the value
			// without spaces.
			datos[i] = dato;
			
		}
		CambioDelegacion cambioDelegacion = new CambioDelegacion();
		// Any non-numeric field, such as "A1", throws NumberFormatException and the whole record
		// becomes null; the loan number is parsed as a Long, which holds eleven digits.
		try{
			cambioDelegacion.setDelegacion(new Integer(datos[DELEGACION]));
			cambioDelegacion.setEntidad(new Integer(datos[ENTIDAD]));
			cambioDelegacion.setOficina(new Integer(datos[OFICINA]));
			cambioDelegacion.setPrestamo(new Long(datos[NUMERO_PRESTAMO]));
			cambioDelegacion.setUnidadAdministrativa(new Integer (datos[UNIDAD_ADMINISTRATIVA]));
		}catch(NumberFormatException e){
			Log.info("Al crear un objeto Number con la cadena. "+e.getMessage());
			cambioDelegacion = null;
		}
		return cambioDelegacion;
	}
	
	/**
	 * Returns the records that parsed and adds each rejected line, exactly as read, to errores; a
	 * missing or unreadable file gives an empty list and adds no errors.
	 */
	private List<CambioDelegacion> getAllCambioDelegacion(File file, List<String> errores){
		List<String> lineas = getLines(file);
		int size = lineas.size();
		if(size<= 0)
			return Collections.emptyList();
		List<CambioDelegacion> cambios = new ArrayList<CambioDelegacion>(size);
		for(String linea: lineas){
			CambioDelegacion cambioDelegacion = getCambioDelegacion(linea);
			if(cambioDelegacion == null){
				errores.add(linea);
				continue;
			}
			cambios.add(cambioDelegacion);
		}
		lineas = null;
		return cambios;
	}
	
	/**
	 * A null file throws exception 507. A missing file, a directory, an unreadable file or a read
	 * failure all give an empty list, which callers cannot tell apart from an empty file.
	 */
	private List<String> getLines(File file){
		if(file == null)
			throw ExceptionFactory.getInstance().createException(507);
		if(!file.exists() || file.isDirectory() || !file.canRead()){
			return Collections.emptyList();
		}
		List<String> lineas = new ArrayList<String>();
		// Try-with-resources closes both readers even when reading fails; lines already read
		// before an IOException are dropped, because the catch returns an empty list.
		try(FileReader fileReader = new FileReader(file);
			BufferedReader bufferedReader = new BufferedReader(fileReader)){
			String linea;
			while((linea = bufferedReader.readLine()) != null){
				lineas.add(linea);
			}
		}catch (FileNotFoundException e) {
			Log.error("Al crear un FileReader a partir del archivo: "+file.getName() + e.getStackTrace() );
			return Collections.emptyList();
		}catch (IOException e) {
			Log.error("Al leer una linea del archivo "+file.getName()+e.getStackTrace() );
			return Collections.emptyList();
		}
		
		return lineas;
	}
	
	/**
	 * Returns false when no credit has the loan number, when any catalog id is not found, or when
	 * the DAO update reports failure; otherwise it returns the update's result.
	 */
	private boolean cambioDelegacion(CambioDelegacion datosDelegacion){
		Long numeroPrestamo = datosDelegacion.getPrestamo();
		Integer delegacion = datosDelegacion.getDelegacion();
		Integer entidad = datosDelegacion.getEntidad();
		Integer oficina = datosDelegacion.getOficina();
		Integer unidad = datosDelegacion.getUnidadAdministrativa();
		Log.info("Obteniendo el credito otorgado con el numero de prestamo: "+numeroPrestamo);
		// The DAO takes the loan number as a Double, so the Long is widened; any value of up to
		// eleven digits converts exactly, for example 12345678901 becomes 1.2345678901E10.
		CreditoOtorgado credito = creditoOtorgadoDAO.consultaDatosPrestamo(new Double(numeroPrestamo.longValue()));
		if(credito == null){
			Log.info("No se encontro un credito otorgado para el numero de prestamo: "+numeroPrestamo);
			return false;
		}
		// Must run before the cache reads below, because it is the step that puts each catalog
		// object into the cache; without it the lookups return null and
		// catDelegacion.setCatEntidadFed throws.
		if(!validaCambioDelegacion(datosDelegacion)){
			Log.info("El registro con numero de prestamo:"+numeroPrestamo + " contiene datos invalidos.");
			return false;
		}
		
		credito.setCatOficina((CatOficina)cache.get(nombreDatos[OFICINA]).get(oficina));
		CatDelegacion catDelegacion = (CatDelegacion)cache.get(nombreDatos[DELEGACION]).get(delegacion);
		CatEntidadFed catEntidadFed = (CatEntidadFed)cache.get(nombreDatos[ENTIDAD]).get(entidad);
		// The delegation object is the one held in the cache, so setting its entity here also
		// changes it for later records in the same run that use the same delegation id.
		catDelegacion.setCatEntidadFed(catEntidadFed);
		credito.setCatDelegacion(catDelegacion);
		credito.setCatUnidadAdmin((CatUnidadAdmin)cache.get(nombreDatos[UNIDAD_ADMINISTRATIVA]).get(unidad));
		return creditoOtorgadoDAO.updateCreditoOtorgado(credito);
	}
	
	/**
	 * Checks the office, delegation, entity and unit ids in that order, calling a DAO only when
	 * the id is not already cached and caching what it finds. It stops with false at the first id
	 * that is not found. The loan number is only logged.
	 */
	private boolean validaCambioDelegacion(CambioDelegacion cambioDelegacion){
		Long numeroPrestamo = cambioDelegacion.getPrestamo();
		Integer delegacion = cambioDelegacion.getDelegacion();
		Integer entidad = cambioDelegacion.getEntidad();
		Integer oficina = cambioDelegacion.getOficina();
		Integer unidad = cambioDelegacion.getUnidadAdministrativa();
		Log.info("Validando el prestamo: "+numeroPrestamo);
		if(cache.get(nombreDatos[OFICINA]).get(oficina)==null){
			CatOficina catOficina = catalogoOficinasDAO.findByIdCatOficina(oficina);
			if(catOficina == null){
				Log.info("El id de la oficina no existe en el catalogo..."+oficina);
				return false;
			}
			cache.get(nombreDatos[OFICINA]).put(oficina, catOficina);
		}
		if(cache.get(nombreDatos[DELEGACION]).get(delegacion) ==null){
			CatDelegacion catDelegacion = catalogoDelegacionesDAO.findByIdCatDelegacion(delegacion);
			if(catDelegacion == null){
				Log.info("El id de la delegacion no existe en el catalogo..."+delegacion);
				return false;
			}
			cache.get(nombreDatos[DELEGACION]).put(delegacion, catDelegacion);
		}
		
		if(cache.get(nombreDatos[ENTIDAD]).get(entidad) == null){
			CatEntidadFed catEntidadFed = catalogoEntidadFederativaDAO.findByIdCatEntidadFed(entidad);
			if(catEntidadFed == null){
				Log.info("El id de la entidad federativa no existe en el catalogo..."+entidad);
				return false;
			}
			cache.get(nombreDatos[ENTIDAD]).put(entidad, catEntidadFed);
		}
		if(cache.get(nombreDatos[UNIDAD_ADMINISTRATIVA]).get(unidad) == null){
			CatUnidadAdmin catUnidadAdmin = catalogoUnidadAdministrativaDAO.findByIdCatUnidadAdmin(unidad);
			if(catUnidadAdmin == null){
				Log.info("El id de la unidad administrativa no existe en el catalogo..."+unidad);
				return false;
			}
			cache.get(nombreDatos[UNIDAD_ADMINISTRATIVA]).put(unidad, catUnidadAdmin);
		}
		return true;
	}
	
	/**
	 * Clears each inner map but keeps the five label keys, so the rule set up by the constructor
	 * still holds for the next run.
	 */
	private void limpiarCache(){
		for(Map<Integer, Object> map: cache.values()){
			map.clear();
		}
	}
	
	/**
	 * The returned list holds the raw text of rejected lines first, then the toString of each
	 * parsed record that could not be applied; an empty list means every line was applied. The
	 * cache is shared by all lines of one file and is cleared only after the last one.
	 */
	@Override
	public List<String> cambioDelegacion(File file) {
		List<String> errores = new ArrayList<String>();
		List<CambioDelegacion> cambios = getAllCambioDelegacion(file, errores);
		for(CambioDelegacion cambio: cambios){
			if(!cambioDelegacion(cambio)){
				errores.add(cambio.toString());
			}
		}
		limpiarCache();
		return errores;
	}

	@Override
	public Boolean cargarArchivoCambioDelegacion(File file) {
		return null;
	}

	/**
	 * These setters let the DAOs be supplied directly, as an alternative to field autowiring.
	 */
	public void setCreditoOtorgadoDAO(ICreditoOtorgadoDAO creditoOtorgadoDAO) {
		this.creditoOtorgadoDAO = creditoOtorgadoDAO;
	}

	public void setCatalogoOficinasDAO(ICatalogoOficinasDAO catalogoOficinasDAO) {
		this.catalogoOficinasDAO = catalogoOficinasDAO;
	}

	public void setCatalogoUnidadAdministrativaDAO(
			ICatalogoUnidadAdministrativaDAO catalogoUnidadAdministrativaDAO) {
		this.catalogoUnidadAdministrativaDAO = catalogoUnidadAdministrativaDAO;
	}

	public void setCatalogoDelegacionesDAO(
			ICatalogoDelegacionesDAO catalogoDelegacionesDAO) {
		this.catalogoDelegacionesDAO = catalogoDelegacionesDAO;
	}

	public void setCatalogoEntidadFederativaDAO(
			ICatalogoEntidadFederativaDAO catalogoEntidadFederativaDAO) {
		this.catalogoEntidadFederativaDAO = catalogoEntidadFederativaDAO;
	}

}
