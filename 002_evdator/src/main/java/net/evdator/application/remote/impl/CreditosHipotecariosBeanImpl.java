package net.evdator.application.remote.impl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.remote.CreditosHipotecariosBeanLocal;
import net.evdator.application.remote.CreditosHipotecariosBeanRemote;
import net.evdator.application.service.CreditosHipotecariosBEService;
import jxl.Cell;
import jxl.CellType;
import jxl.NumberCell;
import jxl.Sheet;
import jxl.Workbook;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * Session Bean implementation class CreditosHipotecariosBeanImpl
 */
@Stateless(name = "CreditosHipotecariosBean",  mappedName = "ejb/CreditosHipotecarios", description = "")
@Interceptors(SpringBeanAutowiringInterceptor.class)
public class CreditosHipotecariosBeanImpl implements CreditosHipotecariosBeanRemote,CreditosHipotecariosBeanLocal
{
	/**
	 * The interceptor fills this field with the Spring bean named CreditosHipotecariosBEService.
	 * The setter below allows wiring it by hand.
	 */
	@Autowired
	@Qualifier("CreditosHipotecariosBEService")	
	private CreditosHipotecariosBEService creditosHipotecariosBEService;
	
	public void setCreditosHipotecariosBEService (CreditosHipotecariosBEService creditosHipotecariosBEService)
	{
		this.creditosHipotecariosBEService = creditosHipotecariosBEService;
	}
	
	@Override
	public boolean guardarCreditoHipotecario( CreditoOtorgado creditoHipotecario )
	{
		return creditosHipotecariosBEService.guardarCreditoHipotecario( creditoHipotecario );
	}
	
	@Override
	public double generarNumeroPrestamo (  double creditoHipotecario ) 
	{
		return creditosHipotecariosBEService.generarNumeroPrestamo( creditoHipotecario );
	}
	
	/**
	 * The file is read first. Any exception raised while reading stops the call here, before the
	 * service generates any loan number.
	 */
	@Override
	public List generarNumeroPrestamoLote( String rutaArchivoExcel )
	{
		List creditosOtorgados = this.cargarArchivoCreditoHipotecario( rutaArchivoExcel );

		return creditosHipotecariosBEService.generarNumeroPrestamoLote( creditosOtorgados );
	}
	
	/**
	 * Reads the numeric cells of one column on sheet "LIBRO 2" into a list of Double. It raises
	 * 2071 when the path has neither accepted ending, 2069 when the workbook cannot be opened, and
	 * 2070 at the first non-numeric cell.
	 */
	public List cargarArchivoCreditoHipotecario( String rutaArchivoExcel )
	{
		// validamos que la extension del archivo recibido sea xls o xlsx
		if( !rutaArchivoExcel.endsWith( ".xls" ) && !rutaArchivoExcel.endsWith( "xlsx" ) )
		{
			throw ExceptionFactory.getInstance().createException( 2071 );
		}

		// lista que almacenara los numeros de prestamo leidos del archivo
		List<Double> listaCreditosOtorgados = new ArrayList<Double>();
		// objeto para cargar y leer el archivo xls o xlsx
		Workbook libro;

		try
		{
			// intentamos abrir el libro ubicado en rutaArchivoExcel
			libro = Workbook.getWorkbook( new File( rutaArchivoExcel ) );
		}
		catch( Exception ex )
		{
			throw ExceptionFactory.getInstance().createException( 2069 );

		}
		// se obtiene la hoja requerida, LIBRO 2
		Sheet hoja = libro.getSheet( "LIBRO 2" );
		// declaramos como CELDA VARIABLE aquella que se compondra por la
		// información del archivo excel
		Cell celdaActual;
		// declaramos como CELDA DATO aquella que ya sera totalmente
		// formateada para obtener su valor
		NumberCell contenido;

		// Reading starts at row index 7 of column index 9 and ends at the first missing cell or
		// past row index 65536. For example, numbers at rows 7, 8 and 9 with no cell at row 10
		// give a three-element list.
		int contadorFilas = 7;
		int columna = 9;
		int fila = contadorFilas;
		// se recorren las filas de la columna mientras tengan celda
		while( fila <= 65536 && fila < hoja.getRows() && hoja.getCell( columna, fila ).getType() != CellType.EMPTY )
		{
			celdaActual = hoja.getCell( columna, fila );
			// A cell that exists but is not numeric aborts the whole load, and nothing read up to
			// that point is returned.
			if( celdaActual.getType() == CellType.NUMBER )
			{
				contenido = ( NumberCell ) celdaActual;
				// obtenemos el valor numerico de la celda
				double idCreditoOtorgado = contenido.getValue();
				listaCreditosOtorgados.add( idCreditoOtorgado );
				// contadorFilas and fila always advance together, one row per numeric cell.
				contadorFilas++;
				fila = contadorFilas;
			}
			else { throw ExceptionFactory.getInstance().createException( 2070 ); }
		}
		// cerramos el documento
		libro.close();
		return listaCreditosOtorgados;
	}
}
