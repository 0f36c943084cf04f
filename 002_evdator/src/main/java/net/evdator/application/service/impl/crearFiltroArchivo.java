/*
 * Accepts file names that contain any of four given fragments, except zip archives, for use as a
 * filter when listing a directory.
 */
package net.evdator.application.service.impl;

import java.io.File;
import java.io.FilenameFilter;

class crearFiltroArchivo implements FilenameFilter {
	
	  String sufijo;
	  
	  String nombreOficio;
	  
	  String reporte1;
	  
	  String reporte2;

	  public crearFiltroArchivo(String sufijo, String nombreOficio, String reporte1, String reporte2) {
	    this.sufijo = sufijo;
	    this.nombreOficio = nombreOficio;
	    this.reporte1 = reporte1;
	    this.reporte2 = reporte2;
	  }

	  public boolean accept(File dir, String name) {
	    
		  // This is a substring test, not a prefix test: if reporte1 is "abc", then "x_abc.pdf" is
		  // accepted but "x_abc.zip" is rejected.
		  return (name.contains(sufijo)||name.contains(nombreOficio)||name.contains(reporte1)||name.contains(reporte2)) && !name.endsWith(".zip");
	  }
}
