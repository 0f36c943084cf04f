/*
 * Produces the CreditosOtorgadosPorPrimeraVez report along with a pipe-separated text file for the
 * same date range. generateReport requires both filter dates and puts them in as yyyy-MM-dd
 * strings. It copies the filter's map into the parameters, then fills and exports. Afterwards it
 * runs its own query over the shared connection and writes the text file beside the exported file.
 * If the text file fails, the exported file is deleted and null is returned.
 */
package net.evdator.application.report;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

import org.apache.log4j.Logger;

public class CreditosOtorgadosPorPrimeraVez_Report extends Report implements IReport
{
	Logger log = Logger.getLogger(this.getClass());

	public CreditosOtorgadosPorPrimeraVez_Report( Connection connection, FiltroVO datosFiltro ) 
	{
		super(connection, datosFiltro);
	}

	/* (non-Javadoc)
	 * @see net.evdator.application.report.IReport#generateReport()
	 */
	@Override
	public ReporteVO generateReport() 
	{
		// Without both dates nothing is generated, and the method returns null.
		if (datosFiltro.getFechaInicial() != null && datosFiltro.getFechaFinal() != null)
		{ 
			fillParameters();
			
			// modificaPaths runs after fillParameters, so a FECHA_INICIAL or FECHA_FINAL key in
			// the filter map would replace the dates put there.
			modificaPaths();

			reportName ="CreditosOtorgadosPorPrimeraVez_Report";

			exportType = datosFiltro.getFormato();

			if (fillReport() != null) 
			{
				String generatedName = exportReport();

				if(generatedName!= null)
				{
					// Aqui se genera el archivo de texto; si falla se elimina el reporte exportado
					if ( !creaArchivoReporte(new Date(datosFiltro.getFechaInicial().getTime()).toString(), new Date(datosFiltro.getFechaFinal().getTime()).toString(), generatedName) )
					{
						// The exported file is located as exportPath plus the generated name, the
						// same prefix creaArchivoReporte uses for the .txt file.
						File outputFile = new File(this.exportPath + generatedName );
						
						if (outputFile.exists())
							outputFile.delete();
							
						return null;
					}
					
				ReporteVO reporteVO = new ReporteVO();

					reporteVO.setNombre(generatedName);

					return reporteVO;
				}
			}
		}

		return null;
	}
	
	/**
	 * Writes one line per row of the first-time credit query to exportPath plus the report name
	 * with its last four characters replaced by .txt, so Reporte.pdf becomes Reporte.txt. Returns
	 * TRUE only when the query and every write finish; SQL or IO errors are printed and give
	 * FALSE.
	 */
	private Boolean creaArchivoReporte(String fechaInicial, String fechaFinal, String nombreReporte)
	{
		PreparedStatement preparedStatement = null;
		ResultSet resultSet = null;
		Boolean exito = Boolean.FALSE;
		
		StringBuilder query = new StringBuilder("");
		query.append("select ");
		query.append("cred_sol.id_cat_tipo_prestamo      AS TipoDePrestamo, ");
		query.append("cred_oto.id_cat_entidad_fed        AS Entidad, ");
		query.append("cred_oto.id_cat_delegacion         AS Delegacion, ");
		query.append("cred_oto.id_cat_unidad_admin		 AS Unidad, ");
		query.append("cred_oto.num_renrivan                AS numissste, ");
		query.append("dh.rfc                             AS RFC, ");
		query.append("dh.curp                            AS CURP, ");
		query.append("dh.nombre                          AS NombreDelBeneficiariom, ");
		query.append("cred_oto.importe_liquido           AS ImporteLiquidoDelDocumento, ");
		query.append("cred_oto.capital_original          AS CapitalOriginal, ");
		query.append("cred_sol.numero_folio              AS FoliodelaSolicitud, ");
		query.append("cred_oto.id_cat_ramo				 AS Ramo, ");
		query.append("plaza.id_cat_pagaduria			 AS Pagaduria, ");
		query.append("plaza.id_cat_t_nombramient		 AS Nombramiento, ");
		query.append("cred_oto.fecha_otorgamiento        AS FechadeOtorgamiento, ");
		query.append("cp.id_cat_del_municipio            AS CiudadDelDomicilio, ");
		query.append("col.id_cat_colonia                 as colonia ");
		query.append("from ");
		query.append("credito_otorgado    cred_oto, ");
		query.append("credito_sol         cred_sol, ");
		query.append("derechohabiente     dh, ");
		query.append("dh_direccion        dh_dir,  ");
		query.append("direccion           dir, ");
		query.append("cat_colonia         col, ");
		query.append("cat_codigo_postal   cp, ");
		query.append("plaza               plaza ");
		query.append("where ");
		query.append("cred_oto.id_credito_sol   = cred_sol.id_credito_sol ");
		query.append("and cred_sol.num_renrivan       = dh.num_renrivan ");
		query.append("and dh.num_renrivan             = dh_dir.num_renrivan ");
		query.append("and dh_dir.id_direccion       = dir.id_direccion ");
		query.append("and dir.id_cat_colonia        = col.id_cat_colonia ");
		query.append("and cred_oto.id_cat_pagaduria = plaza.id_cat_pagaduria ");
		query.append("and cred_oto.id_cat_ramo      = plaza.id_cat_ramo ");
		query.append("AND col.codigo_postal         = cp.codigo_postal ");
		// The two placeholders take the java.sql.Date strings in yyyy-MM-dd form, converted with
		// TO_DATE; both bounds are inclusive.
		query.append("and cred_oto.fecha_otorgamiento >= TO_DATE(?, '%Y-%m-%d') ");
		query.append("and cred_oto.fecha_otorgamiento <= TO_DATE(?, '%Y-%m-%d') ");
		// A num_renrivan passes only with exactly one credito_otorgado row and no
		// cred_ot_historico row. Current holders are tagged 1 and historic ones 2, and max(ID) = 1
		// drops anyone in the history. For example, one current and two historic credits give tags
		// 1 and 2, max 2, so that holder is excluded.
		query.append("and cred_sol.num_renrivan in ");
		query.append("( ");
		query.append("select ");
		query.append("num_renrivan ");
		query.append("from ");
		query.append("( ");
		query.append("select ");
		query.append("1 AS ID, ");
		query.append("num_renrivan ");
		query.append("from credito_otorgado a ");
		query.append("group by num_renrivan ");
		query.append("having count(*) = 1 ");
		query.append("UNION ");
		query.append("select ");
		query.append("2 AS ID, ");
		query.append("num_renrivan ");
		query.append("from cred_ot_historico b ");
		query.append("group by num_renrivan ");
		query.append("having count(*) >= 1 ");
		query.append(") ");
		query.append("group by num_renrivan ");
		query.append("having max(ID) = 1 ");
		query.append(") ");
		
		try 
		{
			String nombre = this.exportPath + nombreReporte.substring(0, nombreReporte.length() -4) + ".txt";
			
			File outputFile = new File(nombre );
			
			// An existing text file of the same name is replaced.
			if (outputFile.exists())
				outputFile.delete();
			
			BufferedWriter out= new BufferedWriter(new FileWriter(outputFile));
			
			preparedStatement = connection.prepareStatement(query.toString());
			preparedStatement.setString(1, fechaInicial);
			preparedStatement.setString(2, fechaFinal);
			
			resultSet = preparedStatement.executeQuery();
			
			while (resultSet.next()) 
			{			
				// newLine comes before each record, so the file starts with an empty line and has
				// no trailing newline.
				out.newLine();
				// Columns are written in SELECT order, separated by " | ", with null values
				// written as empty text through texto.
				out.write(texto(resultSet.getString("TipoDePrestamo")));
				out.write(" | ");
				out.write(texto(resultSet.getString("Entidad")));
				out.write(" | ");
				out.write(texto(resultSet.getString("Delegacion")));
				out.write(" | ");
				out.write(texto(resultSet.getString("Unidad")));
				out.write(" | ");
				out.write(texto(resultSet.getString("numissste")));
				out.write(" | ");
				out.write(texto(resultSet.getString("RFC")));
				out.write(" | ");
				out.write(texto(resultSet.getString("CURP")));
				out.write(" | ");
				out.write(texto(resultSet.getString("NombreDelBeneficiariom")));
				out.write(" | ");
				out.write(texto(resultSet.getString("ImporteLiquidoDelDocumento")));
				out.write(" | ");
				out.write(texto(resultSet.getString("CapitalOriginal")));
				out.write(" | ");
				out.write(texto(resultSet.getString("FoliodelaSolicitud")));
				out.write(" | ");
				out.write(texto(resultSet.getString("Ramo")));
				out.write(" | ");
				out.write(texto(resultSet.getString("Pagaduria")));
				out.write(" | ");
				out.write(texto(resultSet.getString("Nombramiento")));
				out.write(" | ");
				out.write(texto(resultSet.getString("FechadeOtorgamiento")));
				out.write(" | ");
				out.write(texto(resultSet.getString("CiudadDelDomicilio")));
				out.write(" | ");
				out.write(texto(resultSet.getString("colonia")));
			}
			// exito is set before close. A close failure lands in the IOException branch and turns
			// it back to FALSE.
			exito = Boolean.TRUE;
			
			out.close();
			
		} 
		catch (SQLException e) 
		{
			e.printStackTrace();
			exito = Boolean.FALSE;
		}
		catch (IOException e) 
		{
			e.printStackTrace();
			exito = Boolean.FALSE;
		}
		finally
		{
			// The result set and statement are closed whatever happened, but the connection is
			// left open.
			try
			{
				if (resultSet != null)
					resultSet.close();
				if (preparedStatement != null)
					preparedStatement.close();
			}
			catch (SQLException e)
			{
				e.printStackTrace();
			}
		}
		
		return exito;
	}
	
	private void fillParameters() 
	{
		// java.sql.Date.toString yields the yyyy-MM-dd form that the report receives.
		String fechaInicial, fechaFinal= "";
		
		fechaInicial = new Date(datosFiltro.getFechaInicial().getTime()).toString();
		fechaFinal = new Date(datosFiltro.getFechaFinal().getTime()).toString();
		
		parameters.put("FECHA_INICIAL", fechaInicial);
		parameters.put("FECHA_FINAL", fechaFinal);
	}

	private String texto(String valor)
	{
		return valor != null ? valor : "";
	}

	/**
	 * Copies every filter map entry into parameters, then rewrites EXPORT_PATH_KEY as its
	 * canonical path plus a trailing separator. For example, a relative reportes under working
	 * directory /app becomes /app/reportes/. Any exception is logged, and the entries already
	 * copied stay in place.
	 */
	private void modificaPaths() {
		
		try{
			if(datosFiltro != null ){
				Map<String, Object> mapFiltro =  datosFiltro.toMap();
				
				parameters.putAll(mapFiltro);
				
				if( mapFiltro.containsKey("EXPORT_PATH_KEY")){
				
					File f = new File((String)mapFiltro.get("EXPORT_PATH_KEY"));
					log.info("Directorio de Exportacion: --> " + f.getCanonicalPath());
					parameters.put("EXPORT_PATH_KEY",(f.getCanonicalPath() + File.separator) );
				
				}
			
				if( mapFiltro.containsKey("SUBREPORT_DIR") ) {
				
					log.info("Directorio de Subreportes: --> " + mapFiltro.get("SUBREPORT_DIR"));
					parameters.put("SUBREPORT_DIR", mapFiltro.get("SUBREPORT_DIR") );
				}
					
			}else{
				log.warn("El filtro VO llego nulo ");
			}
		}catch(Exception e){
			log.error("No se pudieron cargar los parametros: ",e);
		}	
	}
	
	
}
