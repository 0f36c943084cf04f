/*
 * Produces the remittance request letter for movement type 1 or 2 over a date range, filling and
 * exporting it with the inherited Report methods. fillParameters loads fixed texts and position
 * descriptions from a classpath properties file, resolves positions to names through a database
 * query, and records the period's start and end dates. generateReport then selects the template
 * and format, and modificaPaths lets the filter supply export and subreport directories. Only when
 * both fill and export succeed does the caller get a ReporteVO holding the exported name.
 */
package net.evdator.application.report;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Map;
import java.util.Properties;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

import org.apache.log4j.Logger;

public class OficioParaSolicitarRemesasParaOtorgamientosComoParaDevoluciones extends Report implements IReport {
	
	Logger log = Logger.getLogger(getClass());
	
	public OficioParaSolicitarRemesasParaOtorgamientosComoParaDevoluciones( Connection connection, FiltroVO datosFiltro ) {
		super( connection, datosFiltro );
	}

	@Override
	public ReporteVO generateReport(){
		// Runs first so that the filter-supplied SUBREPORT_DIR in modificaPaths can replace the
		// default set there.
		fillParameters();
		// Values other than 1 and 2 leave reportName unchanged from the base class.
		if( datosFiltro.getIdTipoMovimiento() == 1 ){
			reportName = "OficioParaSolicitarRemesasParaOtorgamientosPeriodo";
		}
		if( datosFiltro.getIdTipoMovimiento() == 2 ){
			reportName = "OficioParaSolicitarRemesasParaDevolucionesPeriodo";
		}
		exportType = datosFiltro.getFormato();
		modificaPaths();
		// Null is returned if either the filled report or the exported name is missing.
		if( fillReport() != null ){
			String generatedName = exportReport();
			if( generatedName != null ){
				ReporteVO reporteVO = new ReporteVO();
				reporteVO.setNombre( generatedName );
				return reporteVO;
			}
		}
		return null;
	}

	/**
	 * A key absent from the properties file is turned into the text "null" by String.valueOf, and
	 * that text is then used as the lookup value.
	 */
	private void fillParameters() {
		Properties props = new Properties();
		String director = null;
		String subDirectorOtorgamiento = null;
		String subDirectorDevolucion = null;
		try {
			InputStream inputStream = 
				this.getClass()
					.getResourceAsStream( "/reports/OficioParaSolicitarRemesasParaOtorgamientosComoParaDevoluciones.properties" );
			props.load( inputStream );
			inputStream.close();
			// The place text is followed directly by today's date written out in Spanish.
			parameters.put( "LUGAR", String.valueOf( props.get( "LUGAR" ) ) + fechaEnFormatoPlantilla() );
			parameters.put( "MENSAJE_ADMINISTRADO", String.valueOf( props.get( "MENSAJE_ADMINISTRADO" ) ) );
			parameters.put( "MENSAJE_DESPEDIDA", String.valueOf( props.get( "MENSAJE_DESPEDIDA" ) ) );
			parameters.put( "NOMBRE_JEFE_SERVICIOS_DE_CARTERA_Y_COBRANZA", dameNombreFuncionario( String.valueOf( props.get( "NOMBRE_JEFE_SERVICIOS_DE_CARTERA_Y_COBRANZA" ) ) ) );
			director = String.valueOf( props.get( "NOMBRE_DIRIGIDO_A" ) );
			subDirectorOtorgamiento = String.valueOf( props.get( "NOMBRE_SUBDIRECTOR_OTORGAMIENTO" ) );
			subDirectorDevolucion = String.valueOf( props.get( "NOMBRE_SUBDIRECTOR_DEVOLUCION" ) );
		} catch ( IOException e ) {
			throw ExceptionFactory.getInstance().createException( 3010, e );
		}
		parameters.put( "SUBREPORT_DIR", "/reports/" );
		parameters.put( "NOMBRE_DIRIGIDO_A", dameNombreFuncionario( director ) );
		// NOMBRE_SUBDIRECTOR is set only for types 1 and 2, using the grant or refund subdirector
		// respectively.
		if( datosFiltro.getIdTipoMovimiento() == 1 ){
			parameters.put( "NOMBRE_SUBDIRECTOR", dameNombreFuncionario( subDirectorOtorgamiento ) );
		}
		if( datosFiltro.getIdTipoMovimiento() == 2 ){
			parameters.put( "NOMBRE_SUBDIRECTOR", dameNombreFuncionario( subDirectorDevolucion ) );
		}
		// Both bounds are rendered as yyyy-mm-dd, and either date being null throws a
		// NullPointerException here.
		parameters.put( "FECHA_INICIAL", new java.sql.Date( datosFiltro.getFechaInicial().getTime() ).toString() );
		parameters.put( "FECHA_FINAL", new java.sql.Date( datosFiltro.getFechaFinal().getTime() ).toString() );
	}

	/**
	 * Returns the first matching person's first name and two surnames, separated by spaces, for
	 * the given position description. A fixed note text stands in when no row matches, and null
	 * comes back after a SQLException, whose stack trace is printed.
	 */
	private String dameNombreFuncionario( String funcionario ){
		String nombre = null;
		PreparedStatement preparedStatement = null;
		ResultSet resultSet = null;
		StringBuilder queryNombreFuncionario = new StringBuilder( "" );
		queryNombreFuncionario
			.append( "SELECT " )
			.append( "dh.nombre ||' '|| dh.primer_apellido ||' '|| dh.segundo_apellido AS nombre_completo " )
			.append( "FROM " )
			.append( "cat_funcionario funcionario, " )
			.append( "cat_puesto      puesto, " )
			.append( "derechohabiente dh " )
			.append( "WHERE " )
			.append( "funcionario.id_cat_puesto = puesto.id_cat_puesto " )
			.append( "AND dh.num_renrivan = funcionario.num_renrivan " )
			.append( "AND puesto.descripcion = ? " )
		;
		try {
			preparedStatement = connection.prepareStatement( queryNombreFuncionario.toString() );
			preparedStatement.setString( 1, funcionario );
			resultSet = preparedStatement.executeQuery();
			if( resultSet.next() ){
				nombre = resultSet.getString( 1 );
			}else{
				nombre = "Nota: pendiente northwind";
			}
			return nombre;
		} catch ( SQLException e ) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Months come zero-based from Calendar, so index 11 plus one is 12, giving "diciembre". The
	 * result reads day, " de ", month name, " de ", year.
	 */
	private String fechaEnFormatoPlantilla(){
		Calendar c = Calendar.getInstance();
		c.setTime( new java.util.Date() );
		int dia = c.get( Calendar.DAY_OF_MONTH );
        int mes = (c.get( Calendar.MONTH ) + 1);
        int annio = c.get( Calendar.YEAR );
		String mesS = "";
		switch ( mes ){
		case 1:
			mesS = "enero";
			break;
		case 2:
			mesS = "febrero";
			break;
		case 3:
			mesS = "marzo";
			break;
		case 4:
			mesS = "abril";
			break;
		case 5:
			mesS = "mayo";
			break;
		case 6:
			mesS = "junio";
			break;
		case 7:
			mesS = "julio";
			break;
		case 8:
			mesS = "agosto";
			break;
		case 9:
			mesS = "septiembre";
			break;
		case 10:
			mesS = "octubre";
			break;
		case 11:
			mesS = "noviembre";
			break;
		case 12:
			mesS = "diciembre";
			break;
		}
		return dia + " de " + mesS + " de " + annio;
	}

    /**
     * Unlike a full merge, only EXPORT_PATH_KEY and SUBREPORT_DIR are taken from the filter map.
     * Errors are logged rather than rethrown.
     */
    private void modificaPaths() {
	    try{
	    	if( datosFiltro != null ){
	    		Map<String, Object> mapFiltro = datosFiltro.toMap();
	    		// ExportPath
	    		if( mapFiltro.containsKey( "EXPORT_PATH_KEY" ) ){
	    			log.info( "Directorio de Exportacion: --> " + mapFiltro.get( "EXPORT_PATH_KEY" ) );
	    			// The raw path value is kept, not canonicalized, with a separator appended so
	    			// file names can follow directly.
	    			parameters.put( "EXPORT_PATH_KEY", mapFiltro.get( "EXPORT_PATH_KEY" ) + File.separator );
	    		}
	    				
	            // SUBREPORTES
	            if( mapFiltro.containsKey( "SUBREPORT_DIR" ) ){
	                log.info( "Directorio de Subreportes: --> " + mapFiltro.get( "SUBREPORT_DIR" ) );
	                parameters.put( "SUBREPORT_DIR", mapFiltro.get( "SUBREPORT_DIR" ) );
	            }
	    	} else {
	    		log.warn( "El filtro VO llego nulo " );
	    	}
	    } catch ( Exception e ) {
	        log.error( "No se pudieron cargar los parametros: ", e );
	    }
    }
}
