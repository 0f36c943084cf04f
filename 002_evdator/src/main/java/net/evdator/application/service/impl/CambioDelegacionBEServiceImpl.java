/*
 * Reads a pipe-delimited text file in which each line asks to move a loan to another state,
 * delegation, administrative unit and office, and writes those changes to the stored loan record.
 * Each line is cleaned and checked, then parsed into a CambioDelegacion. The four catalog ids are
 * checked against the catalog DAOs, and the loan is updated through creditoOtorgadoDAO. Catalog
 * entities found during a run are kept in the instance's cache map, and the cache is emptied when
 * a file finishes. validarConsistenciaArchivo resolves the file name against a path read from a
 * classpath properties file and rejects any file outside that directory before processing it.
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
import java.util.Properties;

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
import net.evdator.application.service.CambioDelegacionBEService;
import net.evdator.application.vo.CambioDelegacion;
import net.evdator.application.vo.ProcesoLoteVO;
import net.evdator.common.util.Log;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CambioDelegacionBEServiceImpl implements CambioDelegacionBEService {

	@Autowired
	@Qualifier(value = "creditoOtorgadoDAO") 
	private ICreditoOtorgadoDAO creditoOtorgadoDAO;

	@Autowired
	@Qualifier(value = "catalogoOficinasDAO") 
	private ICatalogoOficinasDAO catalogoOficinasDAO;

	@Autowired
	@Qualifier(value = "catalogoUnidadAdministrativaDAO") 
	private ICatalogoUnidadAdministrativaDAO catalogoUnidadAdministrativaDAO;

	@Autowired
	@Qualifier(value = "catalogoDelegacionesDAO") 
	private ICatalogoDelegacionesDAO catalogoDelegacionesDAO;

	@Autowired
	@Qualifier(value = "catalogoEntidadFederativaDAO") 
	private ICatalogoEntidadFederativaDAO catalogoEntidadFederativaDAO;
	/**
	 * These are the positions of the fields in a line, in this order: loan number, state,
	 * delegation, administrative unit, office.
	 */
	private static final int NUMERO_PRESTAMO = 0;
	private static final int ENTIDAD = 1;
	private static final int DELEGACION = 2;
	private static final int UNIDAD_ADMINISTRATIVA = 3;
	private static final int OFICINA = 4;
	/**
	 * These are the maximum lengths of each field after spaces are removed; a field may be
	 * shorter. For example, a loan number can have up to 11 digits.
	 */
	private static final int POS_NUMERO_PRESTAMO = 11;
	private static final int POS_ENTIDAD = 2;
	private static final int POS_DELEGACION = 2;
	private static final int POS_UNIDAD_ADMINISTRATIVA = 3;
	private static final int POS_OFICINA = 2;
	/**
	 * A line needs at least this many fields; any fields after the fifth are ignored.
	 */
	private static final int DATOS_TOTALES = 5;
	/**
	 * Indexed by the position constants, these names serve both as log labels and as cache keys.
	 */
	private static final String[] nombreDatos = {"Numero de Prestamo","Entidad","Delegacion","Unidad Administrativa","Oficina"};

	/**
	 * Maps each field name to a table from catalog id to catalog entity. validaCambioDelegacion
	 * fills it, cambioDelegacion reads from it, and limpiarCache empties it.
	 */
	private Map<String, Map<Integer, Object>> cache = new HashMap<String,  Map<Integer, Object>>();
	
	/**
	 * Creates one inner map per field name, so cache.get on any of the five names never returns
	 * null.
	 */
	public CambioDelegacionBEServiceImpl(){
		for(String key:nombreDatos){
			cache.put(key, new HashMap<Integer, Object>());
		}
	}
	

	/** Obtiene un cambio de delegacion apartir de la cadena. Verificamos que ninguno de los campos este vacio
	 * y el tamaño de cada cadena corespondiente. <br><br>
	 * Los datos se transforman a objetos Number.
	 * @param data
	 * @return
	 */
	private CambioDelegacion getCambioDelegacion(String data) {
		Log.info("\nDatos de cambio de delegacion: "+ data);

		// split takes a regex, so the pipe must be escaped. Trailing empty fields are dropped, so
		// "1|2|3|4|" yields four parts and the line is rejected.
		String[] datos = data.split("\\|");
		System.out.println("datos.length --> "+ datos.length);
		if(datos.length < DATOS_TOTALES) return null;

		for(int i = 0; i < DATOS_TOTALES; i ++) {
			String dato = "";

			// Spaces inside a field are removed as well as those at its ends, so " 1 23 " becomes
			// "123".
			String[] sinEspacios = datos[i].split(" ");

			for (String l : sinEspacios) {
				dato += l.trim();
			}

			System.out.println("dato --> "+ dato);
			// A field that is blank or holds only spaces rejects the whole line.
			if(dato == null || dato.isEmpty()) return null;

			Log.info(nombreDatos[i]+": "+dato);

			// Only an upper length bound is checked here. For example, state "123" (length 3 > 2)
			// is rejected while "7" passes; non-digit text is caught during parsing below.
			switch(i){
			case NUMERO_PRESTAMO:
				if(dato.length() > POS_NUMERO_PRESTAMO){
					Log.info("No contiene "+POS_NUMERO_PRESTAMO+" posiciones"+dato.length());
					return null;
				}break;
			case ENTIDAD:
				if(dato.length() > POS_ENTIDAD){
					Log.info("No contiene "+POS_ENTIDAD+" posiciones"+dato.length());
					return null;
				}break;
			case DELEGACION:
				if(dato.length() > POS_DELEGACION){
					Log.info("No contiene "+POS_DELEGACION+" posiciones"+dato.length());
					return null;
				}break;
			case UNIDAD_ADMINISTRATIVA:
				if(dato.length() > POS_UNIDAD_ADMINISTRATIVA){
					Log.info("No contiene "+POS_UNIDAD_ADMINISTRATIVA+" posiciones"+dato.length());
					return null;
				}break;
			case OFICINA:
				if(dato.length() > POS_OFICINA){
					Log.info("No contiene "+POS_OFICINA+" posiciones"+dato.length());
					return null;
				}break;
			}

			// The cleaned value is written back so the parsing below uses it rather than the raw
			// text.
			datos[i] = dato;
		}


		CambioDelegacion cambioDelegacion = new CambioDelegacion();
		try{
		// Any non-numeric field, such as "A1", throws NumberFormatException, and the line then
		// yields null, just as a failed length check does.
		cambioDelegacion.setDelegacion(new Integer(datos[DELEGACION]));
		cambioDelegacion.setEntidad(new Integer(datos[ENTIDAD]));
		cambioDelegacion.setOficina(new Integer(datos[OFICINA]));
		cambioDelegacion.setPrestamo(new Long(datos[NUMERO_PRESTAMO]));
		cambioDelegacion.setUnidadAdministrativa(new Integer(datos[UNIDAD_ADMINISTRATIVA]));
		}catch(NumberFormatException e){
			Log.info("Al crear un objeto Number con la cadena. "+e.getMessage());
			cambioDelegacion = null;
		}
		return cambioDelegacion;
	}

	/**
	 * Obtiene todos los cambios de delegacion obtenidos por las lineas del archivo
	 * @param file
	 * @param errores
	 * @return
	 */
	private List<CambioDelegacion> getAllCambioDelegacion(File file,List<String> errores) {
		// A missing, unreadable or empty file gives an empty list, so no changes and no errors are
		// produced.
		List<String> lineas = getLines(file);
		int size = lineas.size();

		if(size <= 0) return Collections.emptyList();

		List<CambioDelegacion> cambios = new ArrayList<CambioDelegacion>(size);

		// Each line either becomes a change or has its raw text added to errores, in file order.
		for(String linea : lineas){
			CambioDelegacion cambioDelegacion = getCambioDelegacion(linea);
			if(cambioDelegacion == null){
				errores.add(linea);
			}else{
			cambios.add(cambioDelegacion);
			}
		}
		lineas = null;
		return cambios;
	}

	/** Obtiene todas las lineas del archivo
	 * @param file
	 * @return
	 */
	private List<String> getLines(File file){

		// A null file raises the factory's exception instead of returning an empty list.
		if(file == null) throw ExceptionFactory.getInstance().createException(507);

		// A missing, directory or unreadable file returns an empty list, which callers cannot tell
		// apart from an empty file.
		if(!file.exists()
				|| file.isDirectory()
				|| !file.canRead()
				) return Collections.emptyList();

		List<String> lineas = new ArrayList<String>();
		BufferedReader bufferedReader = null;
		try {
			FileReader fileReader = new FileReader(file);
			bufferedReader = new BufferedReader(fileReader);
			String linea;
			// Blank lines are kept, and they fail parsing later, so they appear in the error list.
			while((linea=bufferedReader.readLine()) != null){
				lineas.add(linea);
			}
			return lineas;
		} catch (FileNotFoundException e) {
			// If a read fails, the lines read so far are discarded and an empty list is returned.
			Log.error("Al crear un FileReader a partir del archivo: "+file.getName() + e.getStackTrace());
			return Collections.emptyList();
		} catch (IOException e) {
			Log.error("Al leer una linea del archivo "+file.getName() + e.getStackTrace());
			return Collections.emptyList();
		} finally {
			// The finally block closes the reader on every path; a failure to close is only
			// logged.
			if(bufferedReader != null){
				try {
					bufferedReader.close();
				} catch (IOException e) {
					Log.error("Al cerrar el archivo "+file.getName() + e.getStackTrace());
				}
			}
		}
	}

	/** Realiza el cambio de delegacion (cambiando los datos de la delegacion en la base de datos)
	 * @param datosDelegacion
	 * @return
	 */
	private boolean cambioDelegacion(CambioDelegacion datosDelegacion) {
		Long numeroPrestamo = datosDelegacion.getPrestamo();
		Integer delegacion = datosDelegacion.getDelegacion();
		Integer entidad = datosDelegacion.getEntidad();
		Integer oficina = datosDelegacion.getOficina();
		Integer unidad = datosDelegacion.getUnidadAdministrativa();

		Log.info("Obteniendo el credito otorgado con el numero de prestamo: " + numeroPrestamo);
		// The loan number is passed to the DAO lookup as a Double.
		CreditoOtorgado credito = creditoOtorgadoDAO.consultaDatosPrestamo(new Double(numeroPrestamo.longValue()));

		// An unknown loan returns false before any catalog lookup is made.
		if(credito == null){
			Log.info("No se encontro un credito otorgado para el numero de prestamo: "+numeroPrestamo);
			return false;
		}

		// This must run before the cache reads below, because it loads the four catalog entities;
		// skipping it would leave those reads null.
		if(!validaCambioDelegacion(datosDelegacion)){
			Log.info("El registro con numero de prestamo:"+numeroPrestamo+" contiene datos invalidos.");
			return false;
		}
// Seteamos los nuevos datos de la delegacion.
		credito.setCatOficina((CatOficina) cache.get(nombreDatos[OFICINA]).get(oficina));
		CatDelegacion catDelegacion = (CatDelegacion) cache.get(nombreDatos[DELEGACION]).get(delegacion);
		CatEntidadFed catEntidadFed = (CatEntidadFed) cache.get(nombreDatos[ENTIDAD]).get(entidad);
		// The state is set on the cached CatDelegacion instance itself, so later lines with the
		// same delegation id in this run reuse that modified object.
		catDelegacion.setCatEntidadFed(catEntidadFed);
		credito.setCatDelegacion(catDelegacion);
		credito.setCatUnidadAdmin((CatUnidadAdmin) cache.get(nombreDatos[UNIDAD_ADMINISTRATIVA]).get(unidad));


		// The method returns whatever the update reports.
		return creditoOtorgadoDAO.updateCreditoOtorgadoDelegacion(credito);
	}

	/** Valida que los datos para cambio de delegacion sean validos o existan en el catalogo.
	 * @param cambioDelegacion
	 * @return
	 */
	private boolean validaCambioDelegacion(CambioDelegacion cambioDelegacion){
		Long numeroPrestamo = cambioDelegacion.getPrestamo();
		Integer delegacion = cambioDelegacion.getDelegacion();
		Integer entidad = cambioDelegacion.getEntidad();
		Integer oficina = cambioDelegacion.getOficina();
		Integer unidad = cambioDelegacion.getUnidadAdministrativa();


		Log.info("Validando el prestamo: "+ numeroPrestamo);

// Validamos los datos de la base de datos.
		if(cache.get(nombreDatos[OFICINA]).get(oficina) == null){
			CatOficina catOficina = catalogoOficinasDAO.findByIdCatOficina(oficina);
			if(catOficina == null){
				Log.info("El id de la oficina no existe en el catalogo..."+oficina);
				return false;
			}
			cache.get(nombreDatos[OFICINA]).put(oficina, catOficina);
		}
		if(cache.get(nombreDatos[DELEGACION]).get(delegacion) == null  ){
			CatDelegacion catDelegacion = catalogoDelegacionesDAO.findByIdCatDelegacion(delegacion);
			if(catDelegacion == null){
				Log.info("El id de la delegacion no existe en el catalogo..."+delegacion);
				return false;
			}
			cache.get(nombreDatos[DELEGACION]).put(delegacion, catDelegacion);
		}
		if(cache.get(nombreDatos[ENTIDAD]).get(entidad) == null){
			CatEntidadFed	catEntidadFed = catalogoEntidadFederativaDAO.findByIdCatEntidadFed(entidad);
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
	 * Only the inner maps are cleared; the five keys stay, so the constructor's invariant still
	 * holds.
	 */
	private void limpiarCache(){
		for(Map<Integer, Object> map: cache.values()){
			map.clear();
		}
	}

	/* (non-Javadoc)
	 * @see net.evdator.application.service.CambioDelegacionBEService#cambioDelegacion(java.io.File)
	 */
	@Override
	public List<String> cambioDelegacion(File file) {
		// errores first receives the lines that failed parsing, then the toString of each change
		// whose update failed.
		List<String> errores = new ArrayList<String>();
		List<CambioDelegacion> cambios = getAllCambioDelegacion(file,errores);

		for(CambioDelegacion cambio : cambios){
			if(!cambioDelegacion(cambio)){
				errores.add(cambio.toString());
			}
		}
		// Clearing the cache here makes the next file reload catalog entries from the DAOs.
		limpiarCache();
		return errores;
	}

	@Override
	public Boolean cargarArchivoCambioDelegacion(File file) {
		// Lines are applied in order until the first one that can't be read or changed; that one
		// and the rest are not loaded.
		try {
			// A missing or empty file skips the loop and returns true. Lines applied before a
			// failure stay updated, and the cache is cleared even if an exception escapes.
			for(String linea : getLines(file)){
				CambioDelegacion cambio = getCambioDelegacion(linea);
				if(cambio == null || !cambioDelegacion(cambio)){
					return false;
				}
			}
		} finally {
			limpiarCache();
		}
		return true;
	}

	@Override
	public List<String> validarConsistenciaArchivo(ProcesoLoteVO procesoLoteVO) {
	/*Metodo encargado de validar archivo a nivel consistencia de los datos del mismo*/	

		String nombreArchivo = procesoLoteVO.getNombreArchivo();
		
		boolean isValid = true;   
		Properties properties = new Properties();
		System.out.println("Nombre del archivo --> "+ nombreArchivo );
		try {
			// servlet.path is joined directly to the file name, so it needs a trailing separator:
			// "/datos/" plus "a.txt" gives "/datos/a.txt".
			properties.load(this.getClass().getResourceAsStream("/solucioninteractiva.properties"));
			
			String rutaArchivoR = properties.getProperty("servlet.path");
			System.out.println("Ruta y nombre del archivo --> "+ rutaArchivoR+nombreArchivo);

			File archivoR = new File(rutaArchivoR+nombreArchivo);

			// A file outside the configured path returns null, as an IOException does, while a
			// processed file returns a list, possibly empty; callers must handle both.
			if(!estaDentroDeRuta(rutaArchivoR, archivoR)){
				Log.error("El archivo no se encuentra dentro de la ruta configurada: "+nombreArchivo);
				return null;
			}
			
			return cambioDelegacion(archivoR);
		}catch (FileNotFoundException fnf){
			fnf.printStackTrace();
		}catch(IOException ieo){
			ieo.printStackTrace();
		}
		
		
		return null;
	}

	/** Verifica que el archivo quede dentro del directorio de la ruta configurada.
	 * @param ruta
	 * @param archivo
	 * @return
	 * @throws IOException
	 */
	private boolean estaDentroDeRuta(String ruta, File archivo) throws IOException {
		// Appending "x" and taking the parent gives the directory of the prefix: "/datos/" and
		// "/datos/pre" both give "/datos". A prefix without a separator has no parent, so the
		// current directory is used.
		File padre = new File(ruta + "x").getParentFile();
		File directorio = (padre == null) ? new File(".") : padre;
		String base = directorio.getCanonicalPath();
		// The trailing separator stops "/datos" from matching "/datosX/a.txt". Canonical paths
		// resolve ".." and links, so "/datos/../otro.txt" fails the check.
		if(!base.endsWith(File.separator)){
			base += File.separator;
		}
		return archivo.getCanonicalPath().startsWith(base);
	}

	/**
	 * @param creditoOtorgadoDAO the creditoOtorgadoDAO to set
	 */
	public void setCreditoOtorgadoDAO(ICreditoOtorgadoDAO creditoOtorgadoDAO) {
		// These setters let the DAOs be supplied by hand as an alternative to field autowiring.
		this.creditoOtorgadoDAO = creditoOtorgadoDAO;
	}

	/**
	 * @param catalogoOficinasDAO the catalogoOficinasDAO to set
	 */
	public void setCatalogoOficinasDAO(ICatalogoOficinasDAO catalogoOficinasDAO) {
		this.catalogoOficinasDAO = catalogoOficinasDAO;
	}

	/**
	 * @param catalogoUnidadAdministrativaDAO the catalogoUnidadAdministrativaDAO to set
	 */
	public void setCatalogoUnidadAdministrativaDAO(
			ICatalogoUnidadAdministrativaDAO catalogoUnidadAdministrativaDAO) {
		this.catalogoUnidadAdministrativaDAO = catalogoUnidadAdministrativaDAO;
	}

	/**
	 * @param catalogoDelegacionesDAO the catalogoDelegacionesDAO to set
	 */
	public void setCatalogoDelegacionesDAO(
			ICatalogoDelegacionesDAO catalogoDelegacionesDAO) {
		this.catalogoDelegacionesDAO = catalogoDelegacionesDAO;
	}

	/**
	 * @param catalogoEntidadFederativaDAO the catalogoEntidadFederativaDAO to set
	 */
	public void setCatalogoEntidadFederativaDAO(
			ICatalogoEntidadFederativaDAO catalogoEntidadFederativaDAO) {
		this.catalogoEntidadFederativaDAO = catalogoEntidadFederativaDAO;
	}

}
