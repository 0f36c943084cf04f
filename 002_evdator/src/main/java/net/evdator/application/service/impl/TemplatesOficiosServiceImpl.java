/*
 * Lists catalog templates that also exist as .properties files in the folder named by the
 * "templates" key of the classpath config.properties, loading each file's text as UTF-8, and
 * writes a template's text back into that folder. Reading runs from getValueKey through the
 * catalog query and the folder listing to buscaOficios. Writing runs from escribeArchivo through
 * the folder check in estaEnCarpetaTemplates to generaArchivo. The shared prop field is reloaded
 * on each folder lookup.
 */
package net.evdator.application.service.impl;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.ICatalogoOficioDAO;
import net.evdator.application.integration.entity.CatOficio;
import net.evdator.application.service.TemplatesOficiosService;
import net.evdator.application.vo.OficioVO;
import net.evdator.common.util.Log;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class TemplatesOficiosServiceImpl implements TemplatesOficiosService {
	@Autowired
	@Qualifier("catOficioDAO")	
	private ICatalogoOficioDAO catOficioDao;
	/**
	 * Each getValueKey call loads into this instance without clearing it, so keys from earlier
	 * loads stay until they are overwritten.
	 */
	Properties prop = new Properties();
	
	@Override
	public List<OficioVO> buscaTodosArchivos() {
		try{
	   	 List<OficioVO> listaOficios = new LinkedList<OficioVO> ();
	   	 List<OficioVO> listaOficiosEncontrados = new LinkedList<OficioVO> ();
	   	 String ruta = getValueKey();
	   	 System.out.println("la ruta obtenida"+ruta);
	   	 
	   	 for (CatOficio catOficio : catOficioDao.findAllCatOficio()) {
	   		String nombreTemplate = catOficio.getNombreTemplate();  
	   		System.out.println("el nombre del template"+ nombreTemplate);
	   		// The folder path goes into each entry so that buscaOficios can read the file from
	   		// there. The blank data is only a placeholder.
	   		listaOficios.add(new OficioVO(catOficio.getNombreTemplate(), " ", ruta));
	   		 
	   	 }//fin for 
	   	 
	   	 File dir = new File(ruta);
	   	 // File.list returns null when the path is not a readable directory, so the length call
	   	 // then fails and surfaces as error 2044.
	   	 String[] archivos = dir.list();
	   	 System.out.println("archivos"+archivos.length);
	   	 
//	   	Compara las listas
	   	listaOficiosEncontrados =  buscaOficios(listaOficios, archivos);
	   	System.out.println("el tamaño de listaOficiosEncontrados"+listaOficiosEncontrados.size());
	   	
//	   	Si al comparar las listas se encontraron Oficios, devuelve la lista con los Oficios encontrados	
	   	if(listaOficiosEncontrados.size() > 0 || !listaOficiosEncontrados.isEmpty()){
	   	
	   	return listaOficiosEncontrados;	
	   	}else{
	   		
	   		return listaOficiosEncontrados;
	   	}
	   	
	   	 
		}catch(Exception e){
			// Any failure above, including a missing folder key or an unreadable file, is wrapped
			// under code 2044.
			throw ExceptionFactory.getInstance().createException(2044, e);
		}

	}
	
//	Método para buscar los Oficios que se encuentran	
	private List<OficioVO>  buscaOficios(List<OficioVO> oficios, String[] archivos) throws IOException {
		List<OficioVO>  listaOficiosEncontrados = new LinkedList<OficioVO> ();
	   	 
		Iterator<OficioVO> recorreOficios = oficios.iterator();
		System.out.println("  el tamaño de oficios en buscaoficios"+oficios.size());
	   	 int rec = 0;
	   	 String nombreCompleto = null;
	   	 
		while (recorreOficios.hasNext()) {
	   		 OficioVO of = recorreOficios.next();
	   		 rec = 0;   
	   		nombreCompleto = of.getNombre()+".properties";
	   		// Matching ignores case, and the file is read under the folder's own spelling. For
	   		// example, catalog name "Aviso" matches "aviso.properties". A name listed twice in the
	   		// catalog is added twice.
	   		for (rec = 0; rec < archivos.length; rec++) {
		   		 
	   		   if(nombreCompleto.equalsIgnoreCase(archivos[rec])){
	   			 System.out.println("el nombre de los archivos encontrados"+ archivos[rec]);
	   			 // the oficio found carries its template's contents, as escribeArchivo takes them
	   			 listaOficiosEncontrados.add(new OficioVO(of.getNombre(),
	   					 new String(Files.readAllBytes(Paths.get(of.getRuta(), archivos[rec])), "UTF-8"), of.getRuta()));
	   			}
	   		 }
	   	 }//fin while

		return listaOficiosEncontrados;
}
	    
//	Obtiene la dirección de la ruta de los Templates de los Oficios desde el arhciv de config.properties	
		private String getValueKey() throws IOException{
		 String value="";
		InputStream is = null;
		try {
		is = getClass().getResourceAsStream("/config.properties");
		prop.load(is);
		// getProperty gives null when the key is absent, replacing the empty default.
		value = prop.getProperty("templates");
		} catch (FileNotFoundException ioe) {
		    Log.error("No se encontro el archivo de propiedades");
		} finally {
		    if (is != null) is.close();
		}
			return value;
		}
	
	private boolean estaEnCarpetaTemplates(String rutaArchivo) {
		try {
			String carpeta = getValueKey();
			// Canonical paths resolve ".." and links, so with base "/data/tpl" the path
			// "/data/tpl/../x.properties" becomes "/data/x.properties" and fails the prefix test.
			// A null folder falls back to the working directory.
			String base = new File(carpeta == null ? "" : carpeta).getCanonicalPath();
			// The trailing separator stops a sibling such as "/data/tpl2" from passing as inside
			// "/data/tpl".
			String prefijo = base.endsWith(File.separator) ? base : base + File.separator;
			String archivo = new File(rutaArchivo).getCanonicalPath();
			return archivo.startsWith(prefijo);
		} catch (Exception e) {
			Log.info(e);
			return false;
		}
	}

	private boolean generaArchivo(String ruta, String datos)
	{   Writer fichero = null;
	    PrintWriter pw = null;
	    
	    if (ruta.equals(""))
	        throw ExceptionFactory.getInstance().createException(2045);
	    
	    try
	    {
	        // FileOutputStream replaces any existing file of that name. If datos is null, the file is
	        // left empty.
	        fichero = new OutputStreamWriter(new FileOutputStream(ruta+".properties"), "UTF-8");
	        pw = new PrintWriter(fichero);

	        if(datos != null){
	        System.out.println("los datos recibidos"+datos);
	         pw.println(datos);
	         pw.close();
	        }
	        

	    } catch (Exception e) {
	    	Log.info(e);
	    	// Failures while writing and failures while closing both map to code 2.
	    	throw ExceptionFactory.getInstance().createException(2);
	    	
	    } finally {
	       try {
	           if (fichero != null)
	               fichero.close();
	       } catch (Exception e2) {
	    	   Log.info(e2);
	    	   throw ExceptionFactory.getInstance().createException(2);
	       }
	   }

	   return true;
	}//fin generaArchivo
	@Override
	public void escribeArchivo(OficioVO oficioVO) {
		String ruta = oficioVO.getRuta();
		String nombre	= oficioVO.getNombre();
		String datos = oficioVO.getDatos();
		// No separator is inserted, so the folder must end with one. "/data/tpl/" plus "aviso"
		// gives "/data/tpl/aviso", while "/data/tpl" gives "/data/tplaviso", which the check below
		// rejects with 2045.
		String rutaCompleta = ruta + nombre;
		System.out.println("la ruta completa"+rutaCompleta);
		if (!estaEnCarpetaTemplates(rutaCompleta + ".properties"))
			throw ExceptionFactory.getInstance().createException(2045);
		generaArchivo(rutaCompleta, datos);
		
	}
	
}//Fin de clase
