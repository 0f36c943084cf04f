/*
 * Fills the report's parameter map and then runs the inherited fill and export steps.
 * fillParameters builds the logo URL from the filter's report path, loads the bundled texts and
 * passes them to asignarValores, which mixes them with filter fields and catalog lookups. Each
 * lookup prepares its own statement on the shared connection, binds values from datosFiltro, reads
 * at most one row and falls back to null or false when nothing matches or the query fails. The
 * pensioner check picks one of two wordings for the legends.
 */
package net.evdator.application.report;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.Properties;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

import org.apache.log4j.Logger;

/**
 * Builds the OficioQuincenaVencida report. Its parameters mix texts from
 * OficioQuincenaVencida.properties, read from the classpath, with catalog lookups keyed by the
 * filter's pagaduría and ramo, and the filter's quincena and year.
 */
public class OficioQuincenaVencida extends Report implements IReport {
	Logger log = Logger.getLogger(OficioQuincenaVencida.class);
	/**
	 * Set by fillParameters; stays null when the URL cannot be formed, and HEADER_IMAGE then
	 * receives null.
	 */
	protected URL urlPath = null;
	public OficioQuincenaVencida(Connection connection, FiltroVO datosFiltro) {
		super(connection, datosFiltro);
	}

	/**
	 * Parameters are built first; a null from the inherited fillReport or exportReport yields
	 * null, otherwise a ReporteVO carrying the exported name.
	 */
	public ReporteVO generateReport() {		
		fillParameters(this.datosFiltro);
		this.reportName = "OficioQuincenaVencida";
		this.exportType = this.datosFiltro.getFormato();
		if (fillReport() != null) {			
			String generatedName = this.exportReport();
			if (generatedName != null) {
				ReporteVO reporteVO = new ReporteVO();
				reporteVO.setNombre(generatedName);
				return reporteVO;
			}
		}
		return null;
	}
	
	private String nombreMes() {
		String meses[] = new String[] {
		"Enero", "Febrero", "Marzo", "Abril","Mayo", "Junio", "Julio", "Agosto", "Septiembre", "Octubre", "Noviembre","Diciembre" };
		String mesLetras = null;
		Calendar cal = Calendar.getInstance(); 
		// Calendar.MONTH is zero-based like the array, so January (0) picks Enero and December
		// (11) picks Diciembre.
		mesLetras = meses[cal.get(Calendar.MONTH)];
		return "mes de " + mesLetras + ", " + 1;
	}
	
	private void fillParameters(FiltroVO datosFiltro) {
		try {
			// Plain concatenation, so the report path must end with a separator: file:/rep/ gives
			// file:/rep/logoreportes.jpg. A malformed URL is only printed, and generation goes on.
			urlPath	= new URL(datosFiltro.getReportPath() + "logoreportes.jpg");
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}	
		asignarValores(traerFichero());
	}	
	
	/**
	 * Returns slots ordered oficina, unidad, entidad, delegación, which is not the select order;
	 * all stay null when no row matches or the query fails, and only the first row is read. The
	 * derived table qry picks one unidad id: when more than one unidad shares the pagaduría's
	 * delegación and entidad, it comes from cat_ramo_especial, otherwise from the unidad matching
	 * the delegación alone.
	 */
	private String[] consultaUnidad() {
		String[] consulta = new String[4];		
		PreparedStatement pstm = null;
		ResultSet rs = null;
		StringBuffer query = new StringBuffer();
		try {
			query.append("select ce.nombre entidad, cd.descripcion delegacion, cu.descripcion_unidad_administrativa unidad, co.descripcion oficina ");
			query.append("from cat_oficina as co, cat_unidad_admin as cu, cat_entidad_fed as ce, cat_delegacion as cd, ");
			query.append("(select distinct(case ");
			query.append(" when (select count(cu.id_cat_unidad_admin) from cat_unidad_admin as cu, ");
			query.append("(select cp.id_cat_delegacion del, cp.id_cat_entidad_fed ent from cat_pagaduria as cp where cp.id_cat_pagaduria = ? and cp.id_cat_ramo = ?) ");
			query.append("as qry01 where cu.id_cat_delegacion = qry01.del and cu.id_cat_entidad_fed = qry01.ent) > 1 then ");
			query.append("(select cre.id_cat_unidad_admin from cat_ramo_especial as cre where cre.id_cat_pagaduria = ? and cre.id_cat_ramo = ?) ");
			query.append("else (select cu.id_cat_unidad_admin from cat_unidad_admin as cu, ");
			query.append("(select cp.id_cat_delegacion del, cp.id_cat_entidad_fed ent from cat_pagaduria as cp where cp.id_cat_pagaduria = ? and cp.id_cat_ramo = ?) ");
			query.append("as qry01 where cu.id_cat_delegacion = qry01.del) end) unidad_ok from cat_pagaduria)as qry ");
			query.append("where cu.id_cat_unidad_admin = qry.unidad_ok and cu.id_cat_entidad_fed = ce.id_cat_entidad_fed ");
			query.append("and cu.id_cat_delegacion = cd.id_cat_delegacion and co.id_cat_unidad_admin = cu.id_cat_unidad_admin");
			
						
			pstm = this.connection.prepareStatement(query.toString());
			// Three pagaduría, ramo pairs, one per subquery, bound in the textual order of the ?
			// marks.
			pstm.setInt(1, this.datosFiltro.getPagaduria());
			pstm.setInt(2, this.datosFiltro.getRamo());
			pstm.setInt(3, this.datosFiltro.getPagaduria());
			pstm.setInt(4, this.datosFiltro.getRamo());
			pstm.setInt(5, this.datosFiltro.getPagaduria());
			pstm.setInt(6, this.datosFiltro.getRamo());
			rs = pstm.executeQuery();
			if (rs.next()) {
				consulta[0] = rs.getString("oficina");
				consulta[1] = rs.getString("unidad");
				consulta[2] = rs.getString("entidad");
				consulta[3] = rs.getString("delegacion");
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				rs.close();
				pstm.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return consulta;
	}

	
	/**
	 * Description of the filter's pagaduría and ramo, or null when no row matches or the query
	 * fails.
	 */
	private String consultaDependencia(){
		String dependencia = null;
		PreparedStatement pstm = null;
		ResultSet rs = null;
		StringBuffer query = new StringBuffer();
		try {
			query.append("select cp.descripcion dependencia from cat_pagaduria as cp where cp.id_cat_pagaduria = ? and cp.id_cat_ramo = ?");
			
						
			pstm = this.connection.prepareStatement(query.toString());
			pstm.setInt(1, this.datosFiltro.getPagaduria());
			pstm.setInt(2, this.datosFiltro.getRamo());
			rs = pstm.executeQuery();
			
			if (rs.next()) {
				dependencia = rs.getString("dependencia");	
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				rs.close();
				pstm.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return dependencia;
	}
	
	/**
	 * True when the ramo has a cat_r_pensionado row with eliminado = 0; no row or any failure
	 * gives false, which selects the workers' wording.
	 */
	private boolean consultaPensionado() {
		boolean pensionado = false;
		PreparedStatement pstm = null;
		ResultSet rs = null;
		StringBuffer query = new StringBuffer();
		try {
			query.append("select id_cat_r_pensionado from cat_r_pensionado where eliminado = 0 and id_cat_ramo = ?");
			
						
			pstm = this.connection.prepareStatement(query.toString());
			pstm.setInt(1, this.datosFiltro.getRamo());
			
			rs = pstm.executeQuery();
			if (rs.next()) {
				pensionado = true;
			} else {
				pensionado = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				rs.close();
				pstm.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return pensionado;
	}
	
	/**
	 * Name of whoever holds the cat_puesto whose description equals puesto exactly, as nombre and
	 * both apellidos joined by spaces; only the first match is used, and the result is null when
	 * none matches or the query fails.
	 */
	private String consultaNombre(String puesto) {
		String nombre = null;
		PreparedStatement pstm = null;
		ResultSet rs = null;
		StringBuffer query = new StringBuffer();
		try {
			query.append("select dh.nombre || ' ' || dh.primer_apellido || ' ' || dh.segundo_apellido nombre from derechohabiente as dh, cat_funcionario as cf, cat_puesto as cp ");
			query.append("where cf.num_renrivan = dh.num_renrivan and cp.id_cat_puesto = cf.id_cat_puesto and cp.descripcion = ?");
			
						
			pstm = this.connection.prepareStatement(query.toString());
			pstm.setString(1, puesto);			
			rs = pstm.executeQuery();
			
			if (rs.next()) {
				nombre = rs.getString("nombre");	
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				rs.close();
				pstm.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return nombre;
	}
	
	/**
	 * The texts ship beside the template, in the classpath folder reports/.
	 */
	private Properties traerFichero() {
		Properties prop = new Properties();
		InputStream archivo = null;
		try {
			archivo = this.getClass().getResourceAsStream("/reports/OficioQuincenaVencida.properties");
			// An IOException here is swallowed, leaving the properties empty or partly read;
			// missing keys then read as null.
			prop.load(archivo);
			
		} catch (IOException ioe) {
		}
		return prop;
	}
	
	private void asignarValores(Properties prop) {
		// Fetched once and reused by UNIDAD_ADMIN, ENTIDAD, DELEGACION and both CCP2 entries; with
		// the dependencia, pensionado and three name lookups, this method runs six queries.
		String unidadEntDel[] = consultaUnidad();
		parameters.put("HEADER_IMAGE", urlPath);
		
		parameters.put("UNIDAD_ADMIN", unidadEntDel[1]);
		parameters.put("ENTIDAD", unidadEntDel[2]);
		parameters.put("TITULO", prop.getProperty("TITULO"));
		parameters.put("DELEGACION", unidadEntDel[3]);
		parameters.put("FECHA", this.datosFiltro.getFechaOficio());
		// DIRIGIDO_CRG is both the printed position and the cat_puesto description searched, so
		// its text must match the catalog or DIRIGIDO_NOM is null.
		parameters.put("DIRIGIDO_NOM", consultaNombre(prop.getProperty("DIRIGIDO_CRG")));
		parameters.put("DIRIGIDO_CRG", prop.getProperty("DIRIGIDO_CRG"));
		parameters.put("DEPENDENCIA", consultaDependencia());
		// The flag only chooses the wording. A ramo of workers takes the quincena phrasing and
		// LEYENDA3 for INCISOB; a pensioners' ramo (cat_r_pensionado) takes the month phrasing and
		// LEYENDA4. A missing property is concatenated as the text "null".
		if (consultaPensionado() == false) {
			parameters.put("LEYENDA1", prop.getProperty("LEYENDA1") + " trabajadores ");
			// Quincena 5 of 2024 appends " la quincena 5 del año 2024".
			parameters.put("LEYENDA2", prop.getProperty("LEYENDA2") + " la quincena " + this.datosFiltro.getQuincena() + " del a\u00f1o " + this.datosFiltro.getAnio());
			parameters.put("INCISOB", prop.getProperty("LEYENDA3"));
		} else {
			parameters.put("LEYENDA1", prop.getProperty("LEYENDA1") + " pensionados ");
			// The filter's quincena value is printed as a month number here: 5 gives " el mes 5
			// del año 2024".
			parameters.put("LEYENDA2", prop.getProperty("LEYENDA2") + " el mes " + this.datosFiltro.getQuincena() + " del a\u00f1o " + this.datosFiltro.getAnio());
			parameters.put("INCISOB", prop.getProperty("LEYENDA4"));
		}
		parameters.put("FECLIM", this.datosFiltro.getFechaFinal());
		parameters.put("SUBDEL", prop.getProperty("SUBDEL"));
		parameters.put("EMAIL1", prop.getProperty("EMAIL1"));
		parameters.put("EMAIL21", prop.getProperty("EMAIL2"));
		parameters.put("CCP1N", consultaNombre(prop.getProperty("CCP1P")));
		parameters.put("CCP1P", prop.getProperty("CCP1P"));
		// The unidad is appended with no separator; when no one holds the CCP2P position, the name
		// part is the text "null" followed by the unidad.
		parameters.put("CCP2N", consultaNombre(prop.getProperty("CCP2P")) + unidadEntDel[1]);
		parameters.put("CCP2P", prop.getProperty("CCP2P") + unidadEntDel[1]);
		parameters.put("SUBDIR", prop.getProperty("SUBDIR"));
		
	}
}
