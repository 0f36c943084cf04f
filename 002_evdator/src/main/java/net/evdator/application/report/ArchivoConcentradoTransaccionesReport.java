/*
 * Writes a fixed-width text file of daily loan-document totals. generateReport builds one grouped
 * SQL query with date placeholders and runs it once for each date the DateIterator yields for the
 * filter's start and end dates. Each result row becomes a line: the date in yyMMdd, then
 * zero-padded fields. The file comes from createFile, which uses path when it is set and otherwise
 * the reports.exportPath property. The file is closed on success and on SQL or I/O failure. The
 * method returns a ReporteVO holding only the file name, or null on missing input or failure.
 */
package net.evdator.application.report;

import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Properties;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.utils.DateIterator;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class ArchivoConcentradoTransaccionesReport implements IReport {

	private Connection connection;
	private FiltroVO filtroVO;
	/**
	 * Directory prefix used when set; it is joined directly to the file name, so it needs its own
	 * trailing separator.
	 */
	private String path = null;
	/**
	 * Last value read by getExportPath.
	 */
	private String exportPath = null;
	
	public ArchivoConcentradoTransaccionesReport( Connection connection, FiltroVO filtroVO) {
		this.connection = connection;
		this.filtroVO = filtroVO;
	}

	@Override
	public ReporteVO generateReport() {
		
		// A missing connection, filter or date returns null before any file is created.
		if (connection == null
				|| filtroVO == null ) {
			return null;
		}
		
		if (filtroVO.getFechaInicial() == null
				|| filtroVO.getFechaFinal() == null ) {
			return null;
		}
		
		ReporteVO reporteVO = null;
		FileWriter fileWriter = null;
		Iterator<Date> dateIterator = null;
		Date actualDate = null;
		// One java.sql.Date is reused, moved to each day with setTime before it is bound.
		java.sql.Date actualSqlDate = new java.sql.Date(0);
		SimpleDateFormat dateFormatter = new SimpleDateFormat("yyMMdd");
		PreparedStatement preparedStatement = null;
		ResultSet resultSet = null;
		// The current time in milliseconds is appended; the same base name plus .txt is both
		// written and returned.
		String fileName = "ArchivoConcentradoTransacciones" 
				+ new Date().getTime();
		
		StringBuilder sql = new StringBuilder();
		sql.append( "SELECT ");
		sql.append( "tp.id_cat_tipo_prestamo TC, ");
		sql.append( "co.id_cat_entidad_fed E, ");
		sql.append( "co.id_cat_ramo R, ");
		sql.append( "co.id_cat_afectacion_p A, ");
		sql.append( "cn.id_nombramiento N, ");
		sql.append( "d.id_cat_forma_pago MP, ");
		sql.append( "del.id_cat_banco B, ");
		// NPE counts documents emitted on the bound date; summing a 1/0 CASE acts as a conditional
		// count.
		sql.append( "sum ( ");
		sql.append( "( case when d.fecha_emision = ? then 1 else 0 end) ");
		sql.append( ") ");
		sql.append( " NPE, ");
		// Money columns are multiplied by 100, so an amount of 1234.56 becomes 123456 before
		// getLong reads it.
		sql.append( "sum ( ");
		sql.append( "( case when d.fecha_emision = ? then co.importe_liquido else 0 end) ");
		sql.append( ") * 100 LE , ");
		sql.append( "sum ( ");
		// dc joins only when the cancellation date equals the bound date, so a non-null
		// dc.id_documento means the document was cancelled that day.
		sql.append( "case when dc.id_documento is not null then 1 else 0 end ");
		sql.append( ") ");
		sql.append( " NDC, ");
		sql.append( "sum ( ");
		sql.append( "case when dc.id_documento is not null then co.importe_liquido else 0 end ");
		sql.append( ") * 100 LC , ");
		sql.append( "sum ( ");
		sql.append( "( case when d.fecha_emision = ? then co.capital_original else 0 end) ");
		sql.append( ") ");
		sql.append( " * 100 ME , ");
		sql.append( "sum ( ");
		sql.append( "case when dc.id_documento is not null then co.capital_original else 0 end ");
		sql.append( ") ");
		sql.append( " * 100 MC, ");
		sql.append( "sum ( ");
		sql.append( "( case when d.fecha_emision = ? then co.prima_garantia * co.capital_original else 0 end) ");
		sql.append( ") ");
		sql.append( " * 100 PGPE , ");
		sql.append( "sum ( ");
		// Renewal premium counts only when this credit appears as the new credit in
		// cred_refinanciado.
		sql.append( "case when d.fecha_emision = ? then ");
		sql.append( "case when  ");
		sql.append( "(select distinct id_credito_otorgado_nuevo from cred_refinanciado cr where cr.id_credito_otorgado_nuevo = d.id_credito_otorgado) ");
		sql.append( "is not null then  (co.prima_renovacion * co.capital_original) else 0 end else 0 end ");
		sql.append( ") ");
		sql.append( " * 100 PRPE, ");
		sql.append( "sum ( ");
		sql.append( "case when dc.id_documento is not null then (co.prima_garantia * co.capital_original) else 0 end ");
		sql.append( ") ");
		sql.append( " * 100 PGPC, ");
		sql.append( "sum ( ");
		sql.append( "case when dc.id_documento is not null then (");
		sql.append( "         case when");
		sql.append( "             (select distinct id_credito_otorgado_nuevo from cred_refinanciado cr where cr.id_credito_otorgado_nuevo = d.id_credito_otorgado)");
		sql.append( "         is not null then (co.prima_renovacion * co.capital_original) else 0 end");
		sql.append( "                                   ) else 0 end ");
		sql.append( ") ");
		sql.append( " * 100 PRPC, ");
		sql.append( "sum(");
		sql.append( "     case when d.fecha_emision = ? then");
		// PR sums capital plus interest of every cred_refinanciado row that names this credit as
		// the new one.
		sql.append( "         ( select sum (cr.capital + cr.interes) from cred_refinanciado cr where cr.id_credito_otorgado_nuevo = d.id_credito_otorgado )");
		sql.append( "     else 0 end ");
		sql.append( ") ");
		sql.append( " * 100 PR, ");
		sql.append( "sum ( ");
		sql.append( "case when dc.id_documento is not null then");
		sql.append( "       ( select sum (cr.capital + cr.interes) from cred_refinanciado cr where cr.id_credito_otorgado_nuevo = d.id_credito_otorgado )");
		sql.append( "       else 0 end ");
		sql.append( ") ");
		sql.append( "* 100 PRC ");
		sql.append( "FROM  ");
		sql.append( "documento d left join credito_otorgado co ");
		sql.append( "on d.id_credito_otorgado = co.id_credito_otorgado ");
		sql.append( "left join credito_sol cs ");
		sql.append( "on co.id_credito_sol = cs.id_credito_sol ");
		sql.append( "left join cat_delegacion del ");
		sql.append( "on ( del.id_cat_delegacion = co.id_cat_delegacion and del.id_cat_entidad_fed = co.id_cat_entidad_fed ) ");
		sql.append( "left join doc_cancelado dc ");
		// The comma after this join starts an implicit join with cat_tipo_prestamo and
		// cat_nombramiento, narrowed by the WHERE conditions on credito_sol.
		sql.append( "on ( d.id_documento = dc.id_documento and dc.fecha = ?) , ");
		sql.append( "cat_tipo_prestamo tp,");
		sql.append( "cat_nombramiento cn ");
		sql.append( "WHERE ");
		sql.append( "cs.id_cat_tipo_prestamo = tp.id_cat_tipo_prestamo and ");
		sql.append( "cs.id_cat_nombramiento = cn.id_cat_nombramiento and ");
		sql.append( "( ");
		// A row is included when its document was emitted or cancelled on the bound date.
		sql.append( "d.fecha_emision = ? ");
		sql.append( "or ");
		sql.append( "dc.fecha = ? ");
		sql.append( ") ");
		// This adds a tenth placeholder, so it is bound below under the same positive-id
		// condition.
		if( filtroVO.getIdCatEntidadFed() > 0 ) {
			sql.append( "and co.id_cat_entidad_fed = ? ");
		}
		sql.append( "GROUP BY ");
		sql.append( "tp.id_cat_tipo_prestamo, ");
		sql.append( "co.id_cat_entidad_fed, ");
		sql.append( "co.id_cat_ramo, ");
		sql.append( "co.id_cat_afectacion_p, ");
		sql.append( "cn.id_nombramiento, ");
		sql.append( "d.id_cat_forma_pago, ");
		sql.append( "del.id_cat_banco ");
		sql.append( "order by ");
		sql.append( "TC, ");
		sql.append( "E, ");
		sql.append( "R, ");
		sql.append( "A, ");
		sql.append( "N, ");
		sql.append( "MP, ");
		sql.append( "B ");
		
		// A null from createFile ends the report before the query is prepared.
		if( ( fileWriter = createFile( fileName ) ) == null ) {
			return null;
		}		

		try {
			preparedStatement = connection.prepareStatement( sql.toString() );
			dateIterator = new DateIterator( filtroVO.getFechaInicial(), filtroVO.getFechaFinal() );
			if( filtroVO.getIdCatEntidadFed() > 0 ) {
				// Bound once before the loop: a JDBC parameter keeps its value across executions
				// until it is set again or cleared, so only the nine date slots change per day.
				preparedStatement.setLong( 10, filtroVO.getIdCatEntidadFed() );
			}
			
			while( dateIterator.hasNext() ) {
				
				// Set params
				actualDate = dateIterator.next();
				actualSqlDate.setTime( actualDate.getTime() );
				
				// Slots 1 to 9 all take the same day: six CASE dates, the cancellation join date
				// and both WHERE dates.
				preparedStatement.setDate( 1, actualSqlDate );
				preparedStatement.setDate( 2, actualSqlDate );
				preparedStatement.setDate( 3, actualSqlDate );
				preparedStatement.setDate( 4, actualSqlDate );
				preparedStatement.setDate( 5, actualSqlDate );
				preparedStatement.setDate( 6, actualSqlDate );
				preparedStatement.setDate( 7, actualSqlDate );
				preparedStatement.setDate( 8, actualSqlDate );
				preparedStatement.setDate( 9, actualSqlDate );
				
				resultSet = preparedStatement.executeQuery();
				
				while( resultSet.next() ) {
					// Line layout: yyMMdd, TC(2) E(2) R(3) A(1) N(2) MP(2) B(2), a constant 00,
					// NPE(4) LE(10) NDC(4) LC(9) ME(10) MC(9), then six 9-wide fields. That is 122
					// characters plus a newline when no value is wider than its field.
					fileWriter.write( dateFormatter.format( actualDate ) );
					fileWriter.write( zeroFill( String.valueOf( resultSet.getInt( "TC" ) ), 2 ) );		//TC
					fileWriter.write( zeroFill( String.valueOf( resultSet.getInt( "E" ) ), 2 ) );		//E
					fileWriter.write( zeroFill( String.valueOf( resultSet.getInt( "R" ) ), 3 ) );		//R
					fileWriter.write( zeroFill( String.valueOf( resultSet.getInt( "A" ) ), 1 ) );		//A
					fileWriter.write( zeroFill( String.valueOf( resultSet.getInt( "N" ) ), 2 ) );		//N
					fileWriter.write( zeroFill( String.valueOf( resultSet.getInt( "MP" ) ), 2 ) );		//MP
					fileWriter.write( zeroFill( String.valueOf( resultSet.getInt( "B" ) ), 2 ) );		//B
					fileWriter.write( "00" );															//00, EN DURO
					fileWriter.write( zeroFill( String.valueOf( resultSet.getInt( "NPE" ) ), 4 ) );		//NPE
					fileWriter.write( zeroFill( String.valueOf( resultSet.getLong( "LE" ) ), 10 ) );	//LE
					fileWriter.write( zeroFill( String.valueOf( resultSet.getInt( "NDC" ) ), 4 ) );	//NDC
					fileWriter.write( zeroFill( String.valueOf( resultSet.getLong( "LC" ) ), 9 ) );		//LC
					fileWriter.write( zeroFill( String.valueOf( resultSet.getLong( "ME" ) ), 10 ) );	//ME
					fileWriter.write( zeroFill( String.valueOf( resultSet.getLong( "MC" ) ), 9 ) );		//MC
					fileWriter.write( zeroFill( String.valueOf( resultSet.getLong( "PGPE" ) ), 9 ) );	//PGPE
					fileWriter.write( zeroFill( String.valueOf( resultSet.getLong( "PRPE" ) ), 9 ) );	//PRPE
					fileWriter.write( zeroFill( String.valueOf( resultSet.getLong( "PGPC" ) ), 9 ) );	//PGPC
					fileWriter.write( zeroFill( String.valueOf( resultSet.getLong( "PRPC" ) ), 9 ) );	//PRPC
					fileWriter.write( zeroFill( String.valueOf( resultSet.getLong( "PR" ) ), 9 ) );		//PR
					fileWriter.write( zeroFill( String.valueOf( resultSet.getLong( "PRC" ) ), 9 ) );	//PRC
					fileWriter.write( "\n" );
				}
				resultSet.close();
			}
		} catch ( SQLException e ) {
			closeFile( fileWriter );
			e.printStackTrace();
			return null;
		} catch ( IOException e ) {
			closeFile( fileWriter );
			e.printStackTrace();
			return null;
		} finally {
			// Runs after the catch blocks return too, so the statement is closed on SQL and I/O
			// failures as well.
			if( preparedStatement != null ) {
				try {
					preparedStatement.close();
				} catch ( SQLException e ) {
					e.printStackTrace();
				}
			}
		}
		
		closeFile( fileWriter );
				
		reporteVO = new ReporteVO();
		reporteVO.setNombre( fileName + ".txt" );
		
		return reporteVO;
	}

	/**
	 * Left-pads with zeros to size and never truncates: "7" with size 3 gives "007", and "12345"
	 * stays "12345". Text from the first '.' on is dropped unless that '.' is the first character,
	 * so "12.5" becomes "12".
	 */
	private String zeroFill( String source, int size ) {
		StringBuilder result = new StringBuilder( "" );
		int count = 0;
		
		int index = source.indexOf( ".", 0 );
		source = source.substring( 0, index > 0 ? index : source.length() );
		
		int zeros = size - source.length();
		
		while( count++ < zeros ) {
			result.append( "0" );
		}
		result.append( source );
		
		return result.toString();
	}
	
	/**
	 * Exceptions raised while opening the file are printed and turned into a null return.
	 */
	private FileWriter createFile( String fileName ) {
		FileWriter fileWriter = null;
		
		try {
			fileWriter = new FileWriter ( path != null ? path + fileName + ".txt" : getExportPath() + fileName + ".txt" );
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e ) {
			e.printStackTrace();
		}
		
		return fileWriter;
	}
	
	/**
	 * Loads /config.properties from the classpath on every call; an IOException becomes the
	 * exception ExceptionFactory builds for code 3010.
	 */
	private String getExportPath() {
		try {
			Properties props = new Properties();
			InputStream inputStream = getClass().getResourceAsStream( "/config.properties" );
			props.load( inputStream );
			inputStream.close();
			exportPath = String.valueOf( props.get( "reports.exportPath" ) );
		} catch (IOException e) {
			throw ExceptionFactory.getInstance().createException( 3010, e );
		}
		return exportPath;
	}
	
	/**
	 * Accepts null so callers can pass the result of a failed createFile; close errors are only
	 * printed.
	 */
	private void closeFile( FileWriter fileWriter ) {
		try {
			if( fileWriter == null ) {
				return;
			}
			fileWriter.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
