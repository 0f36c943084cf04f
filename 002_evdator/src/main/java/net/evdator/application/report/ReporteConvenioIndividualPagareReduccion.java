/*
 * Builds a payment-agreement report for an interest-reduction proposal. generateReport calls
 * fillParameters, which fills the inherited parameters map from the filter's reduction-proposal
 * object and from strings built from today's date. It then hands off to the inherited fill and
 * export steps. fillParameters has to finish before fillReport so the map is complete when filling
 * starts. The result is a ReporteVO carrying only the exported name, or null when there is no
 * connection or either step returns null.
 */
package net.evdator.application.report;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;
import java.util.Calendar;

import net.evdator.application.utils.OperationUtil;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class ReporteConvenioIndividualPagareReduccion extends Report implements IReport{
	
	/**
	 * Scale passed to OperationUtil.redondear. Only pagosEfectuados is rounded with it; every
	 * other amount goes to the report exactly as the value object returns it.
	 */
	public final int decimales = 2;

	/**
	 * The connection and filter are handed to the superclass. A null connection is accepted here
	 * and only turned away when generateReport runs.
	 */
	public ReporteConvenioIndividualPagareReduccion(Connection dbconn, FiltroVO datosFiltro){super(dbconn,datosFiltro);}
	
	/**
	 * Each stage gates the next: a null from fillReport or from exportReport ends the method with
	 * null, and the caller gets the same null in both cases.
	 */
	public ReporteVO generateReport() {
		if(connection==null)return null;
		exportType	=	datosFiltro.getFormato();
		// reportName holds this fixed template name while fillReport runs, and the filter's own
		// name when exportReport runs. Moving the reassignment ahead of fillReport would give the
		// fill step the filter's name instead.
		reportName	=	"ReporteConvenioIndividualPagaresReducciones";
		fillParameters(datosFiltro);
		if(fillReport()!=null){
			reportName	=	datosFiltro.getReportName();
			String generatedName = exportReport();
			if(generatedName!=null){
				ReporteVO reporteVO	=	new ReporteVO();
				reporteVO.setNombre(generatedName);
				return reporteVO;
			}else return null; 
		}
		else return null;
	}
	// *******************************************
	// **   INICIALIZAR VARIABLES DEL REPORTE   **
	// *******************************************
	private void fillParameters(FiltroVO datosFiltro) {
		int numeroQuincena = 0;
		// Every date-derived value comes from the clock at the moment of generation, in the
		// default time zone and locale, so generating the same report on another day changes
		// fechaActual and quincenaActual.
		Calendar fechaTransferenciaCal=Calendar.getInstance();
		int anio = fechaTransferenciaCal.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, hence the +1 so the switch below matches 1 for January.
		int mes = fechaTransferenciaCal.get(Calendar.MONTH) + 1;
		int dia = fechaTransferenciaCal.get(Calendar.DAY_OF_MONTH);
		String nomMes = "";
		String fechaActual = "";
		String quincenaActual = "";
		String piePagina = "";
		
		// Gives the upper-case Spanish month name that both date strings below embed.
		switch (mes) {
		case 1:
			nomMes = "ENERO";
			break;
		case 2:
			nomMes = "FEBRERO";
			break;
		case 3:
			nomMes = "MARZO";
			break;
		case 4:
			nomMes = "ABRIL";
			break;
		case 5:
			nomMes = "MAYO";
			break;
		case 6:
			nomMes = "JUNIO";
			break;
		case 7:
			nomMes = "JULIO";
			break;
		case 8:
			nomMes = "AGOSTO";
			break;
		case 9:
			nomMes = "SEPTIEMBRE";
			break;
		case 10:
			nomMes = "OCTUBRE";
			break;
		case 11:
			nomMes = "NOVIEMBRE";
			break;
		case 12:
			nomMes = "DICIEMBRE";
			break;
		default:
			break;
		}
		
		// Cierre de la quincena en curso: el dia 15 o el ultimo dia del mes
		if (dia < 15) {
			numeroQuincena  =  15;
		} else {
			// getActualMaximum gives the real length of the current month. On the 20th of April
			// the value is 30, so quincenaActual reads "30 de ABRIL de " plus the year. Day 15
			// itself lands in this branch, not in the fixed-15 one.
			numeroQuincena  =  fechaTransferenciaCal.getActualMaximum(Calendar.DAY_OF_MONTH);
		}
		
		// Both strings have the form day, " de ", month name, " de ", year; for example the 7th of
		// March gives "7 de MARZO de " followed by the year. The day is not zero-padded.
		fechaActual = String.valueOf(dia) + " de " + nomMes + " de " + String.valueOf(anio);
		quincenaActual = String.valueOf(numeroQuincena) + " de " + nomMes + " de " + String.valueOf(anio);
		
		// The footer text is set only for proposal type 1; for any other type piePagina stays an
		// empty string. equals(1) compares against a boxed Integer, so only an Integer value of 1
		// matches. getPropuestaReduccionInteresVO must be non-null here and in every put below,
		// since each one dereferences it.
		if(datosFiltro.getPropuestaReduccionInteresVO().getTipoPropuesta().equals(1)){
			piePagina = "* CON BASE EN EL ACUERDO DE LA H. JUNTA DIRECTIVA DEL INSTITUTO NO. "+
			"40.1251.99, DE FECHA 15 DE ABRIL DE 1999. PARA EL PAGO TOTAL EN PARCIALIDADES DESDE "+
			"UN MES, DEBERA SUSCRIBIRSE EL CONVENIO DE RECONOCIMIENTO DE ADEUDO "+
			"Y FORMA DE PAGO CORRESPONDIENTE. TODOS LOS PAGOS DEBERAN EFECTUARSE "+
			"EN LA CAJA DEL INSTITUTO O EL BANCO QUE \u00c9STE INDIQUE.";
		}//:if
		
		parameters.put("pagosEfectuados", OperationUtil.redondear(datosFiltro.getPropuestaReduccionInteresVO().getPagosEfectuados(),decimales));
		
		// From here on, proposal fields are copied unchanged under fixed keys. The key strings are
		// the only link between this code and whatever reads the parameters, so a renamed key or a
		// changed value type here must be matched there.
		parameters.put("montoAdeudoQuincena" , datosFiltro.getPropuestaReduccionInteresVO().getMontoAdeudoQuincena());
		parameters.put("tipoReporte"         , datosFiltro.getPropuestaReduccionInteresVO().getOpcionReporte());
		
		parameters.put("nombre"              , datosFiltro.getPropuestaReduccionInteresVO().getNombre());
		parameters.put("numeroPrestamo"      , datosFiltro.getPropuestaReduccionInteresVO().getNumeroPrestamo());
		parameters.put("numeroCuenta"        , datosFiltro.getPropuestaReduccionInteresVO().getNumeroCuenta());
		parameters.put("rfc"                 , datosFiltro.getPropuestaReduccionInteresVO().getRfc());
		
		parameters.put("importe"             , datosFiltro.getPropuestaReduccionInteresVO().getImporte());
		parameters.put("tipoPrestamo"        , datosFiltro.getPropuestaReduccionInteresVO().getTipoPrestamo());
		parameters.put("tasa"                , datosFiltro.getPropuestaReduccionInteresVO().getTasa());
		parameters.put("importePrestamo"     , datosFiltro.getPropuestaReduccionInteresVO().getImportePrestamo());
	
		parameters.put("interesDevengadoPlazoEstablecido"	, datosFiltro.getPropuestaReduccionInteresVO().getInteresDevengadoPlazoEstablecido());        //Interes Devengado Plazo Establecido
		parameters.put("ivaCausadoInteresNormalDevengado"	,datosFiltro.getPropuestaReduccionInteresVO().getIvaCausadoInteresNormalDevengado());         //IVA Causado Sobre Interes Normal Devengado
		parameters.put("interesesSuspensionPagos"		   	,datosFiltro.getPropuestaReduccionInteresVO().getInteresesSuspensionPagos());         //Intereses Suspensión Pagos
		parameters.put("ivaInteresSuspensionPagos"		   	,datosFiltro.getPropuestaReduccionInteresVO().getIvaInteresSuspensionPagos());          //IVA Sobre Interés Suspensión Pagos
	
		// Each of the interes, iva, reduccion and total groups uses the same seven suffixes: a
		// single payment, then one to six months. Adding a term therefore means adding one key to
		// each group.
		parameters.put("interesUnPago"						,datosFiltro.getPropuestaReduccionInteresVO().getInteresUnPago());
		parameters.put("interesUnMes"						,datosFiltro.getPropuestaReduccionInteresVO().getInteresUnMes());
		parameters.put("interesDosMeses"					,datosFiltro.getPropuestaReduccionInteresVO().getInteresDosMeses());
		parameters.put("interesTresMeses"					,datosFiltro.getPropuestaReduccionInteresVO().getInteresTresMeses());
		parameters.put("interesCuatroMeses" 				,datosFiltro.getPropuestaReduccionInteresVO().getInteresCuatroMeses());
		parameters.put("interesCincoMeses"					,datosFiltro.getPropuestaReduccionInteresVO().getInteresCincoMeses());
		parameters.put("interesSeisMeses"					,datosFiltro.getPropuestaReduccionInteresVO().getInteresSeisMeses());
	
		parameters.put("ivaUnPago"							,datosFiltro.getPropuestaReduccionInteresVO().getIvaUnPago());
		parameters.put("ivaUnMes"							,datosFiltro.getPropuestaReduccionInteresVO().getIvaUnMes());
		parameters.put("ivaDosMeses"						,datosFiltro.getPropuestaReduccionInteresVO().getIvaDosMeses());
		parameters.put("ivaTresMeses"						,datosFiltro.getPropuestaReduccionInteresVO().getIvaTresMeses());
		parameters.put("ivaCuatroMeses"						,datosFiltro.getPropuestaReduccionInteresVO().getIvaCuatroMeses());
		parameters.put("ivaCincoMeses"						,datosFiltro.getPropuestaReduccionInteresVO().getIvaCincoMeses());
		parameters.put("ivaSeisMeses"						,datosFiltro.getPropuestaReduccionInteresVO().getIvaSeisMeses());	
	
		parameters.put("reduccionUnPago"					,datosFiltro.getPropuestaReduccionInteresVO().getReduccionUnPago());
		parameters.put("reduccionUnMes"						,datosFiltro.getPropuestaReduccionInteresVO().getReduccionUnMes());
		parameters.put("reduccionDosMeses"					,datosFiltro.getPropuestaReduccionInteresVO().getReduccionDosMeses());
		parameters.put("reduccionTresMeses"                 ,datosFiltro.getPropuestaReduccionInteresVO().getReduccionTresMeses());
		parameters.put("reduccionCuatroMeses" 				,datosFiltro.getPropuestaReduccionInteresVO().getReduccionCuatroMeses());
		parameters.put("reduccionCincoMeses"  				,datosFiltro.getPropuestaReduccionInteresVO().getReduccionCincoMeses());
		parameters.put("reduccionSeisMeses"   				,datosFiltro.getPropuestaReduccionInteresVO().getReduccionSeisMeses());
	
		parameters.put("totalUnPago"                        ,datosFiltro.getPropuestaReduccionInteresVO().getTotalUnPago());
		parameters.put("totalUnMes"                         ,datosFiltro.getPropuestaReduccionInteresVO().getTotalUnMes());
		parameters.put("totalDosMeses"                      ,datosFiltro.getPropuestaReduccionInteresVO().getTotalDosMeses());
		parameters.put("totalTresMeses"                     ,datosFiltro.getPropuestaReduccionInteresVO().getTotalTresMeses());
		parameters.put("totalCuatroMeses"                   ,datosFiltro.getPropuestaReduccionInteresVO().getTotalCuatroMeses());
		parameters.put("totalCincoMeses"                    ,datosFiltro.getPropuestaReduccionInteresVO().getTotalCincoMeses());
		parameters.put("totalSeisMeses"                     ,datosFiltro.getPropuestaReduccionInteresVO().getTotalSeisMeses());
	
	    // Pagar el Total del Corriente
	    parameters.put("pagoOriginalAlCorriente"           ,datosFiltro.getPropuestaReduccionInteresVO().getPagoOriginalAlCorriente());
		
	    parameters.put("reduccion85InteresSuspensionPago"  ,datosFiltro.getPropuestaReduccionInteresVO().getReduccion85InteresSuspensionPago());
	    parameters.put("reduccion85IvaSuspensionPago"      ,datosFiltro.getPropuestaReduccionInteresVO().getReduccion85IvaSuspensionPago());
		
	    // Adeudo Total
	    parameters.put("adeudoTotal"                       ,datosFiltro.getPropuestaReduccionInteresVO().getAdeudoTotal());
		
		// Reduccion Sobre Interes Suspension de Pago y Iva
	    parameters.put("reduccionInteresIvaSuspensionPago" ,datosFiltro.getPropuestaReduccionInteresVO().getReduccionInteresIvaSuspensionPago());
		
		// Reduccion de las Cuotas de Recuperacion Vencidad para que Estas se Pongan al Corriente
	    parameters.put("pagoReduccionPonerseCorriente"     ,datosFiltro.getPropuestaReduccionInteresVO().getPagoReduccionPonerseCorriente());
	    
	    // Reduccion del Pago Original por las Cuotas de Recuperacion Vencidad para que Estas se Pongan al Corriente
	    parameters.put("pagoReduccionPonerseAlCorriente"      ,datosFiltro.getPropuestaReduccionInteresVO().getPagoReduccionPonerseAlCorriente());
	    
	    // Saldo a Regularizar
	    parameters.put("saldoRegularizar"                  ,datosFiltro.getPropuestaReduccionInteresVO().getSaldoRegularizar());
	    
		// Saldo
	    parameters.put("saldo"                             ,datosFiltro.getPropuestaReduccionInteresVO().getSaldo());
	    
		// Descuento
	    parameters.put("descuento"                         ,datosFiltro.getPropuestaReduccionInteresVO().getDescuento());
		
	    parameters.put("plazo"                             ,datosFiltro.getPropuestaReduccionInteresVO().getPlazo());
	    parameters.put("mesInicio"                         ,datosFiltro.getPropuestaReduccionInteresVO().getMesInicio());
	    parameters.put("mesFin"                            ,datosFiltro.getPropuestaReduccionInteresVO().getMesFin());
	    
	    // The three locally built strings go in last. piePagina may be empty, while the two date
	    // strings always contain at least the " de " separators.
	    parameters.put("piePagina"                         ,piePagina);
	    parameters.put("fechaActual"                       ,fechaActual);
	    parameters.put("quincenaActual"                    ,quincenaActual);
	    
		// The logo URL is the report path with the file name appended directly, so the path must
		// already end in a separator. On a malformed URL the stack trace is printed and
		// HEADER_IMAGE is left out, while every other parameter already put stays in the map.
		try {
			parameters.put("HEADER_IMAGE", new URL(datosFiltro.getReportPath() + "logoreportes.jpg"));		
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		
	}//:fillParameters

}//:class
