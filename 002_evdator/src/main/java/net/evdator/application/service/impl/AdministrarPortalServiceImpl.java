package net.evdator.application.service.impl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.service.AdministrarPortalService;
import net.evdator.common.util.Log;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;

/**
 * 
 * Clase que provee de los servicios necesarios para la interfaz de administracion 
 * del portal, proporciona los servicios para subir y descargar
 * archivos del servidor e identificar cuando existe el archivo en el servidor. Un 
 * archivo en el servidor tiene un nombre unico e irrepetible sin importar la ruta
 * de origen.
 * 
 *
 */
public class AdministrarPortalServiceImpl implements AdministrarPortalService {
	
	//log de clases por medio de log4j
	private static final Logger log = Logger.getLogger( AdministrarPortalServiceImpl.class );
	
	/**
	 * Metodo para subir el objeto file al repositorio de documentos 
	 * de la aplicacion. Retorna 1 si el archivo existe, 0 si lo escribe
	 * correctamente, 2 si existe una exepcion de I/O
	 */
	public int subirArchivo(File archivo) {
		// Returns 0 when written, 1 when already present, 2 on I/O failure; an existing name is
		// never overwritten.
		int status = 0;
		try{
			String rutaArchivo = buscaRutaDestino();
			if(!existeArchivoEnServidor(archivo)){
				String nombreArchivo = obtenSoloNombre(archivo.getName());
				Log.info("Nombre del archivo " + nombreArchivo);
				File fichero = new File(rutaArchivo,nombreArchivo);
				FileUtils.copyFile(archivo, fichero);
				status = 0;
			}else{
				status = 1;
			}
		}catch(IOException e){
			status = 2;
		}
		return status;
	}
	
	/**
	 * Metodo que verifica si existe el archivo en el servidor
	 * @param File archivo Objeto que contiene de origen el archivo
	 * @return boolean true si ya existe, false si no existe
	 */
	public boolean existeArchivoEnServidor(File archivo) throws IOException{
		// Only the last name segment is compared, so files from different source folders with the
		// same name collide.
		File dummy = new File(buscaRutaDestino() + obtenSoloNombre(archivo.getName()));
		if (dummy.exists()) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Obtiene del archivo de configuracion del servicio la ruta de destino donde se guardaran
	 * los archivos que se suban al portal
	 * @return String Ruta donde se guardaran los archivos que se suban al portal obtenida de la configuracion
	 * @throws ExceptionFactory 505 si hubo un error al leer el recurso de configuracion 
	 */
	public String buscaRutaDestino() throws IOException{
		String rutaArchivo = null;
		InputStream configTxt = getClass().getResourceAsStream("/administrarPortal/config.txt");
		InputStreamReader reader = new InputStreamReader(configTxt);
		BufferedReader bufferedReader = new BufferedReader(reader);
		try{
			// Only the first line of the config resource is used, and it is reread on every call.
			rutaArchivo = bufferedReader.readLine();
			Log.info("Ruta configurada en el XML:" + rutaArchivo);
			// Ensures a trailing separator so callers can append a file name directly.
			if(!rutaArchivo.endsWith("" + File.separatorChar)){				
				rutaArchivo+=File.separatorChar;				
			}
		}catch(IOException e){
			throw ExceptionFactory.getInstance().createException(505);
		}finally{
			try{if (null != configTxt){
				configTxt.close();
				reader.close();
				bufferedReader.close();
			}}catch(Exception e){/*NO OP*/}
		}
		return rutaArchivo;
	}
	
	/**
	 * Metodo que obtiene el ultimo nombre de una ruta ya proporcionada
	 * @param String rutaCompleta Parametro que proporciona la ruta del archivo
	 * @return String que contiene el nombre del archivo
	 * @example Si la ruta es   d:\\recursos\\temp\\arch.bak el metodo regresa arch.bak
	 */
	public String obtenSoloNombre(String rutaCompleta) {
	    // Splits on the platform separator only: on Windows "d:\\a\\b.txt" gives "b.txt", but
	    // "d:/a/b.txt" is one token and comes back whole. A trailing separator is ignored, and an
	    // empty name gives null.
	    StringTokenizer tokens = new StringTokenizer(rutaCompleta, "" + File.separatorChar );
	    String nombreArchivo = null;
	    while(tokens.hasMoreTokens()){
	        String tokenActual = tokens.nextToken();
	        if(!tokens.hasMoreTokens()){
	        	nombreArchivo = tokenActual;
	        }
	    }
	    return nombreArchivo;
	}

	/**
	 * Metodo para devolver un objetoFile con el archivo sobre si ruta de destino
	 * @param String nombreArchivo Parametro que indica el nombre del archivo en el repositorio
	 * @throws ExceptionFactory 510 si el archivo no esta dentro del sistema
	 * @throws ExceptionFactory 509 si hubo una exepcion de I/O al buscar el documento
	 * @return File objeto con el archivo obtenido en el repositorio de documentos de la aplicacion
	 */
	public File descargarArchivo(String nombreArchivo) {
		File archivoObtenido = null;
		try{
			String rutaArchivo = buscaRutaDestino();
			// The name is checked first by concatenation and, below, again as a child of the base;
			// both must stay inside the destination folder.
			if(!validaNombreArchivoEnServidor(nombreArchivo)){
				// Only IOException is caught below, so 510 reaches the caller unchanged.
				throw ExceptionFactory.getInstance().createException(510);
			}
			Log.info("Nombre del archivo " + nombreArchivo);
			archivoObtenido = new File(rutaArchivo,nombreArchivo);
			if(!estaDentroDeRuta(new File(rutaArchivo), archivoObtenido)){
				throw ExceptionFactory.getInstance().createException(510);
			}
		}catch(IOException e){
			archivoObtenido = null;
			throw ExceptionFactory.getInstance().createException(509);
		}
		return archivoObtenido;
	}
	
	/**
	 * Metodo que verifica si existe el archivo en el servidor
	 * @param String nombreArchivoSubir Nombre del archivo en el servidor
	 * @return boolean true si ya existe, false si no existe
	 */
	public boolean validaNombreArchivoEnServidor(String nombreArchivoSubir) throws IOException{
		String rutaDestino = buscaRutaDestino();
		// Plain concatenation relies on buscaRutaDestino always ending in a separator.
		File dummy = new File(rutaDestino+nombreArchivoSubir);
		if (!estaDentroDeRuta(new File(rutaDestino), dummy)) {
			return false;
		}
		if (dummy.exists()) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Indica si el archivo se encuentra dentro de la carpeta base indicada
	 */
	private static boolean estaDentroDeRuta(File base, File archivo) throws IOException {
		// Canonical paths resolve ".." and symbolic links, so "docs/../etc/x" is judged by where
		// it really points.
		String rutaBase = base.getCanonicalPath();
		// The trailing separator keeps a sibling such as "/data/docs2/x" from passing for base
		// "/data/docs"; the base folder itself also fails.
		if (!rutaBase.endsWith(File.separator)) {
			rutaBase += File.separator;
		}
		return archivo.getCanonicalPath().startsWith(rutaBase);
	}
	
	/**
	 * Metodo main solo para pruebas
	 * @param args
	 */
	public static void main(String args[]){
		AdministrarPortalServiceImpl obj = new AdministrarPortalServiceImpl();
		File archivo = null;
		FileReader  fr = null;
		BufferedReader br = null;
		try{
		
			archivo = obj.descargarArchivo("archivo.txt");
			fr = new FileReader(archivo);
	        br = new BufferedReader(fr);
	        String linea;
	        while((linea=br.readLine())!=null){
	        	Log.info(linea);
	        }
		
		}catch(Exception e){
			/*NO OP*/
		}finally{
			try{if(null!=fr){fr.close();}}catch(Exception e){/*NO OP*/}
		}
	}
}
